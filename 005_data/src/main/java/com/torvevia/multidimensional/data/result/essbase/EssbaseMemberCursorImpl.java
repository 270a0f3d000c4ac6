package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.query.AxisType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementation of an OdaMemberCursor for loading results from an
 * EssbaseDatasetImpl.
 */
public class EssbaseMemberCursorImpl implements OdaMemberCursor {
    /**
     * The logger is declared but not used in this class.
     */
    private static Logger logger = Logger
            .getLogger(EssbaseMemberCursorImpl.class);
    private static final EssbaseMessages messages = EssbaseMessages
            .getInstance();
    /** List of members in this cursor. */
    private final List<EssbaseMemberWrapper> members;
    /** Current position of the cursor. */
    private int current = -1;
    /** Query state */
    private final QueryState queryState;
    /** number of member to skip/don't render in this axis */
    private int membersToSkipCount;
    /** count of skipped members */
    private int skippedMemberCount = 0;
    /** The axis ordinal from which this cursor is created. */
    private final int axisOrdinal;

    /**
     * The member list is kept by reference, not copied, so it must not change while the cursor is
     * in use.
     */
    private EssbaseMemberCursorImpl(
            final List<EssbaseMemberWrapper> tupleMemberWrappers,
            final QueryState queryState, final int axisOrdinal) {
        this.members = tupleMemberWrappers;
        this.queryState = queryState;
        this.axisOrdinal = axisOrdinal;
    }

    /**
     * Factory method for creating an instance.
     * 
     * @param tupleMemberWrappers
     *            the tupleMembers members
     * @param queryState
     *            current query state
     * @param axisOrdinal
     *            the axis ordinal from which this cursor is created
     * @return a new EssbaseMemberCursorImpl object
     */
    public static EssbaseMemberCursorImpl getInstance(
            final List<EssbaseMemberWrapper> tupleMemberWrappers,
            QueryState queryState, int axisOrdinal) {
        return new EssbaseMemberCursorImpl(tupleMemberWrappers, queryState,
                axisOrdinal);
    }

    /**
     * Retrieves the current member of this cursor.
     * 
     * @return the member this cursor is currently located at
     */
    private EssbaseMemberWrapper getCurrentMember() {
        return this.members.get(this.current);
    }

    /**
     * Retrieves the caption of this member.
     * 
     * @return the caption of this member
     */
    public String getCaption() {
        validatePosition();
        return getCurrentMember().getCaption();
    }

    /**
     * Retrieves the hierarchy level depth of this member.
     * 
     * @return the hierarchy level depth of this member
     */
    public int getDepth() {
        validatePosition();
        return getCurrentMember().getDepth();
    }

    /**
     * Retrieves the description of this member.
     * 
     * @return the description of this member
     */
    public String getDescription() {
        validatePosition();
        // No description is read from the member; an empty string is always returned.
        return "";
    }

    /**
     * Retrieves the unique name of the dimension this member belongs to.
     * 
     * @return the unique name of the dimension for this member
     */
    public String getDimensionUniqueName() {
        validatePosition();
        return getCurrentMember().getDimensionUniqueName();
    }

    /**
     * Retrieves the unique name of the hierarchy this member belongs to.
     * 
     * @return the unique name of the hierarchy for this member
     */
    public String getHierarchyUniqueName() {
        validatePosition();
        return getCurrentMember().getHierarchyUniqueName();
    }

    /**
     * Retrieves the unique name of the level this member belongs to.
     * 
     * @return the unique name of the level for this member
     */
    public String getLevelUniqueName() {
        validatePosition();
        return getCurrentMember().getLevelUniqueName();
    }

    /**
     * Retrieves, the zero-based level ordinal/index for this member.
     * 
     * @return the zero-based level ordinal for this member
     */
    public int getLevelIndex() {
        validatePosition();
        String memberUniqueName = getCurrentMember().getUniqueName();
        // User calculations take their level from the query state, not from the server member.
        if (this.queryState.isMemberUserCalculation(memberUniqueName)) {
            return this.queryState.getCalculationDepth(memberUniqueName);
        }
        return getCurrentMember().getLevelIndex();
    }

    /**
     * Retrieves the list of member attribute results for this tuple member.
     * 
     * @return member attribute results for this tuple member
     */
    public List<OdaMemberAttributeResult> getMemberAttributeResults() {
        validatePosition();
        // No member attributes are produced; the list returned is always empty and read-only.
        return Collections
                .unmodifiableList(new ArrayList<OdaMemberAttributeResult>());
    }

    /**
     * Retrieves the name of this member.
     * 
     * @return the name of this member
     */
    public String getName() {
        validatePosition();
        return getCurrentMember().getName();
    }

    /**
     * Retrieves the parent unique name of this member.
     * 
     * @return the unique name of the parent member of this member
     */
    public String getParentUniqueName() {
        validatePosition();
        return getCurrentMember().getParentUniqueName();
    }

