/*
 * Creates one SharedInstance in its static block; getInstance returns that same object on every
 * call.
 */
package ads;

public final class SingletonHolder {
    public static final SharedInstance instance;

    static {
        instance = new SharedInstance();
    }

    public static SharedInstance getInstance() {
        return instance;
    }

}
