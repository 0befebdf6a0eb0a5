/*
 * A cue source with no timing: getCues returns the same list for any time, and it reports one
 * event at time 0 and no next event index (-1).
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class CueList implements CueSource {

  public final List<Cue> cues;

  public CueList(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return this.cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }
}
