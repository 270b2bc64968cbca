// Stand-in for the ad SDK's TagModule type
package ads;

public interface TagModule extends InstanceProvider<String> {
    String provideValue();
}
