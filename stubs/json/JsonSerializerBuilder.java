// Stand-in for the SDK's JSON serializer builder: Gson's GsonBuilder.
package json;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

public class JsonSerializerBuilder {
    final GsonBuilder b = fa.f_2.builder();

    public JsonSerializerBuilder registerTypeAdapterFactory(TypeAdapterFactory f) {
        b.registerTypeAdapterFactory(f);
        return this;
    }

    public JsonSerializer create() {
        return new JsonSerializer(b);
    }
}
