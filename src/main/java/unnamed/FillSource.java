package unnamed;

/**
 * The fill source AdSourceManager registers by class: the app's own fill ads, which need no SDK start, so the
 * source is ready once it is created. Its platform name is a hidden string, like the other sources'.
 */
public class FillSource extends AdSlot3 {

    public FillSource() {
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }
}
