// Stand-in for OkHttp's client under the SDK's shortened names; hands on to OkHttp.
package kb;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class v_2 {
    final OkHttpClient client;

    v_2(OkHttpClient client) {
        this.client = client;
    }

    public Dispatcher f() {
        return new Dispatcher();
    }

    public d_2 s(y_2 request) {
        return new d_2(client.newCall(request.request));
    }

    public class Dispatcher {
        /** Cancels every queued and running call. */
        public void d() {
            client.dispatcher().cancelAll();
        }
    }

    public static class b_2 {
        final OkHttpClient.Builder b = new OkHttpClient.Builder();

        public b_2 n(boolean retry) {
            b.retryOnConnectionFailure(retry);
            return this;
        }

        public b_2 e(long timeout, TimeUnit unit) {
            b.connectTimeout(timeout, unit);
            return this;
        }

        public b_2 m(long timeout, TimeUnit unit) {
            b.readTimeout(timeout, unit);
            return this;
        }

        public v_2 b() {
            return new v_2(b.build());
        }
    }
}
