package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTuple;

/**
 * This class is the TUPLE implementation for the XMLA cell set result set. This
 * obtains the cursor over {@link AxisTuple} and provides that capability to the
 * top level tuple.
 * 
 */
public class XmlaTuple implements OdaTuple
{
    private final QueryState queryState;
    private final AxisTuple axisTuple;
    private final boolean isSlice;
    private final int axisOrdinal;

    /**
     * Factory method to retrieve a new instance of this class.
     * 
     * @param axisTuple
     *        {@link AxisTuple} that is the underlying data set.
     * @param queryState
     *        {@link QueryState} that represents query description for this
     *        instance of the member cursor
     * @param isSlice
     *        whether the tuple lies on a slice axis
     * @param axisOrdinal
     *        int representing the axis ordinal
     */
    public static XmlaTuple getInstance(AxisTuple axisTuple, QueryState queryState, boolean isSlice, int axisOrdinal)
    {
        return new XmlaTuple(axisTuple, queryState, isSlice, axisOrdinal);
    }

    private XmlaTuple(AxisTuple axisTuple, QueryState queryState, boolean isSlice, int axisOrdinal)
    {
        this.queryState = queryState;
        this.axisTuple = axisTuple;
        this.isSlice = isSlice;
        this.axisOrdinal = axisOrdinal;
    }

    /**
     * Overridden method from {@link OdaTuple} to get the member cursor for
     * iterating over members in this tuple.
     * <p>
     * 
     * The cursor is created as the object from {@link XmlaTupleMemberCursor}
     * for a regular axis and from {@link XmlaSliceTupleMemberCursor} for a
     * slice axis.
     * <ul>
     * <li>
     * {@link XmlaSliceTupleMemberCursor} : The data cursor ensures that only
     * members of those hierarchies which are explicitly on Slice Axis are
     * returned.
     * <li>
     * {@link XmlaTupleMemberCursor} : The data cursor returns all members of
     * the hierarchy.
     * </ul>
     * 
     * @return {@link OdaMemberCursor}
     */
    public OdaMemberCursor getMemberCursor()
    {
        OdaMemberCursor result;
        if (isSlice)
        {
            // Slice tuples use the filtering cursor so that only hierarchies the query put on a
            // slice axis are reported.
            result = XmlaSliceTupleMemberCursor.getInstance(axisTuple, queryState, axisOrdinal);
        } else
        {
            result = XmlaTupleMemberCursor.getInstance(axisTuple, queryState, axisOrdinal);
        }
        return result;
    }

    /**
     * Overridden method from {@link OdaTuple} to get a textual representation
     * for this tuple.
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        // Produces captions in member order, for example "{2010,Sales}"; an empty tuple gives
        // "{}".
        StringBuffer buffer = new StringBuffer();
        buffer.append("{"); //$NON-NLS-1$
        int size = axisTuple.getMemberCount();
        for (int i = 0; i < size; i++)
        {
            buffer.append(axisTuple.getMember(i).getCaption());

            if (i + 1 < size)
            {
                // Not last one so add the comma to separate
                // members.
                buffer.append(","); //$NON-NLS-1$
            }
        }
        buffer.append("}"); //$NON-NLS-1$
        return buffer.toString();
    }

    /**
     * Two tuples are equal only when they wrap the very same underlying tuple object; query state,
     * slice flag and axis ordinal are ignored.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean equals = false;
        if (o instanceof XmlaTuple)
        {
            XmlaTuple other = (XmlaTuple) o;

            equals = other.axisTuple == this.axisTuple;
        }

        return equals;
    }

    @Override
    public int hashCode()
    {
        // Kept consistent with equals, which compares only the wrapped tuple.
        return this.axisTuple.hashCode();
    }

}
