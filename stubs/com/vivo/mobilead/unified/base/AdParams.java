// Stand-in for the vivo ad SDK, which no registry serves: the parameters of one ad request.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String mPosId;
    private final int mRefreshIntervalSeconds;
    private final int mVideoPolicy;

    private AdParams(Builder builder) {
        mPosId = builder.mPosId;
        mRefreshIntervalSeconds = builder.mRefreshIntervalSeconds;
        mVideoPolicy = builder.mVideoPolicy;
    }

    public static class Builder {
        private final String mPosId;
        private int mRefreshIntervalSeconds;
        private int mVideoPolicy;

        public Builder(String posId) {
            mPosId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mRefreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            mVideoPolicy = policy;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
