// Stand-in for the ad SDK's EventFilter marker type
package ads;

public interface EventFilter {
}
