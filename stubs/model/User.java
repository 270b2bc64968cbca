// Stand-in for the VPN SDK's signed-in user (the SDK is not served).
package model;

public class User {
    private final String id;

    public User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
