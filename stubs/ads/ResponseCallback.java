// Stand-in for the ad SDK's ResponseCallback type
package ads;

public interface ResponseCallback<T> {
    void onResponse(T response);
}
