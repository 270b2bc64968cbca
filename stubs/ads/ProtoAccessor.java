// Stand-in for the ad SDK's ProtoAccessor marker type
package ads;

public interface ProtoAccessor {
}
