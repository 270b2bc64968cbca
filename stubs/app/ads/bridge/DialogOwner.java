// Stand-in for the ad SDK's dialog owner (handed in by the caller)
package app.ads.bridge;

public interface DialogOwner {
    void dismiss();
}
