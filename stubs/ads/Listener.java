// Stand-in for the ad SDK's Listener type
package ads;

public interface Listener {
    void onToggle(boolean on);
}
