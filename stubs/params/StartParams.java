// Stand-in for the SDK's VPN start parameters: policy, reason and location.
package params;

import credentials.Policy;

public class StartParams {
    Policy policy;
    String reason;
    String location;

    public Policy getPolicy() {
        return policy;
    }

    public String getReason() {
        return reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final StartParams p = new StartParams();

        public Builder policy(Policy policy) {
            p.policy = policy;
            return this;
        }

        public Builder reason(String reason) {
            p.reason = reason;
            return this;
        }

        public Builder location(String location) {
            p.location = location;
            return this;
        }

        public StartParams build() {
            return p;
        }
    }
}
