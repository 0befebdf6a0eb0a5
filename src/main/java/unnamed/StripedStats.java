/*
 * Keeps cache statistics in six LongAddable counters. The record methods add to them, snapshot
 * reads them out as a StatsSnapshot, and incrementBy folds another recorder's snapshot into them.
 */
package unnamed;

import com.google.common.cache.LongAddables;

public final class StripedStats implements StatsRecorder {
    public final LongAddable hitCount = LongAddables.乓僠礴浽();
    public final LongAddable missCount = LongAddables.乓僠礴浽();
    public final LongAddable loadSuccessCount = LongAddables.乓僠礴浽();
    public final LongAddable loadExceptionCount = LongAddables.乓僠礴浽();
    public final LongAddable totalLoadTime = LongAddables.乓僠礴浽();
    public final LongAddable evictionCount = LongAddables.乓僠礴浽();

    @Override public void recordHits(int count) {
        hitCount.add(count);
    }

    @Override public void recordLoadSuccess(long loadTime) {
        loadSuccessCount.increment();
        // Load time from successes and from exceptions both go into the one totalLoadTime counter.
        totalLoadTime.add(loadTime);
    }

    @Override public void recordEviction() {
        evictionCount.increment();
    }

    @Override public StatsSnapshot snapshot() {
        // Arguments follow StatsSnapshot's order: hits, misses, load successes, load exceptions,
        // total load time, evictions.
        return new StatsSnapshot(hitCount.sum(), missCount.sum(), loadSuccessCount.sum(),
        loadExceptionCount.sum(), totalLoadTime.sum(), evictionCount.sum());
    }

    @Override public void recordLoadException(long loadTime) {
        loadExceptionCount.increment();
        totalLoadTime.add(loadTime);
    }

    public void incrementBy(StatsRecorder stats) {
        // Reads the other recorder once, so all six additions use values from that single
        // snapshot.
        StatsSnapshot snapshot = stats.snapshot();
        hitCount.add(snapshot.hitCount());
        missCount.add(snapshot.missCount());
        loadSuccessCount.add(snapshot.loadSuccessCount());
        loadExceptionCount.add(snapshot.loadExceptionCount());
        totalLoadTime.add(snapshot.totalLoadTime());
        evictionCount.add(snapshot.evictionCount());
    }

    @Override public void recordMisses(int count) {
        missCount.add(count);
    }

}
