package com.zx.a.store;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A media type such as {@code application/json; charset=utf-8}.
 */
public final class ContentType {
    public final String rawValue;
    public final String type;
    public final String subtype;
    public final String charset;

    private ContentType(String rawValue, String type, String subtype, String charset) {
        this.rawValue = rawValue;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** The charset parameter, or null when there is none or this runtime does not know it. */
    public Charset getCharset() {
        try {
            return charset == null ? null : Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Parses a media type; throws IllegalArgumentException when the text is not one. */
    public static ContentType parse(String value) {
        if (value == null) {
            throw new IllegalArgumentException("no media type");
        }
        String[] parts = value.split(";");
        String[] typeAndSubtype = parts[0].trim().split("/", -1);
        if (typeAndSubtype.length != 2 || !isToken(typeAndSubtype[0]) || !isToken(typeAndSubtype[1])) {
            throw new IllegalArgumentException("not a media type: \"" + value + "\"");
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int eq = parameter.indexOf('=');
            if (eq <= 0) {
                if (parameter.isEmpty()) {
                    continue;
                }
                throw new IllegalArgumentException("bad parameter \"" + parameter + "\" in \"" + value + "\"");
            }
            String name = parameter.substring(0, eq).trim();
            String parameterValue = parameter.substring(eq + 1).trim();
            if (parameterValue.length() >= 2 && parameterValue.startsWith("\"") && parameterValue.endsWith("\"")) {
                parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
            }
            if ("charset".equalsIgnoreCase(name)) {
                if (charset != null && !charset.equalsIgnoreCase(parameterValue)) {
                    throw new IllegalArgumentException("two charsets in \"" + value + "\"");
                }
                charset = parameterValue;
            }
        }
        return new ContentType(value, typeAndSubtype[0].toLowerCase(Locale.US),
                typeAndSubtype[1].toLowerCase(Locale.US), charset);
    }

    /** Parses a media type; null when the text is not one. */
    public static ContentType parseOrNull(String value) {
        try {
            return parse(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isToken(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c <= ' ' || c >= 127 || "()<>@,;:\\\"/[]?={}".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return rawValue;
    }
}
