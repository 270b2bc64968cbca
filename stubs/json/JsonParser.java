// Stand-in for the SDK's JSON parser, handed in by callers; the SDK's JsonSerializer is one.
package json;

public interface JsonParser {
    <T> T fromJson(String json, Class<T> type);
}
