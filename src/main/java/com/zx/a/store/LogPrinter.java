/*
 * Formats a log line and forwards it to a wrapped LogTarget. println derives a tag from the
 * caller's class and method and a location from its class and line, both read at a fixed stack
 * depth. It then appends any throwable's stack trace, pretty-prints text that parses as a JSON
 * object or array, and passes the level, tag and text on.
 */
package com.zx.a.store;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class LogPrinter implements LogChannel {
    public LogTarget logger;
    /**
     * Index into the current thread's stack trace that picks the frame to describe. If the trace
     * is shorter, the lookup throws, and the tag and location stay empty.
     */
    public int stackDepth = 8;
    /**
     * Used as the tag when println receives an empty one.
     */
    public String tagPrefix = "";

    public LogPrinter(LogTarget logger) {
        this.logger = LogTargets.wrap(logger);
    }

    @Override // com.zx.a.store.LogChannel
    public void println(int level, String tag, String msg, Throwable tr) {
        String location = "";
        String tagFromStack = "";
        try {
            StackTraceElement element = Thread.currentThread().getStackTrace()[this.stackDepth];
            String className = element.getClassName();
            tagFromStack = String.format(StringDecoder.decode(""), className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1), element.getMethodName());
        } catch (Throwable ignored) {
        }
        if (TextUtils.isEmpty(tag)) {
            tag = this.tagPrefix;
        }
        if (!TextUtils.isEmpty(tag)) {
            tagFromStack = tag + StringDecoder.decode("") + tagFromStack;
        }
        // With both msg and tr, the trace is appended to msg; with tr alone, the trace replaces
        // the null message; otherwise msg passes through unchanged.
        String fullMessage = (tr == null || msg == null) ? msg : msg + StringDecoder.decode("") + stackTraceToString(tr);
        if (tr != null && fullMessage == null) {
            fullMessage = stackTraceToString(tr);
        }
        String text = TextUtils.isEmpty(fullMessage) ? StringDecoder.decode("") : fullMessage;
        String formatted = text.trim();
        // Text that fails to parse keeps its trimmed form; text that parses is re-indented by two
        // spaces.
        if (formatted.startsWith(StringDecoder.decode("")) && formatted.endsWith(StringDecoder.decode(""))) {
            try {
                formatted = new JSONObject(formatted).toString(2);
            } catch (Throwable ignored) {
            }
        }
        if (formatted.startsWith(StringDecoder.decode("")) && formatted.endsWith(StringDecoder.decode(""))) {
            try {
                formatted = new JSONArray(formatted).toString(2);
            } catch (Throwable ignored) {
            }
        }
        try {
            StackTraceElement element = Thread.currentThread().getStackTrace()[this.stackDepth];
            String className = element.getClassName();
            location = String.format(StringDecoder.decode(""), className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode(""), Integer.valueOf(element.getLineNumber()));
        } catch (Throwable ignored) {
        }
        // The source location is appended only when there is no throwable.
        if (tr == null) {
            text = formatted + " " + location;
        } else {
            text = formatted;
        }
        this.logger.log(level, tagFromStack, text);
    }

    /**
     * printStackTrace writes the full trace, causes included, into an in-memory buffer that
     * becomes the returned string. A null throwable throws NullPointerException.
     */
    public static String stackTraceToString(Throwable throwable) {
        Throwable rootThrowable;
        rootThrowable = throwable;
        // walks the cause chain; the result is not used
        while (rootThrowable  != null) {
            rootThrowable  = rootThrowable .getCause();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintWriter printWriter = new PrintWriter(byteArrayOutputStream, false);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return byteArrayOutputStream.toString();
    }
}
