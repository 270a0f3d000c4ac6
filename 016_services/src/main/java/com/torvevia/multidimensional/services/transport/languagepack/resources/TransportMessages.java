package com.torvevia.multidimensional.services.transport.languagepack.resources;

import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;

/**
 * This class manages access to all of the localised messages, which are provided via a resource bundle.
 */
public final class TransportMessages
{
    //  ----------------------------------------------------------------------------------------------------------------
    //  Members
    //  ----------------------------------------------------------------------------------------------------------------

    /** The properties file that contains the localised messages for this language pack .*/
    private static final String MESSAGE_RESOURCE_FILE = "com.torvevia.multidimensional.services.transport.languagepack.resources.transport-messages";

    //  ----------------------------------------------------------------------------------------------------------------
    //  Methods
    //  ----------------------------------------------------------------------------------------------------------------

    /**
     * Hidden constructor. This class does not allow instantiation.
     */
    private TransportMessages()
    {
    }

    /**
     * Get the localised message for the given key from this language pack.
     * @param key The key for the message to retrieve.
     * @param args The arguments for the message.
     * @return the localised message.
     */
    public static String getMessage( final String key, final Object... args )
    {
        // The bundle is fetched on every call and, unlike the log messages, no locale is given
        // here. An Object[] passed by a caller arrives as the args array itself, not as one
        // element wrapped in a new array.
        LocalisationMessageBundle locBundle = LocalisationMessageBundle.getInstance( MESSAGE_RESOURCE_FILE );

        return locBundle.getMessage( key, args );
    }
}
