package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.properties.PropertyFactory;
import com.torvevia.multidimensional.data.core.result.MemberAttributeNullResult;
import com.torvevia.multidimensional.data.core.result.MemberAttributeResultImpl;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaMemberType;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaToOdaMemberTypeConverter;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTuple;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTupleMember;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTupleMemberIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is responsible for iterating over members of a tuple.
 * 
 */

public class XmlaTupleMemberCursor implements OdaMemberCursor
{
    private static final Logger logger = Logger.getLogger(XmlaTupleMemberCursor.class);

    // Helper with messages
    private final static XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * The low 16 bits of the display info hold the child count, so 0x00010003 means drilled down
     * with 3 children.
     */
    private static final int MDDISPINFO_NUM_CHILDREN_MASK = 0x0000FFFF;
    /**
     * Bit 16 of the display info marks a member that is drilled down.
     */
    private static final int MDDISPINFO_DRILLED_DOWN = 0x00010000;

    /**
     * Returned for an enabled dimension property that the response did not contain, so callers can
     * tell it apart from a disabled one, which stays null.
     */
    private static final String MISSING_DIMENSION_PROPERTY_VALUE = ""; //$NON-NLS-1$

    private final QueryState queryState;
    private final int axisOrdinal;
    private final AxisTupleMemberIterator iterator;
    private AxisTupleMember current;
    /**
     * Number of members of a transient hierarchy that remain to be passed over at the start of the
     * next call to next().
     */
    private int membersToSkipCount;
    /**
     * skippedMemberCount : tracks count of members which are skipped due to a
     * transient hierarchy result, in next() method. This is used to map the
     * iterator position back to the hierarchy index of the query.
     */
    private int skippedMemberCount = 0;

    /**
     * Factory method to retrieve a new instance of this class.
     * 
     * @param axisTuple
     *        {@link AxisTuple} that is the underlying data set.
     * @param queryState
     *        {@link QueryState} that represents query description for this
     *        instance of the member cursor
     * @param axisOrdinal
     *        int representing the axis ordinal
     */
    public static XmlaTupleMemberCursor getInstance(AxisTuple axisTuple, QueryState queryState, int axisOrdinal)
    {
        return new XmlaTupleMemberCursor(axisTuple, queryState, axisOrdinal);
    }

    /**
     * Protected constructor to be invoked by subclasses.
     * 
     * @param axisTuple
     * @param queryState
     * @param axisOrdinal
     */
    protected XmlaTupleMemberCursor(AxisTuple axisTuple, QueryState queryState, int axisOrdinal)
    {
        this.queryState = queryState;
        this.axisOrdinal = axisOrdinal;
        // The cursor starts before the first member; every accessor fails until next() has
        // returned true.
        iterator = AxisTupleMemberIterator.getInstance(axisTuple);
        current = null;
    }

