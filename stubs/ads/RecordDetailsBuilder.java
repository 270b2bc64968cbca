// Stand-in for the ad SDK's RecordDetailsBuilder type
package ads;

public interface RecordDetailsBuilder {
    Object build();
}
