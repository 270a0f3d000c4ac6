/*
 * Declares the CubeParameters operations shared by the object reference type and its
 * implementations. Every method declares MdasTransportRuntimeException, and several also declare
 * MdasTransportException or MdasTransportCommunicationException. The signatures cover stepping
 * through parameter metadata, reading and committing values, a parameter transaction, managing
 * variants, lists of values, closing the object and synchronizing with the server.
 */
package com.torvevia.multidimensional.services.transport.corba;

public interface CubeParametersOperations
{

    /**
     * hasNext, next, current and reset take no arguments, so any cursor position is kept in the
     * object behind the reference.
     */
    public abstract boolean hasNext()
        throws MdasTransportRuntimeException;

    public abstract CubeParameterMetaData next()
        throws MdasTransportRuntimeException;

    public abstract CubeParameterMetaData current()
        throws MdasTransportRuntimeException;

    public abstract void reset()
        throws MdasTransportRuntimeException;

    public abstract CubeParameterValue[] getValues()
        throws MdasTransportRuntimeException;

    public abstract String getValueXML(CubeParameterValue cubeparametervalue, ParameterValueViewSpec parametervalueviewspec)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Begin, commit and rollback take no arguments, so the transaction state belongs to the object
     * behind the reference; of the three, only commit can also raise MdasTransportException.
     */
    public abstract void beginParameterTransaction()
        throws MdasTransportRuntimeException;

    public abstract void commitParameterTransaction()
        throws MdasTransportException, MdasTransportRuntimeException;

    public abstract void rollbackParameterTransaction()
        throws MdasTransportRuntimeException;

    public abstract void commitValue(CubeParameterValue cubeparametervalue)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void removeValue(CubeParameterValue cubeparametervalue)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void removeAllValues()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract CubeParameterVariant[] getVariants()
        throws MdasTransportRuntimeException;

    /**
     * applyVariant and deleteVariant identify a variant by a context identifier plus a name, the
     * same pair carried by the first two fields of CubeParameterVariant.
     */
    public abstract void applyVariant(String variantContextIdentifier, String variantName)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * saveVariant takes the whole variant object and returns a String, while editVariant takes the
     * same object and returns nothing.
     */
    public abstract String saveVariant(CubeParameterVariant cubeparametervariant)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void editVariant(CubeParameterVariant cubeparametervariant)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void deleteVariant(String variantContextIdentifier, String variantName)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract String getListOfValues(ListOfValuesViewSpec listofvaluesviewspec)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Returns a MemberSetBrowser, another object the caller receives through this interface.
     */
    public abstract MemberSetBrowser browseListOfValuesMemberSet()
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void close()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    public abstract void synchronizeVarsWithServer()
        throws MdasTransportRuntimeException;
}
