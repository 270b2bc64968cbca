// Stand-in for the ad SDK's record details message
package ads;

public final class RecordDetails extends ProtoMessage<RecordDetails, DetailsBuilder> {
    private static final RecordDetails DEFAULT_INSTANCE = new RecordDetails();
    String tag;
    Dimensions size;

    public static RecordDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTag() {
        return tag;
    }

    public Dimensions getSize() {
        return size;
    }

    public DetailsBuilder toBuilder() {
        DetailsBuilder builder = new DetailsBuilder();
        builder.instance = copy();
        return builder;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 4 ? new RecordDetails() : null;
    }
}
