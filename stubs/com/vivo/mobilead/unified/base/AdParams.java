/*
 * Stand-in for the vivo ad SDK's ad request parameters (not the SDK): holds what the project sets.
 */
package com.vivo.mobilead.unified.base;

/**
 * Only the position id is read in this stub, while the vivo SDK also applies the other settings to
 * its ad requests.
 */
public class AdParams {
    private final String positionId;
    private int refreshIntervalSeconds;
    private int videoPolicy;
    private int fetchTimeout;
    private int splashOrientation;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            params.videoPolicy = policy;
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            params.fetchTimeout = timeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
