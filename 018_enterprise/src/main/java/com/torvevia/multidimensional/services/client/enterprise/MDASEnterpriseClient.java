package com.torvevia.multidimensional.services.client.enterprise;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ExceedMaxSessionException;
import com.torvevia.multidimensional.services.MdasRuntimeException;
import com.torvevia.multidimensional.services.client.MdsClient;
import com.torvevia.multidimensional.services.client.Session;
import com.torvevia.multidimensional.services.client.configuration.MDASEnterpriseClientConfiguration;
import com.torvevia.multidimensional.services.client.corba.MdsCorbaSession;
import com.torvevia.multidimensional.services.client.impl.RecoverableSession;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverManager;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.localisation.LocalisationMessageBundle;
import com.torvevia.multidimensional.services.transport.corba.Locale_impl;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportCommunicationException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportException;
import com.torvevia.multidimensional.services.transport.corba.MdasTransportRuntimeException;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices;
import com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServicesHelper;
import com.torvevia.multidimensional.services.transport.corba.TransportExceptionSerializer;
import com.torvevia.multidimensional.services.transport.corba.ValueTypeFactoryConfiguration;
import com.crystaldecisions.enterprise.ocaframework.AbstractStubHelper;
import com.crystaldecisions.enterprise.ocaframework.IManagedService;
import com.crystaldecisions.enterprise.ocaframework.IServiceMgr;
import com.crystaldecisions.enterprise.ocaframework.OCAFrameworkException;
import com.crystaldecisions.enterprise.ocaframework.ServerSpec;
import com.crystaldecisions.enterprise.ocaframework.ServiceMgrFactory;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.security.internal.ISecuritySession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Enterprise version for the MDS client.<br>
 * It uses the enterprise OCA framework to obtain a managed service stub
 * and communicate with the MDS.
 * <p>
 * This object is responsible for opening high level Sessions that will communicate with the stub
 * provided by the OCA framework to the MDS engine.
 * <p>
 */
class MDASEnterpriseClient implements MdsClient {


   private static final Logger LOGGER = Logger.getLogger(MDASEnterpriseClient.class);

   private final ServerFailoverManager failoverManager;

   private _MDASServiceStubProxy mdsServiceProxy;

   private IManagedService managedServiceHandler;
   
   /**
    * Current list of open sessions for this client.<br>
    * List is used to communicate session.close() command to the MDS server.
    */
   private ArrayList<Session> sessionList;

   private MDASEnterpriseClientConfiguration mdasConfig; 

   /**
    * Whether this client has been closed.
    */
   private boolean isClosed = false;

   public MDASEnterpriseClient(
         final ServerFailoverManager failoverManager,
         final String server,
         final ISecuritySession session,
         final MDASEnterpriseClientConfiguration configuration) throws SDKException {
      this.failoverManager = failoverManager;
      mdasConfig = configuration;
      
      // initialize the OCA framework in order to be able to use OCA interfaces.
      try {
         // The OCA service manager supplies both the managed-service lookup and the ORB used for
         // value type registration below.
         final IServiceMgr enterpriseServiceManager = ServiceMgrFactory.getServiceMgr();

         ServerSpec mdsServerSpec = createMdsServerSpec(server, session);

         String mdsServiceName = mdasConfig.getSharedConfiguration().getMDASServiceName();
         // This will create a stub proxy for us.
         managedServiceHandler = enterpriseServiceManager.getManagedService(
               "NO_ID", // service key
               mdsServiceName, // service name
               mdsServerSpec, // serverSpec of the host where we will find the MDS.
               session.getUserURI(), //userid
               session.getLogonToken(), //password
               new MdsManagedServiceHelperFactory());

         // Every MDS call from this client goes through this proxy, so the managed service handler
         // can apply its retry and recoverability rules, including
         // MdsAbstractStubHelper.isRecoverable.
         mdsServiceProxy = new _MDASServiceStubProxy(managedServiceHandler);

         // Register this project's value type factories with the ORB.
         ValueTypeFactoryConfiguration.registerValueTypeFactories(enterpriseServiceManager.getORB());

      } catch (OCAFrameworkException e) {
         // OCA and communication failures are both rethrown as SDKException, so callers of
         // makeOCCA only handle that one checked type.
         LOGGER.error("Caught OCAFrameworkException: " + e.getMessage(), e);
         throw SDKException.map(e);
      } catch (CommunicationException e) {
         LOGGER.error("Caught CommunicationException: " + e.getMessage(), e);
         // The failure is wrapped in the CORBA transport exception first, so SDKException.map
         // receives a transport type rather than a client-side one.
         throw SDKException.map(new MdasTransportCommunicationException(e.getMessage()));
      }

      // Initialize session list.
      sessionList = new ArrayList<Session>();
   }

