package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Notes the loaders a position's load made (unit and price) and hands the note to the load's bidding group. */
public class AdLoaderRecorder {
    private final String tag;
    private final StringBuilder note = new StringBuilder();

    public AdLoaderRecorder(String tag) {
        this.tag = tag;
    }

    public void record(AdLoader loader) {
        note.append(loader.getAdId()).append('@').append(loader.getEcpm()).append(' ');
    }

    /** The note goes into the group's log (a load without a bidding group keeps it to itself). */
    public void commit(AdLoaderChain manager, String positionTag) {
        if (manager != null) {
            manager.log.append(positionTag == null ? tag : positionTag).append(": ").append(note);
        }
    }
}
