package unnamed;

/** What {@link AdStatsLogger#scheduleAdLoad} logs of a scheduled load: its priority, filter, type and readiness. */
public interface AdStatistics {
    int getPriorityLevel();

    boolean isFiltered();

    String getTypeName();

    boolean isReady();
}
