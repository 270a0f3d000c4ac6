package com.torvevia.multidimensional.client.common.interfaces;

import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;

/**
 * The purpose of IPersistObject is to provide a common interface to
 * the platform specific objects.
 *
 */
public interface IPersistObject {
    /**
     * Return CUID
     *
     * @return CUID
     * @throws PlatformException
     */
    public String getCUID()
            throws PlatformException;

    /**
     * Returns the Object Title
     *
     * @return the Object Title
     */
    public String getTitle()
            throws PlatformException;

    /**
     * Returns the Object Description
     *
     * @return the Object Description
     */
    public String getDescription()
            throws PlatformException;

    /**
     * Returns the Object ID.
     *
     * @return a positive non-zero number if the object exists, already, or 0, if the object does not exist,
     *         yet
     */
    public int getID()
            throws PlatformException;

    /**
     * Returns the Object kind.
     *
     * @return the Object kind
     */
    public String getKind()
            throws PlatformException;

    /**
     * Returns the wrapped object
     *
     * @return the wrapped object
     */
    public Object getWrappedObject();
}
