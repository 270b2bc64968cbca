/*
 * Fluent builder over RecordProto: each setter writes one field into the instance through a static
 * RecordProto helper and returns this for chaining.
 */
package ads;

import com.google.android.gms.internal.ads.b0_2;

public final class RecordBuilder extends ProtoBuilder<RecordProto, RecordBuilder> implements ProtoAccessor {
    public RecordBuilder() {
        super(RecordProto.getDefaultInstance());
    }

    public RecordBuilder(RecordFactory recordFactory) {
        super(RecordProto.getDefaultInstance());
    }

    public final RecordBuilder setOrigin(b0_2 origin) {
        // When built is set, copyOnWrite runs and the flag is cleared before the instance is
        // changed; both setters follow this order.
        if (built) {
            copyOnWrite();
            built = false;
        }
        RecordProto.applyOrigin(instance, origin);
        return this;
    }

    public final RecordBuilder setDetails(RecordDetailsBuilder detailsBuilder) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        RecordProto.applyDetails(instance, (RecordDetails) detailsBuilder.build());
        return this;
    }
}
