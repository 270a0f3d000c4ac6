/*
 * Captures a cube view's or a member set's axes, hierarchy calculations and, for a cube view, its
 * cell properties at construction, then answers query-state questions from those captured objects.
 * The cube-view path snapshots every axis, counting view and slice axes by type, then snapshots
 * the calculations of every hierarchy of every dimension of the cube and copies the cell property
 * set. The member-set path adds a single axis counted as a view axis and snapshots only that
 * hierarchy's calculations. Axis questions index the axis list by ordinal, calculation questions
 * look up by unique name, and transient-member questions are handed to the axis snapshots.
 */
package com.torvevia.multidimensional.data.core.query.interactive.snapshot;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.utils.SimpleTimer;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * State object for an interactive query.
 * This object is a snapshot of a cube view or member set.
 * Once it has been created, it cannot be changed.
 */
public class InteractiveQueryStateSnapshot extends QueryState {
    private static final Logger logger = Logger.getLogger( InteractiveQueryStateSnapshot.class );
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    /**
     * One AxisSnapshot per source axis, kept in the order the source returns them, so an axis
     * ordinal is used directly as the list index.
     */
    private final List <AxisSnapshot> axesSnapshot;
    /**
     * Keyed by calculation unique name; if two calculations share a unique name, the one added
     * later replaces the earlier.
     */
    private final Map <String, CalculationSnapshot> calculationsSnapshot = new HashMap <String, CalculationSnapshot> ();

    /**
     * Counted while axes are snapshotted; anything whose type is not VIEW is counted as a slice
     * axis.
     */
    private int         numViewAxes = 0;
    private int         numSliceAxes = 0;
    /**
     * Set only by the cube-view constructor, from the cube's total hierarchy count;
     * getSliceAxisLength compares it against the hierarchies placed on view axes.
     */
    private int         numHierarchies = 0;
    /**
     * An empty set means VALUE and FORMATTED_VALUE are both treated as enabled; once any property
     * is listed, only the listed ones are enabled.
     */
    private Set <CellProperty> cellProperties ;
    
    /**
     * Constructor from a cubeView. Used for interactive queries based on a
     * cubeview. 
     * 
     * @param state
     * @param perfHints 
     */
    private InteractiveQueryStateSnapshot ( OdaCubeView state, Properties perfHints ) {
    	super(perfHints);
        logger.info( "Creating interactive state snapshot for CubeView [" + state.getUniqueName() + "]" );
        SimpleTimer snapshotTimer = new SimpleTimer();
        
        List <OdaAxis> axes = state.getAxes();

        // Sized to the axis count because exactly one snapshot is added per axis.
        axesSnapshot = new ArrayList <AxisSnapshot> ( axes.size() );

        takeAxesSnapshot(axes);
        OdaCube cube = state.getCube();
        takeCalculationsSnapshot(cube);
        // Total hierarchies in the cube, used later to tell whether the view axes hold all of
        // them.
        numHierarchies = CubeHelper.getHierarchyCount(cube);
        Set <CellProperty> cubeViewCellProps = state.getCellProperties();
        // Copied into a new set, so later adds or removes on the cube view's set do not change
        // this snapshot.
        cellProperties = new HashSet <CellProperty> (cubeViewCellProps.size());
        cellProperties.addAll(cubeViewCellProps);
        logger.info( "Interactive state snapshot created in [" + snapshotTimer.elapsed() + "] ms" );
    }
    
    /**
     * Get a snapshot of the given cube view.
     *  
     * @param cubeView
     * @param perfHints
     * 
     * @return a new instance of the object. 
     */
    public static InteractiveQueryStateSnapshot getInstance ( OdaCubeView cubeView, Properties perfHints ) {
    	// The only way to reach the private cube-view constructor.
    	return new InteractiveQueryStateSnapshot( cubeView, perfHints);
    }
    
    /**
     * Constructor from a memberset. 
     * Used for interactive queries based on a memberset 
     * 
     * @param state
     * @param perfHints 
     */
    public InteractiveQueryStateSnapshot ( OdaMemberSet state, Properties perfHints ) {
    	super(perfHints);
        logger.info( "Creating interactive state snapshot for MemberSet [" + state.hashCode() + "]" );
        SimpleTimer snapshotTimer = new SimpleTimer();

        // Capacity of one because a member set yields exactly one axis.
        axesSnapshot = new ArrayList <AxisSnapshot> ( 1 );

        takeAxesSnapshot(state);
        // Only the member set's own hierarchy is scanned, so calculations from other hierarchies
        // are not recognised by isMemberUserCalculation.
        takeCalculationsSnapshot(state.getHierarchy());
        logger.info( "Interactive state snapshot created in [" + snapshotTimer.elapsed() + "] ms" );
    }

    /**
     * Get a snapshot of the given memberSet.
     * 
     * @param odaState
     * @param perfHints
     * 
     * @return a new instance of the object. 
     */
    public static InteractiveQueryStateSnapshot getInstance ( OdaMemberSet odaState, Properties perfHints ){
    	return new InteractiveQueryStateSnapshot(odaState,perfHints);
    }
    
