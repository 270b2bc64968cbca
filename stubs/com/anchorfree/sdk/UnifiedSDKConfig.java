// Stand-in for the VPN SDK's config (the SDK is not served).
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    final boolean flag;

    UnifiedSDKConfig(boolean flag) {
        this.flag = flag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        boolean flag;

        public Builder b(boolean flag) {
            this.flag = flag;
            return this;
        }

        /** Build. */
        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig(flag);
        }
    }
}
