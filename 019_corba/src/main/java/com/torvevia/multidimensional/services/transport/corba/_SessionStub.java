/*
 * Client-side proxy for the Session interface that turns each call into either a remote ORB
 * request or a direct call on a servant in the same process. Every method first asks _is_local().
 * On the remote path it writes the arguments into a request in parameter order, invokes it, reads
 * the reply, and maps user exceptions back to the declared Mdas transport exceptions by repository
 * id. On the local path it borrows the servant through _servant_preinvoke, usually passes
 * structured arguments and results through an ORB stream round trip, and hands the servant back
 * with _servant_postinvoke in a finally block. Both paths start the whole method again when the
 * ORB asks for a retry.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.UNKNOWN;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl so the ORB's delegate supplies _is_local, _request, _invoke, _releaseReply
 * and the servant hooks; the stub itself keeps no per-instance fields, only the two static values
 * below.
 */
public class _SessionStub
  extends ObjectImpl
  implements Session
{
  /**
   * The single repository id this stub reports through _ids(), identifying the Session interface
   * it stands for.
   */
  private static final String[] objectIds = { "IDL:com/torvevia/multidimensional/services/transport/corba/Session:1.0" };

  /**
   * Returns the shared static array itself, so a caller that modifies it changes what every stub
   * instance reports.
   */
  public String[] _ids()
  {
    return objectIds; } 
  /**
   * Expected operations type handed to _servant_preinvoke on every local call; the servant
   * obtained there is cast to SessionOperations, so a servant not implementing it fails with
   * ClassCastException at the cast.
   */
  public static final Class _ob_opsClass = SessionOperations.class;

  /**
   * The descriptor, authentication type and wide string are written in that order and the reply is
   * read back as a Cube; changing the write order would change what the request carries.
   */
  @Override
  public Cube openCube(ConnectionDescriptor connectionDescriptor_, AuthenticationType authenticationType_, String string_) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    // The local or remote choice is made afresh on each attempt, because every retry below
    // re-enters this method and runs this check again.
    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        // Passing true asks for a reply, which is needed both for the Cube result and for user
        // exceptions to come back.
        localOutputStream = _request("openCube", true);
        ConnectionDescriptorHelper.write(localOutputStream, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream, authenticationType_);
        // write_wstring sends the string as an IDL wide string rather than a narrow one.
        localOutputStream.write_wstring(string_);
        // _invoke waits for the reply; a user exception in the reply surfaces as
        // ApplicationException and a request the ORB wants sent again surfaces as
        // RemarshalException.
        localInputStream = _invoke(localOutputStream);
        Cube result = CubeHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        // The repository id names which user exception the server raised; the exception body is
        // then read from the stream given by getInputStream, and keeping it in localInputStream
        // lets the finally block release it.
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        // Each declared exception is matched by its helper's id and rebuilt from the reply stream
        // by the same helper's read, then thrown to the caller.
        if (str.equals(MdasTransportExceptionHelper.id()))
        {
          throw MdasTransportExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        // Any id not in this method's throws clause is reported as the system exception UNKNOWN,
        // with the id appended to the message so the unexpected exception can still be identified.
        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // The method calls itself with the same arguments, so each retry builds a fresh request;
        // there is no counter, so retries continue as long as the ORB keeps asking.
        return openCube(connectionDescriptor_, authenticationType_, string_);
      }
      finally
      {
        // Runs whether the call returned, threw or retried; localInputStream may still be null
        // here when no reply was obtained.
        _releaseReply(localInputStream);
      }
    }
    else
    {
      // Null means the servant is not available for a local call now, and the method starts over
      // from the top so the _is_local() check runs again.
      localServantObject = _servant_preinvoke("openCube", _ob_opsClass);
      if (localServantObject == null)
        return openCube(connectionDescriptor_, authenticationType_, string_);
      try
      {
        // The descriptor and authentication type are written to a fresh ORB stream and read back,
        // and the servant receives the values read back rather than the caller's argument
        // variables; the string is passed as is.
        OutputStream localOutputStream2 = _orb().create_output_stream();
        ConnectionDescriptorHelper.write(localOutputStream2, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream2, authenticationType_);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        // Reads must follow the write order, descriptor first and authentication type second, or
        // the stream would be misread.
        connectionDescriptor_ = ConnectionDescriptorHelper.read(localInputStream2);
        authenticationType_ = AuthenticationTypeHelper.read(localInputStream2);
        // The Cube result goes back to the caller without a stream round trip.
        return ((SessionOperations)localServantObject.servant).openCube(connectionDescriptor_, authenticationType_, string_);
      }
      finally {
        // Runs even when the servant throws, so each non-null _servant_preinvoke is paired with
        // exactly one _servant_postinvoke.
        _servant_postinvoke(localServantObject);
      }

    }
  }

  /**
   * The result travels through the holder's value field instead of a return value; on the remote
   * path the array read from the reply is stored in cubeArrayHolder_.value, so a null holder fails
   * with NullPointerException there.
   */
  @Override
  public void getActiveCubes(CubeArrayHolder cubeArrayHolder_) throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        // No arguments are written; the request carries only the operation name.
        localOutputStream = _request("getActiveCubes", true);
        localInputStream = _invoke(localOutputStream);
        cubeArrayHolder_.value = CubeArrayHelper.read(localInputStream);
        return;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // The nested call fills the holder, and this attempt then returns with nothing further to
        // do.
        getActiveCubes(cubeArrayHolder_);
        return;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("getActiveCubes", _ob_opsClass);
      if (localServantObject == null)
      {
        getActiveCubes(cubeArrayHolder_);
        return;
      }
      // The holder is handed straight to the servant, which sets its value field itself; no stream
      // round trip is made for the array on this path.
      try
      {
        ((SessionOperations)localServantObject.servant).getActiveCubes(cubeArrayHolder_);
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

      return;
    }
  }

  /**
   * Takes no arguments and declares only MdasTransportRuntimeException, so any other user
   * exception id in the reply ends as UNKNOWN.
   */
  @Override
  public ProviderDescriptor[] getProviderDescriptors() throws MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("getProviderDescriptors", true);
        localInputStream = _invoke(localOutputStream);
        // ProviderDescriptorArrayHelper reads the whole sequence, count and elements, from the
        // reply.
        ProviderDescriptor[] result = ProviderDescriptorArrayHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getProviderDescriptors();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("getProviderDescriptors", _ob_opsClass);
      if (localServantObject == null)
        return getProviderDescriptors();
      try
      {
        // The servant's array is encoded by hand as a ulong count followed by each element, then
        // decoded; for 3 descriptors the stream holds 3 and then three descriptor encodings, and
        // the loop below reads k = 3 back.
        ProviderDescriptor[] result = ((SessionOperations)localServantObject.servant).getProviderDescriptors();
        OutputStream localOutputStream2 = _orb().create_output_stream();
        int i = result.length;
        // The count written here is what read_ulong returns as k, so the rebuilt array has the
        // same length as the servant's.
        localOutputStream2.write_ulong(i);
        for (int j = 0; j < i; j++) {
          ProviderDescriptorHelper.write(localOutputStream2, result[j]);
        }
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        int k = localInputStream2.read_ulong();
        // result is replaced by a new array filled from the stream, so the caller receives that
        // array and not the one the servant returned; an empty result writes 0 and gives back an
        // empty array.
        result = new ProviderDescriptor[k];
        for (int m = 0; m < k; m++) {
          result[m] = ProviderDescriptorHelper.read(localInputStream2);
        }
        return result;
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

    }
  }

  /**
   * Sends the descriptor, the authentication type and then recursive_ as a boolean; the reply is
   * read as a GenericDescriptor sequence, and all three transport exceptions are mapped.
   */
  @Override
  public GenericDescriptor[] getConnectionDescriptors(ConnectionDescriptor connectionDescriptor_, AuthenticationType authenticationType_, boolean recursive_) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("getConnectionDescriptors", true);
        ConnectionDescriptorHelper.write(localOutputStream, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream, authenticationType_);
        localOutputStream.write_boolean(recursive_);
        localInputStream = _invoke(localOutputStream);
        GenericDescriptor[] result = GenericDescriptorArrayHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportExceptionHelper.id()))
        {
          throw MdasTransportExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getConnectionDescriptors(connectionDescriptor_, authenticationType_, recursive_);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("getConnectionDescriptors", _ob_opsClass);
      if (localServantObject == null)
        return getConnectionDescriptors(connectionDescriptor_, authenticationType_, recursive_);
      try
      {
        // Arguments and result each get their own stream round trip; only the descriptor and
        // authentication type pass through the first one, while recursive_ goes to the servant
        // unchanged.
        OutputStream localOutputStream2 = _orb().create_output_stream();
        ConnectionDescriptorHelper.write(localOutputStream2, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream2, authenticationType_);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        connectionDescriptor_ = ConnectionDescriptorHelper.read(localInputStream2);
        authenticationType_ = AuthenticationTypeHelper.read(localInputStream2);
        GenericDescriptor[] result = ((SessionOperations)localServantObject.servant).getConnectionDescriptors(connectionDescriptor_, authenticationType_, recursive_);
        // The variable is reused for a second, fresh stream that carries only the result array.
        localOutputStream2 = _orb().create_output_stream();
        // Same count-then-elements encoding as in getProviderDescriptors; for 2 results the stream
        // holds 2 and two descriptor encodings, and k reads back as 2.
        int i = result.length;
        localOutputStream2.write_ulong(i);
        for (int j = 0; j < i; j++) {
          GenericDescriptorHelper.write(localOutputStream2, result[j]);
        }
        localInputStream2 = localOutputStream2.create_input_stream();
        int k = localInputStream2.read_ulong();
        result = new GenericDescriptor[k];
        for (int m = 0; m < k; m++) {
          result[m] = GenericDescriptorHelper.read(localInputStream2);
        }
        return result;
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

    }
  }

  /**
   * Same shape as getConnectionDescriptors with a wide string between the authentication type and
   * the recursive flag, so the request carries descriptor, authentication type, string and flag in
   * that order.
   */
  @Override
  public GenericDescriptor[] searchConnections(ConnectionDescriptor connectionDescriptor_, AuthenticationType authenticationType_, String string_, boolean recursive_) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("searchConnections", true);
        ConnectionDescriptorHelper.write(localOutputStream, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream, authenticationType_);
        localOutputStream.write_wstring(string_);
        localOutputStream.write_boolean(recursive_);
        // The reply is read only after all four arguments have been written into the request.
        localInputStream = _invoke(localOutputStream);
        GenericDescriptor[] result = GenericDescriptorArrayHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportExceptionHelper.id()))
        {
          throw MdasTransportExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // Retries with all four original arguments, building the request again from the start.
        return searchConnections(connectionDescriptor_, authenticationType_, string_, recursive_);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("searchConnections", _ob_opsClass);
      if (localServantObject == null)
        return searchConnections(connectionDescriptor_, authenticationType_, string_, recursive_);
      try
      {
        // Only the descriptor and authentication type are round-tripped; the string and boolean
        // reach the servant exactly as the caller passed them.
        OutputStream localOutputStream2 = _orb().create_output_stream();
        ConnectionDescriptorHelper.write(localOutputStream2, connectionDescriptor_);
        AuthenticationTypeHelper.write(localOutputStream2, authenticationType_);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        connectionDescriptor_ = ConnectionDescriptorHelper.read(localInputStream2);
        authenticationType_ = AuthenticationTypeHelper.read(localInputStream2);
        GenericDescriptor[] result = ((SessionOperations)localServantObject.servant).searchConnections(connectionDescriptor_, authenticationType_, string_, recursive_);
        // A second stream carries the result, and the returned array is the one rebuilt from it.
        localOutputStream2 = _orb().create_output_stream();
        int i = result.length;
        localOutputStream2.write_ulong(i);
        for (int j = 0; j < i; j++) {
          GenericDescriptorHelper.write(localOutputStream2, result[j]);
        }
        localInputStream2 = localOutputStream2.create_input_stream();
        int k = localInputStream2.read_ulong();
        result = new GenericDescriptor[k];
        for (int m = 0; m < k; m++) {
          result[m] = GenericDescriptorHelper.read(localInputStream2);
        }
        return result;
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

    }
  }

  /**
   * Sends no arguments and reads nothing from the reply; returning normally from _invoke is the
   * only sign that the close succeeded.
   */
  @Override
  public void close() throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("close", true);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // The retry stands in for this attempt; this attempt's finally block still releases
        // whatever reply stream it holds.
        close();
        return;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      // If no servant is available the method restarts, which may then take the remote path
      // instead.
      localServantObject = _servant_preinvoke("close", _ob_opsClass);
      if (localServantObject == null)
      {
        close();
        return;
      }
      // The servant's close is called directly, with no values crossing a stream.
      try
      {
        ((SessionOperations)localServantObject.servant).close();
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

      return;
    }
  }

  /**
   * Same flow as close: no arguments, no result, and two declared exceptions mapped from the
   * reply.
   */
  @Override
  public void reset() throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("reset", true);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        reset();
        return;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      // A null servant sends the call back to the top, where the local or remote check is
      // repeated.
      localServantObject = _servant_preinvoke("reset", _ob_opsClass);
      if (localServantObject == null)
      {
        reset();
        return;
      }
      try
      {
        ((SessionOperations)localServantObject.servant).reset();
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

      return;
    }
  }

  /**
   * Sends one Locale written by LocaleHelper; nothing is read back on success, and two transport
   * exceptions are mapped.
   */
  @Override
  public void setLocale(Locale locale_) throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("setLocale", true);
        LocaleHelper.write(localOutputStream, locale_);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        setLocale(locale_);
        return;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("setLocale", _ob_opsClass);
      if (localServantObject == null)
      {
        setLocale(locale_);
        return;
      }
      try
      {
        // The locale is written and read back through a fresh stream, and the servant receives the
        // value read back; no result comes back through a stream.
        OutputStream localOutputStream2 = _orb().create_output_stream();
        LocaleHelper.write(localOutputStream2, locale_);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        locale_ = LocaleHelper.read(localInputStream2);
        ((SessionOperations)localServantObject.servant).setLocale(locale_);
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

      return;
    }
  }

  /**
   * Sends an ExportDescriptor and returns the ServiceResponse read from the reply; all three
   * transport exceptions are mapped.
   */
  @Override
  public ServiceResponse export(ExportDescriptor exportDescriptor_) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("export", true);
        ExportDescriptorHelper.write(localOutputStream, exportDescriptor_);
        localInputStream = _invoke(localOutputStream);
        ServiceResponse result = ServiceResponseHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportExceptionHelper.id()))
        {
          throw MdasTransportExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return export(exportDescriptor_);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("export", _ob_opsClass);
      if (localServantObject == null)
        return export(exportDescriptor_);
      try
      {
        // The descriptor going in and the response coming out each pass through their own stream
        // round trip on this local path.
        OutputStream localOutputStream2 = _orb().create_output_stream();
        ExportDescriptorHelper.write(localOutputStream2, exportDescriptor_);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        exportDescriptor_ = ExportDescriptorHelper.read(localInputStream2);
        ServiceResponse result = ((SessionOperations)localServantObject.servant).export(exportDescriptor_);
        // A second, fresh stream carries the response, and the caller gets the value read back
        // from it.
        localOutputStream2 = _orb().create_output_stream();
        ServiceResponseHelper.write(localOutputStream2, result);
        localInputStream2 = localOutputStream2.create_input_stream();
        result = ServiceResponseHelper.read(localInputStream2);
        return result;
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

    }
  }

  /**
   * Sends a single boolean and expects no result; unlike the other no-result methods it also
   * declares MdasTransportException.
   */
  @Override
  public void changeMergeVariables(boolean mergeVariables_) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("changeMergeVariables", true);
        localOutputStream.write_boolean(mergeVariables_);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportExceptionHelper.id()))
        {
          throw MdasTransportExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        changeMergeVariables(mergeVariables_);
        return;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("changeMergeVariables", _ob_opsClass);
      if (localServantObject == null)
      {
        changeMergeVariables(mergeVariables_);
        return;
      }
      // The boolean goes straight to the servant, since a primitive needs no stream round trip.
      try
      {
        ((SessionOperations)localServantObject.servant).changeMergeVariables(mergeVariables_);
      }
      finally {
        _servant_postinvoke(localServantObject);
      }

      return;
    }
  }

  /**
   * flag is written as a single boolean and the reply is read as a string sequence by
   * StringArrayHelper.
   */
  @Override
  public String[] getMessages(boolean flag) throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("getMessages", true);
        localOutputStream.write_boolean(flag);
        localInputStream = _invoke(localOutputStream);
        String[] result = StringArrayHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        // The retried call's array is what this attempt returns.
        String[] str1 = getMessages(flag);
        return str1;
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("getMessages", _ob_opsClass);
      if (localServantObject == null) {
        return getMessages(flag);
      }
      // Unlike the other array-returning methods, this local path returns the servant's array as
      // is, with no stream round trip, so the caller receives the very array the servant returned.
      try
      {
        String[] result = ((SessionOperations)localServantObject.servant).getMessages(flag);
        return result;
      }
      finally {
        _servant_postinvoke(localServantObject);
      }
    }
  }

  /**
   * Takes no arguments; the reply is read as a DecimalFormatSetting, and only the communication
   * and runtime exceptions are mapped.
   */
  @Override
  public DecimalFormatSetting getDecimalFormatSetting() throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    ServantObject localServantObject = null;

    if (!_is_local())
    {
      OutputStream localOutputStream = null;
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("getDecimalFormatSetting", true);
        localInputStream = _invoke(localOutputStream);
        DecimalFormatSetting result = DecimalFormatSettingHelper.read(localInputStream);
        return result;
      }
      catch (ApplicationException localApplicationException)
      {
        String str = localApplicationException.getId();
        localInputStream = localApplicationException.getInputStream();
        if (str.equals(MdasTransportCommunicationExceptionHelper.id()))
        {
          throw MdasTransportCommunicationExceptionHelper.read(localInputStream);
        }
        if (str.equals(MdasTransportRuntimeExceptionHelper.id()))
        {
          throw MdasTransportRuntimeExceptionHelper.read(localInputStream);
        }

        throw new UNKNOWN("Unexpected User Exception: " + str);
      }
      catch (RemarshalException localRemarshalException)
      {
        return getDecimalFormatSetting();
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
    else
    {
      localServantObject = _servant_preinvoke("getDecimalFormatSetting", _ob_opsClass);
      if (localServantObject == null)
        return getDecimalFormatSetting();
      try
      {
        // The setting is round-tripped through a stream before it is returned, like the export
        // response, so the caller gets the value read back.
        DecimalFormatSetting result = ((SessionOperations)localServantObject.servant).getDecimalFormatSetting();
        OutputStream localOutputStream2 = _orb().create_output_stream();
        DecimalFormatSettingHelper.write(localOutputStream2, result);
        InputStream localInputStream2 = localOutputStream2.create_input_stream();
        result = DecimalFormatSettingHelper.read(localInputStream2);
        return result;
      }
      finally {
        // Runs even if the servant or the stream round trip throws, so the servant taken above is
        // always handed back.
        _servant_postinvoke(localServantObject);
      }

    }
  }
}
