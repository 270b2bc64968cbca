// Stand-in for the SDK's backend network client (the SDK is not served; it calls no network).
package network;

public class NetworkClient {
}
