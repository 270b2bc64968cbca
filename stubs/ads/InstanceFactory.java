// Stand-in for the ad SDK's InstanceFactory type
package ads;

public interface InstanceFactory {
    Object get();
}
