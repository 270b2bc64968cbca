// Stand-in for the VPN SDK's traffic rule: domains that bypass the tunnel (the SDK is not served).
package rules;

import java.util.ArrayList;
import java.util.List;

public class TrafficRule {
    private final String action;
    private final List<String> domains;

    private TrafficRule(String action, List<String> domains) {
        this.action = action;
        this.domains = new ArrayList<>(domains);
    }

    public String getAction() {
        return action;
    }

    public List<String> getDomains() {
        return domains;
    }

    public static class Builder {
        private final String action;

        private Builder(String action) {
            this.action = action;
        }

        public static Builder bypass() {
            return new Builder("bypass");
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(action, domains);
        }
    }
}