    /**
     * The snapshot holds no resources, so there is nothing to release.
     */
    @Override
    public void close() {
    }

    @Override
    public int getViewAxisCount() {
        return numViewAxes;
    }

    @Override
    public int getSliceAxisCount() {
        return numSliceAxes;
    }

    @Override
    public int getAxisCount() {
        // View plus slice counts; for example, 2 view axes and 1 slice axis give 3.
        return getViewAxisCount() + getSliceAxisCount();
    }

    @Override
    public int getAxisHierarchyCount ( int axisOrdinal ) {
        validateAxisOrdinal(axisOrdinal);
        return axesSnapshot.get(axisOrdinal).getHierarchyCount();
    }

    @Override
    public boolean axisContainsHierarchy( int axisOrdinal, String hierarchy ) {
        validateAxisOrdinal(axisOrdinal);
        return axesSnapshot.get(axisOrdinal).containsHierarchy(hierarchy);
    }

    @Override
    public boolean isAxisNullFiltered(int axisOrdinal) {
        boolean isNullFiltered = false;
        // Slice axes always report false without consulting their snapshot.
        if (getAxisType(axisOrdinal) == AxisType.VIEW) {
            isNullFiltered = axesSnapshot.get(axisOrdinal).getIsNullFiltered();
        }
        return isNullFiltered;
    }

    @Override
    public String getHierarchyUniqueName ( int axisOrdinal, int hierarchyIndex ) {
        validateAxisOrdinal(axisOrdinal);
        return axesSnapshot.get(axisOrdinal).getHierarchyUniqueName(hierarchyIndex);
    }
   
    @Override
    public OdaHierarchy getMetadataHierarchy ( int axisOrdinal, String hierarchyUniqueName ){
    	validateAxisOrdinal(axisOrdinal);
    	return axesSnapshot.get(axisOrdinal).getMetadataHierarchy(hierarchyUniqueName);
    }
    
    @Override
    public boolean isMemberUserCalculation ( String uniqueName ) {
        // True only for calculations captured at construction; later changes to the cube are not
        // seen.
        return calculationsSnapshot.containsKey(uniqueName);
    }

    @Override
    public boolean isMemberTransient ( String uniqueName ) {
        boolean isTransient=false;
        
        // Scans axes in order and stops at the first that reports the member transient; with no
        // axes the result stays false.
        for(AxisSnapshot axis : axesSnapshot){
            isTransient=axis.memberIsTransient(uniqueName);
            if(isTransient){
                break;
            }
        }
        return isTransient;
    }

    @Override
    public boolean isMemberTransient(int axisOrdinal, String name ){
        validateViewAxisOrdinal(axisOrdinal);
        return axesSnapshot.get(axisOrdinal).memberIsTransient(name); 
    }
    
    /**
     * Shared lookup for caption and depth; an unknown name is logged and raises
     * IllegalArgumentException instead of returning null.
     */
    private CalculationSnapshot getCalculationSnapShot( String uniqueName ) {
    	CalculationSnapshot snap = calculationsSnapshot.get(uniqueName);
    	if( snap == null ){
    		String msg = "Snapshot cannot return the caption for calculation [" +uniqueName + "]. The calculation does not exist";
    		logger.error(msg);
    		throw new IllegalArgumentException(messages.getStringWithErrorCode("InteractiveQuerySnapshot.calculationNotFound.error.arg", new Object[] { uniqueName }));
    	}
    	return snap;
    }
    
    @Override
    public String getCalculationCaption( String uniqueName ) {
    	return getCalculationSnapShot(uniqueName).getCaption();
    }

    @Override
	public int getCalculationDepth(String uniqueName){
		return getCalculationSnapShot(uniqueName).getDepth();
	}

    @Override
    public String getTransientMemberCaption(int axisOrdinal, String uniqueName) {
        validateViewAxisOrdinal(axisOrdinal);
        return axesSnapshot.get(axisOrdinal).getTransientMemberCaption(uniqueName);
    }

    @Override
	public String getTransientMemberName(int axisOrdinal, String uniqueName) {
		validateViewAxisOrdinal(axisOrdinal);
		return axesSnapshot.get(axisOrdinal).getTransientMemberName(uniqueName);
	}
	
    @Override
    public boolean isTransientType( String uniqueName, MemberType type){
        // The first axis that holds the member as transient decides the type check; later axes are
        // not consulted, and false is returned if no axis holds it.
        for(AxisSnapshot axis : axesSnapshot){
            if(axis.memberIsTransient(uniqueName)){
                return axis.getIsTransientType(uniqueName, type);
            }
        }
        return false;
    }
    
