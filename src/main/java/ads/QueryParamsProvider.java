/*
 * Deprecated params source: after the base constructor runs, the inherited params map is passed to
 * collector.collect. getQueryParams returns a fresh HashMap copy, so callers' changes never reach
 * params.
 */
package ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class QueryParamsProvider extends ParamsBase {
    public final ParamCollector collector;
    public QueryParamsProvider(
            Executor executor,
            ClientConfig configuration,
            ParamCollector collector,
            QueryBuilder signer) {
        super(executor, configuration, signer);
        this.collector = collector;
        collector.collect(params);
    }


    public final Map<String, String> getQueryParams() {
        return new HashMap<>(params);
    }


}
