// Stand-in for the SDK's JSON serializer: Gson, through fa.f_2.
package json;

import com.google.gson.GsonBuilder;

public class JsonSerializer extends fa.f_2 implements JsonParser {
    JsonSerializer(GsonBuilder b) {
        super(b);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return g.fromJson(json, type);
    }

    public String toJson(Object o) {
        return g.toJson(o);
    }
}
