// Stand-in for Firebase Cloud Messaging's message (not served); a message without title and body
// has no notification part.
package messaging;

public class PushMessage {
    private final String from;
    private final Notification notification;

    public PushMessage(String from, String title, String body) {
        this.from = from;
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
