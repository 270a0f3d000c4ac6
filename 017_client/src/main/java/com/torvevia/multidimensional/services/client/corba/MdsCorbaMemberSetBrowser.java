/*
 * Forwards member-set browsing calls (drilling, selecting, searching, listing base or level
 * members, attribute changes, display options and XML representations) to a remote CORBA
 * MemberSetBrowser stub held by one instance. Each public method first refuses use after close,
 * then checks its arguments and converts core descriptors, enums and view specs into transport
 * _impl types. It then makes one remote call and converts any result back to core types. Failures
 * are logged and translated: serialized server exceptions are deserialized and either rethrown as
 * their core type or wrapped, and CORBA system exceptions become timeout, failover or
 * communication exceptions. Search and browse calls wrap each returned stub in a new proxy of this
 * same class, and close() shuts down the remote browser, releases the stub and marks the proxy
 * closed.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ExceptionToolKit;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.InvalidSearchCriteriaException;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberInstanceDescriptor;
import com.torvevia.multidimensional.services.MemberSelectionTriState;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SearchCapability;
import com.torvevia.multidimensional.services.SearchCriteria;
import com.torvevia.multidimensional.services.SelectAllMembersDescriptor;
import com.torvevia.multidimensional.services.SelectBetweenMembersDescriptor;
import com.torvevia.multidimensional.services.SelectDescriptor;
import com.torvevia.multidimensional.services.SelectMember;
import com.torvevia.multidimensional.services.SelectMetadataType;
import com.torvevia.multidimensional.services.SelectRangeMembersDescriptor;
import com.torvevia.multidimensional.services.SortTargetEnum;
import com.torvevia.multidimensional.services.TimeoutException;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverException;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.transport.corba.DisplayAttributesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.LevelsViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnumConversionUtil;
import com.torvevia.multidimensional.services.transport.corba.MemberInstanceDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.MemberSelectionTriState_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType;
import com.torvevia.multidimensional.services.transport.corba.MetadataItemType_impl;
import com.torvevia.multidimensional.services.transport.corba.MetadataSelectType;
import com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.SearchCapability_impl;
import com.torvevia.multidimensional.services.transport.corba.SearchCriteria_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectAllMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectBetweenMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectMemberDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectRangeMembersDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.SelectionRulesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.TimeSeriesViewSpec_impl;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse_impl;
import com.torvevia.multidimensional.services.viewspec.DisplayAttributesViewSpec;
import com.torvevia.multidimensional.services.viewspec.LevelsViewSpec;
import com.torvevia.multidimensional.services.viewspec.TimeSeriesViewSpec;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec;
import com.torvevia.multidimensional.services.viewspec.metadata.SelectionRulesViewSpec;
import com.crystaldecisions.thirdparty.org.omg.CORBA.NO_RESPONSE;
import com.crystaldecisions.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.crystaldecisions.thirdparty.org.omg.CORBA.SystemException;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implements the client MemberSetBrowser contract purely by delegation to the stub in
 * corbaMsBrowser. The open or closed state is not stored here: it is read with isClosed() and set
 * with markClosed(), both inherited from MdsCorbaBase. Every public operation except close() calls
 * checkNotClosed first. A proxy returned by search, searchMembers, browseBaseMembers or
 * browseLevelMembers is a separate instance with its own stub and its own closed state, so closing
 * one does not close the other.
 */
public class MdsCorbaMemberSetBrowser extends MdsCorbaBase implements MemberSetBrowser
{
   /**
    * Shared by all instances. Every failure branch below logs at error level before throwing,
    * passing the caught transport or CORBA exception as the cause, so the full stack trace appears
    * in the log even where the rethrown exception carries only a message.
    */
   private static final Logger LOGGER                   = Logger.getLogger(MdsCorbaMemberSetBrowser.class);

   /**
    * Holds a non-null stub from construction until close() succeeds, and is set to null
    * afterwards. Methods reach it only after checkNotClosed, so once the proxy is marked closed no
    * code path dereferences the null field.
    */
   private com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser corbaMsBrowser;

