// Stand-in for the ad SDK's EventContext marker type
package ads;

public interface EventContext {
}
