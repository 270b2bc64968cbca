// Stand-in for the SDK's candidate list, handed in by callers (the SDK is not served).
package candidates;

import java.util.List;
public interface CandidateList {
    List<Candidate> getCandidates();
}
