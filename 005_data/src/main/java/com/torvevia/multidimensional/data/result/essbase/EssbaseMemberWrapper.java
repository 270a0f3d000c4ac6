package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.metadata.essbase.EssbaseCubeImpl;
import com.torvevia.multidimensional.data.metadata.essbase.EssbaseHierarchyImpl;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdMember;
import com.essbase.api.metadata.IEssMember;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Wrapper class for Essbase members.
 */
public class EssbaseMemberWrapper {
    private static final Logger logger = Logger
            .getLogger(EssbaseCellImpl.class);
    private static final EssbaseMessages messages = EssbaseMessages
            .getInstance();
    /** The underlying Essbase JAPI member from the result. */
    private final IEssMdMember currentMember;
    /**
     * The "next" underlying Essbase JAPI member from the result, used to
     * determine is current member is expanded.
     **/
    private final IEssMdMember nextMember;
    /** The axis ordinal from which this cursor is created. */
    private final int axisOrdinal;
    /** Query running state */
    private final QueryState queryState;
    /** The cube this member is from. */
    private EssbaseCubeImpl cube;
    /** The real Essbase member that underlies this member. */
    private IEssMember nativeMember;
    /** The canonical name for the dimension this member belongs to. */
    private String dimensionUniqueName;
    /** The canonical name for this member. */
    private String uniqueName;
    /** The level of this member. */
    private String levelUniqueName;

    /**
     * nativeMember, dimensionUniqueName, uniqueName and levelUniqueName are filled in on first use
     * and cached. Each wrapper is therefore tied to one member, and the cached values do not
     * change afterwards.
     */
    private EssbaseMemberWrapper(final IEssMdMember currentMember,
            final IEssMdMember nextMember, final int axisOrdinal,
            final QueryState queryState, final EssbaseCubeImpl cube) {
        this.currentMember = currentMember;
        this.nextMember = nextMember;
        this.axisOrdinal = axisOrdinal;
        this.queryState = queryState;
        this.cube = cube;
        nativeMember = null; // Lazy load
        dimensionUniqueName = null;
        uniqueName = null;
    }

    /**
     * Factory method for creating an instance.
     * 
     * @param currentMember
     *            the member wrapped by this wrapper
     * @param nextMember
     *            the next member used for determining if this member is expanded
     * @param axisOrdinal
     *            the axis ordinal from which this cursor is created
     * @param queryState
     *            current query state
     * @param connection
     *            the connection providing the cube
     * @return a new EssbaseMemberWrapper object
     * @throws DataAccessException
     *             if the cube cannot be obtained from the connection
     */
    public static EssbaseMemberWrapper getInstance(
            final IEssMdMember currentMember, final IEssMdMember nextMember,
            final int axisOrdinal, final QueryState queryState,
            final EssbaseConnectionImpl connection)
            throws DataAccessException {
        // The cube is resolved once at creation, so any later outline lookups use this same cube.
        EssbaseCubeImpl cube;
        try {
            cube = (EssbaseCubeImpl) connection.getCube();
        } catch (ConnectionException e) {
            throw new DataAccessException(e);
        }
        return new EssbaseMemberWrapper(currentMember, nextMember, axisOrdinal,
                queryState, cube);
    }

    /**
     * Factory method for generating an EssbaseMemberWrapper
     * 
     * @return an instance of EssbaseMemberWrapper
     */
    public static EssbaseMemberWrapper getInstance(IEssMdMember member,
            IEssMdMember next, int axisOrdinal, QueryState queryState,
            EssbaseCubeImpl cube) {
        return new EssbaseMemberWrapper(member, next, axisOrdinal, queryState,
                cube);
    }

    /**
     * Whether or not this member was expanded in the initial MDX query.
     * 
     * @return true if expanded would return children.
     */
    public boolean isExpanded() {
        boolean isExpanded = false;
        // A member counts as expanded when the member after it in the result is a non-calculated
        // child of it. The last member has a null next member and is therefore never expanded.
        if ((nextMember != null)) {
            try {
                if (!nextMember.isCalced()) {
                    isExpanded = EssbaseUniqueNameToolkit.getParentUniqueName(
                            cube.getEssbaseCubeOutline(), nextMember).equals(
                            getUniqueName());
                }
            } catch (EssException e) {
                logger.error(
                        "Failed to determine if result member was expanded", e);
                throw new RuntimeException(
                        messages.getStringWithErrorCode(
                                "EssbaseJavaApi.member.error",
                                new Object[] { e.getMessage() }));
            }
        }
        return isExpanded;
    }

