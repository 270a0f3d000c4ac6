/*
 * Adapts an Essbase result set to the generic ExecutedDataset by supplying a cursor over every
 * result-set axis and a slice tuple read from the last axis. The query state and range calculator
 * go to the superclass. The cursor receives whatever getSliceTuple() yields and returns it for the
 * slice ordinal. Essbase failures become a RuntimeException during cursor creation and a
 * DataAccessException during slice creation.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Executed dataset backed by an Essbase result set.
 */
public class EssbaseExecutedDataset extends ExecutedDataset
{
    private static final Logger logger = Logger.getLogger(EssbaseExecutedDataset.class);

    private static final EssbaseMessages messages = EssbaseMessages.getInstance();

    private final IEssMdDataSet resultSet;

    private final EssbaseConnectionImpl connection;

    /**
     * Set from the same argument passed to the superclass; createDatasetCursor uses
     * getQueryState() instead.
     */
    private final QueryState queryState;

    private EssbaseExecutedDataset(IEssMdDataSet resultSet, EssbaseConnectionImpl connection,
            DatasetRangeCalculator rangeCalculator, QueryState queryState)
    {
        super(queryState, rangeCalculator);
        this.resultSet = resultSet;
        this.connection = connection;
        this.queryState = queryState;
    }

    /**
     * Normal factory method for use during normal query executions.
     * 
     */
    static public EssbaseExecutedDataset getInstance(IEssMdDataSet resultSet, EssbaseConnectionImpl connection,
            DatasetRangeCalculator rangeCalculator, QueryState queryState)
    {
        return new EssbaseExecutedDataset(resultSet, connection, rangeCalculator, queryState);
    }

    /**
     * Creation of the cursor over all result set axes.
     */
    @Override
    protected OdaDatasetCursor createDatasetCursor() throws DataAccessException
    {
        IEssMdAxis[] allAxes;
        try
        {
            allAxes = resultSet.getAllAxes();
        }
        catch (EssException e)
        {
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
                
        // The cursor receives every axis, slicer axes included, together with the connection it
        // uses to reach the cube view and cube.
        return EssbaseDatasetCursorImpl.getInstance(allAxes, getSliceTuple(), connection, resultSet, getQueryState());
    }    

    protected OdaTuple createSliceTuple() throws DataAccessException
    {
        if(logger.isDebugEnabled()) {
        	logger.debug("Getting Slice Tuple");
        }
        QueryState queryState = getQueryState();
        List<EssbaseMemberWrapper> sliceMembers = new ArrayList<EssbaseMemberWrapper>();
        try
        {
            

            // The slice is taken at the highest ODA ordinal, one less than the axis count, so
            // ordinal 2 for three axes; the converter then maps it to its Essbase position.
            int sliceAxisOrdinal = resultSet.getAllAxes().length-1;  //ordinals are zero based

            int essAxisOrdinal = EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(
                    sliceAxisOrdinal, resultSet.getAllAxes());

            IEssMdAxis sliceAxis = resultSet.getAllAxes()[essAxisOrdinal];
            // If that axis is not a slicer axis, the tuple is built from an empty member list
            // rather than returned as null.
            if (sliceAxis.isSlicerAxis())
            {
                // Only tuple 0 is read, and each member gets null as its next member because no
                // following tuple is paired with the slice.
                IEssMdMember[] members = sliceAxis.getAllTupleMembers(0);
                for (int i = 0; i < members.length; i++)
                {
                    sliceMembers.add(EssbaseMemberWrapper.getInstance(members[i], null, sliceAxisOrdinal, queryState, connection));
                }
            }

            return EssbaseTupleImpl.getInstance(sliceMembers, queryState, sliceAxisOrdinal);
        }
        catch (EssException e)
        {
            // Any Essbase failure here, including during the conversion, surfaces as a checked
            // DataAccessException.
            throw new DataAccessException(e);
        }

    }

}
