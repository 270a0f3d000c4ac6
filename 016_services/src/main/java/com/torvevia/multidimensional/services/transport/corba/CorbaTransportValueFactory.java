package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.crystaldecisions.thirdparty.org.omg.CORBA.CompletionStatus;
import com.crystaldecisions.thirdparty.org.omg.CORBA.MARSHAL;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ValueFactory;

import java.io.Serializable;

/**
 * Value factory registered with the ORB for one value type: it creates an empty instance of the
 * _impl class it was given and lets the stream fill in its state.
 */
public class CorbaTransportValueFactory implements ValueFactory
{
    /**
     * The _impl class; it needs a public no-argument constructor.
     */
    private final Class<? extends StreamableValue> valueClass;

    public CorbaTransportValueFactory(final Class<? extends StreamableValue> valueClass)
    {
        this.valueClass = valueClass;
    }

    public Serializable read_value(final com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream is)
    {
        final StreamableValue value;
        try
        {
            // Needs a no-argument constructor; any reflective failure becomes a CORBA MARSHAL
            // below.
            value = valueClass.getDeclaredConstructor().newInstance();
        }
        catch (final ReflectiveOperationException e)
        {
            // Uses minor code 0 and COMPLETED_NO, since no value was read from the stream.
            final MARSHAL marshal = new MARSHAL(
                    TransportMessages.getMessage("value.type.factory.instantiation.error", valueClass.getName()),
                    0, CompletionStatus.COMPLETED_NO);
            // Keeps the reflective exception as the cause, because MARSHAL takes no cause in its
            // constructor.
            marshal.initCause(e);
            throw marshal;
        }
        // The stream fills the empty instance and returns it.
        return is.read_value(value);
    }
}
