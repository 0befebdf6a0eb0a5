package unnamed;

/** Opens pages given by a page url (a route path), in their own activity or in the shell activity. */
public interface PageNavigator {

    /** Opens the page; false when the url names no page. */
    boolean doLaunch(String pageUrl);

    /** Whether the page is a fragment to be shown in the shell activity. */
    boolean checkLaunchARouterShellActivity(String pageUrl);

    void launchARouterShellActivity(String pageUrl);
}
