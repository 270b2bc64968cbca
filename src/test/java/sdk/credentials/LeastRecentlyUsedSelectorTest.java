/*
 * Checks that a candidate with no recorded use comes ahead of "a", which was used at time 1000.
 * Ordering itself marks the first candidate as used, so the second call flips to a, b.
 */
package sdk.credentials;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import candidates.Candidate;
import candidates.CandidateList;
import org.junit.Test;

public class LeastRecentlyUsedSelectorTest {
    @Test
    public void ordersLeastRecentlyUsedFirst() {
        Candidate a = () -> "a";
        Candidate b = () -> "b";
        CandidateList list = () -> asList(a, b);
        LeastRecentlyUsedSelector selector = new LeastRecentlyUsedSelector();
        selector.lastUsed.put("a", 1000L);
        assertEquals(asList(b, a), selector.orderCandidates(list));
        assertEquals(asList(a, b), selector.orderCandidates(list));
    }
}
