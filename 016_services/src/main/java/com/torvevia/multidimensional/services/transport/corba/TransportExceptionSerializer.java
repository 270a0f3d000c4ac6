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

/**
 * Transport exception serializer
 * Used to serialize transported exceptions for delivery to the client
 */
public class TransportExceptionSerializer
{
  /**
   * Classes, besides primitives, enums and throwables, that a serialized exception may hold;
   * deserialization refuses any other class.
   */
  private static final List<String> EXCEPTION_MEMBER_CLASS_NAMES = Arrays.asList(new String[] {
      "java.lang.String", "java.lang.StackTraceElement", "java.lang.Number",
      "java.lang.Integer", "java.lang.Long", "java.lang.Short", "java.lang.Byte",
      "java.lang.Double", "java.lang.Float", "java.lang.Boolean", "java.lang.Character",
      "java.util.ArrayList", "java.util.Collections$UnmodifiableCollection",
      "java.util.Collections$UnmodifiableList", "java.util.Collections$UnmodifiableRandomAccessList",
      "java.util.Collections$EmptyList",
      "com.torvevia.multidimensional.services.MemberDescriptor"
  });

  /**
   * Tells whether a class may appear inside a serialized exception. Arrays are judged by their
   * innermost component type, so String[][] is accepted exactly when String is.
   */
  private static boolean isExceptionMemberClass(Class<?> cls)
  {
    while (cls.isArray())
      cls = cls.getComponentType();
    // Enum.class too: its descriptor is read as the super class of every enum.
    if (cls.isPrimitive() || Enum.class.isAssignableFrom(cls) || Throwable.class.isAssignableFrom(cls))
      return true;
    // Matching is on the exact class name, so subclasses of the listed classes are refused unless
    // they are listed too.
    return EXCEPTION_MEMBER_CLASS_NAMES.contains(cls.getName());
  }

  /**
   * Returns the serialized byte[] corresponding to the specified MDA exception. 
   * 
   * @param mdaException
   *        The exception to serialize   
   * @return the serialized byte[] corresponding to the specified MDA exception. 
   *         
   * @throws CommunicationException if a serialization error occurs.
   */
  public static byte[] serializeException(
      final Exception mdaException)
      throws CommunicationException
  {
    byte[] serializedException = null;
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try
    {
      final ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(mdaException);
      // Closing flushes the object stream's buffered bytes into baos, so toByteArray must come
      // after close or the bytes may be cut short.
      oos.close();

      serializedException = baos.toByteArray();
      baos.close();
    }
    catch (final IOException e)
    {
      // Any write failure, such as a field that is not serializable, becomes a
      // CommunicationException that carries only the message text.
      throw new CommunicationException(
          TransportMessages.getMessage("transportexceptionserializer.exception.failed.serialize.io.error",
              e.getMessage()));
    }

    return serializedException;
  }

  /**
   *  Returns a deserialized <CODE>java.lang.Exception</CODE>.
   *  		
   * @param serializedException
   *         The serialized byte[] corresponding to the exception to deserialize   
   * @return a deserialized <CODE>java.lang.Exception</CODE>.
   * @throws CommunicationException if a deserialization error occurs.
   */
  public static Exception deserializeException(
      final byte[] serializedException)
      throws CommunicationException
  {
    Exception mdaException = null;

    // A null array throws NullPointerException here, before the try, so it is not turned into a
    // CommunicationException.
    final ByteArrayInputStream bais = new ByteArrayInputStream(serializedException);
    try
    {
      final ObjectInputStream ois = new ObjectInputStream(bais) {
        @Override
        protected Class<?> resolveClass(final ObjectStreamClass desc)
            throws IOException, ClassNotFoundException
        {
          // Every class descriptor read from the stream goes through this check, super classes
          // included. A refused class stops reading with InvalidClassException, which the
          // IOException handler below catches.
          final Class<?> cls = super.resolveClass(desc);
          if (!isExceptionMemberClass(cls))
            throw new InvalidClassException(desc.getName(), "class not expected in serialized exception");
          return cls;
        }
      };
      final Throwable t = (Throwable)ois.readObject();
      // A Throwable that is not an Exception, such as an Error, is refused with a
      // CommunicationException instead of being returned.
      if (t instanceof Exception)
        mdaException = (Exception)t;
      else
        throw new CommunicationException(
            TransportMessages.getMessage("transportexceptionserializer.exception.failed.deserialized.exception.type.unsupported"));
      ois.close();
    }
    catch (final IOException e)
    {
      throw new CommunicationException(
          TransportMessages.getMessage("transportexceptionserializer.exception.failed.serialize.io.error",
              e.getMessage()));
    }
    catch (final ClassNotFoundException e)
    {
      throw new CommunicationException(
          TransportMessages.getMessage("transportexceptionserializer.exception.failed.deserialize.class.not.found.error",
              e.getMessage()));
    }

    return mdaException;
  }
}
