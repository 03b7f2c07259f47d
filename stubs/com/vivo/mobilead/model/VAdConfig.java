// Stand-in for vivo's ad SDK settings: only the builder calls that MainActivity makes.
package com.vivo.mobilead.model;

public class VAdConfig {
    private String mMediaId;
    private boolean mDebug;
    private VCustomController mController;

    public static class Builder {
        private final VAdConfig mConfig = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            mConfig.mMediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            mConfig.mDebug = debug;
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            mConfig.mController = controller;
            return this;
        }

        public VAdConfig build() {
            return mConfig;
        }
    }
}
