/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {}
