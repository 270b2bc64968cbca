// Stand-in for the ad SDK's InstanceProvider marker type
package ads;

public interface InstanceProvider<T> {
}
