// Stand-in for the SDK's credentials policy; the default policy sets nothing.
package credentials;

public class Policy {
    public static Policy createDefault() {
        return new Policy();
    }
}