    /**
     * Gets the caption of this member.
     * 
     * @return the caption of this member
     */
    public String getCaption() {
        String memberCaption = null;
        String memberUniqueName = getUniqueName();
        try {
            // The check order matters: a transient caption takes precedence over a calculation
            // caption, which takes precedence over the server MEMBER_CAPTION property.
            if (queryState.isMemberTransient(getUniqueName())) {
                memberCaption = queryState.getTransientMemberCaption(
                        axisOrdinal, memberUniqueName);
            } else if (queryState.isMemberUserCalculation(memberUniqueName)) {
                memberCaption = queryState
                        .getCalculationCaption(memberUniqueName);
            } else {
                memberCaption = currentMember.getPropertyValueAny(
                        "MEMBER_CAPTION")
                        .getString();
            }
        } catch (EssException e) {
            logger.error("Failed to get the caption of member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode("EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return memberCaption;
    }

    /**
     * Gets the underlying Essbase member JAPI member.
     * 
     * @return the native Essbase member, loaded on first use
     */
    private IEssMember getNativeMember() {
        // The outline lookup is done only once; a failure throws and leaves the field null, so the
        // next call tries again.
        if (nativeMember == null) {
            try {
                nativeMember = EssbaseUniqueNameToolkit.getNativeMember(cube
                        .getEssbaseCubeOutline(), getUniqueName());
            } catch (EssException e) {
                logger.error("Failed to find Essbase native member", e);
                throw new RuntimeException(
                        messages.getStringWithErrorCode(
                                "EssbaseJavaApi.member.error",
                                new Object[] { e.getMessage() }));
            }
        }
        return nativeMember;
    }

    /**
     * Gets the depth (generation level) of this member in the hierarchy.
     * 
     * @return the depth of this member
     */
    public int getDepth() {
        int depth = 0;
        try {
            // Transient members and user calculations have no outline member, so their depth stays
            // 0.
            if (!queryState.isMemberTransient(getUniqueName())
                    && !queryState.isMemberUserCalculation(getUniqueName())) {
                // the hidden servers provided members the JAPI does not
                // provide the
                // GEN_NUMBER ...
                depth = getNativeMember().getGenerationNumber();
            }
        } catch (EssException e) {
            logger.error("Failed to get the level depth of member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode("EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return depth;
    }

    /**
     * Gets the index (zero based) of the level of this member.
     * 
     * @return the index (zero based) of the level of this member
     */
    public int getLevelIndex() {
        int levelIndex = 0;
        try {
            if (!queryState.isMemberTransient(getUniqueName())
                    && !queryState.isMemberUserCalculation(getUniqueName())) {
                // the hidden servers provided members the JAPI does not
                // provide the
                // GEN_NUMBER ..
                levelIndex = (int) currentMember.getPropertyValueAny("GEN_NUMBER")
                        .getLong() - 1;
            }
        } catch (EssException e) {
            logger.error("Failed to get the level number of member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode("EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return levelIndex;
    }

    /**
     * Gets the canonical name of the dimension this member belongs to.
     * 
     * @return the canonical name of the dimension this member belongs to
     */
    public String getDimensionUniqueName() {
        if (dimensionUniqueName == null) {
            try {
                IEssMdMember dimension = currentMember.getDimension();
                dimensionUniqueName = EssbaseUniqueNameToolkit
                        .createUniqueName(dimension.getName());
            } catch (EssException e) {
                logger.error("Failed to get member dimension unique name", e);
                throw new RuntimeException(
                        messages.getStringWithErrorCode(
                                "EssbaseJavaApi.member.error",
                                new Object[] { e.getMessage() }));
            }
        }
        return dimensionUniqueName;
    }

    /**
     * Gets the canonical name of the hierarchy this cube dimension belongs to.
     * In Essbase, this is the same as the dimension name.
     * 
     * @return the canonical name of the hierarchy this cube dimension belongs
     *         to.
     */
    public String getHierarchyUniqueName() {
        // In Essbase the hierarchy name and the dimension name are the same, so this returns the
        // dimension name.
        return getDimensionUniqueName();
    }

    /**
     * Gets the canonical name of the level this member belongs to.
     * 
     * @return the canonical name of the level this member belongs to
     */
    public String getLevelUniqueName() {
        if (levelUniqueName == null) {
            try {
                String dimensionUniqueName = getDimensionUniqueName();
                OdaDimension dimension = cube.getDimension(dimensionUniqueName);
                String hierarchyUniqueName = getHierarchyUniqueName();
                EssbaseHierarchyImpl hierarchy = (EssbaseHierarchyImpl) dimension
                        .getHierarchy(hierarchyUniqueName);
                // The generation number is used without first checking for transient members.
                // Generation 2 maps to level index 1.
                int genNumber = (int) currentMember.getPropertyValueAny(
                        "GEN_NUMBER").getLong();
                levelUniqueName = hierarchy.getLevel(genNumber - 1)
                        .getUniqueName();
            } catch (EssException e) {
                logger.error("Failed to get the level unique name for member",
                        e);
                throw new RuntimeException(
                        messages.getStringWithErrorCode(
                                "EssbaseJavaApi.member.error",
                                new Object[] { e.getMessage() }));
            }
        }
        return levelUniqueName;
    }

    /**
     * Gets the name of this member.
     * 
     * @return the name of this member
     */
    public String getName() {
        String memberName;
        try {
            memberName = currentMember.getName();
        } catch (EssException e) {
            logger.error("Failed to get the member name for member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode("EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return memberName;
    }

    /**
     * Gets the canonical name of the parent of this member.
     * 
     * @return the canonical name of the parent of this member
     */
    public String getParentUniqueName() {
        try {
            if (currentMember.isCalced()) {
                // Calculated members have no parent in the outline; an empty string, not null, is
                // returned.
                return ""; // Calculation members don't have parents
            } else {
                return EssbaseUniqueNameToolkit.getParentUniqueName(cube
                        .getEssbaseCubeOutline(), currentMember);
            }
        } catch (EssException e) {
            logger.error("Failed to get the parent member name for member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode("EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
    }

    /**
     * Gets the type of this member.
     * 
     * @return the type of this member
     */
    public MemberType getType() {
        // Only calculated members are reclassified. When the member is calculated, not a user
        // calculation and transient, it can become a subtotal type, or otherwise it stays
        // SERVER_PROVIDED. A calculated non-transient member becomes SERVER_CALCULATION.
        MemberType memberType = MemberType.SERVER_PROVIDED; // Unknown; fall back to just
        // an indication that it wasn't provided by
        // the query
        try {
            if (currentMember.isCalced()) {
                if (queryState.isMemberUserCalculation(getUniqueName())) {
                    memberType = MemberType.USER_CALCULATION;
                } else if (queryState.isMemberTransient(getUniqueName())) {
                    if (queryState.isTransientType(getUniqueName(),
                            MemberType.SUB_TOTAL)) {
                        memberType = MemberType.SUB_TOTAL;
                    } else if (queryState.isTransientType(getUniqueName(),
                            MemberType.SUB_TOTAL_VISIBLE)) {
                        memberType = MemberType.SUB_TOTAL_VISIBLE;
                    } else if (queryState.isTransientType(getUniqueName(),
                            MemberType.SUB_TOTAL_HIDDEN)) {
                        memberType = MemberType.SUB_TOTAL_HIDDEN;
                    }
                } else {
                    memberType = MemberType.SERVER_CALCULATION;
                }
            }
        } catch (EssException e) {
            logger.error("Failed to determine the type of member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode(
                            "EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return memberType;
    }

    /**
     * Determines whether this member is a leaf member or not.
     * 
     * @return <b>true</b> if this member is a leaf member, otherwise
     *         <b>false</b>
     */
    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    /**
     * Gets the number of children of this member.
     * 
     * @return the number of children of this member
     */
    public int getChildCount() {
        try {
            if (currentMember.isCalced()) {
                return 0; // Calc'ed members can't have children
            }
            return (int) currentMember.getPropertyValueAny(
                    "CHILDREN_COUNT")
                    .getLong();
        } catch (EssException e) {
            logger.error("Failed to get the member's child count", e);
            // Unlike the other accessors, this one wraps the failure in an IllegalStateException,
            // which propagates through isLeaf.
            throw new IllegalStateException(messages.getStringWithErrorCode(
                    "EssbaseJavaApi.member.error", new Object[] {
                            e.getMessage() }));
        }
    }

    /**
     * Gets the dimension properties of this member. The properties are list of
     * key-value pairs.
     * 
     * @return the dimension properties of this member as list of key-value pair
     */
    public List<OdaMemberAttributeResult> getDimensionPropertiesResults() {
        List<OdaMemberAttributeResult> dimensionPropertiesResults = new ArrayList<OdaMemberAttributeResult>();
        try {
            for (String name : currentMember.getPropertyNames()) {
                String value = currentMember.getPropertyValueAny(name)
                        .toString();
                // Properties for which the helper returns null are left out, so the list may be
                // shorter than the member's property names.
                OdaMemberAttributeResult propResult = EssbaseDimensionPropertyHelper
                        .createMemberAttributeResultForDimProp(name, value);
                if (propResult != null) {
                    dimensionPropertiesResults.add(propResult);
                }
            }
        } catch (EssException e) {
            logger.error("Failed to get dimension properties for member", e);
            throw new RuntimeException(
                    messages.getStringWithErrorCode(
                            "EssbaseJavaApi.member.error",
                            new Object[] { e.getMessage() }));
        }
        return dimensionPropertiesResults;
    }

    /**
     * Gets the full unique name of this member.
     * 
     * @return the full unique name of this member
     */
    public String getUniqueName() {
        // We lazy load this, so we're not doing all this heavy work, in the
        // common case where it's just not needed.
        if (uniqueName == null) {
            try {
                // The unique name is computed from the cube outline once and then reused by most
                // other accessors.
                uniqueName = EssbaseUniqueNameToolkit.getMemberUniqueName(
                        cube.getEssbaseCubeOutline(), currentMember);
            } catch (EssException e) {
                logger.error("Failed to get the member unique name", e);
                throw new RuntimeException(
                        messages.getStringWithErrorCode(
                                "EssbaseJavaApi.member.error",
                                new Object[] { e.getMessage() }));
            }
        }
        return uniqueName;
    }

}
