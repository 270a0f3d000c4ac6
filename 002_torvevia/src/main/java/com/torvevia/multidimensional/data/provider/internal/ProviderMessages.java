/*
 * Gives this provider one shared message bundle, bound to a fixed resource base name and created
 * on first use through a holder class.
 */
package com.torvevia.multidimensional.data.provider.internal;

import com.torvevia.multidimensional.data.internal.MessageBundle;

public class ProviderMessages extends MessageBundle {

    private static class Singleton {

        /**
         * Class initialization of the holder runs once, on the first getInstance call, so
         * concurrent first callers still get one instance.
         */
        private static final ProviderMessages instance = new ProviderMessages();
    }

    public static ProviderMessages getInstance() {
        return Singleton.instance;
    }

    private ProviderMessages() {
        super("com.torvevia.multidimensional.data.providerlanguagepack.resources");
    }
}
