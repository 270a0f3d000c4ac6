/*
 * Caches one ResourceBundle wrapper per resource file and locale pair, and formats messages from
 * it with MessageFormat. Callers either pass a locale or use the calling thread's locale, held in
 * a ThreadLocal that falls back to English. getInstance is synchronized on the class, so
 * concurrent callers receive the same instance for the same pair. A missing message key never
 * throws; the key itself comes back, with the arguments appended when there are any.
 */
package com.torvevia.multidimensional.services.localisation;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is safe to use across multiple threads.
 *
 */
public final class LocalisationMessageBundle {
    
    /**
     * This threadLocale is used when the Locale is not overridden by the client
     * for the current thread.
     */
    public static final Locale DEFAULT_LOCALE = java.util.Locale.ENGLISH;

    /**
     * Each thread has its own locale; a thread that never set one gets DEFAULT_LOCALE on its first
     * read.
     */
    private static ThreadLocal<Locale> threadLocale = new ThreadLocal<Locale>();

    /**
     * Keyed by file name and locale; entries are only ever added, never removed.
     */
    private static Map<LocalisationMessageBundleKey, LocalisationMessageBundle> localeBundleMap = Collections
            .synchronizedMap(new HashMap<LocalisationMessageBundleKey, LocalisationMessageBundle>());

    private ResourceBundle messageBundle;

    private LocalisationMessageBundle(String messageResourceFile, Locale locale) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle is found, and in
        // that case nothing is cached.
        messageBundle = ResourceBundle.getBundle(messageResourceFile, locale);
    }

    public static synchronized LocalisationMessageBundle getInstance(String messageResourceFile) {
        // Resolves with the calling thread's locale, so the same file can yield different
        // instances on different threads.
        return getInstance(messageResourceFile, getThreadLocale());
    }

    public static synchronized LocalisationMessageBundle getInstance(String messageResourceFile, Locale locale) {
        LocalisationMessageBundleKey bundleKey = new LocalisationMessageBundleKey(messageResourceFile, locale);
        LocalisationMessageBundle localisationMessageBundle = localeBundleMap.get(bundleKey);

        // The lookup and the put both run under the class lock, so at most one instance is created
        // per key.
        if (localisationMessageBundle == null) {
            localisationMessageBundle = new LocalisationMessageBundle(messageResourceFile, locale);
            localeBundleMap.put(bundleKey, localisationMessageBundle);
        }

        return localisationMessageBundle;
    }

    public static Locale getThreadLocale() {
        Locale locale = threadLocale.get();
        if(locale == null) {
            locale = DEFAULT_LOCALE;
            // Stores the default so that later reads on this thread find it directly.
            threadLocale.set(locale);
        }

        return locale;
    }

    /**
     * Setting null only lasts until the next getThreadLocale, which restores DEFAULT_LOCALE.
     */
    public static void setThreadLocale(Locale locale) {
        threadLocale.set(locale);
    }

    public String getMessage(String messageKey) {
        return getMessage(messageKey, null);
    }

    public String getMessage(String messageKey, Object[] arguments) {
        String messagePattern = "";

        try {
            messagePattern = messageBundle.getString(messageKey);
        } catch (MissingResourceException ex) {
            // Builds a readable fallback. For example, the key "err.x" with arguments {5, "a"}
            // gives "err.x with arguments [5], [a]" once the trailing comma is removed.
            if (arguments != null && arguments.length > 0) {
                StringBuilder message = new StringBuilder();
                message.append(messageKey).append(" with arguments");
                for(Object arg : arguments) {
                    message.append(" [").append(arg.toString())
                            .append("],");
                }
                message.deleteCharAt(message.length() - 1); // Removing last ","
                return message.toString();
            } else {
                return messageKey;
            }
        }

        //Arguments could be an empty object array: new Object[0]
        return MessageFormat.format(messagePattern, arguments);
    }

    /**
     * Cache key compared by value on both fields, with nulls allowed. Keys are created only in
     * getInstance and never changed there, which keeps their hash stable inside the map.
     */
    private static class LocalisationMessageBundleKey {
        private String messageResourceFile;

        private Locale locale;

        public LocalisationMessageBundleKey(String messageResourceFile, Locale locale) {
            super();
            this.messageResourceFile = messageResourceFile;
            this.locale = locale;
        }

        public Locale getLocale() {
            return locale;
        }

        public void setLocale(Locale locale) {
            this.locale = locale;
        }

        public String getMessageResourceFile() {
            return messageResourceFile;
        }

        public void setMessageResourceFile(String messageResourceFile) {
            this.messageResourceFile = messageResourceFile;
        }

        /**
         * Combines the locale and file hashes with the multiplier 31, using 0 for a null field, so
         * it matches equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((locale == null) ? 0 : locale.hashCode());
            result = prime * result + ((messageResourceFile == null) ? 0 : messageResourceFile.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            LocalisationMessageBundleKey other = (LocalisationMessageBundleKey) obj;
            if (locale == null) {
                if (other.locale != null)
                    return false;
            } else if (!locale.equals(other.locale))
                return false;
            if (messageResourceFile == null) {
                if (other.messageResourceFile != null)
                    return false;
            } else if (!messageResourceFile.equals(other.messageResourceFile))
                return false;
            return true;
        }
    }
}
