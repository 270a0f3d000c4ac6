/*
 * Turns an exception into a byte array with standard Java serialization and rebuilds it again.
 * Every IOException or ClassNotFoundException is wrapped in a CommunicationException with a
 * localized message. While reading, resolveClass is overridden so that only classes passing
 * isExceptionMemberClass can appear in the stream. This holds the decoded graph to exceptions and
 * the plain value types that their fields need.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;

public class TransportExceptionSerializer
{

    /**
     * Names are compared as exact binary names. Number is listed because deserializing an Integer
     * or Long also resolves its serializable superclass Number.
     */
    private static final List EXCEPTION_MEMBER_CLASS_NAMES = Arrays.asList(new String[] {
        "java.lang.String", "java.lang.StackTraceElement", "java.lang.Number",
        "java.lang.Integer", "java.lang.Long", "java.lang.Short", "java.lang.Byte",
        "java.lang.Double", "java.lang.Float", "java.lang.Boolean", "java.lang.Character",
        "java.util.ArrayList", "java.util.Collections$UnmodifiableCollection",
        "java.util.Collections$UnmodifiableList", "java.util.Collections$UnmodifiableRandomAccessList",
        "java.util.Collections$EmptyList"
    });

    /**
     * Array classes are peeled down to their element type, so String[][] is checked as String and
     * passes. A HashMap field would fail every test and return false.
     */
    private static boolean isExceptionMemberClass(Class cls)
    {
        while (cls.isArray())
            cls = cls.getComponentType();
        if (cls.isPrimitive() || cls.isEnum() || Throwable.class.isAssignableFrom(cls))
            return true;
        return EXCEPTION_MEMBER_CLASS_NAMES.contains(cls.getName());
    }

    public static byte[] serializeException(Exception exception)
        throws CommunicationException
    {
        byte serializedException[] = null;
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try
        {
            ObjectOutputStream objectoutputstream = new ObjectOutputStream(bytearrayoutputstream);
            objectoutputstream.writeObject(exception);
            // Closing flushes the object stream's buffered data into the byte stream, so it must
            // happen before toByteArray.
            objectoutputstream.close();
            serializedException = bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
        }
        catch (IOException e)
        {
            // A non-serializable object in the exception's graph surfaces here, as
            // NotSerializableException is an IOException.
            throw new CommunicationException(TransportMessages.getMessage("transportexceptionserializer.exception.failed.serialize.io.error", new Object[] {e.getMessage()}));
        }
        return serializedException;
    }

    public static Exception deserializeException(byte serializedException[])
        throws CommunicationException
    {
        Exception md_exception = null;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(serializedException);
        try
        {
            // An empty array fails already here, as the stream header cannot be read, and ends in
            // the IOException branch. A null array fails earlier, in the ByteArrayInputStream
            // constructor.
            ObjectInputStream objectinputstream = new ObjectInputStream(bytearrayinputstream) {
                protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException
                {
                    // resolveClass runs for each class descriptor in the stream, including
                    // superclasses and array classes, so a rejection here happens before any
                    // instance of that class is built.
                    Class cls = super.resolveClass(desc);
                    if (!isExceptionMemberClass(cls))
                        throw new InvalidClassException(desc.getName(), "class not expected in serialized exception");
                    return cls;
                }
            };
            Throwable throwable = (Throwable) objectinputstream.readObject();
            // An Error passes the class filter as a Throwable but is refused here, because the
            // method returns only Exception.
            if (throwable instanceof Exception)
                md_exception = (Exception)throwable;
            else
                throw new CommunicationException(TransportMessages.getMessage("transportexceptionserializer.exception.failed.deserialized.exception.type.unsupported", new Object[0]));
            objectinputstream.close();
        }
        catch (IOException e)
        {
            // The filter's InvalidClassException is an IOException, so rejected classes also end
            // up here.
            throw new CommunicationException(TransportMessages.getMessage("transportexceptionserializer.exception.failed.serialize.io.error", new Object[] {e.getMessage()}));
        }
        catch (ClassNotFoundException e)
        {
            // Reached when a class named in the stream passes no lookup in this JVM, before the
            // filter ever sees it.
            throw new CommunicationException(TransportMessages.getMessage("transportexceptionserializer.exception.failed.deserialize.class.not.found.error", new Object[] {e.getMessage()}));
        }
        return md_exception;
    }

}
