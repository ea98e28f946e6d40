/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    private final String displayName;

    private MaxAdFormat(String displayName) { this.displayName = displayName; }

    public String getDisplayName() { return displayName; }
}
