// Stand-in for Gson's TypeToken under the SDK's shortened name: the type argument of an anonymous subclass.
package ka;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public Type e() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
