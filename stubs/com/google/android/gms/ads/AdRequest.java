/* Stand-in for Google Mobile Ads (the SDK is not served here): ads never fill. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
