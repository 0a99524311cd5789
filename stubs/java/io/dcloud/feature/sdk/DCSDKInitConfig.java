// Stand-in for the uni-app SDK's DCSDKInitConfig, which no registry serves: only the members this
// app calls.
package io.dcloud.feature.sdk;

/**
 * Settings for DCUniMPSDK.initialize(): whether mini programs show the capsule button and whether
 * they may run in the background. The stand-in runs no mini program, so it only keeps them.
 */
public class DCSDKInitConfig {

    private final boolean capsule;
    private final boolean enableBackground;

    private DCSDKInitConfig(Builder builder) {
        this.capsule = builder.capsule;
        this.enableBackground = builder.enableBackground;
    }

    public static class Builder {

        private boolean capsule;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
