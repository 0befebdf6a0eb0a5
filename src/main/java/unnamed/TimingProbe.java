/*
 * Stores SystemClock.elapsedRealtime() in one of seventeen public fields, one measureN method per
 * field, and times each read against the wall clock. Method numbers do not match field numbers:
 * measure1 writes elapsed6, measure7 writes elapsed1 and measure17 writes elapsed3, so read the
 * body before relying on a pairing. Each field has exactly one writer. Apart from those fields the
 * methods share no state, so they may run in any order and any number of times, and the last call
 * to a method sets its field.
 */
package unnamed;

import android.os.SystemClock;

public class TimingProbe {
    /**
     * Each field holds milliseconds since boot, counting deep sleep, from the last call of its
     * writer, or 0 if that method has never run.
     */
    public long elapsed1, elapsed2, elapsed3, elapsed4, elapsed5;
    public long elapsed6, elapsed7, elapsed8, elapsed9, elapsed10;
    public long elapsed11, elapsed12, elapsed13, elapsed14, elapsed15, elapsed16, elapsed17;

    public void measure1() {
        long startWallClock = System.currentTimeMillis();
        elapsed6 = SystemClock.elapsedRealtime();
        // delta is the wall-clock time in milliseconds spent around the elapsedRealtime call; e.g.
        // a start of 1000 and an end of 1002 give 2, and because System.currentTimeMillis can be
        // moved backwards, delta can be negative.
        long delta = System.currentTimeMillis() - startWallClock;
        // Printing happens only when delta exceeds this fixed constant; every measureN method uses
        // the same one.
        if (delta > 1722851383524L) {
            // Prints the number followed by "ms)", e.g. "2ms)".
            System.out.println(delta + "ms)");
        }
    }

    public void measure2() {
        long startWallClock = System.currentTimeMillis();
        // Writes elapsed8, with the same timing and print rule as measure1.
        elapsed8 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure3() {
        long startWallClock = System.currentTimeMillis();
        elapsed12 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure4() {
        long startWallClock = System.currentTimeMillis();
        elapsed14 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure5() {
        long startWallClock = System.currentTimeMillis();
        elapsed16 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure6() {
        long startWallClock = System.currentTimeMillis();
        elapsed11 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure7() {
        long startWallClock = System.currentTimeMillis();
        // measure7, not measure1, is the only writer of elapsed1.
        elapsed1 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure8() {
        long startWallClock = System.currentTimeMillis();
        // measure8 is the only writer of elapsed2.
        elapsed2 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure9() {
        long startWallClock = System.currentTimeMillis();
        elapsed10 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure10() {
        long startWallClock = System.currentTimeMillis();
        elapsed9 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure11() {
        long startWallClock = System.currentTimeMillis();
        elapsed7 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure12() {
        long startWallClock = System.currentTimeMillis();
        elapsed13 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure13() {
        long startWallClock = System.currentTimeMillis();
        elapsed15 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure14() {
        long startWallClock = System.currentTimeMillis();
        elapsed4 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure15() {
        long startWallClock = System.currentTimeMillis();
        elapsed17 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure16() {
        long startWallClock = System.currentTimeMillis();
        elapsed5 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

    public void measure17() {
        long startWallClock = System.currentTimeMillis();
        // measure17 is the only writer of elapsed3.
        elapsed3 = SystemClock.elapsedRealtime();
        long delta = System.currentTimeMillis() - startWallClock;
        if (delta > 1722851383524L) {
            System.out.println(delta + "ms)");
        }
    }

}
