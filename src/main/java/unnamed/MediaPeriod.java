/*
 * Declares a loadable media period: prepare takes a Callback and a start position, and the other
 * methods report track groups and buffered and next-load positions, seek, select tracks, and
 * discard or reevaluate the buffer. Preparation errors surface as an IOException from
 * maybeThrowPrepareError.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public interface MediaPeriod extends Loadable {

  /** Callback for events emitted by a {@link MediaPeriod}. */
  interface Callback extends Loadable.Callback<MediaPeriod> {

    /**
     * Invoked when the {@link MediaPeriod} has been prepared.
     *
     * @param mediaPeriod The prepared {@link MediaPeriod}.
     */
    void onPrepared(MediaPeriod mediaPeriod);
  }

  void maybeThrowPrepareError() throws IOException;

  TrackGroupArray getTrackGroups();

  long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

  long getBufferedPositionUs();

  long readDiscontinuity();

  long getNextLoadPositionUs();

  boolean continueLoading(long loadPositionUs);

  boolean isLoading();

  long seekToUs(long positionUs);

  void prepare(Callback callback, long positionUs);

  /**
   * Receives the selections, the retain and reset flag arrays and the stream array together with
   * one position, and returns a long.
   */
  long selectTracks(
      StreamSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs);

  void discardBuffer(long positionUs, boolean toKeyframe);

  void reevaluateBuffer(long positionUs);
}
