package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementation for a Tuple that is backed by a list of
 * EssbaseMemberWrapper instances.
 */
public class EssbaseTupleImpl implements OdaTuple {

    /**
     * The logger is registered under EssbaseMemberCursorImpl, not this class, so tuple log output
     * appears under the cursor's category.
     */
    private static Logger logger = Logger
            .getLogger(EssbaseMemberCursorImpl.class);
    private static final EssbaseMessages messages = EssbaseMessages
            .getInstance();

    private final List<EssbaseMemberWrapper> tupleMembers;
    private final QueryState queryState;
    private final int axisOrdinal;

    /**
     * Constructs new instance of this <code>EssbaseTupleImpl</code> with a
     * list of tuple members based on a particular query state and Oda-style axis
     * index.
     * 
     * @param tupleMembers
     *            members of this tuple
     * @param queryState
     *            query state
     * @param axisOrdinal
     *            an Oda-styled and client-requested axis ordinal
     */
    private EssbaseTupleImpl(List<EssbaseMemberWrapper> tupleMembers,
            QueryState queryState, int axisOrdinal) {
        this.tupleMembers = tupleMembers;
        this.queryState = queryState;
        this.axisOrdinal = axisOrdinal;
    }

    /**
     * Factory creator for the tuple. The factory represents a central place to
     * perform state validation.
     * 
     * @param axisTuples
     *            list of tuples of this axis
     * @param queryState
     *            query state
     * @param axisOrdinal
     *            an Oda-styled and client-requested axis ordinal
     * @return the tuple created
     */
    public static EssbaseTupleImpl getInstance(
            List<EssbaseMemberWrapper> axisTuples, QueryState queryState,
            int axisOrdinal) {
        // A null member list is rejected here because both the member count and the cursor
        // dereference it. An empty list is accepted and gives a cursor whose next() returns false.
        if (axisTuples == null) {
            throw new IllegalArgumentException(
                    messages.getStringWithErrorCode(
                            "EssbaseTuple.nullTupleMembers.error",
                            new Object[] {}));
        }
        return new EssbaseTupleImpl(axisTuples, queryState, axisOrdinal);
    }

    /**
     * Gets the number of members in this tuple, which is the number of
     * hierarchies on this tuples axis.
     * 
     * @return number of members in this tuple, which is the number of
     *         hierarchies on this tuples axis.
     */
    public int getMemberCount() {
        return tupleMembers.size();
    }

    /**
     * Gets a new OdaMemberCursor backed by the tuple members for this axis.
     * 
     * @return a new OdaMemberCursor backed by the tuple members for this axis
     */
    public OdaMemberCursor getMemberCursor() {
        // Every call returns a fresh cursor over the same shared list, so each caller starts
        // before the first member with its own skip counters.
        return EssbaseMemberCursorImpl.getInstance(tupleMembers, queryState,
                axisOrdinal);
    }
}
