// Stand-in for the ad SDK's ViewVisitor marker type
package ads;

public interface ViewVisitor {
}
