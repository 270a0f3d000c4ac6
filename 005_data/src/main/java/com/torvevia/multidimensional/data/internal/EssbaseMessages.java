/*
 * Provides one shared message bundle read from the Essbase language-pack resources. A private
 * holder class creates it lazily on the first getInstance call.
 */
package com.torvevia.multidimensional.data.internal;

public class EssbaseMessages extends MessageBundle {
    private static class EssbaseMessagesHolder {
        public static final EssbaseMessages singleton = new EssbaseMessages();
    }

    public static EssbaseMessages getInstance() {
        return EssbaseMessagesHolder.singleton;
    }

    private EssbaseMessages() {
        super("com.torvevia.multidimensional.data.essbaselanguagepack.resources");
    }
}
