package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTuple;

/**
 * This class is responsible for iterating over members of a tuple on a slice
 * axis.
 * 
 */
public class XmlaSliceTupleMemberCursor extends XmlaTupleMemberCursor
{
    /**
     * Factory method to retrieve a new instance of this class.
     * 
     * 
     * @param axisTuple
     *        {@link AxisTuple} that is the underlying data set.
     * @param queryState
     *        {@link QueryState} that represents query description for this
     *        instance of the member cursor
     * 
     * @param axisOrdinal
     *        int representing the axis ordinal
     */
    public static XmlaSliceTupleMemberCursor getInstance(AxisTuple axisTuple, QueryState queryState, int axisOrdinal)
    {
        return new XmlaSliceTupleMemberCursor(axisTuple, queryState, axisOrdinal);
    }

    private XmlaSliceTupleMemberCursor(AxisTuple axisTuple, QueryState queryState, int axisOrdinal)
    {
        super(axisTuple, queryState, axisOrdinal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean next() throws DataAccessException
    {
        boolean success = super.next();

        // Members whose hierarchy is not placed explicitly on any slice axis of the query are
        // passed over, so the cursor may end early and return false even though the tuple still
        // had members.
        while (success && !isHierarchyExplicitOnSlice(getHierarchyUniqueName()))
        {
            success = super.next();
        }

        return success;
    }

    /**
     * Checks every slice axis of the query state and stops at the first one that holds the
     * hierarchy; returns false when the query has no slice axis.
     */
    private boolean isHierarchyExplicitOnSlice(String hierarchyUniqueName)
    {
        boolean used = false;
        QueryState queryState = getQueryState();
        for (int i = 0; i < queryState.getAxisCount(); i++)
        {
            if (queryState.getAxisType(i) == AxisType.SLICE)
            {
                used = queryState.axisContainsHierarchy(i, hierarchyUniqueName);
                if (used)
                {
                    break;
                }
            }
        }
        return used;
    }
}
