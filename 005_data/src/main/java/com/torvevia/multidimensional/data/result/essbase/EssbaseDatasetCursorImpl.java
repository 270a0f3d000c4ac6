/*
 * Walks every combination of tuple positions across all axes of an Essbase query result, like an
 * odometer in which ODA axis 0 changes fastest. At each position it serves the cell, one axis's
 * tuple or a compound tuple. The position arrays starts, ends and current are indexed by ODA axis
 * ordinal, while the Essbase axis array is always reached through EssbaseAxisOrdinalConverter. A
 * new cursor sits before the first position, so next() or first() must move it onto a valid
 * position before getCell or getTuple, which otherwise throw IllegalStateException. The slice
 * tuple is supplied from outside and returned unchanged for the ordinal just past the view axes.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.CompoundTuple;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.essbase.EssbaseCubeImpl;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class EssbaseDatasetCursorImpl implements OdaDatasetCursor
{
    private static Logger logger = Logger.getLogger(EssbaseDatasetCursorImpl.class);

    private static final EssbaseMessages messages = EssbaseMessages.getInstance();

    /**
     * Axes in Essbase order; every lookup converts an ODA ordinal through
     * EssbaseAxisOrdinalConverter first.
     */
    private final IEssMdAxis tuplesPerAxis[];    

    /**
     * Returned as is by getTuple(int) when the ordinal equals the view axis count; this cursor
     * never builds it.
     */
    private OdaTuple sliceTuple;

    /**
     * Source of the cell count checked by getTuple() and of the cells built by getCell().
     */
    private final IEssMdDataSet resultSet;    

    private final IEssCubeView cubeView;

    private final EssbaseCubeImpl cube;

    private final QueryState queryState;    

    /**
     * Fills ends with the last tuple index of each axis in ODA order, while starts stays all
     * zeros, so every axis runs from position 0. The null check must come first because the length
     * of tuplesPerAxis sizes all three position arrays.
     */
    private EssbaseDatasetCursorImpl(IEssMdAxis[] tuplesPerAxis, OdaTuple sliceTuple, IEssCubeView cubeView, EssbaseCubeImpl cube, 
        IEssMdDataSet resultSet, QueryState queryState)
    {
        if (tuplesPerAxis == null)
        {
            throw new IllegalArgumentException(messages.getStringWithErrorCode("EssbaseDatasetCursor.nullTuplesElementList.error"));
        }

        this.queryState = queryState;
        this.tuplesPerAxis = tuplesPerAxis;
        this.sliceTuple = sliceTuple;
        this.resultSet = resultSet;
        this.cubeView = cubeView;
        this.cube = cube;

        int numAxes = this.tuplesPerAxis.length;
        starts = new int[numAxes];
        ends = new int[numAxes];        

        // Counts the axes read so far, so the error message can name the axis whose tuple count
        // failed.
        int axisCounter = 0;          
        try
        {            
            for (int i = 0; i < tuplesPerAxis.length; i++)
            {                
                int essAxisOrdinal = EssbaseAxisOrdinalConverter.
                    convertOdaAxisOrdinalToEssbaseAxisOrdinal(i, tuplesPerAxis);                

                // An axis with 3 tuples gets end 2; an axis with no tuples gets -1, so next()
                // never advances it.
                ends[axisCounter] = tuplesPerAxis[essAxisOrdinal].getTupleCount() - 1;                
                axisCounter++;
            }            
        }        
        catch (EssException e)
        {
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDatasetCursor.tupleCount.error",                    
                    axisCounter, e.getMessage()));
        }                

        // current must be allocated before beforeFirst(), which fills it with -1.
        current = new int[numAxes];
        beforeFirst();
    }

    /**
     * Creates a cursor over the given axes using the connection's cube view and cube.
     */
    static public EssbaseDatasetCursorImpl getInstance(IEssMdAxis[] tuplesPerAxis, OdaTuple sliceTuple,
            EssbaseConnectionImpl connection, IEssMdDataSet resultSet, QueryState queryState) throws DataAccessException
    {                
        IEssCubeView cubeView = connection.getEssbaseCubeView();
        EssbaseCubeImpl cube;
        try
        {
            // The connection's cube is cast to EssbaseCubeImpl; a ConnectionException while
            // fetching it is rethrown as DataAccessException.
            cube = (EssbaseCubeImpl) connection.getCube();
        }
        catch (ConnectionException e)
        {
            throw new DataAccessException(e);
        }
        return new EssbaseDatasetCursorImpl(tuplesPerAxis, sliceTuple, cubeView, cube, resultSet, queryState);        
    }   
    

    public Cell getCell()
    {        
        // Throws IllegalStateException before the first position, after the last, or on an empty
        // dataset.
        validatePosition();
        
        // Only the leading view axes that carry hierarchies give coordinates, so slice positions
        // never reach the cell.
        int[] pos = getCurrentPosition();
        return EssbaseCellImpl.getInstance(cubeView, resultSet, queryState, pos);
    }


    /**
     * starts and ends hold the first and last tuple index per ODA axis; current holds the
     * position, and -1 on every axis means before the first.
     */
    private final int[] starts, ends;
    private int[] current;
    // Needed for cases where getCurrent == length - 1 and user calls next()
    // only want to return false once and then define isBeforeFirst() in a
    // natural way :)    
    boolean isAfterLast;    

    /**
     * From before-first it moves to the all-zero position through first(). Otherwise it advances
     * the lowest axis that has not reached its end and resets every lower axis to its start. With
     * ends {1,2} the visits are (0,0),(1,0),(0,1),(1,1),(0,2),(1,2); the next call returns false
     * and sets isAfterLast.
     */
    public boolean next()
    {
        boolean isCounterAdvanced = false;
        if (isBeforeFirst())
        {
            isCounterAdvanced = first();
            // An invalid first position, such as on an empty dataset, leaves the cursor after the
            // last position rather than on it.
            isAfterLast = !isCounterAdvanced;
        }
        else
        {
            for (int i = 0; !isCounterAdvanced && i < starts.length; ++i)    
            {            
                if (current[i] < ends[i])
                {
                    ++current[i];
                    // Resetting the lower axes is what makes axis 0 change fastest.
                    for (int j = 0; j < i; ++j)
                    {
                        current[j] = starts[j];
                    }
                    isCounterAdvanced = true;
                }
            }
            if (!isCounterAdvanced)
            {
                isAfterLast = true;
            }
        }
        return isCounterAdvanced;
    }    

    /**
     * An ordinal equal to the view axis count addresses the slice; any other ordinal yields the
     * tuple at current[axisOrdinal] on that axis.
     */
    public OdaTuple getTuple(int axisOrdinal)
    {                
        validatePosition();

        queryState.validateAxisOrdinal(axisOrdinal);

        if (axisOrdinal == queryState.getViewAxisCount())
        {                                    
            return sliceTuple;
        }
        
        List<EssbaseMemberWrapper> membersForCurrentAxisTuple = new ArrayList<EssbaseMemberWrapper>();
        try
        {        	
        	int essAxisOrdinal = EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(axisOrdinal, 
        	        tuplesPerAxis);
        	
        	// Null, not an empty tuple, comes back for an axis with no tuples or for a view axis
        	// without hierarchies.
        	if (tuplesPerAxis[essAxisOrdinal].getTupleCount() == 0 
        			|| (axisOrdinal < queryState.getViewAxisCount() && queryState.getAxisHierarchyCount(axisOrdinal) == 0))
        	{
        		return null;
        	}
        	
        	membersForCurrentAxisTuple = getMembersForCurrentAxisTuple(axisOrdinal);
        }
        catch (EssException e)
        {
            // The failure is only logged, and the tuple is then built from an empty member list.
            logger.error("Encountered exception when retreiving tuple with ordinal: " + axisOrdinal, e);
        }
               
        return EssbaseTupleImpl.getInstance(membersForCurrentAxisTuple, queryState, axisOrdinal);
    }    
    
    /**
     * Builds one tuple per axis, slicer axes included since getAxisCount counts all of them, and
     * joins them into a CompoundTuple; returns null when the result has no cells.
     */
    public OdaTuple getTuple()
    {                
        validatePosition();        
        
        List<OdaTuple> compoundsTuples = new ArrayList<OdaTuple>();
        
        try
        {        	
        	if (resultSet.getCellCount() == 0)
        	{
        		return null;
        	}
        	
        	for (int axisOrdinal = 0; axisOrdinal < queryState.getAxisCount(); axisOrdinal++)        	
            {
        	    compoundsTuples.add(EssbaseTupleImpl.getInstance(getMembersForCurrentAxisTuple(axisOrdinal), 
        	            queryState, axisOrdinal));
            }
        }
        catch (EssException e)
        {
            // On failure the compound holds only the tuples built before the exception.
            logger.error("Encountered exception when retreiving current axis tuple", e);
        }
        
        return CompoundTuple.getInstance(compoundsTuples);
    }   
    
    /**
     * Returns false on an empty dataset even though current has moved to the all-zero position.
     */
    public boolean first()
    {   
        System.arraycopy(starts, 0, current, 0, starts.length);     
        isAfterLast = false;
        return isCurrentPosValid();
    }    
    
    /**
     * Pairs each member of the current tuple with the member at the same index in the next tuple
     * on that axis, or with null on the last position. For example, at position 4 of 5 tuples
     * every member gets null. The returned list is unmodifiable.
     */
    private List<EssbaseMemberWrapper> getMembersForCurrentAxisTuple(int axisOrdinal) throws EssException
    {
        List<EssbaseMemberWrapper> cursorMembers = new ArrayList<EssbaseMemberWrapper>();                     

        int currentAxisPosition = current[axisOrdinal];
        
        int essAxisOrdinal = EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(axisOrdinal, 
                tuplesPerAxis);
        IEssMdMember[] currentAxisTuple = 
                tuplesPerAxis[essAxisOrdinal].getAllTupleMembers(currentAxisPosition);
        
        for (int i = 0; i < currentAxisTuple.length; i++)
        {        
            IEssMdMember nextTupleMember = null;
            if (isValidPos(currentAxisPosition + 1, axisOrdinal))
            {
                IEssMdMember[] nextAxisTuple = 
                    tuplesPerAxis[essAxisOrdinal].getAllTupleMembers(currentAxisPosition + 1);
                nextTupleMember = nextAxisTuple[i];                
            }                            
            cursorMembers.add(EssbaseMemberWrapper.getInstance(currentAxisTuple[i], nextTupleMember, 
                    axisOrdinal, queryState, cube));
        }
        
        return Collections.unmodifiableList(cursorMembers);
    }
    
    /**
     * True when pos lies in [0, tuple count) for the axis; an Essbase failure becomes a
     * RuntimeException.
     */
    private boolean isValidPos(int pos, int axisOrdinal)
    {
        try
        {
            int essAxisOrdinal = EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(axisOrdinal, 
                    tuplesPerAxis);
            return pos >= 0 && pos < tuplesPerAxis[essAxisOrdinal].getTupleCount();
        }
        catch (EssException e)
        {
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDatasetCursor.isValidPos.error", 
                e.getMessage()));
        }                       
    }
    
    private void validatePosition()
    {        
        if (!isCurrentPosValid())
        {
            throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseDatasetCursor.invalidCursorPosition.error"));
        }        
    }
    
    /**
     * isDatasetEmpty queries Essbase on each call, so every position check reaches the result set.
     */
    private boolean isCurrentPosValid()
    {
        if (isDatasetEmpty() || isAfterLast || isBeforeFirst())
        {
            return false;
        }
        
        return true;
    }

    /**
     * Stops at the first view axis with zero hierarchies. With view axes of 2, 1 and 0 hierarchies
     * and current {3,1,0,0}, the result is {3,1}.
     */
    private int[] getCurrentPosition()
    {    	
    	//Similar to what is done above for the tuple methods, the user should
    	//not be able to getCell positions on slice axes.
    	int axisId = 0;
        for (axisId = 0; axisId < queryState.getViewAxisCount()
        		&& queryState.getAxisHierarchyCount(axisId) != 0 ; ++axisId);
        
        int[] pos = new int[axisId];        
        System.arraycopy(current, 0, pos, 0, axisId);
        return pos;
    }

    /**
     * With more than one axis, the dataset counts as empty only when no non-slicer axis has a
     * tuple; slicer axes are ignored.
     */
    private boolean isDatasetEmpty()
    {    	
        try
        {
        	//a single axis is always treated as containing data
        	if(tuplesPerAxis.length == 1)
        	{
                return false;
            }
            
            for (IEssMdAxis curAxisTupleSet : tuplesPerAxis)
            {
            	if (!curAxisTupleSet.isSlicerAxis() && curAxisTupleSet.getTupleCount() > 0)
            	{
            		return false;
             	}                                 
            }
            
            return true;
        }
        catch (EssException e)
        {
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDatasetCursor.isDatasetEmpty.error",                            
                            e.getMessage()));
        }                       
    }

    // Moves the cursor location before the first position.
    public void beforeFirst()
    {
        // -1 on every axis is the marker that isBeforeFirst() checks.
        Arrays.fill(current, -1);
        isAfterLast = false;
    }

    // @return true if the cursor location is before the first position.
    public boolean isBeforeFirst()
    {
        // After-last takes precedence, because current may hold any values once the end is passed.
        if (isAfterLast)
        {
            return false;
        }

        for (int value : current)
        {
            if (value != -1)
                return false;
        }
        return true;
    }
}
