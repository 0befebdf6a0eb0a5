package unnamed;

/** ExoPlayer's Subtitle under the project's name. */
public interface CueSource extends com.google.android.exoplayer2.text.Subtitle {
}
