/*
 * Exposes a cube to the query-view layer. It keeps three axes, a lazily built list of query-view
 * characteristics, and managers for conditions, synchronization and result sets, and turns the
 * current axis layout into result sets, drillthrough results, cursor providers and
 * report-to-report receivers. The constructor only reads the drillthrough limits. initialization()
 * must run before the other methods, because it creates the axes and managers and places every
 * characteristic on the free axis. Each result-set request clears the active result sets, asks the
 * synchronization manager for a fresh cube view that includes the conditions, and derives query
 * properties from the column and row axes.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.provider.base.IReceiverAdapter;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructure;
import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderQueryViewState;
import com.torvevia.multidimensional.data.provider.queryview.resultset.export.OdaProviderResultSetMx;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.SynchronizationManager;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.provider.selector.ProviderSelector;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQueryViewCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDirectResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAxesExtentSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetSizeLimitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Provider QueryView
 */
public class ProviderQueryView extends ProviderSelector implements IProviderQueryView,
                    IProviderServerSynchronizationSupport,
                    IProviderQvConditionSupport,
                    IProviderResultSetSizeLimitSupport,
                    IProviderQvDirectResultSet,
                    ProviderQueryProducer,
                    IProviderQvResultSetAxesExtentSupport,
                    ISender {

    /**
     * Nested result-set sorting is the only capability advertised; getSupportedCapabilities and
     * supports both read this one list.
     */
    private final static List supportedCapabilities
            = Arrays.asList(new ProviderQueryViewCapability[] { ProviderQueryViewCapability.NESTED_RESULT_SET_SORTING });
    private static Logger logger = Logger.getLogger(ProviderQueryView.class);
    /**
     * Keys looked up in the service description's extended properties; when present they override
     * the drillthrough defaults declared below.
     */
    private static final String DRILLTHROUGH_MAX_ROWS = "DRILLTHROUGH_MAX_ROWS";
    private static final String DRILLTHROUGH_PAGE_SIZE = "DRILLTHROUGH_PAGE_SIZE";

	// Cached qv characteristics
    private List<IProviderQvCharacteristic> qvCharacteristics = null;

    // Cached axes. They store the selected characteristics.
    private IProviderQvAxis[] axes;

    // Conditions Manager
    private ConditionsManager conditionsManager;

    // ResultSet Manager
    private ResultSetManager resultSetManager;

    // Synchronization Manager
    private SynchronizationManager synchronizationManager;

    // OdaProviderResultSetMx
    private OdaProviderResultSetMx resultSetMx;
	
	// Handles drillthrough queries and supplies their RRI receivers.
	ProviderDrillthroughQuery providerDrillthroughQuery;

    
    /** 
     * Default row limit and page size for drillthrough
     */
    private static final int DRILLTHROUGH_MAX_ROWS_NUM = 10000;
    private static final int DRILLTHROUGH_PAGE_SIZE_NUM = 100;

   

	
    /** Creates a new instance of ProviderQueryView */
    public ProviderQueryView(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription,
            IApplicationBase application) {
        super(systemDescription, serviceDescription, application);
        // The defaults apply when a key is absent. A present value must be a String holding a
        // decimal integer, or the cast or Integer.parseInt throws and construction fails. For
        // example, a DRILLTHROUGH_MAX_ROWS of "500" with no page-size entry gives a limit of 500
        // rows and pages of 100.
        int drillthroughMaxRows=DRILLTHROUGH_MAX_ROWS_NUM;
        int drillthroughPageSize=DRILLTHROUGH_PAGE_SIZE_NUM;
        if(
				(serviceDescription.getPropertiesExt().get(DRILLTHROUGH_MAX_ROWS)!=null)
				){
			drillthroughMaxRows=Integer.parseInt( (String)serviceDescription.getPropertiesExt().get(DRILLTHROUGH_MAX_ROWS));
		}
		if(
                (serviceDescription.getPropertiesExt().get(DRILLTHROUGH_PAGE_SIZE)!=null)
                ){
            drillthroughPageSize=Integer.parseInt( (String)serviceDescription.getPropertiesExt().get(DRILLTHROUGH_PAGE_SIZE));
		}
		// Note the argument order: the page size is passed before the row limit.
		this.providerDrillthroughQuery=new ProviderDrillthroughQuery(this,drillthroughPageSize,drillthroughMaxRows);
	}
	

    /**
     * Must be called before any method that uses the axes or the managers, since those fields stay
     * null until it runs.
     */
    public void initialization() {
        super.initialization();

        // The slots are filled through ProviderQvAxisMapper, so columns sit at index 0, rows at 1
        // and the free axis at 2; getAxis and generateQueryProperties rely on the same mapping.
        axes = new ProviderQvAxis[3];
        axes[ProviderQvAxisMapper.getAxisIndex(Axis.FREE)] = new ProviderQvAxis(Axis.FREE);
        axes[ProviderQvAxisMapper.getAxisIndex(Axis.ROWS)] = new ProviderQvAxis(Axis.ROWS);
        axes[ProviderQvAxisMapper.getAxisIndex(Axis.COLUMNS)] = new ProviderQvAxis(Axis.COLUMNS);

        conditionsManager = ConditionsManager.getInstance();
        // The synchronization manager has to exist before getCharacteristics runs below, because
        // building each query-view characteristic takes its formula synchronizer.
        synchronizationManager = SynchronizationManager.getInstance(this, cube, getComponentSelectionManager());

        // Add all cube characteristics to the free axis.
        List freeAxisCharacteristics  = axes[ProviderQvAxisMapper.getAxisIndex(Axis.FREE)].getCharacteristics();
        // Every characteristic starts on the free axis. This adds straight into the axis's live
        // list, so the row and column axes start empty.
        Iterator iter = getCharacteristics().iterator();
        while (iter.hasNext()) {
            freeAxisCharacteristics.add((IProviderInfoObject) iter.next());
        }
        
        resultSetManager = ResultSetManager.getInstance(this);
    }
    
    
    /**
     * Any axis other than COLUMNS or ROWS maps to index 2, so such a request returns the free
     * axis.
     */
    public IProviderQvAxis getAxis(Axis axis) {
        return axes[ProviderQvAxisMapper.getAxisIndex(axis)];
    }
    
    
    /**
     * Collects the data cells among the members of the measure structure, in first-seen order and
     * without duplicates by equals. When there is no structure, or the structure cannot list its
     * members, the list is empty.
     */
    public List getDataCells() {
        List dataCells = new ArrayList();
        
        IProviderQvStructure structure = getQvStructure();
        
        if ( structure instanceof IProviderMemberAccessSupport ) {
            List structureMembers = ((IProviderMemberAccessSupport)structure).getMembers();
            
            for (Object structureMember : structureMembers) {
                if (structureMember instanceof IProviderQvDataCell) {
                    if (!dataCells.contains(structureMember)) {
                        dataCells.add(structureMember);
                    }
                }
            }
        }
        
        return dataCells;
    }
    
    
    public IProviderResultSet getResultSet() {
        // The active result sets are cleared, and the cube view is rebuilt from the current
        // synchronized state, on every call. NO_RANGE_CALCULATION is added on top of the generated
        // properties.
        resultSetManager.clearActiveResultSets();
        CubeView cubeView = createSynchronizedCubeView();
        Properties props = generateQueryProperties(cubeView);
        props.put("NO_RANGE_CALCULATION", "true");
        return resultSetManager.createProviderResultSet(this, this, cubeView, props,
                createProviderQueryViewState(), cube);
    }
    
	public IProviderRawResultSet getDrillthroughResults(Properties drillthroughProperties) {
        resultSetManager.clearActiveResultSets();
        CubeView cubeView = createSynchronizedCubeView();
        Properties props = this.generateQueryProperties(cubeView);
        // The caller's properties are merged over the generated ones, so they win on shared keys.
        // NO_RANGE_CALCULATION is the exception: it is set afterwards, so it always ends up as
        // "true".
        props.putAll(drillthroughProperties);
        props.put("NO_RANGE_CALCULATION", "true");
        return resultSetManager.createProviderDrillthroughResultSet(this, this, cubeView, props,
                createProviderQueryViewState(), cube);
    }


    public String getProviderName() {
        return cube.getConnectionSpecification().getProvider();
    }
    
    
    // --------------------------------------------------------------------------
    // Implementation of IProviderServerSynchronizationSupport methods
    // --------------------------------------------------------------------------

    /**
     * @see IProviderSupport
     */
    public List getSupportedCapabilities() {
        // Wraps the shared static list so that callers cannot change it.
        return Collections.unmodifiableList(supportedCapabilities);
    }

    /**
     * @see IProviderSupport
     */
    public boolean supports(final CapabilityBase capability) {
        return supportedCapabilities.contains(capability);
    }
    
    /**
     * @see IProviderServerSynchronizationSupport
     */
    public boolean synchronizeServerState() {
        // Reports no server-side synchronization; state reaches the server through the cube view
        // that createSynchronizedCubeView builds for each request.
        return false;
    }
    
    
    // --------------------------------------------------------------------------
    // Characteristics
    // --------------------------------------------------------------------------

    
    public List getCharacteristics() {

        // The list is built on first use and cached, so later calls do not consult
        // super.getCharacteristics() again and return a read-only view of the same list.
        if (qvCharacteristics == null) {
            List<IProviderCharacteristic> characteristics = super.getCharacteristics();
            qvCharacteristics = new ArrayList<IProviderQvCharacteristic>(characteristics.size());
            
            for (IProviderCharacteristic characteristic : characteristics) {
                // Each selector characteristic is cast to OdaDimensionAccess to read its dimension
                // type. Measure dimensions become query-view structures and all others become
                // ordinary query-view characteristics, kept in the selector's order.
                OdaDimensionAccess dimensionAccess = (OdaDimensionAccess)characteristic;
                
                if (dimensionAccess.getOdaDimension().getDimensionType() == DimensionType.MEASURE) {
                    qvCharacteristics.add(ProviderQvStructure.getInstance(this,
                            (IProviderStructure) characteristic,
                            synchronizationManager.getFormulaSynchronizer()));
                }
                else {
                    qvCharacteristics.add(ProviderQvCharacteristic.getInstance(this, characteristic,
                            getCloningManager(), synchronizationManager.getFormulaSynchronizer()));
                }
            }
        }

        return Collections.unmodifiableList(qvCharacteristics);
    }
    
    
    // -----------------------------------------------------------------------------
    // Implementation of IProviderQvConditionSupport methods
    // -----------------------------------------------------------------------------


    public IProviderQvCondition createCondition() {
        return conditionsManager.createCondition();
    }


    public List getConditions() {
        return conditionsManager.getConditions();
    }
    
    
    // -----------------------------------------------------------------------------
    // Implementation of IProviderResultSetSizeLimitSupport methods
    // -----------------------------------------------------------------------------
        
    public int getResultSetSizeLimit() {
        return resultSetManager.getResultSetSizeLimit();
    }
        
    public void setResultSetSizeLimit(int limit) {
        resultSetManager.setResultSetSizeLimit(limit);
    }
        
    public int getResultSetSize(IProviderResultSet resultSet) {
        return resultSetManager.getResultSetSize(resultSet);
    }  
    
    // -----------------------------------------------------------------------------
    // Helper methods.
    // -----------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public CubeView createSynchronizedCubeView() {
        // Asks for a new cube view on every call, passing the conditions manager so that the
        // current conditions are included.
        return synchronizationManager.createSynchronizedCubeView(conditionsManager);
    }
    
    
    /**
     * {@inheritDoc}
     */
    public ProviderQueryViewState createProviderQueryViewState() {
        // The query-view state carries the formula synchronizer's unique-name map, so it matches
        // the same synchronizer used to build the characteristics.
        UniqueNameMap formulaUniqueNameMap = synchronizationManager.getFormulaSynchronizer()
                .getUniqueNameMap();
        return ProviderQueryViewState.getInstance(formulaUniqueNameMap);
    }
    
    /**
     * {@inheritDoc}
     */
    public Properties generateQueryProperties(CubeView cubeView) {
        QueryPropertiesBuilder queryPropertiesBuilder = QueryPropertiesBuilder.getInstance();
        // Only the column and row axes feed the query properties, columns first; characteristics
        // left on the free axis are not passed. For example, with Country on columns and Year on
        // rows, the builder receives [Country, Year].
        List<IProviderQvCharacteristic> characteristics = new ArrayList<IProviderQvCharacteristic>();

        characteristics.addAll(axes[ProviderQvAxisMapper.getAxisIndex(Axis.COLUMNS)]
                .getCharacteristics());
        characteristics.addAll(axes[ProviderQvAxisMapper.getAxisIndex(Axis.ROWS)]
                .getCharacteristics());

        return queryPropertiesBuilder.buildQueryProperties(cubeView, characteristics);
    }

    /**
     * Returns qv structure.
     * 
     * @return qv structrure.
     */
    private IProviderQvStructure getQvStructure() {
        // Scans the whole cache without stopping, so when several structures are present the last
        // one wins; returns null when there is none. Relies on getCharacteristics having filled
        // the cache, which initialization does.
        IProviderQvStructure structure = null;

        for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics) {
            if (qvCharacteristic instanceof IProviderQvStructure) {
                structure = (IProviderQvStructure)qvCharacteristic;
            }
        }

        return structure;
    }


    public IProviderResultSetMx createCursorResultSetProvider(IQueryView.ResultSetType type) {
        // Every CURSOR request returns the same lazily created instance; any other type is
        // rejected.
        if (type != IQueryView.ResultSetType.CURSOR) {
            throw new UnsupportedOperationException("ResultSetType."
                    + type.toString() + " is not a supported option");
        }

        return getResultSetMx();
    }


    private OdaProviderResultSetMx getResultSetMx() {
        if (this.resultSetMx == null) {
            this.resultSetMx = OdaProviderResultSetMx.getInstance(this);
        }

        return this.resultSetMx;
    }

    // -----------------------------------------------------------------------------
    // Implementation of IProviderQvResultSetAxesExtentSupport methods
    // -----------------------------------------------------------------------------

    public Map<Axis, Integer> getAxesExtent(IQueryView queryView) {
        try {
            // The extents array is read with columns at index 0 and rows at index 1, which matches
            // ProviderQvAxisMapper. On a ServerException the error is logged and null is returned,
            // so callers must handle a missing map.
            int[] results = getResultSetMx().getAxesExtents(queryView);

            // construct the results map
            Map<Axis, Integer> map = new HashMap<Axis, Integer>();
            map.put(Axis.COLUMNS, results[0]);
            map.put(Axis.ROWS, results[1]);
            return map;
        }
        catch (ServerException e) {
            logger.error(e);
            return null;
        }
    }
    
    // -----------------------------------------------------------------
    // Implementation of ISender methods
    // -----------------------------------------------------------------

    public boolean isRRISender() {
        return true;
    }

    public List<IReceiver> getRRIReceivers() {
        // Each call builds a fresh synchronized cube view to read the receivers from.
        CubeView cubeView=this.createSynchronizedCubeView();
        List<IReceiver> receivers=new  ArrayList<IReceiver>();
        List<IReceiverForCube> receiversForCube=cubeView.getRRIReceivers();
        // When the cube view has no receivers (null), none of its own are added.
        if(receiversForCube!=null){
            for(IReceiverForCube rec:receiversForCube){
                receivers.add(new IReceiverAdapter(rec));
            }
        }
        // Cube receivers are wrapped in adapters and listed first; drillthrough receivers are
        // appended only when the cube view reports drillthrough support.
        if(cubeView.isDrillthroughSupported()){
            List<IReceiver> drillthroughRecievers=this.providerDrillthroughQuery.getRRIReceivers();
            for(IReceiver rec:drillthroughRecievers){
                receivers.add(rec);
            }
        }
        return receivers;
    }

    
    /**
     * No generic report-to-report processing is offered: this returns false and processGenericRRI
     * returns null.
     */
    public boolean isGenericRRISender() {
        return false;
    }

    public IResult processGenericRRI() {
        return null;
    }


    /**
     * All subcomponents share the same receivers, namely the list built by getRRIReceivers.
     */
    public boolean subComponentsHaveDifferentRRIReceivers() {
        return false;
    }
}
