/*
 * Wraps one member of an axis tuple, read from a MemberCursor, as a BICS tuple element that also
 * acts as a characteristic member. The constructor does all the work. It matches the element's
 * position in the tuple to the axis characteristic at the same position. It records the level and
 * drill state from the cursor's current position. It then picks a backing characteristic member: a
 * hierarchy proxy, a formula member, a structure proxy or a characteristic proxy. The name and
 * text accessors delegate to that backing member, and the typed value getters throw.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvHierarchyAccess;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructure;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Provider implementation of IProviderRsAxisTupleElement.
 */
public class ProviderRsAxisTupleElement implements IProviderRsAxisTupleElement, IProviderQvCharacteristicMember,
         IProviderRsAxisTupleElementHierarchySupport {

    /** Static class logger */
    private static final Logger logger = Logger.getLogger(ProviderRsAxisTupleElement.class);

    /** Provider messages class to get language specific error messages */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * Level index taken from the cursor when the element is built. It does not follow later cursor
     * moves, so the element keeps its level after the tuple's cursor advances.
     */
    private final int displayLevel;

    /**
     * Computed once in the constructor. For top-level members it may be downgraded from expanded
     * to collapsed by the BICS drill bookkeeping in the query state.
     */
    private final Hierarchy.DrillState drillState;

    /** Reference to the characteristic member of this tuple element */
    private IProviderQvCharacteristicMember charMember;

    /**
     * Constructor: the characteristic member is determined by looking up the member's characteristic in the query view
     * and checking to see if that characteristic is a structure. If so, the characteristic member is treated as a
     * structure member, otherwise, the characteristic member is treated as a member.
     *
     * @param member
     * @param queryView
     * @param axis
     * @param tupleElementIndex
     * @param queryState
     * @param isTransientHierarchy - true if hierarchy of parent tupleElement is a transient hierarchy, otherwise false
     */
    public ProviderRsAxisTupleElement(MemberCursor member, ProviderQueryView queryView, Axis axis, int tupleElementIndex,
    		ProviderQueryViewState queryState, boolean isTransientHierarchy) {

        // The element index is the member's position inside the tuple. An index equal to or past
        // the characteristic count takes the error branch, for example index 2 on an axis with 2
        // characteristics.
        if (tupleElementIndex < queryView.getAxis(axis).getCharacteristics().size()) {
            // Each characteristic on the axis is expected to be an IProviderQvCharacteristic; the
            // cast relies on that.
            IProviderQvCharacteristic providerQvCharacteristic = (IProviderQvCharacteristic) queryView.getAxis(axis).getCharacteristics().get(tupleElementIndex);

            // Set display-level and drill-state
            displayLevel = member.getLevelIndex();
            // Reads from the cursor's current position, so this must run while the cursor still
            // sits on this member. The initial drill level passed in decides whether the top-level
            // BICS check in the drill-state calculator applies.
            drillState = ProviderRsAxisTupleElementDrillState.getInstance().determineDrillState(
                    member,
                    queryState.getProviderRsDetailAccess(),
                    getInitialDrillLevel(providerQvCharacteristic)
            );
            // Debug trace of the caption, drill state name and level, to help follow how each
            // element was classified.
            logger.debug(String.format("ProviderRsAxisTupleElement '%s' - [%s] [%d]",
                    member.getCaption(), drillState.getName(), Integer.valueOf(displayLevel)));

            // The transient check comes first. A member of a transient hierarchy therefore gets a
            // hierarchy proxy even if it is also a user calculation or belongs to a structure.
            if (isTransientHierarchy) {
            	String sourceHierarchyName = member.getHierarchyUniqueName();
            	// Uses the hierarchy named by the member itself rather than the characteristic's
            	// active hierarchy. This requires the characteristic to implement
            	// ProviderQvHierarchyAccess.
            	IProviderQvHierarchy sourceHierarchy = ((ProviderQvHierarchyAccess) providerQvCharacteristic).getProviderHierarchy(sourceHierarchyName);
            	
            	charMember = new ProviderQvCharacteristicMemberProxy(queryView.getApplication(), member, providerQvCharacteristic, sourceHierarchy, queryState);
            }
            else if (member.getType() == MemberType.USER_CALCULATION) {
                // Translates the cursor's unique name into the BICS formula name through the map
                // kept in the query state.
                String bicsFormulaName = queryState.getFormulaUniqueNameMap().getBicsUniqueName(member.getUniqueName());

                IProviderMemberAccessSupport memberAccessSupport = (IProviderMemberAccessSupport) providerQvCharacteristic;
                // For user calculations the characteristic's existing member object is used
                // directly instead of a proxy, so names and texts come from the formula
                // definition.
                charMember = (IProviderQvCharacteristicMember) memberAccessSupport.getMember(bicsFormulaName); // user calculation
            } else if (providerQvCharacteristic instanceof ProviderQvStructure) {
                // Structure members get a structure proxy built around the cursor member and the
                // structure characteristic.
                charMember = new ProviderQvStructureMemberProxy(queryView.getApplication(), member, (ProviderQvStructure) providerQvCharacteristic, queryState);
            } else {
                // In the plain characteristic case the proxy is bound to the characteristic's
                // current hierarchy from getHierarchy. The transient branch instead looks up the
                // hierarchy by the member's own hierarchy name.
                IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) providerQvCharacteristic;                
                IProviderQvHierarchy providerQvHierarchy = (IProviderQvHierarchy) hierarchySupport.getHierarchy();
            	
                charMember = new ProviderQvCharacteristicMemberProxy(queryView.getApplication(), member, providerQvCharacteristic, providerQvHierarchy, queryState);
            }
        } else {
            // The counts are logged before throwing so they are visible in the log. The exception
            // message itself carries only the axis name and the index.
            logger.error("Unable to initialize ProviderRsAxisTupleElement with tupleElementIndex, " + tupleElementIndex + ", that is greater than the number of characteristics, " + queryView.getAxis(axis).getCharacteristics().size() + ", in the " + axis.getName() + " axis.");
            throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsAxisTupleElement.unableToInitialize", new Object[] {
                axis.getName(),
                Integer.valueOf(tupleElementIndex)
            }));
        }
    }
    /**
     * Retrieve the first drill-level if we are using an initial drill
     * @param providerQvCharacteristic
     * @return initial drill-level of the characteristic's hierarchy, or 0 if there is none
     */
    private int getInitialDrillLevel(IProviderQvCharacteristic providerQvCharacteristic) {
        // Zero is the fallback both for non-hierarchical characteristics and for hierarchical ones
        // with no hierarchy set. With 0, the drill-state calculator treats the drill as not
        // initial, so a top-level member marked expanded is checked against the BICS drill
        // members. A hierarchy with initial drill level 2 returns 2; with no detail context, that
        // skips the check.
        int defaultInitialDrillLevel = 0;
        if (!(providerQvCharacteristic instanceof IProviderHierarchySupport)) {
            return defaultInitialDrillLevel; // Not a hierarchical characteristic
        }
        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) providerQvCharacteristic;
        IProviderHierarchy hier = hierarchySupport.getHierarchy();
        if (hier == null) {
            return defaultInitialDrillLevel;
        }
        return hier.getInitialDrillLevel();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getCharacteristicMember()
     */
    public IProviderQvCharacteristicMember getCharacteristicMember() {
        // Returns the backing member chosen in the constructor, not this element. Callers needing
        // proxy or formula behaviour go through it.
        return charMember;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getDate()
     */
    public Date getDate() {
        // None of the typed value getters is supported. Each logs an error and throws
        // UnsupportedOperationException, with a message naming the method and the data type it
        // would have returned.
        logger.error("Method getDate is not supported.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsAxisTupleElement.mismatchedDataType", new Object[] {
            "getDate",
            "DATE_TIME"
        }));
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getDouble()
     */
    public double getDouble() {
        // Same pattern as getDate, for the DOUBLE type.
        logger.error("Method getDouble is not supported.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsAxisTupleElement.mismatchedDataType", new Object[] {
            "getDouble",
            "DOUBLE"
        }));
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getInfoObject()
     */
    public IProviderInfoObject getInfoObject() {
        // No info object is exposed for axis tuple elements; callers receive null.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getInt()
     */
    public int getInt() {
        // Same pattern as getDate, for the INTEGER type.
        logger.error("Method getInt is not supported.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsAxisTupleElement.mismatchedDataType", new Object[] {
            "getInt",
            "INTEGER"
        }));
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getTimeSpan()
     */
    public long getTimeSpan() {
        // Same pattern as getDate, for the TIME_SPAN type.
        logger.error("Method getTimeSpan is not supported.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsAxisTupleElement.mismatchedDataType", new Object[] {
            "getTimeSpan",
            "TIME_SPAN"
        }));
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement#getType()
     */
    public com.sap.ip.bi.bics.dataaccess.base.constants.MemberType getType() {
        // Always reports RESULT. The cursor's member type used to choose the backing member is not
        // reflected here.
        return com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.RESULT;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getAlternativeName()
     */
    public String getAlternativeName() {
        // Delegates to the backing member, so the value depends on which branch of the constructor
        // created it.
        return charMember.getAlternativeName();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getName()
     */
    public String getName() {
        // Delegated like the alternative name; the text accessor below works the same way.
        return charMember.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getText()
     */
    public String getText() {
        return charMember.getText();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#hasAlternativeName()
     */
    public boolean hasAlternativeName() {
        // Returns true without asking the backing member, even though getAlternativeName delegates
        // to it.
        return true;
    }

    /* (non-Javadoc)
     * ======================== (IProviderRsAxisTupleElementHierarchySupport) ========================
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport#getDisplayLevel()
     */
    public int getDisplayLevel() {
        // Value fixed at construction from the cursor's level index.
        return displayLevel;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport#getDrillState()
     */
    public Hierarchy.DrillState getDrillState() {
        // Value fixed at construction by the drill-state calculator.
        return drillState;
    }
}
