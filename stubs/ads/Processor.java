// Stand-in for the ad SDK's Processor marker type
package ads;

public interface Processor {
}
