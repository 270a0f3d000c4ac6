/*
 * Rebuilds a client's open object tree on a new server after a failover, keeping the caller's
 * wrapper objects and swapping only the delegates inside them. processRecovery climbs from any
 * recoverable object to its root session and refuses a second attempt on the same session. It then
 * asks the subclass for a new session through processSessionRecovery and walks down the tree in
 * order: cubes, then queries and their hierarchies, then metadata browsers and cube parameters,
 * then member set browsers under each. At every level an open failover object gets a counterpart
 * from the recovered parent, and its delegate is replaced with the counterpart's. Failures mostly
 * surface as a CommunicationException carrying a localized connection-failed message.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.AuthenticationException;
import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.HierarchyMemberNotAccssibleException;
import com.torvevia.multidimensional.services.client.Cube;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * DESCRIPTION: Server failover management component.
 * 
 * 
 */
public abstract class ServerFailoverManager {

   private static final Logger LOGGER = Logger.getLogger(ServerFailoverManager.class);

   /**
    * Central place for RecoverableObject state recovery.
    * 
    * @param recoverableObject
    *           the recovery entry.
    */
   public void processRecovery(Recoverable<?, ?> recoverableObject) {
      // Only public entry point; any Recoverable in the tree may be passed, because the session is
      // located by walking parents.
      LOGGER.info("Server failover: server failover process has started.");

      RecoverableSession failoverSession = getRecoverableSession(recoverableObject);
      // The flag is cleared before any recovery work starts, so a recovery that fails part way
      // still counts as used and a later call throws here at once.
      if (!failoverSession.isFailoverRecoverable()) {
         LOGGER.info("Server failover: Server is not recoverable; failover multiple times is not allowed.");
         throw createCommunicationException();
      }
      failoverSession.setFailoverRecoverable(false);

      // Cubes are reopened on the recovered session, so the session's delegate is swapped only
      // after its children are rebuilt, and the failover wrapper keeps its child lists until then.
      RecoverableSession recoveredSession = processSessionRecovery(failoverSession);
      processCubeRecovery(failoverSession, recoveredSession);
      failoverSession.setDelegate(recoveredSession.getDelegate());
      
      LOGGER.info("Server failover: server failover process is completed.");
   }

   /**
    * Recovery session and return a recovered session for subsequent cube
    * recovery.
    * 
    * @param recoverableObject
    *           the recovery entry.
    * @return recoverable session.
    */
   protected abstract RecoverableSession processSessionRecovery(RecoverableSession recoverableObject);

   /**
    * Search recoverable session object.
    * 
    * @param recoverableObject
    *           the recovery entry.
    * @return recoverable session.
    */
   RecoverableSession getRecoverableSession(Recoverable<?, ?> recoverableObject) {
      // Walks up to the root of the tree; a session is expected to be the only object with no
      // parent.
      while (recoverableObject.hasParent()) {
         recoverableObject = recoverableObject.getParent();
      }
      if (RecoverableSession.class.isInstance(recoverableObject)) {
         return RecoverableSession.class.cast(recoverableObject);
      }

      // Reached when the root object is some other Recoverable type, for example a cube with no
      // parent, so recovery cannot find a session to restore.
      LOGGER.error("Server failover recovery failed: search for recoverable session object failed.");
      throw createCommunicationException();
   }

