// Stand-in for the VPN SDK's session config: reason, country, transport and traffic rules (the SDK is not served).
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import rules.TrafficRule;

public class SessionConfig {
    private String reason;
    private final String virtualLocation;
    private final String transport;
    private final List<TrafficRule> rules;

    SessionConfig(Builder b) {
        reason = b.reason;
        virtualLocation = b.virtualLocation;
        transport = b.transport;
        rules = new ArrayList<>(b.rules);
    }

    public String getReason() {
        return reason;
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String getTransport() {
        return transport;
    }

    public List<TrafficRule> getTrafficRules() {
        return rules;
    }

    public boolean isKeepVpnOnReconnect() {
        // the app's sessions never ask to keep the VPN up across a reconnect
        return false;
    }

    public static class Builder {
        String reason = "";
        String virtualLocation = "";
        String transport = "";
        final List<TrafficRule> rules = new ArrayList<>();

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        /** Country code. */
        public Builder withVirtualLocation(String location) {
            virtualLocation = location;
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder addTrafficRule(TrafficRule rule) {
            rules.add(rule);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
