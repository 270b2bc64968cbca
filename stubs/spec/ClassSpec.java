// Stand-in for the SDK's class spec: names the class to build.
package spec;

public class ClassSpec<T> {
    final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
