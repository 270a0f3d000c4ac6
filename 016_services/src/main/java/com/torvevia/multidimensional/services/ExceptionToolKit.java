package com.torvevia.multidimensional.services;

/**
 * Utility methods for extracting messages from exceptions.
 */
public final class ExceptionToolKit
{
    public static final String UNKNOWN_ROOT_CAUSE_ERROR_MESSAGE = "Unknown root cause";

    private ExceptionToolKit()
    {
    }

    /**
     * Get the root cause message of a chain of exceptions.
     *
     * @param original the original exception
     *
     * @return the root cause exception message or a generic message if the
     *  root cause exception has no message.
     */
    public static String getRootCauseMessage(Throwable original)
    {
        String rootCauseMessage = null;

        // Starts at the cause, so the original's own message is used only as a fallback.
        Throwable current = original.getCause();
        while (current != null)
        {
            // Keeps the deepest non-empty message; empty messages lower in the chain do not
            // overwrite it.
            if (hasContent(current.getMessage()))
                rootCauseMessage = current.getMessage();
            Throwable cause = current.getCause();
            // Guards against a throwable that names itself as its cause, which would otherwise
            // loop forever.
            if (cause == current)
                break;
            current = cause;
        }

        if (!hasContent(rootCauseMessage))
        {
            rootCauseMessage = original.getMessage();
            if (!hasContent(rootCauseMessage))
            {
                // toString gives at least the class name, so the final generic text is a last
                // resort.
                rootCauseMessage = original.toString();
                if (!hasContent(rootCauseMessage))
                    rootCauseMessage = UNKNOWN_ROOT_CAUSE_ERROR_MESSAGE;
            }
        }

        return rootCauseMessage;
    }

    /**
     * Checks if the string is not null and not empty.
     *
     * @param string the string
     *
     * @return true if the string is not null and not empty.
     */
    private static boolean hasContent(String string)
    {
        return string != null && string.length() > 0;
    }
    /**
     * Gets the root cause exception.
     *
     * @param original the original exception
     *
     * @return the root cause exception, or null if original is null
     */
    public static Throwable getRootCauseException(Throwable original)
    {
        // Walks to the last throwable with no cause; a null input returns null.
        Throwable current = original;
        while (current != null)
        {
            Throwable next = current.getCause();
            if (next == null)
                break;
            current = next;
        }
        return current;
    }

    /**
     * Returns true if the root cause is an RfcIoException.
     */
    public static boolean isLanguageException(Throwable rootCause)
    {
        // Matches on the simple class name only, so any class with that name counts.
        return rootCause.getClass().getSimpleName().equals("RfcIoException");
    }

}