    @Override
    public boolean isTransientType(int axisOrdinal, String uniqueName, MemberType type) {
    	validateViewAxisOrdinal( axisOrdinal );
        return axesSnapshot.get(axisOrdinal).getIsTransientType(uniqueName, type);
    }
        
    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.QueryState#isPercentFormatted(java.util.Set)
     */
    @Override
    public boolean isPercentFormatted(Set<String> currentStringTuple) {
        boolean isPercentFormatted = false;
        // True if any member of the tuple is a captured calculation with PERCENTAGE format; other
        // members are ignored. For example, {plain member, percentage calculation} gives true, and
        // an empty tuple gives false.
        for (String memberUniqueName : currentStringTuple) {
            if (calculationsSnapshot.containsKey(memberUniqueName)) {
                CalculationSnapshot snapshot = calculationsSnapshot.get(memberUniqueName);
                isPercentFormatted |= (CalculationFormat.PERCENTAGE == snapshot.getFormat());
            }
        }
        
        return isPercentFormatted;
    }

    @Override
    /*
     * (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.query.QueryState#isFormattedValueDisabled()
	 */
    public boolean isFormattedValueDisabled() {
        // With properties {VALUE} this returns true; with an empty set it returns false.
        return (cellProperties.size() > 0 && !cellProperties.contains(CellProperty.FORMATTED_VALUE));
    }

    @Override
    /*
     * (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.query.QueryState#isValueDisabled()
	 */
    public boolean isValueDisabled() {
        return (cellProperties.size() > 0 && !cellProperties.contains(CellProperty.VALUE));
    }

    @Override
    /*
     * (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.core.query.QueryState#isCellPropertyEnabled(com.torvevia.multidimensional.data.query.CellProperty)
	 */
    public boolean isCellPropertyEnabled(CellProperty property) {
    	// VALUE and FORMATTED_VALUE fall back to enabled when no properties are listed, while any
    	// other property must be listed explicitly. For example, an empty set enables VALUE but
    	// not CELL_ORDINAL-like extras.
    	if (property == CellProperty.VALUE) {
    		return !isValueDisabled();
    	}
    	else if (property == CellProperty.FORMATTED_VALUE) {
    		return !isFormattedValueDisabled();
    	}
    	else {
    		return cellProperties.contains(property);
    	}
    }

    private void takeAxesSnapshot( List <OdaAxis> axes ){
        // Axis order is preserved so that list indices match source axis ordinals.
        for ( int i=0; i<axes.size(); i++ ) {
            logger.debug( "Snapshotting Axis " + i );

            OdaAxis axis = axes.get(i);
            if ( axis.getAxisType() == AxisType.VIEW ) {
                numViewAxes++;
            }
            else {
                numSliceAxes++;
            }
                 
            axesSnapshot.add( new AxisSnapshot(axis) );
        }
    }
    
    private void takeAxesSnapshot( OdaMemberSet state ){
        // The member set is exposed as one view axis at ordinal 0 and no slice axes.
        numViewAxes=1;
    	numSliceAxes=0;
    	axesSnapshot.add( new AxisSnapshot(state) );
    }

    private void takeCalculationsSnapshot( OdaCube cube ){
    	List <OdaDimension> dims = cube.getDimensions();
    	// Walks every hierarchy of every dimension so that calculations anywhere in the cube are
    	// recognised.
    	for( OdaDimension dim : dims ){
    		List <OdaHierarchy> hiers = dim.getHierarchies();
    		for( OdaHierarchy hier : hiers ){
    			takeCalculationsSnapshot(hier);
    		}
    	}
    }
    
    private void takeCalculationsSnapshot( OdaHierarchy hierarchy ){
        List <OdaCalculation> calcs = hierarchy.getCalculations();
        for ( int k= 0; k<calcs.size(); k++ ) {
            OdaCalculation calc = calcs.get(k);
            CalculationSnapshot calcSnap =new CalculationSnapshot(calc);
            // put overwrites any earlier calculation with the same unique name.
            calculationsSnapshot.put( calc.getUniqueName(), calcSnap );
            logger.debug( "Snapshotted calculation " + calcSnap.getUniqueName() );
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.QueryState#getSliceAxisLength()
     */
    @Override
    public int getSliceAxisLength() {
        int numAxesHiers = 0;
        // Same value as the field; the axis at this index is checked first as the slice axis.
        int numViewAxes = getViewAxisCount();

        if(numViewAxes < axesSnapshot.size() && axesSnapshot.get(numViewAxes).getHierarchyCount() > 0) {
            // always report a slice axis when the logical slice axis holds hierarchies
            return 1;
        }

        // Otherwise the slicer is needed only when view axes leave some cube hierarchy unplaced.
        // For example, with 3 cube hierarchies and view axes holding 2 and 1, the result is 0; if
        // they hold only 2, it is 1.
        for (int i = 0; i < getViewAxisCount(); i ++) {
            numAxesHiers += axesSnapshot.get(i).getHierarchyCount();
        }
        return numHierarchies == numAxesHiers ? 0 : 1;
    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.QueryState#getHierarchicalOrder(int)
     */
    @Override
    public HierarchicalOrder getHierarchicalOrder(int axisOrdinal) {
        validateViewAxisOrdinal( axisOrdinal );

        // The order recorded on that view axis when it was snapshotted.
        return (axesSnapshot.get(axisOrdinal).getHierarchicalOrder());
    }

}
