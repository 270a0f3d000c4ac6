package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Transport exception serializer
 * Used to serialize transported exceptions for delivery to the client
 */
public class TransportExceptionSerializer
{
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
      oos.close();

      serializedException = baos.toByteArray();
      baos.close();
    }
    catch (final IOException e)
    {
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

    final ByteArrayInputStream bais = new ByteArrayInputStream(serializedException);
    try
    {
      final ObjectInputStream ois = new ObjectInputStream(bais);
      final Throwable t = (Throwable)ois.readObject();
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
