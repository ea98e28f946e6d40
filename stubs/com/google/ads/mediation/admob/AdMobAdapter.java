/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
