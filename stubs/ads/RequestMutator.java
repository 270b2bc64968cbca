// Stand-in for the ad SDK's RequestMutator type
package ads;

public interface RequestMutator {
    void apply(RequestContext context);
}
