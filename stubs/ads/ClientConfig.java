// Stand-in for the ad SDK's ClientConfig marker type
package ads;

public interface ClientConfig {
}
