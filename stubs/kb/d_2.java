// Stand-in for OkHttp's call under the SDK's shortened names; hands on to OkHttp.
package kb;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class d_2 {
    final Call call;

    d_2(Call call) {
        this.call = call;
    }

    /** Enqueues the call. */
    public void o0(e_2 callback) {
        call.enqueue(new Callback() {
            public void onFailure(Call c, IOException e) {
                callback.a(d_2.this, e);
            }

            public void onResponse(Call c, Response r) {
                callback.b(d_2.this, new a0_2(r));
            }
        });
    }
}
