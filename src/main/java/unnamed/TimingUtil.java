/*
 * Creates a TimedTask with a null argument and returns it as a TimedResult. It prints the creation
 * time in milliseconds only above a fixed threshold.
 */
package unnamed;

public class TimingUtil {
    public TimedResult createTimed() {
        long startTime = System.currentTimeMillis();

        TimedTask task = new TimedTask(null);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1722851387944L) {
            System.out.println(elapsedTime + "ms)");
        }

        return task;
    }
}
