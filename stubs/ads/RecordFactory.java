// Stand-in for the ad SDK's RecordFactory marker type
package ads;

public interface RecordFactory {
}
