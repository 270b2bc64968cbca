// Stand-in for the SDK's HTTP callback, handed in by callers (the SDK is not served).
package r2;

public interface HttpCallback<T> {
    void onError(x2.RequestException e);

    void onComplete(p2.HttpError error, T response);
}
