// Stand-in for the ad SDK's ResponseListener type
package ads;

public interface ResponseListener {
    void onErrorResponse(ResponseError error);
}
