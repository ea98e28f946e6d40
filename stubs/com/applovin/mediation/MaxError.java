/* Stand-in for the AppLovin MAX SDK (not served here): ads never fill. */
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