    /**
     * Retrieves the type of this member.
     * 
     * @return the type of this member
     */
    public MemberType getType() {
        validatePosition();
        return getCurrentMember().getType();
    }

    /**
     * Retrieves the unique name of this member.
     * 
     * @return the unique name of this member
     */
    public String getUniqueName() {
        validatePosition();
        return getCurrentMember().getUniqueName();
    }

    /**
     * Determines whether this member was expanded in it's prescribed query.
     * 
     * @return <b>true</b> if this member was expanded, otherwise <b>false</b>
     */
    public boolean isExpanded() {
        validatePosition();
        return getCurrentMember().isExpanded();
    }

    /**
     * Determines whether this member is a leaf member of it's hierarchy.
     * 
     * @return <b>true</b> if this member is a leaf member, otherwise
     *         <b>false</b>
     */
    public boolean isLeaf() {
        validatePosition();
        return getCurrentMember().isLeaf();
    }

    /**
     * Retrieves the number of child members of this member.
     * 
     * @return the number of child members of this member
     */
    public int getChildCount() {
        validatePosition();
        return getCurrentMember().getChildCount();
    }

    /**
     * Retrieves the dimension properties of this member.
     * 
     * @return the dimension properties of this member
     */
    public List<OdaMemberAttributeResult> getDimensionPropertyResults() {
        validatePosition();
        return getCurrentMember().getDimensionPropertiesResults();
    }

    /**
     * Retrieves the next member position of the cursor; indicates whether
     * cursor is on a valid position, <b>true</b> if on a valid position,
     * otherwise <b>false</b>.
     * 
     * @return <b>true</b> if the cursor is at a valid position, otherwise
     *         <b>false<b>
     */
    public boolean next() {
        // Advance past the members that the previous transient hierarchy left unrendered, counting
        // each so that hierarchy indexes stay aligned with tuple positions.
        while (membersToSkipCount > 0) {
            current++;
            membersToSkipCount--;
            skippedMemberCount++;
        }
        // Step onto the next candidate member; before the first call current is -1, so the first
        // call lands on index 0.
        current++;
        // This may advance current further, by recursing into next(), when leading components of a
        // transient hierarchy are not rendered.
        determineTransientHierarchyMembersToSkip();
        // Validity is checked only after skipping, so skipping past the end returns false rather
        // than pointing at a hidden member.
        return isValidPos();
    }

    /**
     * Validates the cursor current position and throw an exception if it is not
     * valid.
     */
    private void validatePosition() {
        // Every accessor calls this first, so reading before the first next() or after next()
        // returned false throws instead of indexing out of range.
        if (!isValidPos()) {
            throw new IllegalStateException(
                    messages.getStringWithErrorCode(
                            "EssbaseMemberCursor.invalidCursorPosition.error",
                            new Object[] { current, members.size() - 1 }));
        }
    }

    /**
     * Validates the cursor position of this cursor.
     * 
     * @return <b>true</b> if the cursor is at a valid position, otherwise
     *         <b>false</b>
     */
    private boolean isValidPos() {
        // Valid only between the first successful next() and the end of the list; an empty list is
        // never valid.
        return (current >= 0) && (current < members.size());
    }

    private void determineTransientHierarchyMembersToSkip() {
        // Skipping applies only at a valid position and never on the slicer axis, whose members
        // are all kept.
        if (!isValidPos() || queryState.getAxisType(axisOrdinal)==AxisType.SLICE)
            return; // we are at the start position or end of cursor or works
        // only for transient hierarchies on rows,cols,pages
        int hierIdx = current - skippedMemberCount;
        String hierUniqueName = queryState.getHierarchyUniqueName(axisOrdinal,
                hierIdx);
        OdaHierarchy hier = queryState.getMetadataHierarchy(axisOrdinal,
                hierUniqueName);

        if (hier instanceof OdaTransientHierarchy) {// all good we can skip
                                                    // members
            OdaTransientHierarchy oth = (OdaTransientHierarchy) hier;
            TransientHierarchyDefinition thd = oth.getDefinition();
            List<TransientHierarchyDefinitionComponent> components = thd
                    .getComponents();
            int component = 0;

            // Walk the hierarchy's components until one reports the current member as rendered.
            // Each unrendered one is counted as skipped, and the cursor moves on by calling next()
            // recursively.
            while ((component < components.size())
                    && !TransientHierarchyUtil.isTupleMemberRendered(thd,
                            this.getUniqueName(), component)) {

                component++;
                skippedMemberCount++;
                next();

            }
            // The components after the rendered one still occupy tuple positions; the next call to
            // next() consumes them. For example, with 4 components rendered at index 1, 2 members
            // are left to skip.
            membersToSkipCount = components.size() - component - 1;
        }
    }

}
