/*
 * Static wrappers that forward log, report, track and check calls, with their arguments unchanged,
 * to the AnalyticsHub singleton. Each wrapper reads the wall clock before and after the forwarded
 * call. It prints the elapsed milliseconds, followed by "ms)", only when they exceed a fixed
 * threshold. The hub instance is fetched again on every call rather than cached.
 */
package unnamed;

import java.util.List;

public class AnalyticsReporter {
    
    /**
     * Passes the three strings through in the same order they arrive; nothing is validated or
     * defaulted here, so null handling is up to the hub.
     */
    public static void log(String category1, String category2, String action) {
        long currentTime = System.currentTimeMillis();
        long epsilonNumeric = 1722851387253L;
        AnalyticsHub.getInstance().log(category1, category2, action);
        long elapsedTime = System.currentTimeMillis() - currentTime;
        // The duration comes from two wall-clock reads, so a clock change between them can make it
        // negative or inflated.
        if (elapsedTime > epsilonNumeric) {
            System.out.println(elapsedTime + "ms)");
        }
    }
    
    public static void report(int limit, int reportCount, int reportDuration, List<String> tags) {
        long start = System.currentTimeMillis();
        long maxAllowedExecutionTime = 1722851387253L;
        
        AnalyticsHub.getInstance().report(limit, reportCount, reportDuration, tags);
        
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > maxAllowedExecutionTime) {
            System.out.println(executionTime + "ms)");
        }
    }
    
    /**
     * samplingRate is final but is only forwarded, never read or changed here.
     */
    public static void track(String productID, String retentionPeriod, String segmentID, final int samplingRate, String variableName) {
        long benchmark = System.currentTimeMillis();
        
        AnalyticsHub.getInstance().track(productID, retentionPeriod, segmentID, samplingRate, variableName);
        
        long executionTime = System.currentTimeMillis() - benchmark;
        long timeoutThreshold = 1722851387253L;
        if (executionTime > timeoutThreshold) {
            System.out.println(executionTime + "ms)");
        }
    }
    
    /**
     * The hub's value is held in result while the duration is checked, then returned unchanged
     * whatever the timing outcome.
     */
    public static int check(String modelName, String batchId, String featureFlag, boolean verboseLogging, boolean autoFallback) {
        long timeThreshold = 1722851387253L;
        long benchmarkStart = System.currentTimeMillis();
        
        int result = AnalyticsHub.getInstance().check(modelName, batchId, featureFlag, verboseLogging, autoFallback);
        
        long executionDuration = System.currentTimeMillis() - benchmarkStart;
        if (executionDuration > timeThreshold) {
            System.out.println(executionDuration + "ms)");
        }
        
        return result;
    }
    
}
