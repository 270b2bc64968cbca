// Stand-in for the ad SDK's configuration flag
package ads;

public final class Flag<T> {
    public T value;

    public Flag(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
