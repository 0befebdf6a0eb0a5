package com.xm.wifi.safedetect.data;

/** One check of the safety scan: its name, whether it has been run yet, and whether it passed. */
public class DetectItem {
    public final String title;
    public final boolean safe;
    public boolean checked;

    public DetectItem(String title, boolean safe) {
        this.title = title;
        this.safe = safe;
    }
}
