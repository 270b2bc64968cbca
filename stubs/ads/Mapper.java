// Stand-in for the ad SDK's Mapper type
package ads;

public interface Mapper {
    Object mapError(Object exception);
}
