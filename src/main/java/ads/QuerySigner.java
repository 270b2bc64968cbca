/*
 * Turns a QueryRequest into a query string and submits it: buildQuery takes the request's params,
 * passes them to parameterizer.collect, then has queryBuilder build the string, and send hands
 * that string to the dispatcher.
 */
package ads;

import java.util.Map;

public final class QuerySigner implements QueryHandler {

    public final QueryDispatcher signer;

    public final ParamCollector parameterizer;

    public final QueryBuilder queryBuilder;

    public QuerySigner(QueryDispatcher signer, QueryBuilder queryBuilder, ParamCollector parameterizer, byte[] marker) {
        this.signer = signer;
        this.queryBuilder = queryBuilder;
        this.parameterizer = parameterizer;
    }

    @Override
    public final String buildQuery(QueryRequest request) {
        Map<String, String> paramMap = request.getQueryParams();
        // collect runs before build, so the built string reflects the map as collect leaves it.
        parameterizer.collect(paramMap);
        return queryBuilder.build(paramMap);
    }

    @Override
    public final void send(QueryRequest request) {
        this.signer.submit(buildQuery(request));
    }
}
