// Stand-in for the ad SDK's media buffer budget
package ads;

public final class BudgetMath {
    /** Default buffer bytes for a track type: 1 audio, 2 video, 3 text. */
    public static int budgetFor(int trackType) {
        switch (trackType) {
            case 1: return 54 * 65536;
            case 2: return 200 * 65536;
            case 3: return 2 * 65536;
            default: return 0;
        }
    }
}
