// Stand-in for the SDK's selection candidate, handed in by callers (the SDK is not served).
package candidates;

public interface Candidate {
    String getId();
}
