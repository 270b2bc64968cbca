// Stand-in for the ad SDK's AdRequestOptions marker type
package ads;

public interface AdRequestOptions {
}
