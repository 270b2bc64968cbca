/*
 * Turns a CandidateList into an ordered list of candidates.
 */
package sdk.credentials;

import java.util.List;

import candidates.Candidate;
import candidates.CandidateList;

public interface CandidateSelector {
    List<Candidate> orderCandidates(CandidateList candidateList);
}
