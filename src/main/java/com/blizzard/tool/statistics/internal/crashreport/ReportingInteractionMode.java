package com.blizzard.tool.statistics.internal.crashreport;

/** How the crash handler tells the user about a crash: not at all, by a toast, or by a notification. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
