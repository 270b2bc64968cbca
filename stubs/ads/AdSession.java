// Stand-in for the ad SDK's AdSession type
package ads;

public interface AdSession {
    String getId();

    SessionBridge getBridge();
}
