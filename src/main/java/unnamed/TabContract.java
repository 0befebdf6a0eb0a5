package unnamed;

/** The main screen's tab presenter, as the tab host sees it. */
public interface TabContract {
    void refreshTabs();

    void loadTabs(boolean fromCache);

    int getHomeIndex();

    void updateTabFlags(int position);
}