   /* (non-Javadoc)
    * @see com.torvevia.multidimensional.services.client.MdsClient#openSession()
    */
   @Override
   public Session openSession(
      final Locale locale,
      final String enterpriseSerializedSession
   ) {
      // The locale given is used at server side later on to obtain server side locale messages
      // and to instantiate the ML form instantiation depending by the given locale.
      LocalisationMessageBundle.setThreadLocale(locale);

      // This stays null when the server returns no CORBA session; that null is returned to the
      // caller and nothing is added to sessionList.
      RecoverableSession session = null;

      com.torvevia.multidimensional.services.transport.corba.Locale corbaLocale =
            new Locale_impl(locale);
      try {
         //calls openSession on MDS stub.
         com.torvevia.multidimensional.services.transport.corba.Session corbaSession;
         if (enterpriseSerializedSession != null) {
            // The serialized enterprise session is passed unchanged; RecoverableSession keeps the
            // original value, possibly null, for failover.
            corbaSession = mdsServiceProxy.openSession(corbaLocale, enterpriseSerializedSession);
         }
         else {
            // An empty string is sent instead of null
            corbaSession = mdsServiceProxy.openSession(corbaLocale, "");
         }

         if (corbaSession != null) {
            session = new RecoverableSession(
                  failoverManager,
                  new MdsCorbaSession(corbaSession),
                  locale,
                  enterpriseSerializedSession);
            // Only sessions registered here are closed by close(); a session from another source
            // is never closed by this client.
            sessionList.add(session);
         }
      }
      catch (MdasTransportException te) {
         // A server-side exception (e.g. ExceedMaxSessionException) travels serialized; it is
         // restored and passed on unchecked, as the client does for its other calls.
         final Exception mdaException =
            TransportExceptionSerializer.deserializeException(te.serializedException);
         LOGGER.error(mdaException.getMessage(), te);
         throw new MdasRuntimeException(mdaException.getMessage(), mdaException);
      }
      catch (MdasTransportCommunicationException e) {
         // convert the corba (generated) exception MdasTransportCommunicationException
         // to CommunicationException so it will reach upper layers.
         final String errorMessage =
            ClientMessages.getMessage(
               "enterprise.client.open.session.communication.error", new Object[0]);
         LOGGER.error(errorMessage, e);
         // Only the transport reason reaches the caller; the localized message and the original
         // exception are only logged.
         throw new CommunicationException(e.reason);
      }
      catch (MdasTransportRuntimeException e) {
         LOGGER.error(e.reason, e);
         throw new MdasRuntimeException(e.reason);
      }
      return session;
   }

   /* (non-Javadoc)
    * @see com.torvevia.multidimensional.services.client.MdsClient#close()
    */
   public void close() {
      // Each session is closed on its own, so one failing session does not stop the others from
      // closing or skip the proxy release.
      Iterator<Session> iter = sessionList.iterator();
      while (iter.hasNext()) {
         Session curSession = iter.next();
         try {
            curSession.close();
         }
         catch (Throwable e) {
            // Throwable is caught, so even Errors from one session are logged and the loop moves
            // on.
            LOGGER.error(ClientMessages.getMessage("enterprise.client.close.session.server.error", new Object[0]), e);
         }
      }

      // The flag is set before the release, so if _release throws, isClosed() still reports true.
      // The session list is not cleared.
      isClosed = true;

      // Releasing the proxy goes through the handler like every other call, so any runtime failure
      // here reaches the caller of close().
      mdsServiceProxy._release();
   }

   /* (non-Javadoc)
    * @see com.torvevia.multidimensional.services.client.MdsClient#isClosed()
    */
   public boolean isClosed() {
      return isClosed;
   }

   /**
    * Creates the MDS ServerSpec for the given server with the MDS server type.
    * @param server server name
    * @param secSession security session providing the APS and cluster names
    * @return ServerSpec instance
    */
   private ServerSpec createMdsServerSpec(
         String server,
         ISecuritySession secSession) {
      //construct the MDS service specifications object
      return new ServerSpec(
            server,
            mdasConfig.getSharedConfiguration().getMDASServerType(),
            secSession.getAPSName(),
            secSession.getClusterName());
   }

   /**
    * Supplies the stub helper the OCA framework uses to narrow the remote object and decide
    * whether a failure can be retried.
    */
   private static class MdsManagedServiceHelperFactory
      implements
         IManagedService.IHelperFactory {
      public IManagedService.IStubHelper makeHelper() {
         return new MdsAbstractStubHelper();
      }
   }

   /**
    * Helper instance class for the MDS stub.<br>
    *
    */
   private static class MdsAbstractStubHelper extends AbstractStubHelper {

      /**
       * Narrows to the {@link MultiDimensionalDataServices} interface
       * @param object CORBA object to be narrowed.
       * 
       */
      public Object narrow(final com.crystaldecisions.thirdparty.org.omg.CORBA.Object object) {
         // Narrowing gives the typed MultiDimensionalDataServices stub that the proxy's calls are
         // sent to.
         return MultiDimensionalDataServicesHelper.narrow(object);
      }

      /**
       * Here we check if the {@link Throwable} is recoverable.
       * @param t {@link Throwable} to evaluate
       * @return <code>true</code> if it is recoverable, <code>false</code> otherwise.
       */
      @Override
      public boolean isRecoverable(Throwable t) {
         // Only a transport exception that carries a serialized server exception is checked here;
         // all other throwables use the default rule.
         if (t instanceof MdasTransportException) {
            final MdasTransportException te = (MdasTransportException) t;
            try {
               LOGGER.info(
                  "ManagedService isRecoverable() applied: MdasTransportException found.");
               // If deserializing fails, the error is logged and the default rule decides instead,
               // so a broken payload never counts as recoverable here.
               Exception mdaException =
                  TransportExceptionSerializer.deserializeException(te.serializedException);
               if (mdaException instanceof ExceedMaxSessionException) {
                  LOGGER.info("ManagedService isRecoverable() applied: " +
                      "current MDAS server has reached its maximum session allowance.");
                  // A server that is full on sessions counts as recoverable, so the framework may
                  // try another MDAS server.
                  return true;
               }
            }
            catch (Exception e){
               LOGGER.error(e.getMessage(), e);
            }
         }
         return super.isRecoverable(t);
      }

      /**
       * Nothing to release.
       */
      public void release(Object stub) {
      }
   }
}
