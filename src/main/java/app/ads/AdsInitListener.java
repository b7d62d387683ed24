/*
 * Logs the ads SDK's startup result: once initialization completes, each adapter's name and
 * initialization state go to the debug log, followed by one closing line.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/** Told when the mobile ads SDK has started; logs the state of each adapter. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statuses = initializationStatus.getAdapterStatusMap();
        // An empty status map logs only the closing line.
        for (Map.Entry<String, AdapterStatus> entry : statuses.entrySet()) {
            Log.d("SolmeliaApplication", "Adapter " + entry.getKey() + ": " + entry.getValue().getInitializationState());
        }
        Log.d("SolmeliaApplication", "Mobile ads initialized.");
    }
}
