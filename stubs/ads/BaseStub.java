// Stand-in for the ad SDK's binder server base (StubBase under another name)
package ads;

public abstract class BaseStub extends StubBase {
    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