   /**
    * Process Cube recovery.
    * 
    * @param failoverSession
    *           the session on failover server.
    * @param recoveredSession
    *           the session on recovered server.
    */
   void processCubeRecovery(RecoverableSession failoverSession, RecoverableSession recoveredSession) {
      // Only authentication and connection failures are turned into a CommunicationException here;
      // other exceptions from metadata browser or cube parameter recovery pass up unchanged.
      try {
         if (failoverSession.hasChildren()) {
            LOGGER.info("Server failover: process Cube recovery has started.");

            // Active cubes are cast to RecoverableCube, so every cube the session hands out is
            // expected to be that wrapper type.
            List<Cube> failoverActiveCubes = failoverSession.getActiveCubes();
            for (Cube failoverActiveCube : failoverActiveCubes) {
               RecoverableCube failoverCube = (RecoverableCube) failoverActiveCube;
               // Closed cubes are skipped and keep their old delegate; only open ones are reopened
               // with the same connection descriptor and authentication type.
               if (!failoverCube.getDelegate().isClosed()) {
                  RecoverableCube recoveredCube = (RecoverableCube) recoveredSession.openCube(
                        failoverCube.getConnectionDescriptor(), failoverCube.getAuthenticationType());

                  // create queries with latest state
                  processQueryRecovery(failoverCube, recoveredCube);
                  // recreate metadata browsers
                  processMetadataBrowserRecovery(failoverCube, recoveredCube);
                  // recreate cube parameters
                  processCubeParameterRecovery(failoverCube, recoveredCube);

                  // The swap happens after queries, browsers and parameters are rebuilt, since
                  // those steps read the failover cube's children and the recovered cube must
                  // exist to create their counterparts.
                  failoverCube.setDelegate(recoveredCube.getDelegate());
               }
            }

            LOGGER.info("Server failover: process Cube recovery is completed.");
         }
      } catch (AuthenticationException e) {
         String msg = "Server failover recovery failed, caught AuthenticationException: " + e.getMessage();
         LOGGER.error(msg, e);
         throw createCommunicationException();
      } catch (ConnectionException e) {
         String msg = "Server failover recovery failed, caught ConnectionException: " + e.getMessage();
         LOGGER.error(msg, e);
         throw createCommunicationException();
      }
   }

   /**
    * Process Query recovery.
    * 
    * @param failoverCube
    *           the cube on failover server.
    * @param recoveredCube
    *           the cube on recovered server.
    */
   void processQueryRecovery(RecoverableCube failoverCube, RecoverableCube recoveredCube) {
      try {
         // The size check avoids logging start and end messages when the cube has children but
         // none of them are queries.
         if (failoverCube.hasChildren() && (failoverCube.getActiveQueries().size() > 0)) {
            LOGGER.info("Server failover: process Query recovery has started.");

            List<Query> failoverActiveQueries = failoverCube.getActiveQueries();

            // recover queries
            RecoverableQuery failoverQuery = null;
            RecoverableQuery recoveredQuery = null;
            for (Query failoverActiveQuery : failoverActiveQueries) {
               failoverQuery = (RecoverableQuery) failoverActiveQuery;
               if (!failoverQuery.getDelegate().isClosed()) {
                  // Each open query is recreated from its latest state XML, so the recovered query
                  // reflects the most recent changes rather than its initial definition.
                  recoveredQuery = (RecoverableQuery) recoveredCube.loadQuery(failoverQuery
                        .getLatestStateXml());

                  // recover hierarchies
                  processHierarchyRecovery(failoverQuery, recoveredQuery);

                  failoverQuery.setDelegate(recoveredQuery.getDelegate());
               }
            }

            LOGGER.info("Server failover: process Query recovery is completed.");
         }
      } catch (Throwable t) {
         String msg = "Server failover recovery failed, caught unknown exception: " + t.getMessage();
         LOGGER.error(msg, t);
         throw createCommunicationException();
      }
   }

   /**
    * Process Hierarchy recovery.
    * 
    * @param failoverQuery
    *           the query on failover server.
    * @param recoveredQuery
    *           the query on recovered server.
    */
   void processHierarchyRecovery(RecoverableQuery failoverQuery, RecoverableQuery recoveredQuery) {
      if (failoverQuery.hasChildren()) {
         LOGGER.info("Server failover: process Hierarchy recovery has started.");

         List<Hierarchy> failoverActiveHierarchies = failoverQuery.getActiveHierarchies();

         // recover hierarchies
         RecoverableHierarchy failoverHierarchy = null;
         RecoverableHierarchy recoveredHierarchy = null;
         for (Hierarchy failoverActiveHierarchy : failoverActiveHierarchies) {
            failoverHierarchy = (RecoverableHierarchy) failoverActiveHierarchy;
            if (!failoverHierarchy.getDelegate().isClosed()) {
               recoveredHierarchy = null;
               // The measure hierarchy has its own accessor; every other hierarchy is matched on
               // the recovered query by its unique name.
               if (failoverHierarchy.isMeasure()) {
                  recoveredHierarchy = (RecoverableHierarchy) recoveredQuery.getMeasureHierarchy();
               } else {
                  recoveredHierarchy = (RecoverableHierarchy) recoveredQuery.getHierarchy(failoverHierarchy
                        .getUniquename());
               }

               // create member set browsers for this hierarchy
               processMemberSetBrowserRecovery(failoverHierarchy, recoveredHierarchy);

               // Delegates are swapped after member set browsers are rebuilt, since those are
               // created from the recovered hierarchy.
               failoverHierarchy.setDelegate(recoveredHierarchy.getDelegate());
            }
         }

         LOGGER.info("Server failover: process Hierarchy recovery is completed.");
      }
   }

