// Stand-in for OkHttp's request under the SDK's shortened names; hands on to OkHttp.
package kb;

import okhttp3.Request;

public class y_2 {
    final Request request;

    y_2(Request request) {
        this.request = request;
    }

    public static class a_2 {
        final Request.Builder b = new Request.Builder();

        public a_2 h(String url) {
            b.url(url);
            return this;
        }

        public y_2 a() {
            return new y_2(b.build());
        }
    }
}
