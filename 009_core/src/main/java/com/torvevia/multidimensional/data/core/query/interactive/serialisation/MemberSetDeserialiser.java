package com.torvevia.multidimensional.data.core.query.interactive.serialisation;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;

/**
 * Factory-built holder for a connection and hierarchy. Its only operation, deserialise, always
 * throws, so the stored fields are never read by the code here.
 */
public class MemberSetDeserialiser
{
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    /** The connection */
    private OdaConnection connection;
    
    /** The hierarchy for which member sets are being deserialised */
    private OdaHierarchy hierarchy;
    
    /**
     * Constructor
     */
    private MemberSetDeserialiser(OdaConnection connection, OdaHierarchy hierarchy)
    {
        // Both references are stored as given, with no null check, so a null connection or
        // hierarchy is accepted without error.
        this.connection = connection;
        this.hierarchy = hierarchy;
    }
    
    /**
     * Create an instance of the <code>MemberSetDeserialiser</code>.
     * @param connection The connection.
     * @param hierarchy The hierarchy.
     * @return A new instance of the <code>MemberSetDeserialiser</code>.
     */
    public static MemberSetDeserialiser getInstance(OdaConnection connection, OdaHierarchy hierarchy)
    {
        // Each call returns a new instance; nothing is cached or shared between callers.
        return new MemberSetDeserialiser(connection, hierarchy);
    }
    
    /**
     * Deserialisation of a member set is not supported; this always throws
     * an <code>UnsupportedOperationException</code>.
     * 
     * @param xml the serialised string representation of member set.
     */
    public OdaMemberSet deserialise(String xml) throws MalformedXMLException, InvalidXMLException
    {
        // The xml argument is never examined, so any input, including null or empty, ends in this
        // unchecked exception. The declared checked exceptions are never thrown.
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                "Serialization.notSupported.error", new Object[] {}));
    }
}
