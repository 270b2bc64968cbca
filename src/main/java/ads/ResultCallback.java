/*
 * Callback that gets a ResultSource and a ResultPayload together in one call.
 */
package ads;

public interface ResultCallback {

    void onResult(ResultSource response, ResultPayload exception);

}
