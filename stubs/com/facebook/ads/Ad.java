/* Stand-in for Meta Audience Network (the SDK is not served here): ads never fill. */
package com.facebook.ads;

public interface Ad {}
