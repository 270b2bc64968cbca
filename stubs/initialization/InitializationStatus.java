// Stand-in for the ad SDK's initialisation status (the stand-in has no adapters to report).
package initialization;

public class InitializationStatus {
}
