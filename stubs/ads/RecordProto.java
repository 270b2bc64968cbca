// Stand-in for the ad SDK's record message
package ads;

import com.google.android.gms.internal.ads.b0_2;

public final class RecordProto extends ProtoMessage<RecordProto, RecordBuilder> {
    private static final RecordProto DEFAULT_INSTANCE = new RecordProto();
    private b0_2 origin;
    private RecordDetails details;

    public static RecordProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyOrigin(RecordProto record, b0_2 origin) {
        record.origin = origin;
    }

    public static void applyDetails(RecordProto record, RecordDetails details) {
        record.details = details;
    }

    public b0_2 getOrigin() {
        return origin;
    }

    public RecordDetails getDetails() {
        return details;
    }

    public RecordBuilder toBuilder() {
        RecordBuilder builder = new RecordBuilder();
        builder.instance = copy();
        return builder;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new RecordProto() : null;
    }
}
