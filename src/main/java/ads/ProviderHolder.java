/*
 * Exposes one SharedProvider created at class load; getProvider returns that same object on every
 * call.
 */
package ads;

public final class ProviderHolder {

    public static final SharedProvider provider = new SharedProvider();

    public static SharedProvider getProvider() {
        return provider;
    }
}