    /**
     * Static method to get the display info mask that marks a drilled down
     * member.
     * 
     * @return int with the drilled down bit of the display info.
     */
    public static int getDrilledDownMask()
    {
        return XmlaTupleMemberCursor.MDDISPINFO_DRILLED_DOWN;
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the caption of the
     * current member.
     * 
     * @return String representing the caption.
     */
    public String getCaption()
    {
        validatePosition();
        String uniqueName = current.getUniqueName();
        // User calculations take their caption from the query state rather than from the server
        // response.
        if (queryState.isMemberUserCalculation(uniqueName) == true)
        {
            return queryState.getCalculationCaption(uniqueName);
        }
        // else
        return current.getCaption();
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the level index of
     * the current member.
     * 
     * @return int representing the level index.
     */
    public int getLevelIndex()
    {
        validatePosition();
        String uniqueName = current.getUniqueName();
        // User calculations take their depth from the query state rather than from the level
        // number in the response.
        if (queryState.isMemberUserCalculation(uniqueName))
        {
            return queryState.getCalculationDepth(uniqueName);
        }
        // else
        return current.getLevelNum();
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the description of
     * the current member.
     * 
     * @return String representing the description of the dimension.
     */
    public String getDescription()
    {
        validatePosition();
        return getDimensionPropertyValue(DimensionProperty.DESCRIPTION);
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the dimension unique
     * name of the current member.
     * 
     * @return String representing the dimension unique name.
     */
    public String getDimensionUniqueName()
    {
        validatePosition();
        return getDimensionPropertyValue(DimensionProperty.DIMENSION_UNIQUE_NAME);
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the unique name of
     * the current hierarchy that current member belongs to.
     * 
     * @return String representing the name of the hierarchy the current member
     *         belongs to.
     */
    public String getHierarchyUniqueName()
    {
        validatePosition();
        return current.getHierarchy();
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the unique name of
     * the current level that current member belongs to.
     * 
     * @return String representing the name of the level the current member
     *         belongs to.
     */
    public String getLevelUniqueName()
    {
        validatePosition();
        return current.getLevelName();
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the member
     * attribute results of the current member.
     * 
     * @return List of OdaMemberAttributeResult, empty if the member has no
     *         attributes.
     */
    @Override
    public List<OdaMemberAttributeResult> getMemberAttributeResults()
    {
        validatePosition();

        // Creating the list
        List<OdaMemberAttributeResult> results;

        // Check if no attribute properties retrieved for this member
        Property[] memberAttributes = current.getMemberAttributes();
        if (memberAttributes == null || memberAttributes.length == 0)
        {
            results = Collections.emptyList();
        } else // else instantiate the array list
        {
            results = new ArrayList<OdaMemberAttributeResult>(memberAttributes.length);

            // Iterator over each member attribute property value
            for (Property attribute : memberAttributes)
            {
                results.add(MemberAttributeResultImpl.getInstance(attribute));
            }
        }
        return results;
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the name of the
     * current member.
     * 
     * @return String representing the name of the current member.
     */
    public String getName()
    {
        validatePosition();

        return getDimensionPropertyValue(DimensionProperty.MEMBER_NAME);
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the unique name of
     * the parent of this member.
     * 
     * @return String representing the parent unique name.
     */
    public String getParentUniqueName()
    {
        validatePosition();

        return getDimensionPropertyValue(DimensionProperty.PARENT_UNIQUE_NAME);
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the type of the
     * current member.
     * 
     * @return MemberType representing the type of the current member.
     */
    public MemberType getType()
    {
        // Stays UNKNOWN when the member type property is missing or not a number.
        MemberType type = MemberType.UNKNOWN;

        // Ensure the position is correct
        validatePosition();

        // Extract the type
        XmlaMemberType xmlaType = getXmlaMemberType();

        // Check if what was retrieved is valid or if there is a conversion
        if (xmlaType != XmlaMemberType.UNKNOWN)
        {
            // Determine the equivalent ODA member type and return that
            type = XmlaToOdaMemberTypeConverter.convert(xmlaType);

            // Server calculations may really be user calculations or
            // transient sub totals; the unique name is used to check
            // the query state for either case.
            if (type == MemberType.SERVER_CALCULATION)
            {
                // Check if the member name is a user calculation first
                if (queryState.isMemberUserCalculation(this.getUniqueName()) == true)
                {
                    type = MemberType.USER_CALCULATION;
                }
                // If the member is transient then change the member
                // type to the matching sub total type
                else if (queryState.isMemberTransient(this.getUniqueName()) == true)
                {
                    // A transient member that matches none of the three sub total types stays a
                    // server calculation.
                    if (queryState.isTransientType(this.getUniqueName(), MemberType.SUB_TOTAL) == true)
                    {
                        type = MemberType.SUB_TOTAL;
                    } else if (queryState.isTransientType(this.getUniqueName(), MemberType.SUB_TOTAL_VISIBLE) == true)
                    {
                        type = MemberType.SUB_TOTAL_VISIBLE;
                    }
                    else if (queryState.isTransientType(this.getUniqueName(), MemberType.SUB_TOTAL_HIDDEN) == true)
                    {
                        type = MemberType.SUB_TOTAL_HIDDEN;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the unique name of
     * the current member.
     * 
     * @return String representing the unique name of the current member.
     */
    public String getUniqueName()
    {
        validatePosition();

        return current.getUniqueName();
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get status of the
     * current member.
     * 
     * @return boolean representing whether the current member has already been
     *         expanded (or drilled down). Calculations are never expanded.
     */
    public boolean isExpanded()
    {
        validatePosition();
        boolean result;
        // Calculations never count as expanded, whatever their display info says.
        if (isCalculation())
        {
            result = false;
        } else
        {
            // Get the display info for the current member
            long info = current.getDisplayInfo();
            result = (info & XmlaTupleMemberCursor.MDDISPINFO_DRILLED_DOWN) != 0;
        }
        return result;
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get status of the
     * current member.
     * 
     * @return boolean representing whether the current member has no children.
     *         Calculations are always leaves.
     */
    public boolean isLeaf()
    {
        validatePosition();
        boolean result;
        if (isCalculation())
        {
            result = true;
        } else
        {
            // Non-calculations are leaves only when the display info reports zero children.
            result = getChildCount() == 0;
        }
        return result;
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to get the number of
     * children of the current member.
     * 
     * @return int representing the number of children for this member.
     */
    public int getChildCount()
    {
        validatePosition();
        if (isCalculation())
        {
            return 0;
        }
        // Get the display info for the current member
        long info = current.getDisplayInfo();
        // The cast cannot overflow because the mask keeps only 16 bits.
        return (int) (info & XmlaTupleMemberCursor.MDDISPINFO_NUM_CHILDREN_MASK);
    }

    /**
     * Overridden method from {@link OdaMemberCursor} to advance the cursor
     * state.
     * <p>
     * Since some of the members need to be skipped (if transient hierarchy is
     * present on this axis), they are skipped.
     * 
     * @return boolean representing success of advance operation.
     * @exception DataAccessException
     *            if a data access error occurs.
     */
    @Override
    public boolean next() throws DataAccessException
    {

        // Skip the remaining members of a transient hierarchy found on the
        // previous call.
        while (membersToSkipCount > 0)
        {
            current = iterator.nextAxisTupleMember();
            membersToSkipCount--;
            skippedMemberCount++;
        }
        // At the end of the tuple this leaves current null, which makes every accessor throw until
        // a new cursor is made.
        current = iterator.nextAxisTupleMember();

        determineTransientHierarchyMembersToSkip();

        // Determine success by asking the position
        return isValidPos();
    }

    // method skips over any transient hierarchy members which are not
    // rendered and records how many members of it remain to be skipped.
    private void determineTransientHierarchyMembersToSkip()
    {
        // Slice axes are not mapped to query hierarchies, so transient hierarchies are only
        // handled on other axes.
        if (isValidPos() && queryState.getAxisType(axisOrdinal) != AxisType.SLICE)
        {
            // Turns the iterator position into an index among the query's hierarchies by taking
            // away the members already skipped; for example, position 5 with 3 skipped members
            // gives hierarchy 2.
            int hierarchyIndex = iterator.getPosition() - skippedMemberCount;
            // get the metadata hierarchy object from query state
            String queryHierarchyUniqueName = queryState.getHierarchyUniqueName(axisOrdinal, hierarchyIndex);
            OdaHierarchy hierarchy = queryState.getMetadataHierarchy(axisOrdinal, queryHierarchyUniqueName);

            // Only transient objects can be jumped. Hence instanceof check is
            // used
            if (hierarchy instanceof OdaTransientHierarchy)
            {
                OdaTransientHierarchy transientHierarchy = (OdaTransientHierarchy) hierarchy;
                TransientHierarchyDefinition transientHierarchyDefinition = transientHierarchy.getDefinition();
                List<TransientHierarchyDefinitionComponent> components = transientHierarchyDefinition.getComponents();
                int thMemberIndex = 0;
                // skip members which are invalid for transient hierarchy
                while (thMemberIndex < components.size() && !TransientHierarchyUtil
                        .isTupleMemberRendered(transientHierarchyDefinition, current.getUniqueName(), thMemberIndex))
                {
                    thMemberIndex++;
                    skippedMemberCount++;
                    // If the tuple ends while skipping, current becomes null and next() then
                    // returns false.
                    current = iterator.nextAxisTupleMember();
                }
                // After the rendered member, the other components of the same transient hierarchy
                // are still in the tuple; for example, with 4 components and the second one
                // rendered (index 1), 2 members remain to be skipped.
                membersToSkipCount = components.size() - thMemberIndex - 1;
            }
        }
    }

    /**
     * Method to determine if the current position within this cursor is valid
     * to retrieve attributes for.
     * 
     * @return boolean representing if current position is valid
     */
    protected boolean isValidPos()
    {
        return current != null;
    }

    /**
     * Method to validate the position within this cursor
     */
    private void validatePosition()
    {
        // Every accessor checks this first, so a call before next() or after the end throws
        // instead of reading a null member.
        if (isValidPos() == false)
        {
            throw new IllegalStateException(
                    messages.getStringWithErrorCode("XmlaTupleMemberCursor.invalidCursorPosition.error")); //$NON-NLS-1$
        }

    }

    /**
     * Get member attribute results for dimension properties requested in the
     * MDX query corresponding to the current member.
     * 
     * @return List of OdaMemberAttributeresult
     */
    public List<OdaMemberAttributeResult> getDimensionPropertyResults()
    {
        validatePosition();
        List<OdaMemberAttributeResult> properties;
        DimensionProperty[] requestedProperties = current.getDimensionProperties();
        if (requestedProperties == null || requestedProperties.length == 0)
        {
            properties = Collections.emptyList();
        } else
        {
            properties = new ArrayList<OdaMemberAttributeResult>(requestedProperties.length);
            for (int j = 0; j < requestedProperties.length; j++)
            {
                String propertyValue = current.getDimensionPropertyValue(requestedProperties[j]);
                Property property = null;
                // If the dimension property was not valued (not set or
                // deliberately set to blank), we need to create a Null
                // property result for it.
                if ((propertyValue == null) || (propertyValue.length() <= 0))
                {
                    properties.add(
                            MemberAttributeNullResult.getInstance(requestedProperties[j].toString(), DataType.STRING));
                } else
                {
                    // All the properties are treated as being of type
                    // 'String'.
                    property = PropertyFactory.createTypedPropertyFromString(requestedProperties[j].toString(),
                            DataType.STRING, propertyValue);
                    properties.add(MemberAttributeResultImpl.getInstance(property));
                }
            }// end for
        }
        return properties;
    }

    /**
     * Returns the query state for sub classes.
     * 
     * @return {@link QueryState} of this cursor
     */
    protected QueryState getQueryState()
    {
        return queryState;
    }

    // Helper method to get the property value
    private String getDimensionPropertyValue(DimensionProperty property)
    {
        String value = current.getDimensionPropertyValue(property);

        // Check if the property read from the XML could not be found and
        // the property was enabled
        if ((value == null) && (queryState.isDimensionPropertyEnabled(property) == true))
        {
            // Set the value as an empty string
            value = MISSING_DIMENSION_PROPERTY_VALUE;
        }
        return value;
    }

    /**
     * Helper method to determine if the member is a calculation.
     * 
     * @return boolean representing if the member is either user calculation or
     *         server calculation.
     */
    private boolean isCalculation()
    {
        // Goes through getType, so a server calculation that the query state marks as a sub total
        // is not treated as a calculation here.
        MemberType type = getType();
        return type == MemberType.USER_CALCULATION || type == MemberType.SERVER_CALCULATION;
    }

    /**
     * Helper method to extract the member type as {@link XmlaMemberType} from
     * the Dimension Properties set by the {@link AxisTupleMember} by reading it
     * from the <code>MemberType</code> property.
     * 
     * @return XmlaMemberType representing the Member Type value or
     *         XmlaMemberType.UNKNOWN if parsing the number fails
     */
    private XmlaMemberType getXmlaMemberType()
    {
        XmlaMemberType memberType = XmlaMemberType.UNKNOWN;

        String strMemberType = current.getDimensionPropertyValue(DimensionProperty.MEMBER_TYPE);
        // A missing member type makes parseInt throw NumberFormatException as well, so the result
        // then stays UNKNOWN and only a log entry is written.
        try
        {
            memberType = XmlaMemberType.enumerationForXmlaMemberType(Integer.parseInt(strMemberType));
        } catch (NumberFormatException e)
        {
            // Log the exception details
            logger.info(LogUtil.makeWarning("NumberFormatException when parsing the member type"), e); //$NON-NLS-1$
        }
        return memberType;
    }
}
