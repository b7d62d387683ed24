// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.initialization.InitializationStatus: the state of each adapter.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
