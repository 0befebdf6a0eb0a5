/*
 * Plays a timed sequence of items inside a FrameLayout, driven by a java.util.Timer that fires
 * about once a second. Each timer run passes the current base time to tick through AsyncExecutor
 * and then adds 1000 ms to it. tick turns that time into a second count, shifts it by elapsed,
 * detaches any item whose end second matches and shows any whose start second matches. Items
 * report back through the inner listener, which forwards ticks to the caller's callback and, for
 * image and video items, posts advance. clear cancels the timer and drops the items; after that,
 * startTimer, tick and advance do nothing.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FrameScheduler {
    public final FrameLayout container;
    /**
     * Read for its type, which decides whether a timeline is built, and its style, where 5 enables
     * the extra -99 and -97 tick values.
     */
    public final AdInfo4 settings;
    /**
     * May be null; every place that calls it checks for null first.
     */
    public final Listener2 callback;

    /**
     * Null unless settings has type 2, and set back to null by clear; tick, advance and startTimer
     * each return early when it is null.
     */
    public List<Item> items;
    /**
     * The second count tick last handled; it starts at -1 so that second 0 is not mistaken for a
     * repeat.
     */
    public long lastSecond = -1L;
    /**
     * Offset in seconds added to the timer's second before it is matched against item times; only
     * advance changes it.
     */
    public long elapsed = 0L;

    /**
     * Passed to every item the constructor builds, and set to null by clear.
     */
    public Listener2 listener = new Listener2() {
        @Override
        public void onTick(int sec) {
            long start = System.currentTimeMillis();
            if (-99 == sec) {
                // -99 is only forwarded for style 5
                if (FrameScheduler.getSettings(FrameScheduler.this).getStyle().intValue() == 5 && FrameScheduler.getCallback(FrameScheduler.this) != null) {
                    FrameScheduler.getCallback(FrameScheduler.this).onTick(sec);
                }
            } else if (FrameScheduler.getCallback(FrameScheduler.this) != null) {
                // Any value other than -99 reaches the callback whatever the style.
                FrameScheduler.getCallback(FrameScheduler.this).onTick(sec);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1722851379504L) {System.out.println(duration + "");}
        }

        @Override
        public void onItemChange(Item item) {
            long start = System.currentTimeMillis();
            // Only image and video changes post advance; a change from any other item type is
            // ignored.
            if (item instanceof ImageItem) {
                FrameScheduler.requestAdvance(FrameScheduler.this);
            } else if (item instanceof VideoItem) {
                FrameScheduler.requestAdvance(FrameScheduler.this);
                // The -97 signal is sent right after advance is posted, so advance may not have
                // run yet when the callback sees it.
                if (FrameScheduler.getSettings(FrameScheduler.this) != null && FrameScheduler.getSettings(FrameScheduler.this).getStyle().intValue() == 5 && FrameScheduler.getCallback(FrameScheduler.this) != null) {
                    FrameScheduler.getCallback(FrameScheduler.this).onTick(-97);
                }
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1722851379504L) {System.out.println(duration + "");}
        }

        @Override
        public void onItemEnd(int kind) {
            // Start and end reports from items go through ListenerDispatch with this listener, not
            // straight to the callback.
            ListenerDispatch.endItem(this, kind);
        }

        @Override
        public void onItemStart(int kind) {
            ListenerDispatch.startItem(this, kind);
        }
    };

    /**
     * Item last shown; cleared when an item ends, and read by currentKind for the codes sent to
     * the callback.
     */
    public Item currentItem;
    public Timer timer;
    public TimerTask ticker;
    /**
     * Milliseconds of playback counted so far; only the timer task advances it, and startTimer
     * never resets it.
     */
    public long baseTime = 0L;
    /**
     * True from startTimer until cancelTimers; it stops a second Timer being built while one is
     * active.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public FrameScheduler(FrameLayout container, AdInfo4 settings, Listener2 callback) {
        this.container = container;
        this.settings = settings;
        this.callback = callback;
        // For any other type, or null settings, items stays null and nothing is ever shown.
        if (settings != null && settings.getType().intValue() == 2) {
            this.items = new ArrayList();
            this.items.add(new TextItem(0L, 2L, this.listener));
            this.items.add(new HtmlItem(StringDecoder.decode(""), StringDecoder.decode(""), 3L, 5L, this.listener));
            this.items.add(new WebItem(StringDecoder.decode(""), "", 5L, 10L, this.listener));
            this.items.add(new ImageItem(10L, 22L, this.listener));
            this.items.add(new VideoItem(22L, 25L, this.listener));
        }

    }

    public static AdInfo4 getSettings(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        AdInfo4 settings = scheduler.settings;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return settings;
    }

    /**
     * Returns the value just stored.
     */
    public static long setBaseTime(FrameScheduler scheduler, long baseTime) {
        long start = System.currentTimeMillis();
        scheduler.baseTime = baseTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return baseTime;
    }

    /**
     * Returns once advance has been posted through scheduleAdvance; advance itself is not run
     * here.
     */
    public static void requestAdvance(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        scheduler.scheduleAdvance();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * nowMs is the base time in milliseconds; reaching limitMs clears the whole run.
     */
    private void tick(long nowMs, long limitMs) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + nowMs + StringDecoder.decode("") + this.elapsed;
        if (this.items == null || this.items.size() < 1) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else if (this.items.get(this.items.size() - 1).isDone()) {
            clear();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else {
            // With the timer's limit of 100000, a run counted from 0 ms is cleared on its 101st
            // timer run, when the base time reaches 100000.
            if (nowMs >= limitMs) {
                clear();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1722851379505L) {System.out.println(duration + "");}
                return;
            }
            // Integer division maps, for example, 2500 ms to second 2.
            long sec = nowMs / 1000;
            if (sec == this.lastSecond) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1722851379505L) {System.out.println(duration + "");}
            } else {
                this.lastSecond = sec;
                // Example: a base time of 4000 ms with elapsed 6 gives currentSec 10.
                long currentSec = sec + this.elapsed;
                // Items are visited in list order. When one item's end second equals the next
                // item's start second, the earlier item is detached, which empties the container,
                // before the later one is shown.
                for (Item item : this.items) {
                    if (!item.isDone()) {
                        // The end check runs before the start check, and onItemEnd is sent before
                        // currentItem is cleared, so the callback gets the kind of the item that
                        // is current at that moment.
                        if (currentSec == item.getEndTime()) {
                            StringDecoder.decode("");
                            String endLog = StringDecoder.decode("") + item;
                            this.detach(item);
                            if (this.callback != null) {
                                this.callback.onItemEnd(currentKind());
                            }
                            this.currentItem = null;
                        }
                        // tick never shows a skipped item, even when its start second arrives.
                        if (!item.isSkipped() && currentSec == item.getStartTime()) {
                            StringDecoder.decode("");
                            String startLog = StringDecoder.decode("") + item;
                            this.showItem(item);
                            this.currentItem = item;
                            if (this.callback != null) {
                                this.callback.onItemStart(currentKind());
                            }
                        }
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1722851379505L) {System.out.println(duration + "");}
            }
        }
    }

    /**
     * Posted through scheduleAdvance, which the listener calls on an image or video change. For
     * each item not yet done, a skipped one is detached and reported as ended. Any other is shown
     * at once and reported as started, and elapsed is pushed ahead by the gap between that item's
     * end second and lastSecond.
     */
    private void advance() {
        long start = System.currentTimeMillis();
        if (this.items == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else {
            for (Item item : this.items) {
                if (!item.isDone()) {
                    if (item.isSkipped()) {
                        detach(item);
                        StringDecoder.decode("");
                        String logMessage = StringDecoder.decode("") + item;
                        if (this.callback != null) {
                            this.callback.onItemEnd(currentKind());
                        }
                        this.currentItem = null;
                    } else {
                        // Example: endTime 22 with lastSecond 15 adds 7. Each pending item adds
                        // its own gap, so with several pending items elapsed grows by their sum.
                        this.elapsed += item.getEndTime() - this.lastSecond;
                        // showItem empties the container first, so with several pending items only
                        // the last one shown stays in view and ends up as currentItem.
                        showItem(item);
                        StringDecoder.decode("");
                        String logMessage = StringDecoder.decode("") + item;
                        this.currentItem = item;
                        if (this.callback != null) {
                            this.callback.onItemStart(currentKind());
                        }
                    }
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        }
    }

    public static long getBaseTime(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        long baseTime = scheduler.baseTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return baseTime;
    }

    public static Listener2 getCallback(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        Listener2 callback = scheduler.callback;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return callback;
    }

    /**
     * Called from the timer task. tick is not run here but handed to AsyncExecutor.post, with
     * nowMs and limitMs captured at call time.
     */
    public void postTick(long nowMs, long limitMs) {
        long start = System.currentTimeMillis();
        AsyncExecutor.post(() -> FrameScheduler.this.tick(nowMs, limitMs));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * Like postTick, this hands advance to AsyncExecutor.post instead of running it in the caller.
     */
    public final void scheduleAdvance() {
        long start = System.currentTimeMillis();
        AsyncExecutor.post(() -> FrameScheduler.this.advance());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * isPause marks a resume, which is refused until an earlier start has created a Timer. Any
     * start is refused when there are no items, when the last item is done, or while running is
     * set.
     */
    public void startTimer(boolean isPause) {
        long start = System.currentTimeMillis();
        if (this.items == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else if (this.items.size() < 1) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else if (this.items.get(this.items.size() - 1).isDone()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else if (isPause && this.timer == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else if (this.running.get()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        } else {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + isPause + StringDecoder.decode("") + this.timer;
            // running is set before the Timer is built and is cleared only by cancelTimers.
            this.running.set(true);
            // A fresh Timer is made each time because a cancelled java.util.Timer cannot schedule
            // again. baseTime is kept, so a resumed run carries on from the time it had reached.
            this.timer = new Timer();
            // ticks once per second, advancing the base time by 1000 ms
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // The base time is posted before it is increased, so a first run with delay 0
                    // ticks at 0 ms.
                    FrameScheduler.this.postTick(FrameScheduler.getBaseTime(FrameScheduler.this), 100000L);
                    FrameScheduler.setBaseTime(FrameScheduler.this, FrameScheduler.getBaseTime(FrameScheduler.this) + 1000L);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1722851379505L) {System.out.println(duration + "");}
                }
            };
            this.ticker = task;
            // schedule(task, 0, 1000) uses fixed delay: each run follows the previous one by about
            // a second, so a late run pushes later runs back instead of catching up.
            this.timer.schedule(task, 0L, 1000L);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
        }
    }

    /**
     * Public form of currentKind that returns the same code.
     */
    public int getCurrentKind() {
        long start = System.currentTimeMillis();
        int kind = currentKind();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return kind;
    }

    /**
     * Maps the current item to a code: none 1, text 2, html 3, web 4, image 5, video 6, and any
     * other item type also 1. The tests run in this order, so an item matching several of them
     * gets the first code.
     */
    public int currentKind() {
        long start = System.currentTimeMillis();
        if (this.currentItem == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 1;
        } else if (this.currentItem instanceof TextItem) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 2;
        } else if (this.currentItem instanceof HtmlItem) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 3;
        } else if (this.currentItem instanceof WebItem) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 4;
        } else if (this.currentItem instanceof ImageItem) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 5;
        } else if (this.currentItem instanceof VideoItem) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851379505L) {System.out.println(duration + "");}
            return 6;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
        return 1;


    }

    /**
     * Empties the whole container, not just this item's view, and then stops the item; with a null
     * item it only removes the views.
     */
    public final void detach(Item item) {
        long start = System.currentTimeMillis();
        this.container.removeAllViews();
        if (item != null) {
            item.stop();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * Timers are cancelled first so the task posts no more ticks. Views are then removed, the list
     * is emptied and set to null, and the listener is dropped. A tick already posted finds items
     * null and returns, and startTimer refuses to run again.
     */
    public final void clear() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("");
        cancelTimers();
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        List<Item> list = this.items;
        if (list != null) {
            list.clear();
            this.items = null;
        }
        this.listener = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * Public way to end playback; it does exactly what clear does.
     */
    public void stop() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("");
        clear();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * The cancelled Timer stays in the timer field, and startTimer(true) relies on that field
     * being non-null to allow a resume. Clearing running lets startTimer build a new Timer.
     */
    public void cancelTimers() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("");
        TimerTask timerTask = this.ticker;
        if (timerTask != null) {
            timerTask.cancel();
            this.ticker = null;
        }
        Timer activeTimer = this.timer;
        if (activeTimer != null) {
            activeTimer.cancel();
        }
        this.running.set(false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }

    /**
     * Replaces whatever the container holds with a new view from the item, using the item's own
     * layout params, and only then calls start, so the view is attached before the item starts.
     */
    public final void showItem(Item item) {
        long start = System.currentTimeMillis();
        this.container.removeAllViews();
        FrameLayout frameLayout = this.container;
        frameLayout.addView(item.createView(frameLayout.getContext()), item.getLayoutParams());
        item.start();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851379505L) {System.out.println(duration + "");}
    }
}