   /**
    * Process MetadataBrowser recovery.
    * 
    * @param failoverCube
    *           the cube on failover server.
    * @param recoveredCube
    *           the cube on recovered server.
    */
   void processMetadataBrowserRecovery(RecoverableCube failoverCube, RecoverableCube recoveredCube) {
      // Same empty-list guard as for queries: no log lines unless the cube has at least one active
      // metadata browser.
      if (failoverCube.hasChildren() && (failoverCube.getActiveMetadataBrowsers().size() > 0)) {
         LOGGER.info("Server failover: process MetadataBrowser recovery has started.");

         List<MetadataBrowser> failoverActiveMdbs = failoverCube.getActiveMetadataBrowsers();

         // recover metadata browser
         RecoverableMetadataBrowser failoverMdb = null;
         RecoverableMetadataBrowser recoveredMdb = null;
         for (MetadataBrowser failoverActiveMdb : failoverActiveMdbs) {
            failoverMdb = (RecoverableMetadataBrowser) failoverActiveMdb;
            // Looks up the failover cube's MDE browser and compares it by identity with the
            // failover browser; null means no MDE browser, so a plain browser is opened.
            RecoverableMetadataBrowser mdeBrowser = failoverCube.getMdeBrowser();
            boolean isForMde = (mdeBrowser == null) ? false : (mdeBrowser == failoverMdb);
            // Unlike the other levels, there is no closed-delegate check, so every active metadata
            // browser gets a new one.
            recoveredMdb = (RecoverableMetadataBrowser) recoveredCube.browseMetadata(isForMde);
            // Here the delegate is swapped before the member set browsers are recovered; the
            // member set browser step reads only the failover browser's child list and the
            // recovered browser.
            failoverMdb.setDelegate(recoveredMdb.getDelegate());

            // create member set browsers for this metadata browser
            processMemberSetBrowserRecovery(failoverMdb, recoveredMdb);
         }

         LOGGER.info("Server failover: process MetadataBrowser recovery is completed.");
      }
   }

   /**
    * Process CubeParameter recovery.
    * 
    * @param failoverCube
    *           the cube on failover server.
    * @param recoveredCube
    *           the cube on recovered server.
    */
   void processCubeParameterRecovery(RecoverableCube failoverCube, RecoverableCube recoveredCube) {
      if (failoverCube.hasChildren() && (failoverCube.getActiveCubeParameters().size() > 0)) {
         LOGGER.info("Server failover: process CubeParameter recovery has started.");

         List<CubeParameters> failoverActiveCubParams = failoverCube.getActiveCubeParameters();

         // recover cube parameter
         RecoverableCubeParameters failoverCubParam = null;
         RecoverableCubeParameters recoveredCubParam = null;
         for (CubeParameters failoverActiveCubParam : failoverActiveCubParams) {
            failoverCubParam = (RecoverableCubeParameters) failoverActiveCubParam;
            // Each active failover parameter set is paired with whatever getParameters returns on
            // the recovered cube, one call per iteration.
            recoveredCubParam = (RecoverableCubeParameters) recoveredCube.getParameters();

            // create member set browsers for this cube parameter
            processMemberSetBrowserRecovery(failoverCubParam, recoveredCubParam);

            failoverCubParam.setDelegate(recoveredCubParam.getDelegate());
         }

         LOGGER.info("Server failover: process CubeParameter recovery is completed.");
      }
   }

