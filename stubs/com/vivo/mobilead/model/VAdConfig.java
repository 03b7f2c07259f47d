// Stand-in for vivo's ad SDK settings: only the builder calls that MainActivity makes. No ad server
// reads them here.
package com.vivo.mobilead.model;

public class VAdConfig {

    public static class Builder {

        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
