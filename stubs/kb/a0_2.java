// Stand-in for OkHttp's response under the SDK's shortened names; hands on to OkHttp.
package kb;

import java.io.InputStream;

import okhttp3.Response;

public class a0_2 {
    final Response response;

    a0_2(Response response) {
        this.response = response;
    }

    /** Whether the status is 2xx. */
    public boolean u0() {
        return response.isSuccessful();
    }

    public void close() {
        response.close();
    }

    public Body d() {
        return new Body();
    }

    public class Body {
        public InputStream d() {
            return response.body().byteStream();
        }
    }
}
