// Stand-in for vivo's ad SDK: an ad request's settings, which no ad server reads here.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private String mPositionId;
    private int mRefreshIntervalSeconds;
    private int mFetchTimeout;
    private int mSplashOrientation;

    public static class Builder {
        private final AdParams mParams = new AdParams();

        public Builder(String positionId) {
            mParams.mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mParams.mRefreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            mParams.mFetchTimeout = timeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            mParams.mSplashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return mParams;
        }
    }
}
