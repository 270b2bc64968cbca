// Stand-in for OkHttp's call callback under the SDK's shortened names, handed in by callers.
package kb;

import java.io.IOException;

public interface e_2 {
    void a(d_2 call, IOException e);

    void b(d_2 call, a0_2 response);
}
