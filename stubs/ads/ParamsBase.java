// Stand-in for the ad SDK's query parameter bag base
package ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class ParamsBase implements QueryRequest {
    public final Executor executor;
    public final ClientConfig config;
    public final QueryBuilder builder;
    protected final Map<String, String> params = new HashMap<>();

    protected ParamsBase(Executor executor, ClientConfig config, QueryBuilder builder) {
        this.executor = executor;
        this.config = config;
        this.builder = builder;
    }
}
