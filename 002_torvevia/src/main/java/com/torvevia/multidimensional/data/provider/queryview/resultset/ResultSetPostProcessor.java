package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryProducer;
import com.torvevia.multidimensional.data.provider.queryview.ResultSetManager;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisHierarchyFinder;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisOrdinalMap;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drillmembers.DrillMemberSynchronizer;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

/** Postprocessor of result sets in the Provider QueryView module. */
public class ResultSetPostProcessor {
    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ResultSetPostProcessor.class);

    /**
     * ProviderMessages object.
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /** User session for which this ResultSetPostProcessor is running */
    private final IServiceBase service;

    /** Query Producer for which the Result Sets are created */
    private final ProviderQueryProducer queryProducer;

    /** Result Set Manager for the Result Set Post Processor */
    private final ResultSetManager resultSetManager;

    /** The cube for which the result sets are created */
    private final Cube cube;

    /**
     * Returns new instance of <code>ResultSetPostProcessor</code>.
     */
    public static ResultSetPostProcessor getInstance(IServiceBase service, ProviderQueryProducer queryProducer,
            ResultSetManager resultSetManager, Cube cube) {
        // Each call builds a new post processor; none is shared.
        return new ResultSetPostProcessor(service, queryProducer, resultSetManager, cube);
    }

    private ResultSetPostProcessor(IServiceBase service, ProviderQueryProducer queryProducer,
            ResultSetManager resultSetManager, Cube cube) {
        this.service = service;
        this.queryProducer = queryProducer;
        this.resultSetManager = resultSetManager;
        this.cube = cube;
    }

    public IProviderResultSet getResultSet(IProviderRsDetailAccess context) {
        // Each result set gets its own synchronized cube view, which the axis configuration below
        // then changes.
        CubeView cubeView = queryProducer.createSynchronizedCubeView();

        // Create query properties
        Properties queryProperties = queryProducer.generateQueryProperties(cubeView);
        ProviderQueryViewState queryState = queryProducer.createProviderQueryViewState();
        // The detail access is stored in the query state before the result set is created, so the
        // result set can see the requested drill and sort details.
        queryState.setProviderRsDetailAccess(context);

        // Configure Hierarchies on Cube View
        try {
            // Columns are configured before rows; if either throws ServerException a message is
            // posted and null is returned, so callers must handle a null result set.
            configureViewAxis(cubeView, context, Axis.COLUMNS);
            configureViewAxis(cubeView, context, Axis.ROWS);
        } catch (ServerException e) {
            logger.error("An error occurred while creating the CubeView", e);
            ProviderMessage.postMessage(service, "ResultSetPostProcessor.configurationError", e.getMessage());
            return null;
        }

        // Added after the axes are configured, and passed with the query properties to the new
        // result set.
        queryProperties.put("NO_RANGE_CALCULATION", new Integer(1));

        // Create a Provider Result Set
        return resultSetManager.createProviderResultSet(this.service, this.queryProducer, cubeView, queryProperties,
                queryState, this.cube);

    }

    /**
     * Configure an Axis in the Cube View.
     *
     * @param cubeView The Cube View for the new Result Set
     * @param rsDetailAccess The parameters from the POQR
     * @param axisId the id of the Axis to configure (rows or columns)
     * @throws ServerException
     */
    @SuppressWarnings("unchecked")
    private void configureViewAxis(CubeView cubeView, IProviderRsDetailAccess rsDetailAccess, Axis axisId)
        throws ServerException {
        // Only FREE is rejected here; any axis passed must have a mapping in AxisOrdinalMap to an
        // index in the cube view axes.
        if (axisId == Axis.FREE) {
            // Illegal axis (not rows or columns) specified.
            logger.error("Illegal axis (not rows or columns) specified while configuring a view axis.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("ResultSetPostProcessor.illegalAxis", new Object[0]));
        }

        // Get the Query Axis at the ordinal matching the given axis
        com.torvevia.multidimensional.data.query.Axis axis = cubeView.getAxes().get(
                AxisOrdinalMap.getOdaAxisOrdinal(axisId).ordinal());

        Iterator iterator = rsDetailAccess.getAxisDetails(axisId).iterator();

        // configure Hierarchies of Query
        while (iterator.hasNext()) {
            IProviderRsDetailAccessCharacteristicContext charContext = (IProviderRsDetailAccessCharacteristicContext)iterator.next();
            // Every characteristic in the axis details must implement IProviderHierarchySupport,
            // otherwise this cast throws ClassCastException.
            IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport)charContext.getCharacteristic();
            String hierarchyUniqueName = hierarchySupport.getHierarchy().getName();
            logger.debug("Getting Axis Hierarchy " + hierarchyUniqueName + " from Axis");
            AxisHierarchy foundAxisHierarchy = AxisHierarchyFinder.getInstance().
                findAxisHierarchy(axis, hierarchyUniqueName);
            // A hierarchy not found on the view axis is skipped without a message, leaving its
            // drill members untouched.
            if (foundAxisHierarchy != null) {
                MemberSet memberSet = foundAxisHierarchy.getViewMemberSet();
                // Setting Drill Members
                DrillMemberSynchronizer drillSynchronizer = DrillMemberSynchronizer.getInstance();
                // Drill members from the context are applied to the found hierarchy's view member
                // set.
                drillSynchronizer.synchronize(foundAxisHierarchy, memberSet, charContext);
            }
        }
    }
}
