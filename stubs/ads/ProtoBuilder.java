// Stand-in for the ad SDK's protobuf-lite builder base
package ads;

public abstract class ProtoBuilder<M extends ProtoMessage<M, B>, B> {
    public M instance;
    public boolean built;

    protected ProtoBuilder(M defaultInstance) {
        instance = defaultInstance.copy();
    }

    /** Gives the builder its own copy, so a message already built stays as it was. */
    public void copyOnWrite() {
        instance = instance.copy();
    }

    public M build() {
        built = true;
        return instance;
    }
}
