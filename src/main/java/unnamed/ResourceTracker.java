/*
 * Contract for accepting, checking and releasing download task entries.
 */
package unnamed;

public interface ResourceTracker {
    boolean canAccept(DownloadTask.Entry entry);

    void release(DownloadTask.Entry entry);

    boolean contains(DownloadTask.Entry entry);
}
