package com.torvevia.multidimensional.services.transport.corba;

/**
 * Operations of the service entry point, shared by the client reference type and the server
 * skeleton.
 */
public interface MultiDimensionalDataServicesOperations
{

    /**
     * Entry point to MultiDimensional proxy service. Clients use this function
     * to retrieve an object supporting a MultiDimensional service session.
     * @param prefLocale the preferred locale.
     * @param cmsAuthenticationType the authentication type.
     * @return object supporting MultiDimensional service.
     */
    com.torvevia.multidimensional.services.transport.corba.Session openSession(
            com.torvevia.multidimensional.services.transport.corba.Locale prefLocale,
            String cmsAuthenticationType )
            throws com.torvevia.multidimensional.services.transport.corba.MdasTransportException,
            com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException,
                 com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
} // interface MultiDimensionalDataServicesOperations
