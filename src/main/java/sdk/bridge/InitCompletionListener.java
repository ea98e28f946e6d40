/*
 * Relays the Google Mobile Ads initialization-complete callback to the static
 * LibApplication.onMobileAdsInitialized handler.
 */
package sdk.bridge;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sm.smadlib.app.LibApplication;

public final class InitCompletionListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // No adapter status is inspected here; the handler gets the whole status object.
        LibApplication.onMobileAdsInitialized(initializationStatus);
    }
}
