/* Stand-in for the Kuaishou ad SDK's request (see KsAdSDK): the network's position id. */
package com.kwad.sdk.api;

public class KsScene {
    public final String posId;

    private KsScene(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
