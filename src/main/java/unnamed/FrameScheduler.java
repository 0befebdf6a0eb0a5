package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FrameScheduler {
    public final FrameLayout container;
    public final AdInfo4 settings;
    public final Listener2 callback;

    public List<Item> items;
    public long lastSecond = -1L;
    public long elapsed = 0L;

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
                FrameScheduler.getCallback(FrameScheduler.this).onTick(sec);
            }
            long end = System.currentTimeMillis();
            long l = end - start;
            if (l > 1722851379504L) {System.out.println(l + "");}
        }

        @Override
        public void onItemChange(Item item) {
            long start = System.currentTimeMillis();
            if (item instanceof ImageItem) {
                FrameScheduler.requestAdvance(FrameScheduler.this);
            } else if (item instanceof VideoItem) {
                FrameScheduler.requestAdvance(FrameScheduler.this);
                if (FrameScheduler.getSettings(FrameScheduler.this) != null && FrameScheduler.getSettings(FrameScheduler.this).getStyle().intValue() == 5 && FrameScheduler.getCallback(FrameScheduler.this) != null) {
                    FrameScheduler.getCallback(FrameScheduler.this).onTick(-97);
                }
            }
            long end = System.currentTimeMillis();
            long l = end - start;
            if (l > 1722851379504L) {System.out.println(l + "");}
        }

        @Override
        public void onItemEnd(int kind) {
            ListenerDispatch.endItem(this, kind);
        }

        @Override
        public void onItemStart(int kind) {
            ListenerDispatch.startItem(this, kind);
        }
    };

    public Item currentItem;
    public Timer timer;
    public TimerTask ticker;
    public long baseTime = 0L;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public FrameScheduler(FrameLayout container, AdInfo4 settings, Listener2 callback) {
        this.container = container;
        this.settings = settings;
        this.callback = callback;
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
        AdInfo4 a = scheduler.settings;
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return a;
    }

    public static long setBaseTime(FrameScheduler scheduler, long x) {
        long start = System.currentTimeMillis();
        scheduler.baseTime = x;
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return x;
    }

    public static void requestAdvance(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        scheduler.scheduleAdvance();
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    private void tick(long nowMs, long limitMs) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String str = StringDecoder.decode("") + nowMs + StringDecoder.decode("") + this.elapsed;
        if (this.items == null || this.items.size() < 1) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else if (this.items.get(this.items.size() - 1).isDone()) {
            clear();
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else {
            if (nowMs >= limitMs) {
                clear();
                long l = System.currentTimeMillis() - start;
                if (l > 1722851379505L) {System.out.println(l + "");}
                return;
            }
            long sec = nowMs / 1000;
            if (sec == this.lastSecond) {
                long l = System.currentTimeMillis() - start;
                if (l > 1722851379505L) {System.out.println(l + "");}
            } else {
                this.lastSecond = sec;
                long secDeoded = sec + this.elapsed;
                for (Item item : this.items) {
                    if (!item.isDone()) {
                        if (secDeoded == item.getEndTime()) {
                            StringDecoder.decode("");
                            String str2 = StringDecoder.decode("") + item;
                            this.detach(item);
                            if (this.callback != null) {
                                this.callback.onItemEnd(currentKind());
                            }
                            this.currentItem = null;
                        }
                        if (!item.isSkipped() && secDeoded == item.getStartTime()) {
                            StringDecoder.decode("");
                            String str3 = StringDecoder.decode("") + item;
                            this.showItem(item);
                            this.currentItem = item;
                            if (this.callback != null) {
                                this.callback.onItemStart(currentKind());
                            }
                        }
                    }
                }
                long l = System.currentTimeMillis() - start;
                if (l > 1722851379505L) {System.out.println(l + "");}
            }
        }
    }

    private void advance() {
        long start = System.currentTimeMillis();
        if (this.items == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else {
            for (Item item : this.items) {
                if (!item.isDone()) {
                    if (item.isSkipped()) {
                        detach(item);
                        StringDecoder.decode("");
                        String str = StringDecoder.decode("") + item;
                        if (this.callback != null) {
                            this.callback.onItemEnd(currentKind());
                        }
                        this.currentItem = null;
                    } else {
                        this.elapsed += item.getEndTime() - this.lastSecond;
                        showItem(item);
                        StringDecoder.decode("");
                        String str2 = StringDecoder.decode("") + item;
                        this.currentItem = item;
                        if (this.callback != null) {
                            this.callback.onItemStart(currentKind());
                        }
                    }
                }
            }
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        }
    }

    public static long getBaseTime(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        long a = scheduler.baseTime;
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return a;
    }

    public static Listener2 getCallback(FrameScheduler scheduler) {
        long start = System.currentTimeMillis();
        Listener2 a = scheduler.callback;
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return a;
    }

    public void postTick(long nowMs, long limitMs) {
        long start = System.currentTimeMillis();
        Runnable r = () -> FrameScheduler.this.tick(nowMs, limitMs);
        AsyncExecutor.post(r);
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public final void scheduleAdvance() {
        long start = System.currentTimeMillis();
        Runnable op = () -> FrameScheduler.this.advance();
        AsyncExecutor.post(op);
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public void startTimer(boolean isPause) {
        long start = System.currentTimeMillis();
        if (this.items == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else if (this.items.size() < 1) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else if (this.items.get(this.items.size() - 1).isDone()) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else if (isPause && this.timer == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else if (this.running.get()) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        } else {
            StringDecoder.decode("");
            String str2 = StringDecoder.decode("") + isPause + StringDecoder.decode("") + this.timer;
            this.running.set(true);
            this.timer = new Timer();
            // ticks once per second, advancing the base time by 1000 ms
            TimerTask anonymousClass2 = new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    FrameScheduler.this.postTick(FrameScheduler.getBaseTime(FrameScheduler.this), 100000L);
                    FrameScheduler.setBaseTime(FrameScheduler.this, FrameScheduler.getBaseTime(FrameScheduler.this) + 1000L);
                    long l = System.currentTimeMillis() - start;
                    if (l > 1722851379505L) {System.out.println(l + "");}
                }
            };
            this.ticker = anonymousClass2;
            this.timer.schedule(anonymousClass2, 0L, 1000L);
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
        }
    }

    public int getCurrentKind() {
        long start = System.currentTimeMillis();
        int a = currentKind();
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return a;
    }

    public int currentKind() {
        long start = System.currentTimeMillis();
        if (this.currentItem == null) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 1;
        } else if (this.currentItem instanceof TextItem) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 2;
        } else if (this.currentItem instanceof HtmlItem) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 3;
        } else if (this.currentItem instanceof WebItem) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 4;
        } else if (this.currentItem instanceof ImageItem) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 5;
        } else if (this.currentItem instanceof VideoItem) {
            long l = System.currentTimeMillis() - start;
            if (l > 1722851379505L) {System.out.println(l + "");}
            return 6;
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
        return 1;


    }

    public final void detach(Item item) {
        long start = System.currentTimeMillis();
        this.container.removeAllViews();
        if (item != null) {
            item.stop();
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public final void clear() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String str = StringDecoder.decode("");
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
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public void stop() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String str = StringDecoder.decode("");
        clear();
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public void cancelTimers() {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        String str = StringDecoder.decode("");
        TimerTask timerTask = this.ticker;
        if (timerTask != null) {
            timerTask.cancel();
            this.ticker = null;
        }
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        this.running.set(false);
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }

    public final void showItem(Item item) {
        long start = System.currentTimeMillis();
        this.container.removeAllViews();
        FrameLayout frameLayout = this.container;
        frameLayout.addView(item.createView(frameLayout.getContext()), item.getLayoutParams());
        item.start();
        long l = System.currentTimeMillis() - start;
        if (l > 1722851379505L) {System.out.println(l + "");}
    }
}
