// Stand-in for the ad SDK's Consumer type
package ads;

public interface Consumer {
    void accept(Object o);
}
