// Stand-in for the ad SDK's parse result (Volley's Response)
package ads;

import com.android.volley.Cache;
import com.android.volley.Response;

public final class ParseResult<T> {
    public final Response<T> response;

    private ParseResult(Response<T> response) {
        this.response = response;
    }

    public static <T> ParseResult<T> success(T result, Cache.Entry entry) {
        return new ParseResult<>(Response.success(result, entry));
    }
}
