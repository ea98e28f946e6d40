/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.android.gms.ads;

public interface MediaContent {}
