/*
 * Dispatches incoming calls on the CubeParameters CORBA interface to the abstract operations that
 * a concrete subclass implements. The ORB hands each request to _invoke, which finds the operation
 * name by binary search in a sorted table and routes it to one private handler. Each handler reads
 * the arguments from the request stream in wire order, calls the operation, and then writes the
 * result into a normal reply. If the operation throws one of the exceptions that the handler
 * catches, that exception goes into an exception reply instead. The class holds no per-request
 * state, and _this narrows the servant's object reference to the typed interface.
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

public abstract class CubeParametersPOA extends Servant implements InvokeHandler, CubeParametersOperations {
   /**
    * Repository id of the interface, and the only entry that _all_interfaces reports.
    */
   static final String[] ids = {"IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameters:1.0"};

   /**
    * Gets the object reference for this servant from the Servant base class and narrows it through
    * the helper to a typed CubeParameters reference.
    */
   public CubeParameters _this() {
      return CubeParametersHelper.narrow(super._this_object());
   }

   /**
    * Works like _this(), but gets the reference through the given ORB.
    */
   public CubeParameters _this(ORB orb) {
      return CubeParametersHelper.narrow(super._this_object(orb));
   }

   /**
    * Ignores both the POA and the object id, so every object served by this class reports the same
    * single repository id, and the static array itself is returned.
    */
   public String[] _all_interfaces(POA poa, byte[] objectId) {
      return ids;
   }

   /**
    * Entry point for every remote call: opName selects the handler, in carries the marshalled
    * arguments, and handler supplies the reply stream. A name that is not in the table ends in
    * BAD_OPERATION.
    */
   public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
      // operation names are kept sorted for the binary search below
      String[] operations = new String[]{"applyVariant", "beginParameterTransaction", "browseListOfValuesMemberSet", "close", "commitParameterTransaction", "commitValue", "current", "deleteVariant", "editVariant", "getListOfValues", "getValueXML", "getValues", "getVariants", "hasNext", "next", "removeAllValues", "removeValue", "reset", "rollbackParameterTransaction", "saveVariant", "synchronizeVarsWithServer"};
      // The search window is half-open, [left, right), over the sorted table. The table order is
      // String.compareTo order, which compares UTF-16 code units, so uppercase sorts before
      // lowercase: "getValueXML" comes before "getValues" because 'X' is less than 's'. index
      // stays -1 unless a match is found.
      int left = 0;
      int right = operations.length;
      int index = -1;

      // Trace for "next": middle 10 "getValueXML" is less, so left becomes 11. Middle 16
      // "removeValue" is greater, so right becomes 16. Middle 13 "hasNext" is less, so left
      // becomes 14. Middle 15 "removeAllValues" is greater, so right becomes 15. Middle 14
      // matches, so index is 14.
      while(left < right) {
         // left and right never exceed the table length of 21, so the sum cannot overflow.
         int middle = (left + right) / 2;
         int cmp = operations[middle].compareTo(opName);
         if (cmp == 0) {
            index = middle;
            break;
         }

         // A table entry greater than opName means any match lies to the left, so middle becomes
         // the new exclusive right bound. Otherwise left moves past middle, which guarantees the
         // window shrinks on every pass.
         if (cmp > 0) {
            right = middle;
         } else {
            left = middle + 1;
         }
      }

      // Case numbers are positions in the sorted table, so adding a name to the table shifts every
      // later case. An empty or misspelled name, or one that differs only in case, leaves index at
      // -1 and raises BAD_OPERATION.
      switch (index) {
         case 0:
            return this.handleApplyVariant(in, handler);
         case 1:
            return this.handleBeginParameterTransaction(in, handler);
         case 2:
            return this.handleBrowseListOfValuesMemberSet(in, handler);
         case 3:
            return this.handleClose(in, handler);
         case 4:
            return this.handleCommitParameterTransaction(in, handler);
         case 5:
            return this.handleCommitValue(in, handler);
         case 6:
            return this.handleCurrent(in, handler);
         case 7:
            return this.handleDeleteVariant(in, handler);
         case 8:
            return this.handleEditVariant(in, handler);
         case 9:
            return this.handleGetListOfValues(in, handler);
         case 10:
            return this.handleGetValueXML(in, handler);
         case 11:
            return this.handleGetValues(in, handler);
         case 12:
            return this.handleGetVariants(in, handler);
         case 13:
            return this.handleHasNext(in, handler);
         case 14:
            return this.handleNext(in, handler);
         case 15:
            return this.handleRemoveAllValues(in, handler);
         case 16:
            return this.handleRemoveValue(in, handler);
         case 17:
            return this.handleReset(in, handler);
         case 18:
            return this.handleRollbackParameterTransaction(in, handler);
         case 19:
            return this.handleSaveVariant(in, handler);
         case 20:
            return this.handleSynchronizeVarsWithServer(in, handler);
         default:
            throw new BAD_OPERATION();
      }
   }

   /**
    * Reads two wide strings, name and then owner, and the order must match the order the client
    * writes them. The reply is created only after applyVariant returns. A caught exception is
    * therefore written through its helper into an exception reply rather than into a normal one.
    * An exception of any other type propagates out of _invoke.
    */
   private OutputStream handleApplyVariant(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         String name = in.read_wstring();
         String owner = in.read_wstring();
         this.applyVariant(name, owner);
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads no arguments. Only the runtime exception is caught here, so any other exception from
    * beginParameterTransaction propagates out of _invoke.
    */
   private OutputStream handleBeginParameterTransaction(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.beginParameterTransaction();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads no arguments. The returned MemberSetBrowser is marshalled by its helper into the stream
    * that createReply returns, so the result must be written after that call.
    */
   private OutputStream handleBrowseListOfValuesMemberSet(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         MemberSetBrowser result = this.browseListOfValuesMemberSet();
         reply = handler.createReply();
         MemberSetBrowserHelper.write(reply, result);
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Catches only the communication and runtime exceptions. A transport exception thrown by close
    * is not turned into a reply here.
    */
   private OutputStream handleClose(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.close();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Catches the transport and runtime exceptions but not the communication exception, unlike
    * handleCommitValue.
    */
   private OutputStream handleCommitParameterTransaction(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.commitParameterTransaction();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads one CubeParameterValue with its helper before calling commitValue. If that read throws
    * something other than the three caught types, no reply is built here.
    */
   private OutputStream handleCommitValue(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterValue param = CubeParameterValueHelper.read(in);
         this.commitValue(param);
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Returns the current CubeParameterMetaData, written with the same helper that handleNext uses.
    * Only the runtime exception is mapped to an exception reply.
    */
   private OutputStream handleCurrent(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterMetaData result = this.current();
         reply = handler.createReply();
         CubeParameterMetaDataHelper.write(reply, result);
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Has the same argument layout as applyVariant, name and then owner, and the same three caught
    * exceptions.
    */
   private OutputStream handleDeleteVariant(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         String name = in.read_wstring();
         String owner = in.read_wstring();
         this.deleteVariant(name, owner);
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads a whole CubeParameterVariant through its helper, the same one that handleSaveVariant
    * uses, and writes nothing back on success.
    */
   private OutputStream handleEditVariant(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterVariant variant = CubeParameterVariantHelper.read(in);
         this.editVariant(variant);
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads a view spec and writes the string result as a wide string. A transport exception is not
    * caught here.
    */
   private OutputStream handleGetListOfValues(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         ListOfValuesViewSpec viewspec = ListOfValuesViewSpecHelper.read(in);
         String result = this.getListOfValues(viewspec);
         reply = handler.createReply();
         reply.write_wstring(result);
         return reply;
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads two arguments back to back, the value and then the view spec; swapping the reads would
    * misparse the request stream. The string result is written as a wide string.
    */
   private OutputStream handleGetValueXML(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterValue value = CubeParameterValueHelper.read(in);
         ParameterValueViewSpec viewspec = ParameterValueViewSpecHelper.read(in);
         String result = this.getValueXML(value, viewspec);
         reply = handler.createReply();
         reply.write_wstring(result);
         return reply;
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Writes the whole value array through CubeParameterValuesHelper. Only the runtime exception is
    * caught.
    */
   private OutputStream handleGetValues(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterValue[] result = this.getValues();
         reply = handler.createReply();
         CubeParameterValuesHelper.write(reply, result);
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Writes the variant array through CubeParameterVariantsHelper, the array helper, not the
    * single-variant helper.
    */
   private OutputStream handleGetVariants(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterVariant[] result = this.getVariants();
         reply = handler.createReply();
         CubeParameterVariantsHelper.write(reply, result);
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Writes the boolean result directly with write_boolean, with no helper involved.
    */
   private OutputStream handleHasNext(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         boolean result = this.hasNext();
         reply = handler.createReply();
         reply.write_boolean(result);
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Writes the metadata that next returns in the same form as current.
    */
   private OutputStream handleNext(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterMetaData result = this.next();
         reply = handler.createReply();
         CubeParameterMetaDataHelper.write(reply, result);
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads no arguments and catches the communication and runtime exceptions.
    */
   private OutputStream handleRemoveAllValues(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.removeAllValues();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads the value to remove with CubeParameterValueHelper. A transport exception is not caught
    * here.
    */
   private OutputStream handleRemoveValue(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterValue value = CubeParameterValueHelper.read(in);
         this.removeValue(value);
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads no arguments, writes nothing, and catches only the runtime exception.
    */
   private OutputStream handleReset(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.reset();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Has the same shape as handleReset: no arguments, no result, and only the runtime exception
    * caught.
    */
   private OutputStream handleRollbackParameterTransaction(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.rollbackParameterTransaction();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads a variant, then writes the returned string as a wide string. It is the only handler
    * that takes a structured argument and also returns a result.
    */
   private OutputStream handleSaveVariant(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         CubeParameterVariant variant = CubeParameterVariantHelper.read(in);
         String result = this.saveVariant(variant);
         reply = handler.createReply();
         reply.write_wstring(result);
         return reply;
      } catch (MdasTransportException ex) {
         reply = handler.createExceptionReply();
         MdasTransportExceptionHelper.write(reply, ex);
      } catch (MdasTransportCommunicationException ex) {
         reply = handler.createExceptionReply();
         MdasTransportCommunicationExceptionHelper.write(reply, ex);
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }

   /**
    * Reads no arguments, writes nothing, and maps only the runtime exception to an exception
    * reply.
    */
   private OutputStream handleSynchronizeVarsWithServer(InputStream in, ResponseHandler handler) {
      OutputStream reply = null;

      try {
         this.synchronizeVarsWithServer();
         reply = handler.createReply();
         return reply;
      } catch (MdasTransportRuntimeException ex) {
         reply = handler.createExceptionReply();
         MdasTransportRuntimeExceptionHelper.write(reply, ex);
      }

      return reply;
   }
}
