package media.decode;

import java.util.Collections;
import java.util.List;

/**
 * Holds one cue group that starts at time 0; any negative time shows no cues.
 */
final class SinglePointSeekMap implements d4.e_2 {

    private final List<d4.b_2> cues;

    public SinglePointSeekMap(List<d4.b_2> cues) {
        this.cues = cues;
    }

    @Override
    public int k() {
        return 1;
    }

    @Override
    public List<d4.b_2> j(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<d4.b_2>emptyList();
    }

    @Override
    public int f(long timeUs) {
        // Index 0 is the only group. Times at or after it have no next group, so the result is -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long g(int cueGroup) {
        // Only group 0 exists, and it always starts at 0.
        q4.a_2.a(cueGroup == 0);
        return 0;
    }

}
