/*
 * Adds a serialized BOE session string to a CUID connection descriptor. The full constructor hands
 * the connection details to the parent first, then rejects a null session by logging an error and
 * throwing IllegalArgumentException with a localized message. The copy constructor takes the
 * session from the source descriptor. There is no public setter, so the session is set only during
 * construction. The logged string form writes a fixed mask in place of the session.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import org.apache.log4j.Logger;

/**
 * CUID connection descriptor that also carries a serialized BOE session.
 *
 *
 */
public class ServerCuidConnectionDescriptor extends CuidConnectionDescriptor implements Loggable {

    private static final Logger LOGGER = Logger.getLogger(ServerCuidConnectionDescriptor.class);
    /**
     * The initial empty value is always overwritten by whichever constructor runs.
     */
    private String boeSerializedSession = "";

    public ServerCuidConnectionDescriptor(final String providerName, final String serverName, final String connectionName,
            final String connectionDescription, final boolean hasChildren, final GenericDescriptorNodeTypeEnum genericNodeType,
            final String cuid, final String boeSerializedSession) {
        // Java requires the super call to come first, so the parent is fully built before the
        // session is checked.
        super(providerName, serverName, connectionName, connectionDescription, hasChildren, genericNodeType, cuid);
        // Fail if no serialized session.
        if (boeSerializedSession == null) {
            LOGGER.error("Cannot instatntiate ServerCuidConnectionDecriptor. boeSerializedSession is null");
            throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
        }
        setBoeSerializedSession(boeSerializedSession);
    }

    /**
     * No null check is needed here: every instance gets its session from the checked constructor
     * or from another instance, so the copied value is never null.
     */
    public ServerCuidConnectionDescriptor(final ServerCuidConnectionDescriptor connectionDescriptor) {
        super(connectionDescriptor);
        setBoeSerializedSession(connectionDescriptor.getBoeSerializedSession());
    }

    private void setBoeSerializedSession(final String boeSerializedSession) {
        this.boeSerializedSession = boeSerializedSession;
    }

    public String getBoeSerializedSession() {
        return boeSerializedSession;
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(ServerCuidConnectionDescriptor.class, indent);
        // A fixed mask is logged instead of the session, so printing a descriptor does not reveal
        // the session text.
        helper.addAttribute("boeSerializedSession", "******");
        helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }

    @Override
    public String toString() {
        return this.toString(0);
    }
}
