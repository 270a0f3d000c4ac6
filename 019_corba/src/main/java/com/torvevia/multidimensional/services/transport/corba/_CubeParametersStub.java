/*
 * Client-side proxy for the CubeParameters interface: every call is sent through the ORB as a
 * named two-way operation, or handed straight to a servant in the same process when the reference
 * is collocated. Each method runs the same retry loop. The remote branch writes the arguments,
 * invokes, decodes the reply, and turns declared user exceptions back into typed Java exceptions.
 * The local branch wraps the servant call in _servant_preinvoke and _servant_postinvoke, and
 * passes struct and sequence values through an ORB stream so the servant sees marshalled forms as
 * a remote call would. The stub keeps no per-call state; routing is left to the delegate inherited
 * from ObjectImpl.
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
 * Extending ObjectImpl gives access to _is_local, _request, _invoke, _releaseReply and the servant
 * hooks, all of which go through the delegate the ORB attaches to this reference. Implementing
 * CubeParameters lets callers use the proxy exactly like the interface it forwards to.
 */
public class _CubeParametersStub extends ObjectImpl
  implements CubeParameters
{
  /**
   * The single repository id this stub reports for itself through _ids, identifying the one IDL
   * interface it speaks for.
   */
  private static final String[] ids = { "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameters:1.0" };

  /**
   * Returns the shared static array itself rather than a copy, so a caller that changed its
   * contents would change what every instance of this stub reports.
   */
  public String[] _ids()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call as the type a collocated servant has to provide; the
   * local branches rely on it when they cast servantObject.servant to CubeParametersOperations.
   */
  public static final Class _ob_opsClass = CubeParametersOperations.class;

  /**
   * Asks the target for a boolean, either over the wire or from the local servant; this method
   * shows the pattern every other method follows, and only the payload and declared exceptions
   * change between them.
   */
  public boolean hasNext()
    throws MdasTransportRuntimeException
  {
    // The loop repeats only when the ORB raises a RemarshalException or when local preinvoke
    // yields no servant; every other path returns a value or throws, so the loop cannot spin on a
    // completed call.
    while (true) {
      // _is_local is evaluated again on each pass, so a retry can move a call from the local
      // branch to the remote branch or back.
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        // A RemarshalException from _request or _invoke lands in the empty handler below, runs the
        // finally, and loops to build and send the whole request again, for example after the ORB
        // follows a forward to another location.
        try {
          // The true flag asks for a reply, making this a two-way call that blocks in _invoke
          // until the server answers or fails.
          out = _request("hasNext", true);
          in = _invoke(out);
          // The reply body for this operation is one boolean; nothing is written before _invoke
          // because hasNext takes no arguments.
          boolean result = in.read_boolean();
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          // The repository id of the user exception the server raised decides which helper decodes
          // the rest of the stream; any id this operation does not declare becomes a CORBA UNKNOWN
          // system exception.
          String exId = appException.getId();
          in = appException.getInputStream();
          // The exception is decoded here, before the finally releases the reply, so the helper
          // reads from a stream that is still valid.
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          // Releases whichever reply stream was obtained: the normal reply, the exception stream
          // assigned in the catch, or null when _invoke never produced one.
          _releaseReply(in);
        }
      } else {
        // A null ServantObject means the ORB declined local dispatch on this pass, so control
        // falls out of the if and the loop tries again, possibly by the remote path.
        ServantObject servantObject = _servant_preinvoke("hasNext", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // A boolean needs no copying, so the servant's answer is returned directly; the
            // finally still calls postinvoke if the servant throws.
            return self.hasNext();
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Same two-way pattern as hasNext, but the reply carries a CubeParameterMetaData struct that its
   * helper decodes.
   */
  public CubeParameterMetaData next()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("next", true);
          in = _invoke(out);
          CubeParameterMetaData result = CubeParameterMetaDataHelper.read(in);
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("next", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            CubeParameterMetaData result = self.next();
            // In the local case the servant's result is written to and read back from a stream the
            // ORB creates, so the caller receives an instance rebuilt from its marshalled form, as
            // a remote caller would, and not the object the servant holds.
            OutputStream servantOut = _orb().create_output_stream();
            CubeParameterMetaDataHelper.write(servantOut, result);
            InputStream servantIn = servantOut.create_input_stream();
            // Reads back exactly what the write above produced; write and read must use the same
            // helper or the stream would be misread.
            result = CubeParameterMetaDataHelper.read(servantIn);
            return result;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Marshals exactly as next does; only the operation name sent and the servant method called
   * differ.
   */
  public CubeParameterMetaData current()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("current", true);
          in = _invoke(out);
          CubeParameterMetaData result = CubeParameterMetaDataHelper.read(in);
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("current", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            CubeParameterMetaData result = self.current();
            // As in next, the struct result passes through a stream so caller and servant do not
            // end up holding the same instance.
            OutputStream servantOut = _orb().create_output_stream();
            CubeParameterMetaDataHelper.write(servantOut, result);
            InputStream servantIn = servantOut.create_input_stream();
            result = CubeParameterMetaDataHelper.read(servantIn);
            return result;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * A void operation with no arguments: the reply is awaited but carries no body, so success means
   * only that _invoke returned without raising.
   */
  public void reset()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("reset", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("reset", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // A void servant call returns nothing to copy, so no stream round trip is needed here.
            self.reset();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Fetches an array of CubeParameterValue; remotely the whole sequence is decoded in one call by
   * CubeParameterValuesHelper.
   */
  public CubeParameterValue[] getValues()
    throws MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("getValues", true);
          in = _invoke(out);
          // The sequence helper reads the element count and then each element from the reply.
          CubeParameterValue[] result = CubeParameterValuesHelper.read(in);
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("getValues", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            CubeParameterValue[] result = self.getValues();
            OutputStream servantOut = _orb().create_output_stream();
            // Locally, the sequence is marshalled by hand: a ulong count, then each element
            // through the element helper. For three values the stream holds 3 followed by three
            // encoded values, and the read-back loop builds a new array of length 3; for an empty
            // array only 0 is written and an empty array comes back. A null array from the servant
            // raises NullPointerException at result.length.
            int outLen = result.length;
            servantOut.write_ulong(outLen);
            for (int i = 0; i < outLen; i++)
            {
              CubeParameterValueHelper.write(servantOut, result[i]);
            }
            InputStream servantIn = servantOut.create_input_stream();
            // The length is taken from the stream rather than from outLen, so reading mirrors the
            // bytes that were actually written.
            int inLen = servantIn.read_ulong();
            // A new array replaces the servant's, so the array returned to the caller is not the
            // one the servant still holds.
            result = new CubeParameterValue[inLen];
            for (int i = 0; i < inLen; i++)
            {
              result[i] = CubeParameterValueHelper.read(servantIn);
            }
            CubeParameterValue[] values = result;
            return values;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a CubeParameterValue and a ParameterValueViewSpec and receives a wide string; this
   * operation declares both the communication and the runtime exception.
   */
  public String getValueXML(CubeParameterValue value, ParameterValueViewSpec spec)
    throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("getValueXML", true);
          // Arguments go on the wire in declaration order, value then spec, and the receiving side
          // has to read them in that same order.
          CubeParameterValueHelper.write(out, value);
          ParameterValueViewSpecHelper.write(out, spec);
          in = _invoke(out);
          // The result is a wide string, matching read_wstring here and the String return type.
          String result = in.read_wstring();
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          // Each declared user exception is matched by its id in turn, and UNKNOWN is raised only
          // after all of them have failed to match.
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("getValueXML", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // Locally it is the arguments, not the result, that pass through a stream before the
            // servant sees them, so the servant gets rebuilt values and not the caller's objects;
            // the String result is immutable and returned as is.
            OutputStream servantOut = _orb().create_output_stream();
            CubeParameterValueHelper.write(servantOut, value);
            ParameterValueViewSpecHelper.write(servantOut, spec);
            InputStream servantIn = servantOut.create_input_stream();
            value = CubeParameterValueHelper.read(servantIn);
            // The stream carries no field names, so these reads must come in the same order as the
            // writes above.
            spec = ParameterValueViewSpecHelper.read(servantIn);
            String valueXml = self.getValueXML(value, spec);
            return valueXml;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Takes no arguments and returns nothing; the runtime exception is the only user exception it
   * declares.
   */
  public void beginParameterTransaction()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("beginParameterTransaction", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("beginParameterTransaction", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // Called directly on the servant with nothing to marshal, since there are no arguments
            // or result.
            self.beginParameterTransaction();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Unlike begin and rollback, this also declares MdasTransportException, which is tested first
   * and then the runtime exception.
   */
  public void commitParameterTransaction()
    throws MdasTransportException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("commitParameterTransaction", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          // The ids are compared in the order the exceptions are declared; an id matching neither
          // leads to UNKNOWN below.
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("commitParameterTransaction", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            self.commitParameterTransaction();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * The same shape as beginParameterTransaction: no arguments, no result, and only the runtime
   * exception declared.
   */
  public void rollbackParameterTransaction()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("rollbackParameterTransaction", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("rollbackParameterTransaction", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            self.rollbackParameterTransaction();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a single CubeParameterValue and expects an empty reply; any of three user exceptions may
   * come back instead.
   */
  public void commitValue(CubeParameterValue value)
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("commitValue", true);
          // The value is the only argument written between _request and _invoke.
          CubeParameterValueHelper.write(out, value);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          // Three ids are checked in declaration order: the transport exception, the communication
          // exception, then the runtime exception.
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("commitValue", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            OutputStream servantOut = _orb().create_output_stream();
            // The argument is round-tripped so the servant works on a rebuilt value; changes the
            // servant makes to it do not reach the caller's object.
            CubeParameterValueHelper.write(servantOut, value);
            InputStream servantIn = servantOut.create_input_stream();
            value = CubeParameterValueHelper.read(servantIn);
            self.commitValue(value);
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a CubeParameterValue with an empty reply; declares the communication and runtime
   * exceptions but not MdasTransportException.
   */
  public void removeValue(CubeParameterValue value)
    throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("removeValue", true);
          CubeParameterValueHelper.write(out, value);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("removeValue", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            OutputStream servantOut = _orb().create_output_stream();
            // As in commitValue, the servant receives a value rebuilt from the stream, not the
            // caller's instance.
            CubeParameterValueHelper.write(servantOut, value);
            InputStream servantIn = servantOut.create_input_stream();
            value = CubeParameterValueHelper.read(servantIn);
            self.removeValue(value);
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * No arguments and an empty reply; the failure cases are the communication and runtime
   * exceptions.
   */
  public void removeAllValues()
    throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("removeAllValues", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("removeAllValues", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            self.removeAllValues();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Fetches an array of CubeParameterVariant, decoded remotely by the sequence helper and copied
   * by hand locally, just as getValues does.
   */
  public CubeParameterVariant[] getVariants()
    throws MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("getVariants", true);
          in = _invoke(out);
          CubeParameterVariant[] result = CubeParameterVariantsHelper.read(in);
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("getVariants", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            CubeParameterVariant[] result = self.getVariants();
            OutputStream servantOut = _orb().create_output_stream();
            // Writes a count, then each variant. Two variants produce a ulong 2 plus two encoded
            // structs; reading gives inLen 2 and a new array of two. An empty array writes only 0,
            // and a null array throws NullPointerException here.
            int outLen = result.length;
            servantOut.write_ulong(outLen);
            for (int i = 0; i < outLen; i++)
            {
              CubeParameterVariantHelper.write(servantOut, result[i]);
            }
            InputStream servantIn = servantOut.create_input_stream();
            int inLen = servantIn.read_ulong();
            // A new array is filled from the stream, so the caller never receives the servant's
            // own array.
            result = new CubeParameterVariant[inLen];
            for (int i = 0; i < inLen; i++)
            {
              result[i] = CubeParameterVariantHelper.read(servantIn);
            }
            CubeParameterVariant[] variants = result;
            return variants;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends two strings, folder then name, as wide strings and expects an empty reply; three user
   * exceptions are declared.
   */
  public void applyVariant(String folder, String name)
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("applyVariant", true);
          // The argument order folder then name is part of the wire contract and must match how
          // the receiving side reads them.
          out.write_wstring(folder);
          out.write_wstring(name);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("applyVariant", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // Strings are immutable, so the arguments go to the servant directly without a stream
            // round trip.
            self.applyVariant(folder, name);
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a CubeParameterVariant and receives a wide string back; three user exceptions are
   * declared.
   */
  public String saveVariant(CubeParameterVariant variant)
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("saveVariant", true);
          // The variant struct is the only argument in the request body.
          CubeParameterVariantHelper.write(out, variant);
          in = _invoke(out);
          String result = in.read_wstring();
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("saveVariant", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            OutputStream servantOut = _orb().create_output_stream();
            // The variant is rebuilt from a stream before the servant sees it; the String result
            // comes back without copying.
            CubeParameterVariantHelper.write(servantOut, variant);
            InputStream servantIn = servantOut.create_input_stream();
            variant = CubeParameterVariantHelper.read(servantIn);
            String saveResult = self.saveVariant(variant);
            return saveResult;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a CubeParameterVariant with an empty reply; it raises the same three user exceptions as
   * saveVariant.
   */
  public void editVariant(CubeParameterVariant variant)
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("editVariant", true);
          CubeParameterVariantHelper.write(out, variant);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("editVariant", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            OutputStream servantOut = _orb().create_output_stream();
            // The same argument round trip as saveVariant, so the servant edits a rebuilt variant
            // and not the caller's instance.
            CubeParameterVariantHelper.write(servantOut, variant);
            InputStream servantIn = servantOut.create_input_stream();
            variant = CubeParameterVariantHelper.read(servantIn);
            self.editVariant(variant);
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Takes the same folder-then-name pair of wide strings as applyVariant, has an empty reply and
   * declares the same three user exceptions.
   */
  public void deleteVariant(String folder, String name)
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("deleteVariant", true);
          out.write_wstring(folder);
          out.write_wstring(name);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("deleteVariant", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // String arguments are passed to the servant as is, as in applyVariant.
            self.deleteVariant(folder, name);
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Sends a ListOfValuesViewSpec and receives a wide string; declares the communication and
   * runtime exceptions.
   */
  public String getListOfValues(ListOfValuesViewSpec spec)
    throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("getListOfValues", true);
          ListOfValuesViewSpecHelper.write(out, spec);
          in = _invoke(out);
          String result = in.read_wstring();
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("getListOfValues", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            OutputStream servantOut = _orb().create_output_stream();
            // The spec is round-tripped through a stream so the servant reads a rebuilt copy of
            // it.
            ListOfValuesViewSpecHelper.write(servantOut, spec);
            InputStream servantIn = servantOut.create_input_stream();
            spec = ListOfValuesViewSpecHelper.read(servantIn);
            String listOfValues = self.getListOfValues(spec);
            return listOfValues;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * Returns a MemberSetBrowser object reference rather than a struct; remotely its helper reads
   * the reference from the reply.
   */
  public MemberSetBrowser browseListOfValuesMemberSet()
    throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("browseListOfValuesMemberSet", true);
          in = _invoke(out);
          // What is read here is a reference to another remote object, so calls on the returned
          // browser go through that object's own proxy.
          MemberSetBrowser result = MemberSetBrowserHelper.read(in);
          return result;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportExceptionHelper.id()))
            throw MdasTransportExceptionHelper.read(in);
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("browseListOfValuesMemberSet", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // Locally the reference is returned directly with no stream round trip, because it
            // names an object and is not a value to copy.
            MemberSetBrowser browser = self.browseListOfValuesMemberSet();
            return browser;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * No arguments and an empty reply; declares the communication and runtime exceptions.
   */
  public void close()
    throws MdasTransportCommunicationException, MdasTransportRuntimeException
  {
    while (true)
    {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          // close travels as an ordinary two-way request, so the caller blocks until the target
          // has processed it.
          out = _request("close", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportCommunicationExceptionHelper.id()))
            throw MdasTransportCommunicationExceptionHelper.read(in);
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("close", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            self.close();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }

  /**
   * No arguments and an empty reply; the runtime exception is the only user exception declared.
   */
  public void synchronizeVarsWithServer()
    throws MdasTransportRuntimeException
  {
    while (true) {
      if (!_is_local()) {
        OutputStream out = null;
        InputStream in = null;
        try {
          out = _request("synchronizeVarsWithServer", true);
          in = _invoke(out);
          return;
        } catch (RemarshalException remarshal) {
        }
        catch (ApplicationException appException) {
          String exId = appException.getId();
          in = appException.getInputStream();
          if (exId.equals(MdasTransportRuntimeExceptionHelper.id()))
            throw MdasTransportRuntimeExceptionHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        finally
        {
          _releaseReply(in);
        }
      } else {
        ServantObject servantObject = _servant_preinvoke("synchronizeVarsWithServer", _ob_opsClass);
        if (servantObject != null) {
          CubeParametersOperations self = (CubeParametersOperations)servantObject.servant;
          try {
            // A void servant call with no arguments, so nothing is marshalled in the local branch.
            self.synchronizeVarsWithServer();
            return;
          } finally {
            _servant_postinvoke(servantObject);
          }
        }
      }
    }
  }
}
