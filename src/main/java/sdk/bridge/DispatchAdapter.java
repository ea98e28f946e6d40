/*
 * Forwards the Audience Network SDK's initialization result to the static
 * LibApplication.onAudienceNetworkInitialized handler.
 */
package sdk.bridge;

import com.facebook.ads.AudienceNetworkAds;
import com.sm.smadlib.app.LibApplication;

public final class DispatchAdapter implements AudienceNetworkAds.InitListener {
    // Selects which behaviour the shared callbacks perform.
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // The result is passed on as received, without checking here whether initialization
        // succeeded.
        LibApplication.onAudienceNetworkInitialized(initResult);
    }
}
