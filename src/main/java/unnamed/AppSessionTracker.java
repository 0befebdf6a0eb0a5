/*
 * Tracks how often and for how long a target activity is used. A per-day open count and the day of
 * year are loaded from a KeyValueStore at construction, then written back after each launch and
 * each periodic persist. The first resume of the target activity creates a TaskScheduler with a
 * 60-second initial delay and a 180-second period, running TickRunnable. TickRunnable persists the
 * session, then schedules tickTask to restart the session clock. Resume and pause callbacks
 * refresh the elapsed time; a pause with flag 0 stops the scheduler and makes the next restart
 * clear the session start instead.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppSessionTracker
{
    public static final String debugTag = StringDecoder.decode("");
    public static final String sessionTag = StringDecoder.decode("");
    public static final String resumeTag = StringDecoder.decode("");

    // ignore list
    public static final String[] ignoredNames = new String[0];

    /**
     * Milliseconds before the first TickRunnable run; runs then repeat every periodicInterval.
     */
    private static final long initDelay = 60_000L;
    private static final long periodicInterval = 180_000L;

    public int dayOfYear;
    public int dailyOpenCount;
    public KeyValueStore store;
    public TaskScheduler scheduler;

    public final String targetActivityName;

    /**
     * Built once in the constructor, so getTickTask hands out the same Runnable every time.
     */
    public final Runnable tickTask;

    public long sessionStartMillis;
    public long elapsedMillis;
    /**
     * Set by a closing pause, it makes the next resetSessionStart zero sessionStartMillis once
     * instead of restarting the clock.
     */
    public boolean suppressNextStart;

    public AppSessionTracker(final String activityName)
    {
        this.targetActivityName = activityName;
        this.tickTask = () -> onTick();
        sessionStartMillis = 0L;
        elapsedMillis = 0L;
        suppressNextStart = false;
        // Loads the stored day counters before any callback can read or save them.
        initialize();
    }

    public static void persistTimed(AppSessionTracker tracker)
    {
        long t0=System.currentTimeMillis(); tracker.persistSession();
        if((System.currentTimeMillis()-t0)>1722851387098L)System.out.println(""+(System.currentTimeMillis()-t0));
    }

    private void onTick()
    {
        final long t0 = System.currentTimeMillis();
        StringDecoder.decode("");
        resetSessionStart();
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public static Runnable getTickTask(AppSessionTracker tracker)
    {
        final long t0 = System.currentTimeMillis();
        final Runnable task = tracker.tickTask;
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
        return task;
    }

    public final int getElapsedSeconds()
    {
        final long t0 = System.currentTimeMillis();
        // Integer division truncates, so 59,999 ms gives 59 seconds.
        final int secs = (int) (elapsedMillis / 1_000);
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
        return secs;
    }

    public void onActivityResumed(final Activity activity, final int orientation)
    {
        final long t0;
        t0 = System.currentTimeMillis();
        if ((scheduler == null) && isTargetActivity(activity))
        {
            scheduler = new TaskScheduler();
            // Only the first qualifying resume reaches this, because scheduler stays non-null
            // afterwards.
            scheduler.schedule(new TickRunnable(), initDelay, periodicInterval);
            StringDecoder.decode("");
        }
        if (hasScheduler())
        {
            StringDecoder.decode("");
            // A non-zero start means a session is already running, so only the elapsed time is
            // refreshed; zero means a session starts now unless the activity name is ignored.
            if (sessionStartMillis != 0L)
            {
                elapsedMillis = getElapsedMillis();
                final String playTime = StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode("");
            }
            else
            {
                final String name = activity.getClass().getSimpleName();
                if (isIgnoredName(name))
                {
                    final String dbg = StringDecoder.decode("") + name;
                }
                else
                {
                    sessionStartMillis = System.currentTimeMillis();
                    if (scheduler != null)
                    {
                        scheduler.cancel();
                    }
                    StringDecoder.decode("");
                }
            }
        }
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final void persistSession()
    {
        final long t0 = System.currentTimeMillis();
        elapsedMillis = getElapsedMillis();
        // Passing false refreshes the day without counting a launch; on a new day it still resets
        // the count to 1.
        updateDailyCount(false);
        saveDayStats();
        // The elapsed time and count are captured into a SessionRecord here, before the tick task
        // resets the session.
        AsyncExecutor.execute(new SessionRecord(elapsedMillis, dailyOpenCount));
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final void resetSessionStart()
    {
        final long t0 = System.currentTimeMillis();
        // After a closing pause the start is zeroed, so the next resume of a non-ignored activity
        // begins a fresh session rather than extending the old one.
        if (suppressNextStart)
        {
            suppressNextStart = false;
            sessionStartMillis = 0L;
        }
        else
        {
            sessionStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final void updateDailyCount(final boolean isLaunch)
    {
        final long t0 = System.currentTimeMillis();
        // Example: with stored day 40 and count 5, a launch on day 40 makes the count 6. Any call
        // on day 41 sets the count to 1 and the day to 41, whatever isLaunch is.
        final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today)
        {
            if (isLaunch)
            {
                dailyOpenCount++;
            }
        }
        else
        {
            dailyOpenCount = 1;
            dayOfYear = today;
        }
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final boolean hasScheduler()
    {
        final long t0 = System.currentTimeMillis();
        final boolean result = scheduler != null;
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
        return result;
    }

    public final boolean isTargetActivity(final Activity activity)
    {
        final long t0 = System.currentTimeMillis();
        // Compares the full canonical name, while the ignore checks use the simple name.
        final boolean isTarget = activity.getClass().getCanonicalName().equals(targetActivityName);
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
        return isTarget;
    }

    public final void initialize()
    {
        final long t0 = System.currentTimeMillis();
        store = new KeyValueStore(
                AppBootstrap.getApplication(),
                StringDecoder.decode("")
        );
        dailyOpenCount = store.getInt(StringDecoder.decode(""));
        dayOfYear = store.getInt(StringDecoder.decode(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a new day the count starts at 0, so the first launch brings it to 1 through
        // updateDailyCount.
        if (dayOfYear != today)
        {
            dailyOpenCount = 0;
            dayOfYear = today;
        }
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final long getElapsedMillis()
    {
        long t0 = System.currentTimeMillis();
        // Measured from sessionStartMillis; when that is 0, the result equals the current epoch
        // time.
        long duration = System.currentTimeMillis() - sessionStartMillis;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1722851387098L)
        {
            System.out.println("" + cost);
        }
        return duration;
    }

    public final boolean isIgnoredName(final String name)
    {
        final long t0 = System.currentTimeMillis();
        for (String ign : ignoredNames)
        {
            if (name.contains(ign))
            {
                if ((System.currentTimeMillis() - t0) > 1722851387098L)
                {
                    System.out.println("" + (System.currentTimeMillis() - t0));
                }
                return true;
            }
        }
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
        return false;
    }

    public void onActivityPaused(final Activity activity, final int transitionFlag)
    {
        final String log;
        final String dbg;
        final String skip;
        final long t0 = System.currentTimeMillis();

        if (!hasScheduler())
        {
            if ((System.currentTimeMillis() - t0) > 1722851387098L)
            {
                System.out.println("" + (System.currentTimeMillis() - t0));
            }
            return;
        }

        elapsedMillis = getElapsedMillis();

        // Flag 0 is treated as the activity closing; any other value only refreshes the elapsed
        // time.
        boolean isCloseTransition = (transitionFlag == 0);
        if (isCloseTransition)
        {
            final String name = activity.getClass().getSimpleName();
            if (isIgnoredName(name))
            {
                dbg = StringDecoder.decode("") + activity.getClass().getSimpleName();
                if ((System.currentTimeMillis() - t0) > 1722851387098L)
                {
                    System.out.println("" + (System.currentTimeMillis() - t0));
                }
                return;
            }

            skip = StringDecoder.decode("");
            // Ignored names have already returned above without reaching this, so for them the
            // scheduler keeps running.
            suppressNextStart = true;
            scheduler.stop();
        }

        log = StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode("");
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public void onActivityLaunched(final Activity activity)
    {
        final long t0 = System.currentTimeMillis();
        if (!isTargetActivity(activity))
        {
            if ((System.currentTimeMillis() - t0) > 1722851387098L)
            {
                System.out.println("" + (System.currentTimeMillis() - t0));
            }
            return;
        }
        // Only launches of the target activity are counted and saved right away.
        updateDailyCount(true);
        saveDayStats();
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public final void saveDayStats()
    {
        final long t0 = System.currentTimeMillis();
        // The count and the day are written together, so a later initialize can tell whether the
        // stored count belongs to today.
        store.put(StringDecoder.decode(""), dailyOpenCount);
        store.put(StringDecoder.decode(""), dayOfYear);
        if ((System.currentTimeMillis() - t0) > 1722851387098L)
        {
            System.out.println("" + (System.currentTimeMillis() - t0));
        }
    }

    public class TickRunnable implements Runnable
    {
        public TickRunnable()
        {
        }

        @Override
        public void run()
        {
            final long t0 = System.currentTimeMillis();
            // Persisting first saves the elapsed time before tickTask clears it.
            persistTimed(AppSessionTracker.this);
            AsyncExecutor.schedule(getTickTask(AppSessionTracker.this));
            if ((System.currentTimeMillis() - t0) > 1722851387098L)
            {
                System.out.println("" + (System.currentTimeMillis() - t0));
            }
        }
    }
}
