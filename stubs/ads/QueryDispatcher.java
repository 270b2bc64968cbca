// Stand-in for the ad SDK's QueryDispatcher type
package ads;

public interface QueryDispatcher {
    void submit(String query);
}
