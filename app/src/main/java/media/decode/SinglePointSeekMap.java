/*
 * Subtitle with a single event at time 0: the same cue list applies from 0 onward and nothing
 * before it.
 */
package media.decode;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class SinglePointSeekMap implements Subtitle {

    private final List<Cue> cues;

    public SinglePointSeekMap(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // For timeUs -5 the next event is index 0; from time 0 onward none is left, so -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long getEventTime(int cueGroup) {
        // Only index 0 exists, matching getEventTimeCount.
        Assertions.checkArgument(cueGroup == 0);
        return 0;
    }

}
