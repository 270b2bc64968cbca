/*
 * Orders candidates from least to most recently chosen, using an in-memory map from id to the time
 * each candidate was last put first. Ids that are not in the map count as time 0.
 */
package sdk.credentials;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import candidates.Candidate;
import candidates.CandidateList;

public class LeastRecentlyUsedSelector implements CandidateSelector {
    public final Map<String, Long> lastUsed = new HashMap<>();

    private int compareByLastUsed(Candidate first, Candidate second) {
        return Long.compare(lastUsedAt(first.getId()), lastUsedAt(second.getId()));
    }

    @Override
    public List<Candidate> orderCandidates(CandidateList candidateList) {
        List<Candidate> ordered = new LinkedList<>(candidateList.getCandidates());
        // The sort is stable, so candidates with equal times keep their incoming order. Never-used
        // candidates all share time 0.
        Collections.sort(ordered, this::compareByLastUsed);
        // An empty candidate list gives an empty ordering, with nothing marked as used.
        if (ordered.isEmpty()) return ordered;
        Candidate chosen = ordered.get(0);
        // Only the first candidate is stamped. Example: with A and B both unused, A comes first
        // and is stamped, so the next call puts B first.
        lastUsed.put(chosen.getId(), System.currentTimeMillis());
        return ordered;
    }

    public final long lastUsedAt(String candidateId) {
        Long l = lastUsed.get(candidateId);
        return l==null ? 0 : l;
    }

}
