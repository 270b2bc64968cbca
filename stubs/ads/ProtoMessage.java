// Stand-in for the ad SDK's protobuf-lite message base
package ads;

import java.util.HashMap;
import java.util.Map;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> implements Cloneable {
    private static final Map<Class<?>, ProtoMessage<?, ?>> DEFAULTS = new HashMap<>();

    public static void registerDefault(Class<?> type, ProtoMessage<?, ?> instance) {
        DEFAULTS.put(type, instance);
    }

    /** Gathers what the runtime needs to read a message's fields. */
    public static Object buildMessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public M copy() {
        try {
            return (M) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
