package com.torvevia.multidimensional.data.core.query.interactive.serialisation;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;

/**
 * Factory-built holder for a connection and cube. Its only operation, deserialise, always throws,
 * so the stored fields are never read by the code here.
 */
public class CubeViewDeserialiser
{
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    /** The connection */
    private OdaConnection connection;
    
    /** The cube for which the view is being deserialised */
    private OdaCube cube;
    
    /**
     * Constructor
     */
    private CubeViewDeserialiser(OdaConnection connection, OdaCube cube)
    {
        // Both references are stored as given, with no null check, so a null connection or cube is
        // accepted without error.
        this.connection = connection;
        this.cube = cube;
    }
    
    /**
     * Create an instance of the <code>CubeViewDeserialiser</code>.
     * @param connection The connection.
     * @param cube The cube.
     * @return A new instance of the <code>CubeViewDeserialiser</code>.
     */
    public static CubeViewDeserialiser getInstance(OdaConnection connection, OdaCube cube)
    {
        // Each call returns a new instance; nothing is cached or shared between callers.
        return new CubeViewDeserialiser(connection, cube);
    }
    
    /**
     * Deserialisation of a <code>CubeView</code> is not supported; this always throws
     * an <code>UnsupportedOperationException</code>.
     * 
     * @param xml the serialised string representation of cube view.
     */
    public OdaCubeView deserialise(String xml) throws MalformedXMLException, InvalidXMLException
    {
        // The xml argument is never examined, so null, empty or malformed input all end in this
        // same unchecked exception. The declared checked exceptions are never thrown.
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                "Serialization.notSupported.error", new Object[] {}));
    }

}
