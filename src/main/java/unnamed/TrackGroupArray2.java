/*
 * Fixed-length wrapper over a Format2 array with element-wise equality and a lazily cached hash
 * code.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TrackGroupArray2 {

  public final int length;
  public final Format2[] tracks;

  public int cachedHashCode;

  public TrackGroupArray2(Format2... tracks) {
    this.tracks = tracks;
    this.length = tracks.length;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray2 other = (TrackGroupArray2) obj;
    return Arrays.equals(tracks, other.tracks);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so if the hash itself comes out as 0 it is
    // recomputed on every call.
    if (cachedHashCode == 0) {
      int result = 17;
      result = 31 * result + Arrays.hashCode(tracks);
      cachedHashCode = result;
    }
    return cachedHashCode;
  }

  @Nullable
  public Format2 get(int index) {
    // No bounds check; an index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
    return tracks[index];
  }

}
