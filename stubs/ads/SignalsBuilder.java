// Stand-in for the ad SDK's signals message builder
package ads;

public final class SignalsBuilder extends ProtoBuilder<SignalsProto, SignalsBuilder> {
    public SignalsBuilder(byte[] unused) {
        super(SignalsProto.getDefaultInstance());
    }
}
