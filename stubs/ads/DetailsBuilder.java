// Stand-in for the ad SDK's record details builder
package ads;

public final class DetailsBuilder extends ProtoBuilder<RecordDetails, DetailsBuilder> implements RecordDetailsBuilder {
    public DetailsBuilder() {
        super(RecordDetails.getDefaultInstance());
    }

    public DetailsBuilder setTag(String tag) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        instance.tag = tag;
        return this;
    }

    public DetailsBuilder setSize(Dimensions size) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        instance.size = size;
        return this;
    }
}
