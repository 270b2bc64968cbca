// Stand-in for the SDK's dependency spec: the class spec of an injected dependency.
package spec;

public class DependencySpec<T> extends ClassSpec<T> {
    public DependencySpec(String className) {
        super(className);
    }
}
