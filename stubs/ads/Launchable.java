// Stand-in for the ad SDK's Launchable type
package ads;

public interface Launchable {
    void launch();
}