   /**
    * Process MemberSetBrowser recovery for metadata browser.
    * 
    * @param failoverMdb
    *           the metadata browser on failover server.
    * @param recoveredMdb
    *           the metadata browser on recovered server.
    */
   void processMemberSetBrowserRecovery(RecoverableMetadataBrowser failoverMdb, RecoverableMetadataBrowser recoveredMdb) {
      // Overload for metadata browsers; the three overloads differ only in how the recovered
      // member set browser is obtained.
      if (failoverMdb.hasChildren()) {
         LOGGER.info("Server failover: process metadata browser MemberSetBrowser recovery has started.");

         List<RecoverableMemberSetBrowser> failoverActiveMsbs = failoverMdb.getActiveMemberSetBrowsers();

         RecoverableMemberSetBrowser failoverMsb = null;
         RecoverableMemberSetBrowser recoveredMsb = null;
         for (RecoverableMemberSetBrowser failoverMsb1 : failoverActiveMsbs) {
            failoverMsb = failoverMsb1;
            if (!failoverMsb.getDelegate().isClosed()) {
               try {
                  // The checked exception is rethrown wrapped in a RuntimeException, so it is not
                  // among those that processCubeRecovery converts and it propagates to the caller
                  // unchanged.
                  recoveredMsb = (RecoverableMemberSetBrowser) recoveredMdb.getMemberSetBrowser("");
               } catch (HierarchyMemberNotAccssibleException e) {
                  throw new RuntimeException(e);
               }
               failoverMsb.setDelegate(recoveredMsb.getDelegate());
            }
         }

         LOGGER.info("Server failover: process metadata browser MemberSetBrowser recovery is completed.");
      }
   }

   /**
    * Process MemberSetBrowser recovery for cube parameter.
    * 
    * @param failoverCubParam
    *           the cube parameter on failover server.
    * @param recoveredCubParam
    *           the cube parameter on recovered server.
    */
   void processMemberSetBrowserRecovery(RecoverableCubeParameters failoverCubParam,
         RecoverableCubeParameters recoveredCubParam) {
      if (failoverCubParam.hasChildren()) {
         LOGGER.info("Server failover: process cube parameter MemberSetBrowser recovery has started.");

         List<RecoverableMemberSetBrowser> failoverActiveMsbs = failoverCubParam.getActiveMemberSetBrowsers();

         RecoverableMemberSetBrowser failoverMsb = null;
         RecoverableMemberSetBrowser recoveredMsb = null;
         for (RecoverableMemberSetBrowser failoverMsb1 : failoverActiveMsbs) {
            failoverMsb = failoverMsb1;
            if (!failoverMsb.getDelegate().isClosed()) {
               // Cube parameter member set browsers are recreated as list-of-values browsers,
               // without any descriptor from the failover browser.
               recoveredMsb = (RecoverableMemberSetBrowser) recoveredCubParam.browseListOfValuesMemberSet();
               failoverMsb.setDelegate(recoveredMsb.getDelegate());
            }
         }

         LOGGER.info("Server failover: process cube parameter MemberSetBrowser recovery is completed.");
      }
   }

   /**
    * Process MemberSetBrowser recovery for hierarchy.
    * 
    * @param failoverHierarchy
    *           the hierarchy on failover server.
    * @param recoveredHierarchy
    *           the hierarchy on recovered server.
    */
   void processMemberSetBrowserRecovery(RecoverableHierarchy failoverHierarchy, RecoverableHierarchy recoveredHierarchy) {
      if (failoverHierarchy.hasChildren()) {
         LOGGER.info("Server failover: process hierarchy MemberSetBrowser recovery has started.");

         List<RecoverableMemberSetBrowser> failoverActiveMsbs = failoverHierarchy.getActiveMemberSetBrowsers();

         RecoverableMemberSetBrowser failoverMsb = null;
         RecoverableMemberSetBrowser recoveredMsb = null;
         for (RecoverableMemberSetBrowser failoverMsb1 : failoverActiveMsbs) {
            failoverMsb = failoverMsb1;
            if (!failoverMsb.getDelegate().isClosed()) {
               recoveredMsb = null;
               // A stored descriptor means the browser was opened with one, so the same descriptor
               // is reused; a null descriptor falls back to the no-argument browse.
               if (failoverMsb.getDescriptor() != null) {
                  recoveredMsb = (RecoverableMemberSetBrowser) recoveredHierarchy.browseMembers(failoverMsb
                        .getDescriptor());
               } else {
                  recoveredMsb = (RecoverableMemberSetBrowser) recoveredHierarchy.browseMembers();
               }
               failoverMsb.setDelegate(recoveredMsb.getDelegate());
            }
         }

         LOGGER.info("Server failover: process hierarchy MemberSetBrowser recovery is completed.");
      }
   }

   /**
    * @return an instance of communication exception.
    */
   protected static CommunicationException createCommunicationException() {
      // The message text comes from the client language pack by key, so callers see the same
      // localized connection-failed text whatever step failed.
      String message = ClientMessages.getMessage("mdas.server.connection.failed");
      return new CommunicationException(message);
   }

}
