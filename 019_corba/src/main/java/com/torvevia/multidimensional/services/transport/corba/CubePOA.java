/*
 * Serves remote calls on a cube object by turning each incoming request into a call on one of the
 * abstract cube operations, which a subclass supplies. The ORB calls _invoke with the operation
 * name and the argument stream. _invoke finds the name in a sorted table and hands off to a
 * private per-operation method. That method reads the arguments in wire order, calls the
 * operation, and writes either a normal reply holding the result or an exception reply for the two
 * declared transport exceptions. The _this methods give callers a typed Cube reference to this
 * servant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.POA;
import com.crystaldecisions.thirdparty.org.omg.PortableServer.Servant;

public abstract class CubePOA extends Servant
    implements InvokeHandler, CubeOperations {
  /**
   * Narrows the generic reference from the servant base class to the Cube interface through
   * CubeHelper.
   */
  public Cube _this() {
    return CubeHelper.narrow(super._this_object());
  }

  /**
   * Same as _this(), but obtains the reference through the given ORB.
   */
  public Cube _this(ORB orb) {
    return CubeHelper.narrow(super._this_object(orb));
  }

  /**
   * Single repository id, shared by every instance and returned as-is by _all_interfaces.
   */
  static final String[] _ob_ids_ = {
    "IDL:com/torvevia/multidimensional/services/transport/corba/Cube:1.0"  };

  /**
   * Ignores both arguments, so every object id served by this servant reports the one Cube
   * interface.
   */
  public String[] _all_interfaces(POA poa, byte[] objId) {
    return _ob_ids_;
  }

  /**
   * Returns the reply stream built by the chosen handler; an unknown name never reaches a handler.
   */
  public OutputStream _invoke(final String methodName, final InputStream _input, final ResponseHandler responseHandler) {
    // sorted for the binary search below
    String __methods[] = {
      "browseMetadata",
      "close",
      "closeSelfOnly",
      "createQuery",
      "getCubeProperties",
      "getDimensionInfo",
      "getParameters",
      "getStructureInfo",
      "getSupportedConditionCriteriaComparisonOperatorsForHierarchy",
      "getVariantContextIdentifier",
      "hasStateVariables",
      "hasVariables",
      "loadQuery",
      "materializeTransientHierarchies",
      "setCubeProperty"
    };

    // Binary search over the half-open range [_offset, _upper); _index stays -1 when the name is
    // absent.
    int _offset = 0;
    int _upper = __methods.length;
    int _index = -1;
    while (_offset < _upper) {
      // Example for "close": the probe at 7 finds "getStructureInfo", which sorts after "close",
      // so _upper becomes 7. The probe at 3 finds "createQuery", whose 'r' sorts after 'l', so
      // _upper becomes 3. The probe at 1 matches, giving _index 1.
      int _probe = (_offset + _upper) / 2;
      // String.compareTo is case-sensitive and compares UTF-16 code units, so the table must be
      // sorted by that same ordering.
      int _result = __methods[_probe].compareTo(methodName);

      if (_result == 0) {
        _index = _probe;
        break;
      } else if (_result > 0) {
        _upper = _probe;
      } else {
        // The probe itself is already ruled out, so the next range starts after it.
        _offset = _probe + 1;
      }
    }

    // Each case number is the position of the name in __methods. Inserting a name therefore shifts
    // the numbers of every later case, and they must be renumbered.
    switch (_index) {
      case 0:
        return _invokeBrowseMetadata(_input, responseHandler);
      case 1:
        return _invokeClose(_input, responseHandler);
      case 2:
        return _invokeCloseSelfOnly(_input, responseHandler);
      case 3:
        return _invokeCreateQuery(_input, responseHandler);
      case 4:
        return _invokeGetCubeProperties(_input, responseHandler);
      case 5:
        return _invokeGetDimensionInfo(_input, responseHandler);
      case 6:
        return _invokeGetParameters(_input, responseHandler);
      case 7:
        return _invokeGetStructureInfo(_input, responseHandler);
      case 8:
        return _invokeGetSupportedConditionCriteriaComparisonOperatorsForHierarchy(_input, responseHandler);
      case 9:
        return _invokeGetVariantContextIdentifier(_input, responseHandler);
      case 10:
        return _invokeHasStateVariables(_input, responseHandler);
      case 11:
        return _invokeHasVariables(_input, responseHandler);
      case 12:
        return _invokeLoadQuery(_input, responseHandler);
      case 13:
        return _invokeMaterializeTransientHierarchies(_input, responseHandler);
      case 14:
        return _invokeSetCubeProperty(_input, responseHandler);
      default:
        // Reached when the search leaves _index at -1, meaning the name is not one of the fifteen
        // operations.
        throw new BAD_OPERATION();
    }
  }

  /**
   * Reads one boolean argument and replies with the browser written by MetadataBrowserHelper.
   */
  private OutputStream _invokeBrowseMetadata(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      boolean _arg0 = _input.read_boolean();
      MetadataBrowser ret = browseMetadata(_arg0);
      // The reply is created only after the operation returns, so a thrown exception never leaves
      // a half-written normal reply.
      _output = responseHandler.createReply();
      MetadataBrowserHelper.write(_output, ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Takes no arguments and replies with an empty normal reply on success.
   */
  private OutputStream _invokeClose(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {
      close();
      _output = responseHandler.createReply();
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Same reply shape as _invokeClose, but calls closeSelfOnly instead.
   */
  private OutputStream _invokeCloseSelfOnly(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {
      closeSelfOnly();
      _output = responseHandler.createReply();
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Unmarshals a QueryDescriptor, creates the query and marshals the resulting Query. The catch
   * order differs from the other handlers, which is harmless because the two exception types are
   * handled separately.
   */
  private OutputStream _invokeCreateQuery(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      QueryDescriptor _arg0 = QueryDescriptorHelper.read(_input);
      Query ret = createQuery(_arg0);
      _output = responseHandler.createReply();
      QueryHelper.write(_output, ret);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    } catch (MdasTransportCommunicationException ex3) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex3);
    }

    return _output;
  }

  /**
   * Catches only the runtime exception, because getCubeProperties declares no communication
   * exception.
   */
  private OutputStream _invokeGetCubeProperties(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      CubeProperties ret = getCubeProperties();
      _output = responseHandler.createReply();
      CubePropertiesHelper.write(_output, ret);
    } catch (MdasTransportRuntimeException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex1);
    }

    return _output;
  }

  /**
   * The result array is written whole by DimensionInfoArrayHelper.
   */
  private OutputStream _invokeGetDimensionInfo(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      DimensionInfo[] ret = getDimensionInfo();
      _output = responseHandler.createReply();
      DimensionInfoArrayHelper.write(_output, ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  private OutputStream _invokeGetParameters(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      CubeParameters ret = getParameters();
      _output = responseHandler.createReply();
      CubeParametersHelper.write(_output, ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  private OutputStream _invokeGetStructureInfo(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      StructureInfoDescriptor ret = getStructureInfo();
      _output = responseHandler.createReply();
      StructureInfoDescriptorHelper.write(_output, ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Reads the hierarchy unique name as a wide string and replies with the array of supported
   * operators.
   */
  private OutputStream _invokeGetSupportedConditionCriteriaComparisonOperatorsForHierarchy(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      String _arg0 = _input.read_wstring();
      ConditionCriteriaComparisonOperatorEnum[] ret = getSupportedConditionCriteriaComparisonOperatorsForHierarchy(_arg0);
      _output = responseHandler.createReply();
      ConditionCriteriaComparisonOperatorEnumArrayHelper.write(_output, ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * The identifier is sent back as a wide string, matching how string arguments are read elsewhere
   * in this class.
   */
  private OutputStream _invokeGetVariantContextIdentifier(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      String ret = getVariantContextIdentifier();
      _output = responseHandler.createReply();
      _output.write_wstring(ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Boolean results are written directly on the reply stream without any helper.
   */
  private OutputStream _invokeHasStateVariables(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      boolean ret = hasStateVariables();
      _output = responseHandler.createReply();
      _output.write_boolean(ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  private OutputStream _invokeHasVariables(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      boolean ret = hasVariables();
      _output = responseHandler.createReply();
      _output.write_boolean(ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Reads the query id as a wide string and marshals the loaded Query with QueryHelper.
   */
  private OutputStream _invokeLoadQuery(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      String _arg0 = _input.read_wstring();
      Query ret = loadQuery(_arg0);
      _output = responseHandler.createReply();
      QueryHelper.write(_output, ret);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    } catch (MdasTransportCommunicationException ex3) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex3);
    }

    return _output;
  }

  /**
   * Reads the descriptor array, materializes it and replies with the returned string.
   */
  private OutputStream _invokeMaterializeTransientHierarchies(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      TransientHierarchyDescriptor[] _arg0 = TransientHierarchyDescriptorArrayHelper.read(_input);
      String ret = materializeTransientHierarchies(_arg0);
      _output = responseHandler.createReply();
      _output.write_wstring(ret);
    } catch (MdasTransportCommunicationException ex1) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex1);
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    }

    return _output;
  }

  /**
   * Both strings are read in parameter order, name first and then value, because the stream is
   * positional.
   */
  private OutputStream _invokeSetCubeProperty(final InputStream _input, final ResponseHandler responseHandler) {
    OutputStream _output = null;
    try {

      String _arg0 = _input.read_wstring();
      String _arg1 = _input.read_wstring();
      setCubeProperty(_arg0, _arg1);
      // A void operation still needs an empty normal reply to tell the caller that it succeeded.
      _output = responseHandler.createReply();
    } catch (MdasTransportRuntimeException ex2) {
      _output = responseHandler.createExceptionReply();
      MdasTransportRuntimeExceptionHelper.write(_output, ex2);
    } catch (MdasTransportCommunicationException ex3) {
      _output = responseHandler.createExceptionReply();
      MdasTransportCommunicationExceptionHelper.write(_output, ex3);
    }

    return _output;
  }
}
