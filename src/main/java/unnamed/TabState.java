package unnamed;

/** Which main tab is selected: the home tab, the secondary tab (set by MainTabPresenter.updateTabFlags). */
public class TabState {
    public static boolean home;
    public static boolean secondary;
}
