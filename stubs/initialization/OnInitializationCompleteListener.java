// Stand-in for the ad SDK's initialisation listener.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
