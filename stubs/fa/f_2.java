// Stand-in for Gson under the SDK's shortened name; hands on to Gson, naming fields by the SDK's key annotations.
package fa;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class f_2 {
    protected final Gson g;

    public f_2() {
        this(builder());
    }

    protected f_2(GsonBuilder b) {
        g = b.create();
    }

    public <T> T k(String json, Type type) {
        return g.fromJson(json, type);
    }

    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(f -> {
            ga.c_2 c = f.getAnnotation(ga.c_2.class);
            mapping.JsonKey k = f.getAnnotation(mapping.JsonKey.class);
            return c != null ? c.value() : k != null ? k.value() : f.getName();
        });
    }
}
