// Stand-in for the ad SDK's Task marker type
package ads;

public interface Task<V> extends AsyncValue<V> {
}
