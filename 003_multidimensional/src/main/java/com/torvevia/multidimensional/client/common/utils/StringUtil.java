/*
 * Static, null-tolerant checks on strings: blankness, the literal null markers, integer syntax of
 * zero or more with an optional percent sign, and equality in which two nulls match.
 */
package com.torvevia.multidimensional.client.common.utils;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import org.apache.log4j.Logger;

/**
 * Utility class that provides methods for String data-type.
 *
 */
public final class StringUtil {
    private static final Logger LOG = TraceManager.getLogger(StringUtil.class);

    private StringUtil() {
    }

    /**
     * Null and whitespace-only strings both count as empty.
     */
    public static boolean empty(final String src) {
        return null == src || src.trim().length() == 0;
    }

    /**
     * Also treats the exact texts null and 'null' (with quotes) as empty; the match is
     * case-sensitive and not trimmed.
     */
    public static boolean emptyOrNull(final String str) {
        if (empty(str)) {
            return true;
        }
        if (str.equals("null")) {
            return true;
        }
        if (str.equals("'null'")) {
            return true;
        }
        return false;
    }

    /**
     * Zero is accepted: any string that Integer.parseInt reads as 0 or more passes. Parse
     * failures, such as surrounding spaces or values beyond int range, are logged and give false.
     */
    public static boolean isValidPositiveInteger(final String src) {

        boolean valid = false;

        if (src == null || src.trim().equals("")) {
            return false;
        }

        try {
            Integer value = new Integer(-1);
            value = Integer.parseInt(src);
            if (value >= 0) {
                valid = true;
            }
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }

        return valid;
    }

    public static boolean isValidPositiveIntegerOrPercentage(String src) {

        if (src == null) {
            return false;
        }

        // Remove any trailing '%', if any
        src = src.trim();
        // Only one trailing percent sign is removed, so 50% passes and 50%% fails.
        if (src.endsWith("%")) {
            src = src.substring(0, src.length() - 1);
        }

        return StringUtil.isValidPositiveInteger(src);
    }

    /**
     * Null on both sides counts as equal, while null against a string does not.
     */
    public static boolean equal(final String str1, final String str2) {
        if (
                str1 == null &&
                        str2 == null
                ) {
            return true;
        } else if (
                str1 != null &&
                        (str1.equals(str2))
                ) {
            return true;
        }

        return false;
    }
}
