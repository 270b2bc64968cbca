// Stand-in for the SDK's class spec under another package: spec.ClassSpec.
package i4;

public class ClassSpec<T> extends spec.ClassSpec<T> {
    public ClassSpec(String className) {
        super(className);
    }

    public String getSpec() {
        return getClassName();
    }
}
