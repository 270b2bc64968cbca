// Stand-in for the ad SDK's ResultPayload marker type
package ads;

public interface ResultPayload {
}