   /**
    * Create a MdsCorbaMemberSetBrowser, an object representing a proxy to a remote
    * MemberSetBrowser on the MDAS server side.
    * 
    * @param corbaMdBrowser A MemberSetBrowser stub.
    */
   public MdsCorbaMemberSetBrowser(com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser corbaMdBrowser)
   {
      // A null stub is rejected here so that no method needs to test the field later. Proxies
      // built from remote results also pass through this check, so a null stub returned by the
      // server surfaces at once as IllegalArgumentException rather than as a NullPointerException
      // on a later call.
      if (corbaMdBrowser == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.constructor.argument.error"));
      }

      this.corbaMsBrowser = corbaMdBrowser;
   }

   /**
    * @see MemberSetBrowser#drillDown(MetadataItemDescriptor)
    */
   public void drillDown(MetadataItemDescriptor item) throws InvalidMemberException
   {
      // Used only to fill the closed-state and communication-error messages, so it does not have
      // to match the Java method name exactly.
      String methodName = "drillDown()";
      // Runs before the null check, so calling a closed proxy with a null argument reports
      // IllegalStateException, not IllegalArgumentException.
      checkNotClosed(methodName);

      if (item == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
               methodName));
      }
      
      try
      {
         // Wraps the core descriptor in the transport type the stub accepts. The drillDown call on
         // the stub is the only remote call here, so every catch below describes a failure of that
         // one request.
         MetadataItemType_impl corbaItem = new MetadataItemType_impl(item);
         this.corbaMsBrowser.drillDown(corbaItem);
      }
      catch (MdasTransportException te)
      {
         // A server-side error arrives as serialized data in te.serializedException. It is rebuilt
         // into the core exception so that InvalidMemberException, the checked type the interface
         // declares, reaches the caller unchanged. MemberSetTooLargeException is also passed
         // through as itself. Any other deserialized exception is wrapped in MdasRuntimeException,
         // with the original kept as its cause.
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         // The log message comes from the rebuilt server exception, while the logged cause is the
         // transport exception te.
         LOGGER.error(mdaException.getMessage(), te);

         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         // The logged text joins a localized prefix with the transport reason, but the thrown
         // CommunicationException carries only the raw reason string.
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         // The transport runtime failure carries only a reason string. It is rethrown without a
         // cause, so its stack trace is kept only in this log entry.
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         // OBJECT_NOT_EXIST means the server no longer has the remote browser object. The code
         // reports it as the session having timed out from idleness, using a TimeoutException that
         // carries the localized idle-timeout message.
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         // Unlike the idle case, the exception carries the root-cause message of the CORBA
         // exception rather than the localized text, which goes only to the log.
         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         // A TRANSIENT connection failure becomes ServerFailoverException, a type distinct from
         // CommunicationException, so callers can tell a failed server connection apart from other
         // transport errors.
         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         // OBJECT_NOT_EXIST, NO_RESPONSE and TRANSIENT are subclasses of the CORBA
         // SystemException, so their handlers must stay above this one. Moving this catch higher
         // would make them unreachable and the class would not compile. Any other system exception
         // becomes CommunicationException with the root-cause message.
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#drillDown(MemberInstanceDescriptor)
    */
   public void drillDown(MemberInstanceDescriptor item) throws InvalidMemberException
   {
      // Same flow as the MetadataItemDescriptor overload, but the descriptor names a member
      // instance and goes to a differently named remote operation.
      String methodName = "drillDown()";
      checkNotClosed(methodName);

      if (item == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
               methodName));
      }

      try
      {
         MemberInstanceDescriptor_impl corbaItem = new MemberInstanceDescriptor_impl(item);
         // The stub's operation is drillDownByMemberInstance, because CORBA operations cannot be
         // overloaded and so the two drillDown variants need distinct remote names.
         this.corbaMsBrowser.drillDownByMemberInstance(corbaItem);

      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#drillUp(MetadataItemDescriptor)
    */
   public void drillUp(MetadataItemDescriptor item) throws InvalidMemberException
   {
      // Mirrors drillDown(MetadataItemDescriptor) and sends the converted item to the stub's
      // drillUp operation, with the same argument and closed-state checks.
      String methodName = "drillUp()";
      checkNotClosed(methodName);

      if (item == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
               methodName));
      }

      try
      {
         MetadataItemType_impl corbaItem = new MetadataItemType_impl(item);
         this.corbaMsBrowser.drillUp(corbaItem);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         // Only InvalidMemberException is passed through here. A MemberSetTooLargeException from
         // the server takes the else branch and is wrapped in MdasRuntimeException, unlike in the
         // drillDown methods.
         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#drillUp(MemberInstanceDescriptor)
    */
   public void drillUp(MemberInstanceDescriptor item) throws InvalidMemberException
   {
      String methodName = "drillUp()";
      checkNotClosed(methodName);

      if (item == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.range.descriptor.error",
               methodName));
      }

      try
      {
         MemberInstanceDescriptor_impl corbaItem = new MemberInstanceDescriptor_impl(item);
         // Member-instance variant of drillUp, sent through the separately named remote operation,
         // with the same exception mapping as the other drillUp overload.
         this.corbaMsBrowser.drillUpByMemberInstance(corbaItem);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#select(SelectDescriptor)
    */
   public void select(SelectDescriptor descriptor) throws InvalidMemberException
   {
      // Handles a single descriptor by sending a one-element array through the same remote
      // operation as the list overload, so both select paths share server behaviour.
      String methodName = "select()";
      checkNotClosed(methodName);

      if (descriptor == null)
      {
         // Only a null descriptor is rejected here. An unsupported descriptor type is detected
         // later in toCorbaSelectDescriptor, inside the try block, and its
         // IllegalArgumentException is not one of the caught types, so it propagates without being
         // logged.
         throw new IllegalArgumentException(ClientMessages
               .getMessage("membersetbrowser.select.descriptor.null", methodName));
      }

      try
      {
         // Converts the single descriptor and wraps it in a one-element array, so the remote side
         // receives the same array shape as from select(List).
         com.torvevia.multidimensional.services.transport.corba.SelectDescriptor[] corbaDescriptors = { toCorbaSelectDescriptor(descriptor) };

         corbaMsBrowser.selectByDescriptors(corbaDescriptors);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);
         // Only InvalidMemberException survives as its own type. Every other server exception,
         // including MemberSetTooLargeException, is wrapped in MdasRuntimeException.
         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#select(List)
    */
   public void select(List<SelectDescriptor> descriptors) throws InvalidMemberException
   {
      String methodName = "select()";
      checkNotClosed(methodName);

      // Only the list itself is checked. A null element reaches toCorbaSelectDescriptor, fails
      // every instanceof test and throws NullPointerException at descriptor.getClass(). An empty
      // list is not rejected and is sent as a zero-length array.
      if (descriptors == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("membersetbrowser.select.descriptor.null",
               methodName));
      }

      try
      {
         // The conversion keeps list order, so the server receives the descriptors in the order
         // the caller supplied them.
         com.torvevia.multidimensional.services.transport.corba.SelectDescriptor[] corbaDescriptors = toCorbaSelectDescriptors(descriptors);

         corbaMsBrowser.selectByDescriptors(corbaDescriptors);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);
         if (mdaException instanceof InvalidMemberException)
         {
            throw (InvalidMemberException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * Builds an array the same size as the list and fills it by index. For example, a list of a
    * SelectMember and a SelectRangeMembersDescriptor becomes an array of a
    * SelectMemberDescriptor_impl followed by a SelectRangeMembersDescriptor_impl. Each element
    * goes through toCorbaSelectDescriptor, so any unsupported element aborts the whole conversion
    * before the remote call is made.
    */
   private com.torvevia.multidimensional.services.transport.corba.SelectDescriptor[] toCorbaSelectDescriptors(
         List<SelectDescriptor> descriptors)
   {
      final int length = descriptors.size();
      final com.torvevia.multidimensional.services.transport.corba.SelectDescriptor[] corba = new com.torvevia.multidimensional.services.transport.corba.SelectDescriptor[length];
      for (int i = 0; i < corba.length; ++i)
      {
         corba[i] = toCorbaSelectDescriptor(descriptors.get(i));
      }
      return corba;
   }

   /**
    * Chooses the transport wrapper by testing the runtime type in a fixed order, and the first
    * matching branch wins. A descriptor that is an instance of more than one tested type is
    * therefore converted by the earliest branch. Exactly four descriptor kinds are supported.
    */
   private com.torvevia.multidimensional.services.transport.corba.SelectDescriptor toCorbaSelectDescriptor(
         SelectDescriptor descriptor)
   {
      if (descriptor instanceof SelectMember)
      {
         return new SelectMemberDescriptor_impl((SelectMember) descriptor);
      }
      else if (descriptor instanceof SelectAllMembersDescriptor)
      {
         return new SelectAllMembersDescriptor_impl((SelectAllMembersDescriptor) descriptor);
      }
      else if (descriptor instanceof SelectRangeMembersDescriptor)
      {
         return new SelectRangeMembersDescriptor_impl((SelectRangeMembersDescriptor) descriptor);
      }
      else if (descriptor instanceof SelectBetweenMembersDescriptor)
      {
         return new SelectBetweenMembersDescriptor_impl((SelectBetweenMembersDescriptor) descriptor);
      }
      else
      {
         // The message names the operation as "select" and includes the runtime class, even when
         // this helper is reached from verify().
         throw new IllegalArgumentException(ClientMessages.getMessage("membersetbrowser.select.descriptor.unsupported",
               "select", descriptor.getClass().toString()));
      }
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#getSearchCapability()
    */
   public SearchCapability getSearchCapability()
   {
      // Fetches the server's search capability description. Its NO_RESPONSE handler logs the
      // "client.request.timed.out.error" key, and its SystemException handler uses the hierarchy
      // communication message, not the browser one used by most methods.
      String methodName = "getSearchCapability()";

      checkNotClosed(methodName);

      SearchCapability result = null;
      try
      {
         // The returned transport object is cast to SearchCapability_impl and unwrapped into the
         // core SearchCapability. Any other runtime type would raise ClassCastException, which
         // none of the handlers below catches.
         result = ((SearchCapability_impl) corbaMsBrowser.getSearchCapability()).getSearchCapability();
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }

      // Reached only on success, because every catch block throws, so the null initial value is
      // never returned after a failed call.
      return result;
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#searchMembers(com.torvevia.multidimensional.services.SearchCriteria[])
    */
   public MemberSetBrowser searchMembers(SearchCriteria[] searchCriterias) throws InvalidSearchCriteriaException
   {

      // Performs a criteria-based search whose result is a new browser proxy, leaving this browser
      // unchanged.
      String methodName = "searchMembers()";

      checkNotClosed(methodName);

      MemberSetBrowser browser = null;

      try
      {
         // The array is not null-checked, so a null array throws NullPointerException here, before
         // any remote call. Each element is wrapped in a SearchCriteria_impl, in the same
         // positions as the input.
         final SearchCriteria_impl[] criteria_impls = new SearchCriteria_impl[searchCriterias.length];

         for (int i = 0; i < searchCriterias.length; i++)
            criteria_impls[i] = new SearchCriteria_impl(searchCriterias[i]);

         // The cast of the SearchCriteria_impl[] array to the transport SearchCriteria[] type
         // relies on Java array covariance. The returned stub is wrapped in a fresh proxy, which
         // the caller closes separately from this one.
         browser = new MdsCorbaMemberSetBrowser(
               corbaMsBrowser.searchMembers((com.torvevia.multidimensional.services.transport.corba.SearchCriteria[]) criteria_impls));
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         // InvalidSearchCriteriaException is the checked type this method declares, so it is
         // rethrown as itself. MemberSetTooLargeException is passed through too, and anything else
         // is wrapped.
         if (mdaException instanceof InvalidSearchCriteriaException)
         {
            throw (InvalidSearchCriteriaException) mdaException;
         }
         else if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);
         
         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
      return browser;

   }

   /**
    * @see MemberSetBrowser#search(MetadataItemDescriptor, String, SortTargetEnum,
    *      boolean, boolean)
    */
   public MemberSetBrowser search(MetadataItemDescriptor context, String expression,
         SortTargetEnum sortTargetEnum, boolean isAscending, boolean breakHierarchies) 
   throws InvalidExpressionException
   {
      // Runs a text expression search and returns the results as a new browser proxy.
      String methodName = "search()";
      checkNotClosed(methodName);

      // A null or zero-length expression is refused before any conversion or remote work. A single
      // space passes this check.
      if ((expression == null) || (expression.length() == 0))
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.expression.error"));
      }

      MemberSetBrowser searchResultsBrowser = null;

      try
      {
         // A null context is allowed and is sent to the server as a null item, so that case is
         // left to the remote side.
         MetadataItemType_impl corbaItem = null;

         if (context != null)
         {
            corbaItem = new MetadataItemType_impl(context);
         }

         // The sort target is converted before the remote call. A null or unmapped value makes the
         // helper throw MdasRuntimeException, which is not among the caught types, so it escapes
         // unlogged and no request is sent.
         com.torvevia.multidimensional.services.transport.corba.SortTargetEnum corbaSortTargetEnum = mdasCoreToMdasTransport(sortTargetEnum);
         com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser = this.corbaMsBrowser.search(
               corbaItem, expression, corbaSortTargetEnum, isAscending, breakHierarchies);
         // The remote search returns a new server-side browser, which gets its own proxy. This
         // browser remains open and usable.
         searchResultsBrowser = new MdsCorbaMemberSetBrowser(remoteMdBrowser);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         // InvalidExpressionException, the declared checked type, passes through as itself, as
         // does MemberSetTooLargeException. Every other server exception is wrapped.
         if (mdaException instanceof InvalidExpressionException)
         {
            throw (InvalidExpressionException) mdaException;
         }
         else if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }

      return searchResultsBrowser;
   }

   /**
    * @see MemberSetBrowser#browseBaseMembers()
    */
   public MemberSetBrowser browseBaseMembers()
   {
      // Asks the server for a browser over the base members and wraps the returned stub in a new
      // independent proxy.
      String methodName = "browseBaseMembers()";
      checkNotClosed(methodName);
      MemberSetBrowser baseMemberBrowser = null;

      try
      {
         com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser = this.corbaMsBrowser.browseBaseMembers();
         baseMemberBrowser = new MdsCorbaMemberSetBrowser(remoteMdBrowser);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         // Only MemberSetTooLargeException keeps its own type here. Every other deserialized
         // server exception is wrapped in MdasRuntimeException.
         if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }

      return baseMemberBrowser;
   }

   /**
    * @see MemberSetBrowser#browseLevelMembers(String)
    */
   public MemberSetBrowser browseLevelMembers(String levelUniqueName)
   {
      // Same flow as browseBaseMembers, but scoped to one level. The level name is forwarded to
      // the stub without a null or empty check.
      String methodName = "browseLevelMembers()";
      checkNotClosed(methodName);
      MemberSetBrowser baseMemberBrowser = null;

      try
      {
         com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser remoteMdBrowser = this.corbaMsBrowser.browseLevelMembers(levelUniqueName);
         baseMemberBrowser = new MdsCorbaMemberSetBrowser(remoteMdBrowser);
      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);

         // As in browseBaseMembers, an oversized result keeps its own exception type and all other
         // server exceptions are wrapped.
         if (mdaException instanceof MemberSetTooLargeException)
         {
            throw (MemberSetTooLargeException) mdaException;
         }
         else
         {
            throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
         }
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }

      return baseMemberBrowser;
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#getDisplayOptions()
    */
   public MemberDisplayOptionEnum[] getDisplayOptions()
   {
      // Reads the server's display options and converts them into core enum values.
      String methodName = "getDisplayOptions()";
      checkNotClosed(methodName);

      try
      {
         com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] corbaDisplayOptions = corbaMsBrowser
               .getDisplayOptions();
         // The result array matches the transport array's length, and each value is converted at
         // the same index, so order is kept. An empty transport array yields an empty result, not
         // null.
         MemberDisplayOptionEnum[] mdasDisplayOptions = new MemberDisplayOptionEnum[corbaDisplayOptions.length];

         for (int i = 0; i < corbaDisplayOptions.length; ++i)
         {
            mdasDisplayOptions[i] = MemberDisplayOptionEnumConversionUtil
                  .convertCorbaDisplayOptionToMdas(corbaDisplayOptions[i]);
         }
         return mdasDisplayOptions;
      }
      catch (MdasTransportCommunicationException e)
      {
         // This method uses the hierarchy communication message key with the method name, whereas
         // most methods here use the browser key without it.
         String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName) + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.request.timed.out.error");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("hierarchy.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#useKeyTextDisplayOptions()
    */
   public boolean useKeyTextDisplayOptions()
   {
      // Returns the server's boolean answer unchanged, with the standard exception mapping on
      // failure.
      String methodName = "useKeyTextDisplayOptions()";
      checkNotClosed(methodName);

      try
      {
         return this.corbaMsBrowser.useKeyTextDisplayOptions();
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#addAttributes(java.lang.String[])
    */
   public void addAttributes(String[] orderedAttributes)
   {
      // Forwards the attribute names unchanged and in the caller's order. No null check is made on
      // the array or its elements.
      String methodName = "addAttributes()";
      checkNotClosed(methodName);

      try
      {
         this.corbaMsBrowser.addAttributes(orderedAttributes);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#removeAttributes(java.lang.String[])
    */
   public void removeAttributes(String[] attributes)
   {
      // Counterpart of addAttributes: forwards the names to be removed, with no argument checks.
      String methodName = "removeAttributes()";
      checkNotClosed(methodName);

      try
      {
         this.corbaMsBrowser.removeAttributes(attributes);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @see MemberSetBrowser#getRepresentationEx(ViewSpec)
    */
   public XMLServiceResponse getRepresentationEx(ViewSpec vs)
   {
      // The messages name this operation "getRepresentation()", which is the remote operation's
      // name rather than this method's name.
      String methodName = "getRepresentation()";
      checkNotClosed(methodName);

      // A null view spec is refused before any type dispatch, so the instanceof chain below always
      // has a non-null value to test.
      if (vs == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.viewspec.error", methodName));
      }

      try
      {
         // marshal the MDAS Core ViewSpec to a MDAS Transport ViewSpec
         //
         Object transportViewSpec;
         // Marshals the core view spec by testing its runtime type in a fixed order, and the first
         // match decides the transport class. A spec that is an instance of more than one tested
         // type uses the earliest branch. Exactly five view spec kinds are supported.
         if (vs instanceof MetadataViewSpec)
         {
            transportViewSpec = new MetadataViewSpec_impl((MetadataViewSpec) vs);
         }
         else if (vs instanceof LevelsViewSpec)
         {
            transportViewSpec = new LevelsViewSpec_impl((LevelsViewSpec) vs);
         }
         else if (vs instanceof DisplayAttributesViewSpec)
         {
            transportViewSpec = new DisplayAttributesViewSpec_impl((DisplayAttributesViewSpec) vs);
         }
         else if (vs instanceof TimeSeriesViewSpec)
         {
            transportViewSpec = new TimeSeriesViewSpec_impl((TimeSeriesViewSpec) vs);
         }
         else if (vs instanceof SelectionRulesViewSpec)
         {
            final SelectionRulesViewSpec selectionRulesViewSpec = (SelectionRulesViewSpec) vs;
            transportViewSpec = new SelectionRulesViewSpec_impl(selectionRulesViewSpec);
         }
         else
         {
            // Thrown inside the try block, but IllegalArgumentException is not among the caught
            // types, so it reaches the caller directly and is not logged.
            throw new IllegalArgumentException(ClientMessages.getMessage(
                  "metadata.browser.viewspec.error.unsupported.type", vs.getClass()));
         }

         // request XML using remote Metadata Browser Corba Stub
         //
         XMLServiceResponse_impl response = (XMLServiceResponse_impl) corbaMsBrowser
               .getRepresentation((com.torvevia.multidimensional.services.transport.corba.ViewSpec) transportViewSpec);

         // unmarshal the transport response
         //
         return response.unmarshalResponse();
      }
      catch (MdasTransportCommunicationException e)
      {
         // The exception mapping matches the other browser methods: the serialized-exception path
         // does not appear here, and communication, runtime, idle, timeout, connection and other
         // CORBA failures are translated as elsewhere.
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * @return the id of the remote member set browser.
    */
   public int getId()
   {
      // Fetches the identifier assigned to the remote browser by the server.
      String methodName = "getId()";

      checkNotClosed(methodName);

      // The -1 starting value is always overwritten on a successful call, because every failure
      // branch throws. A -1 result can therefore only come from the server itself.
      int result = -1;
      try
      {
         result = corbaMsBrowser.getId();
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }

      return result;
   }

   /**
    * @see MemberSetBrowser#getAncestorSelectionTriState(String)
    */
   public MemberSelectionTriState[] getAncestorSelectionTriState(String memberUniqueName)
   {
      // Fetches the selection tri-state of each ancestor of the named member.
      String methodName = "getAncestorSelectionTriState()";
      checkNotClosed(methodName);

      // Only null is refused. An empty name is forwarded to the server as it is.
      if (memberUniqueName == null)
      {
         throw new IllegalArgumentException(ClientMessages.getMessage("metadata.browser.member.unique.name.null",
               methodName));
      }

      try
      {
         com.torvevia.multidimensional.services.transport.corba.MemberSelectionTriState[] ancestorTriStates = this.corbaMsBrowser
               .getAncestorSelectionTriState(memberUniqueName);

         // The conversion of the transport tri-state array into core values is done by a static
         // helper on MemberSelectionTriState_impl, not by per-element code here.
         return MemberSelectionTriState_impl.convertCORBAMemberSelectionTriStateArrayToMDAS(ancestorTriStates);

      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }

   /**
    * Close the member set browser and clears related state.
    */
   public void close()
   {
      // Makes close() idempotent: a second call finds the proxy already closed and does nothing.
      // It does not call checkNotClosed, so closing an already closed proxy does not throw.
      if (!isClosed())
      {
         // Close the remote browser, release the stub and drop the reference to it.
         try
         {
            // The order matters. The remote browser is closed first, then the local stub is
            // released through the standard CORBA _release, and only then is the field cleared. If
            // the remote close throws, the release, the clearing and markClosed are all skipped,
            // so the proxy stays open with its stub and close() can be called again.
            this.corbaMsBrowser.close();
            this.corbaMsBrowser._release();
            this.corbaMsBrowser = null;
         }
         catch (MdasTransportCommunicationException e)
         {
            String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
            LOGGER.error(errorMessage, e);

            throw new CommunicationException(e.reason);
         }
         catch (MdasTransportRuntimeException e)
         {
            LOGGER.error(e.reason, e);

            throw new MdasRuntimeException(e.reason);
         }
         catch (OBJECT_NOT_EXIST e)
         {
            String errorMessage = ClientMessages.getMessage("session.idle.timeout");
            LOGGER.error(errorMessage, e);

            throw new TimeoutException(errorMessage);
         }
         catch (NO_RESPONSE e)
         {
            String errorMessage = ClientMessages.getMessage("client.transport.timeout");
            LOGGER.error(errorMessage, e);

            throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
         }
         catch (TRANSIENT e)
         {
            String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
            LOGGER.error(errorMessage, e);

            // In this method a TRANSIENT failure is reported as CommunicationException carrying
            // the localized message, not as ServerFailoverException as in the other methods.
            throw new CommunicationException(errorMessage);
         }
         catch (SystemException e)
         {
            // This handler uses a close-specific message key that takes no method name.
            String errorMessage = ClientMessages.getMessage("metadata.browser.close.communication.error");
            LOGGER.error(errorMessage, e);

            throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
         }

         // Reached only when all three steps succeeded. From here on every other public method
         // throws IllegalStateException through checkNotClosed.
         markClosed();
      }
   }

   /**
    * Converts a MDAS Core MetadataSelectType to a MDAS Transport MetadataSelectType.
    * 
    * @param coreType An MDAS Core MetadataSelectType.
    * @return An MDAS Transport MetadataSelectType.
    */
   private MetadataSelectType mdasCoreToMdasTransport(SelectMetadataType coreType)
   {
      // Maps SELECT_ALL to All and SELECT_SINGLE to Single by identity comparison. Any other
      // value, including null, matches neither branch and raises MdasRuntimeException with the
      // value in the message.
      MetadataSelectType transportType = null;

      if (SelectMetadataType.SELECT_ALL == coreType)
      {
         transportType = MetadataSelectType.All;
      }
      else if (SelectMetadataType.SELECT_SINGLE == coreType)
      {
         transportType = MetadataSelectType.Single;
      }
      else
      {
         throw new MdasRuntimeException(ClientMessages.getMessage("metadata.browser.marshal.select.type.error",
               coreType));
      }

      return transportType;
   }

   /**
    * Converts a MDAS Core MetadataItemType collection to a MDAS Transport MetadataItemType
    * collection.
    * 
    * @param items An MDAS Core MetadataItemType collection
    * @return An MDAS Transport MetadataItemType collection
    */
   private MetadataItemType[] mdasCoreToMdasTransport(MetadataItemDescriptor[] items)
   {
      // Produces an array of the same length with each descriptor wrapped at the same index. A
      // null array throws NullPointerException at items.length, and an empty one yields an empty
      // array.
      MetadataItemType[] transportItems = new MetadataItemType[items.length];

      for (int i = 0; i < items.length; i++)
      {
         transportItems[i] = new MetadataItemType_impl(items[i]);
      }

      return transportItems;
   }

   /**
    * Converts a MDAS Core SortTargetEnum value to a MDAS Transport SortTargetEnum value.
    * 
    * @param sortTargetEnum A MDAS Core SortTargetEnum value.
    * @return A MDAS Transport SortTarget value.
    */
   private com.torvevia.multidimensional.services.transport.corba.SortTargetEnum mdasCoreToMdasTransport(
         SortTargetEnum sortTargetEnum)
   {
      // Maps exactly three sort targets by reference comparison: CAPTION, NAME and UNIQUE_NAME go
      // to their SORT_TARGET_ counterparts. Null or any other value, such as a constant added to
      // the core enum later, is rejected with MdasRuntimeException.
      com.torvevia.multidimensional.services.transport.corba.SortTargetEnum transportSortTarget;
      if (sortTargetEnum == SortTargetEnum.CAPTION)
      {
         transportSortTarget = com.torvevia.multidimensional.services.transport.corba.SortTargetEnum.SORT_TARGET_CAPTION;
      }
      else if (sortTargetEnum == SortTargetEnum.NAME)
      {
         transportSortTarget = com.torvevia.multidimensional.services.transport.corba.SortTargetEnum.SORT_TARGET_NAME;
      }
      else if (sortTargetEnum == SortTargetEnum.UNIQUE_NAME)
      {
         transportSortTarget = com.torvevia.multidimensional.services.transport.corba.SortTargetEnum.SORT_TARGET_UNIQUE_NAME;
      }
      else
      {
         throw new MdasRuntimeException(ClientMessages.getMessage("query.marshall.sorttargetenum.unsupported",
               sortTargetEnum));
      }
      return transportSortTarget;
   }

   /**
    * Ensures that the member set browser is available. This method throws an
    * IllegalStateException if the object is closed.
    * 
    * @param action An action performed on the object.
    */
   private void checkNotClosed(String action)
   {
      // Reads the closed flag kept in the base class. The action string only fills the message,
      // which tells the caller which operation was refused.
      if (isClosed())
      {
         throw new IllegalStateException(ClientMessages.getMessage("metadata.browser.close.state.error", action));
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.torvevia.multidimensional.services.client.MemberSetBrowser#verify(com.torvevia.multidimensional.services.SelectMember)
    */
   public boolean verify(SelectMember descriptor)
   {
      // Asks the server whether a single member selection is valid, without applying it.
      String methodName = "verify()";

      checkNotClosed(methodName);

      if (descriptor == null)
      {
         throw new IllegalArgumentException(ClientMessages
               .getMessage("membersetbrowser.select.descriptor.null", methodName));
      }

      try
      {
         // The argument is a non-null SelectMember, so the first branch of toCorbaSelectDescriptor
         // always matches and the result is always a SelectMemberDescriptor_impl.
         com.torvevia.multidimensional.services.transport.corba.SelectDescriptor corbaDescriptors = toCorbaSelectDescriptor(descriptor);

         // The boolean verdict comes straight from the server.
         return corbaMsBrowser.verify(corbaDescriptors);

      }
      catch (MdasTransportException te)
      {
         Exception mdaException = TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);
         // Here no server exception keeps its own type. Every deserialized exception, whatever its
         // class, is wrapped in MdasRuntimeException.
         throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
      }
      catch (MdasTransportCommunicationException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error") + ": " + e.reason;
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e)
      {
         LOGGER.error(e.reason, e);

         throw new MdasRuntimeException(e.reason);
      }
      catch (OBJECT_NOT_EXIST e)
      {
         String errorMessage = ClientMessages.getMessage("session.idle.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(errorMessage);
      }
      catch (NO_RESPONSE e)
      {
         String errorMessage = ClientMessages.getMessage("client.transport.timeout");
         LOGGER.error(errorMessage, e);

         throw new TimeoutException(ExceptionToolKit.getRootCauseMessage(e));
      }
      catch (TRANSIENT e)
      {
         String errorMessage = ClientMessages.getMessage("mdas.server.connection.failed");
         LOGGER.error(errorMessage, e);

         throw new ServerFailoverException(errorMessage);
      }
      catch (SystemException e)
      {
         String errorMessage = ClientMessages.getMessage("metadata.browser.communication.error", methodName);
         LOGGER.error(errorMessage, e);

         throw new CommunicationException(ExceptionToolKit.getRootCauseMessage(e));
      }
   }
}
