/*
 * Rebuilds a lost MDS session from the data kept in the old RecoverableSession. The serialized
 * enterprise session string is turned back into an enterprise session. That session supplies the
 * MDS client service named by the shared configuration's server type and service name, and the
 * client opens a new session with the old locale and the same serialized string. Every failure in
 * the chain is logged and surfaces as the exception built by the inherited
 * createCommunicationException.
 */
package com.torvevia.multidimensional.services.client.enterprise;

import com.torvevia.multidimensional.services.client.MdsClient;
import com.torvevia.multidimensional.services.client.configuration.MDASEnterpriseClientConfiguration;
import com.torvevia.multidimensional.services.client.impl.RecoverableSession;
import com.torvevia.multidimensional.services.client.impl.ServerFailoverManager;
import com.torvevia.multidimensional.services.transport.configuration.MDASSharedConfiguration;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import org.apache.log4j.Logger;

/**
 * Extends ServerFailoverManager to implement processSessionRecovery under enterprise environment
 *
 */
public class MDASEnterpriseServerFailoverManager extends ServerFailoverManager {

   private static final Logger LOGGER = Logger.getLogger(MDASEnterpriseServerFailoverManager.class);

   /* (non-Javadoc)
    * @see com.torvevia.multidimensional.services.client.impl.ServerFailoverManager#processSessionRecovery(com.torvevia.multidimensional.services.client.impl.RecoverableSession)
    */
   @Override
   protected RecoverableSession processSessionRecovery(RecoverableSession proxySession) {
      try {
         // recreate an enterprise session
         LOGGER.info("Server failover: process Session recovery has started.");

         final MDASSharedConfiguration mdasSharedConfig =
            MDASEnterpriseClientConfiguration.getInstance().getSharedConfiguration();
         // The same serialized string is used twice: to rebuild the enterprise session here, and
         // to open the new MDS session below. MDASEnterpriseClient.openSession stored it on the
         // original RecoverableSession.
         final IEnterpriseSession enterpriseSession = recreateEnterpriseSession(
                proxySession.getEnterpriseSerializedSession());
         // recreate a MDS client and corba object
         final MdsClient mdasClient = (MdsClient) enterpriseSession.getService(
                mdasSharedConfig.getMDASServerType(),
                mdasSharedConfig.getMDASServiceName());
         // recreate session
         final RecoverableSession mdasSession =
            (RecoverableSession) mdasClient.openSession(
                   proxySession.getLocale(),
                   proxySession.getEnterpriseSerializedSession());

         LOGGER.info("Server failover: process Session recovery is completed.");

         // Whatever openSession returns, including null, is returned unchanged.
         return mdasSession;
      }
      catch(SDKException e) {

         LOGGER.error("Caught SDKException while processRecovery(): " + e.getMessage(), e);

         // The thrown exception must be unchecked, since the method declares none. The original
         // SDKException survives only in the log.
         throw createCommunicationException();
      }
   }

   /**
    * Utility to recreate an enterprise session based on a serialized string representation of it
    * @param serializedEnterpriseSession session to recreate.
    * @return an enterprise session equivalent to the serializedEnterpriseSession.
    */
   static IEnterpriseSession recreateEnterpriseSession(final String serializedEnterpriseSession) {
      try {
         IEnterpriseSession eSession = CrystalEnterprise.getSessionMgr().getSession(serializedEnterpriseSession);
         // A null session from the session manager counts as a failed recovery, the same as an
         // SDKException.
         if (eSession == null) {
            LOGGER.error("Server failover recovery failed: Recreate enterprise session failed.");
            // This exception is not an SDKException, so the catch below does not take it. It
            // propagates unchanged, and the SDKException catch in processSessionRecovery lets it
            // through as well.
            throw createCommunicationException();
         }
         return eSession;
      } catch (SDKException e) {
         LOGGER.error("Server failover recovery failed, caught SDKException: " + e.getMessage(), e);
         throw createCommunicationException();
      }
   }
}
