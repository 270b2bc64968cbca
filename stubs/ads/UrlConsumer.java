// Stand-in for the ad SDK's UrlConsumer type
package ads;

public interface UrlConsumer {
    void accept(String content);
}
