/*
 * Declares the remote operations a Session offers: opening and listing cubes, listing provider and
 * connection descriptors, searching connections, setting the locale, reading the decimal format
 * setting, export, changing merge variables, fetching messages, and closing or resetting the
 * session. Each method lists the transport exceptions it may raise, and every one of them declares
 * MdasTransportRuntimeException.
 */
package com.torvevia.multidimensional.services.transport.corba;

public interface SessionOperations 
{

    public Cube openCube(ConnectionDescriptor descriptor, AuthenticationType authType, String cubeName)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Returns nothing directly; the result arrives in the holder's value field, which makes the
     * holder an out parameter.
     */
    public void getActiveCubes(CubeArrayHolder cubes)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * The only operation that declares MdasTransportRuntimeException alone.
     */
    public ProviderDescriptor[] getProviderDescriptors()
        throws MdasTransportRuntimeException;

    public GenericDescriptor[] getConnectionDescriptors(ConnectionDescriptor parentDescriptor, AuthenticationType authType, boolean forceRefresh)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public GenericDescriptor[] searchConnections(ConnectionDescriptor parentDescriptor, AuthenticationType authType, String pattern, boolean forceRefresh)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public void close()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public void reset()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public void setLocale(Locale locale)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public ServiceResponse export(ExportDescriptor descriptor)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public void changeMergeVariables(boolean enableParameterMapping)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public String[] getMessages(boolean clearHistory)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public DecimalFormatSetting getDecimalFormatSetting()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

}
