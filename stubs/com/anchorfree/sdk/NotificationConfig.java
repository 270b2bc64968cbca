// Stand-in for the VPN SDK's notification settings (the SDK is not served).
package com.anchorfree.sdk;

public class NotificationConfig {
    public final String title, connectingTitle, connectingMessage, connectedTitle, connectedMessage, channelId;
    public final int smallIconId;

    NotificationConfig(Builder b) {
        title = b.title;
        connectingTitle = b.connectingTitle;
        connectingMessage = b.connectingMessage;
        connectedTitle = b.connectedTitle;
        connectedMessage = b.connectedMessage;
        channelId = b.channelId;
        smallIconId = b.smallIconId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String title, connectingTitle, connectingMessage, connectedTitle, connectedMessage, channelId;
        int smallIconId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder inConnecting(String title, String message) {
            connectingTitle = title;
            connectingMessage = message;
            return this;
        }

        public Builder inConnected(String title, String message) {
            connectedTitle = title;
            connectedMessage = message;
            return this;
        }

        public Builder smallIconId(int id) {
            smallIconId = id;
            return this;
        }

        public Builder channelId(String id) {
            channelId = id;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
