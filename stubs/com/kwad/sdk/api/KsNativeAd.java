/* Stand-in for the Kuaishou ad SDK's native ad (see KsAdSDK): its text, for the app to lay out. */
package com.kwad.sdk.api;

public class KsNativeAd {
    private final String posId;

    KsNativeAd(String posId) {
        this.posId = posId;
    }

    public String getAdDescription() {
        // A fixed text built from the position id, where the SDK gives the served ad's
        // description.
        return "Kuaishou " + posId;
    }
}
