package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Loaders of a load session: the first one shown, the runner-up, and the one loading now. */
public class AdQueueState {
    public AdLoader first;
    public AdLoader second;
    public AdLoader current;
}
