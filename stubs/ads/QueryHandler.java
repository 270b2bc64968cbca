// Stand-in for the ad SDK's QueryHandler type
package ads;

public interface QueryHandler {
    String buildQuery(QueryRequest request);

    void send(QueryRequest request);
}
