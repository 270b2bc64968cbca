// Stand-in for the ad SDK's SharedProvider marker type
package ads;

public final class SharedProvider {
}
