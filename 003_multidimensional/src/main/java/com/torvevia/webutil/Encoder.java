package com.torvevia.webutil;

/**
 * Encodes text for use inside JavaScript string literals.
 */
public final class Encoder {

    private Encoder() {
    }

    /**
     * Escapes the text so that it can be placed between single or double quotes in a script,
     * also inside an HTML script block: backslash, both quotes, line breaks, '<' and '/' are
     * escaped. A null text gives an empty string.
     */
    public static String encodeJS(String text) {
        if (text == null) {
            return "";
        }
        // The extra 16 chars leave room for a few escapes before the builder has to grow.
        StringBuilder s = new StringBuilder(text.length() + 16);
        // For example, it's becomes it\'s, and a/b becomes a\/b.
        for (int i = 0, n = text.length(); i < n; i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': s.append("\\\\"); break;
                case '\'': s.append("\\'"); break;
                case '"': s.append("\\\""); break;
                case '\n': s.append("\\n"); break;
                case '\r': s.append("\\r"); break;
                // Escaping '<' and '/' keeps the text from producing a "</script>" that would end
                // an HTML script block early.
                case '<': s.append("\\x3C"); break;
                case '/': s.append("\\/"); break;
                default: s.append(c);
            }
        }
        return s.toString();
    }
}
