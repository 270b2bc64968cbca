// Stand-in for the ad SDK's tag setter
package ads;

public final class TagSetter {
    public final String tag;

    public TagSetter(String tag) {
        this.tag = tag;
    }
}
