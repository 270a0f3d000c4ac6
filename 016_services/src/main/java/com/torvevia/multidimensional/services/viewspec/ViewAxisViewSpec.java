package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes how to adjust the size and scrolling.
 */
public class ViewAxisViewSpec extends QueryViewSpec implements Loggable
{
    /**
     * Maximum number accepted in the viewport.
     */
    public static final int MAX_SIZE = Integer.MAX_VALUE;

    /**
     * Type of the axis to which this ViewAxisViewSpec is mapped to.
     */
    private PageAxisType pageAxisType;

    /**
     * Ordinal start offset.
     */
    private int startOrdinal = 0;

    /**
     * Ordinal end offset.
     */
    private int endOrdinal = 0;

    /**
     * Whether only hierarchies are to be retrieved.
     */
    private boolean isHierarchiesOnly = false;

    /**
     * Maintains a mapping of hierarchy unique names referencing a known cube to
     * the display types of their members.
     */
    private Map<String, MemberDisplayType> hierarchyMemberDisplayTypes;

    /**
     * Maintains a mapping of hierarchy unique names referencing a known cube to
     * the display types of their member attributes mapped by attribute name.
     */
    private Map<String, Map<String, MemberDisplayType>> hierarchyMemberAttributeDisplayTypeMaps;

    /**
     * Index of the page axis.
     */
    private int pageAxisIdx = 0;

    /**
     * Bind a tree structure to the axis page.
     */
    private boolean requiresTreeStructure;

    /**
     * Class constructor. Only sets the axis definition and the range.
     * 
     * @param pageAxisType         PageAxisType to which this page axis will be
     *                             bound.
     * 
     * @param startOrdinal         start ordinal value
     * 
     * @param endOrdinal           end ordinal value
     * 
     * @throws       IllegalArgumentException if startOrdinal is greater than
     *               endOrdinal
     */
    public ViewAxisViewSpec(PageAxisType pageAxisType, int startOrdinal, int endOrdinal)
    {
        // Delegates with isHierarchiesOnly set to false, so the range check in the full
        // constructor still applies.
        this(pageAxisType,startOrdinal,endOrdinal,false);
    } // ViewAxisViewSpec(PageAxisType,int,int)

    /**
     * Class constructor. Only sets the axis definition, the range and
     * indicates whether only hierarchies are allowed.
     * 
     * @param pageAxisType         PageAxisType to which this page axis will be
     *                             bound.
     * 
     * @param startOrdinal         start ordinal value
     * 
     * @param endOrdinal           end ordinal value
     * 
     * @param isHierarchiesOnly    indicates whether only hierarchies are
     *                             allowed.
     * 
     * @throws       IllegalArgumentException if startOrdinal is greater than
     *               endOrdinal
     */
    public ViewAxisViewSpec(PageAxisType pageAxisType, int startOrdinal, int endOrdinal, boolean isHierarchiesOnly)
    {
        // Delegates with no hierarchy display types; the full constructor then starts from an
        // empty map rather than null.
        this(pageAxisType,startOrdinal,endOrdinal,isHierarchiesOnly,null);
    } // ViewAxisViewSpec(PageAxisType,int,int,boolean)

    /**
     * Class constructor. Sets the axis definition, the range and the member
     * display types.
     * 
     * @param pageAxisType                    PageAxisType to which this page
     *                                        axis will be bound.
     * 
     * @param startOrdinal                    start ordinal value
     * 
     * @param endOrdinal                      end ordinal value
     * 
     * @param isHierarchiesOnly               indicates whether only hierarchies
     *                                        are allowed.
     * 
     * @param hierarchyMemberDisplayType      Maps hierarchy unique names to
     *                                        their member display types.
     * 
     * @throws       IllegalArgumentException if startOrdinal is greater than
     *               endOrdinal
     */
    public ViewAxisViewSpec(PageAxisType pageAxisType, int startOrdinal, int endOrdinal, boolean isHierarchiesOnly,
            Map<String, MemberDisplayType> hierarchyMemberDisplayType)
    {
        // Passes null for the attribute display types, which the full constructor turns into an
        // empty map.
        this(pageAxisType,startOrdinal,endOrdinal,isHierarchiesOnly,hierarchyMemberDisplayType,null);
    } // ViewAxisViewSpec(PageAxisType,int,int,boolean,Map)

    /**
     * Class constructor. Sets the axis definition, the range, the member
     * display types and the member attribute display types.
     * 
     * @param pageAxisType                        PageAxisType to which this
     *                                            page axis will be bound.
     * 
     * @param startOrdinal                        start ordinal value
     * 
     * @param endOrdinal                          end ordinal value
     * 
     * @param isHierarchiesOnly                   indicates whether only
     *                                            hierarchies are allowed.
     * 
     * @param hierarchyMemberDisplayType          Maps hierarchy unique names to
     *                                            their member display types.
     * 
     * @param hierarchyMemberAttributeDisplayType Maps hierarchy unique names to
     *                                            their member attribute display
     *                                            type maps.
     * 
     * @throws       IllegalArgumentException if startOrdinal is greater than
     *               endOrdinal
     */
    public ViewAxisViewSpec(PageAxisType pageAxisType, int startOrdinal, int endOrdinal, boolean isHierarchiesOnly,
            Map<String, MemberDisplayType> hierarchyMemberDisplayType,
            Map<String, Map<String, MemberDisplayType>> hierarchyMemberAttributeDisplayType)
    {
        // Equal ordinals are accepted, so a range of one position such as 5 to 5 is valid; only
        // start greater than end is rejected.
        if(startOrdinal > endOrdinal)
        {
            // The check runs before any field is assigned, so a rejected call leaves no partly
            // built object behind.
            throw new IllegalArgumentException(TransportMessages.getMessage("view.axis.view.spec.param.error",
                    startOrdinal,endOrdinal));
        }
        
        this.pageAxisType = pageAxisType;
        this.startOrdinal = startOrdinal;
        this.endOrdinal = endOrdinal;

        this.isHierarchiesOnly = isHierarchiesOnly;
        // Tree structure is always off after construction, and no setter in this class changes it.
        this.requiresTreeStructure = false;

        // The caller's map is copied into a new HashMap, so later changes to that map do not reach
        // this view spec.
        if(null != hierarchyMemberDisplayType)
        {
            // Only the outer map is copied; the value objects are still shared with the caller.
            hierarchyMemberDisplayTypes = new HashMap<String, MemberDisplayType>(hierarchyMemberDisplayType);
        }
        else
        {
            // Always creating a map means the add, remove and get methods can use the field
            // without checking for null.
            hierarchyMemberDisplayTypes = new HashMap<String, MemberDisplayType>();
        }

        // This copy is shallow: each inner attribute map is still the caller's instance, so
        // changing it also changes this view spec.
        if(null != hierarchyMemberAttributeDisplayType)
        {
            hierarchyMemberAttributeDisplayTypeMaps = new HashMap<String, Map<String, MemberDisplayType>>(
                    hierarchyMemberAttributeDisplayType);
        }
        else
        {
            // An empty map stands in for a null argument so later put and remove calls never fail
            // on a missing map.
            hierarchyMemberAttributeDisplayTypeMaps = new HashMap<String, Map<String, MemberDisplayType>>();
        }
    } // ViewAxisViewSpec(PageAxisType,int,int,boolean,Map,Map)

    /**
     * Gets the PageAxisType that this page axis is bound to.
     * 
     * @return    page axis type.
     */
    public PageAxisType getPageAxisType()
    {
        return pageAxisType;
    } // getPageAxisType()

    /**
     * Gets the start ordinal value of this view.
     * 
     * @return    start ordinal.
     */
    public int getStartOrdinal()
    {
        return startOrdinal;
    } // getStartOrdinal()

    /**
     * Gets the end ordinal value of this view.
     * 
     * @return    end ordinal.
     */
    public int getEndOrdinal()
    {
        return endOrdinal;
    } // getEndOrdinal()

    /**
     * Sets the start ordinal of this view's range.
     * 
     * @param startOrdinal    start ordinal.
     */
    public void setStartOrdinal(int startOrdinal)
    {
        // Unlike the constructor, this setter does not check the start against the end, so it can
        // leave start greater than end.
        this.startOrdinal = startOrdinal;
    } // setStartOrdinal()

    /**
     * Sets the end ordinal of this view's range.
     * 
     * @param endOrdinal    end ordinal.
     */
    public void setEndOrdinal(int endOrdinal)
    {
        // Not checked against the start ordinal; callers must keep end at or above start
        // themselves.
        this.endOrdinal = endOrdinal;
    } // setEndOrdinal()

    /**
     * Sets the page axis index.
     * 
     * @param pageAxisIdx    page axis index.
     */
    public void setPageAxisIndex(int pageAxisIdx)
    {
        this.pageAxisIdx = pageAxisIdx;
    } // setPageAxisIndex()

    /**
     * Gets the page axis index.
     * 
     * @return    page axis index.
     */
    public int getPageAxisIndex()
    {
        return pageAxisIdx;
    } // getPageAxisIndex()

    /**
     * Gets whether the client requires tree structure.
     * 
     * @return    whether the client requires tree structure.
     */
    public boolean getRequiresTreeStructure()
    {
        return requiresTreeStructure;
    }

    /**
     * Sets whether only hierarchies are to be retrieved.
     * 
     * @param isHierarchiesOnly    indicates whether only hierarchies are to be
     *                             retrieved.
     */
    public void setIsHierarchiesOnly(boolean isHierarchiesOnly)
    {
        this.isHierarchiesOnly = isHierarchiesOnly;
    } // setIsHierarchiesOnly()

    /**
     * Gets whether only hierarchies are to be retrieved.
     * 
     * @return    whether only hierarchies are to be retrieved.
     */
    public boolean getIsHierarchiesOnly()
    {
        return isHierarchiesOnly;
    } // getIsHierarchiesOnly()

    /**
     * Add member display type for hierarchy.
     * 
     * @param hierarchyUniqueName    Hierarchy's unique name, identifies the
     *                               hierarchy unambiguously among all those
     *                               known to the source cube.
     * @param displayType            Member display type.
     */
    public void addHierarchyMemberDisplayType(String hierarchyUniqueName, MemberDisplayType displayType)
    {
        // An empty name is rejected as well as null, so a blank key can never be stored.
        if(null == hierarchyUniqueName || hierarchyUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "view.axis.view.spec.exception.addhierarchymemberdisplaytype.hierarchy.parameter.illegal"));
        }

        if(null == displayType)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "view.axis.view.spec.exception.addhierarchymemberdisplaytype.memberdisplaytype.parameter.illegal"));
        }

        // A second call with the same name replaces the earlier display type.
        hierarchyMemberDisplayTypes.put(hierarchyUniqueName, displayType);
    } // addHierarchyMemberDisplayType

    /**
     * Remove member display type for hierarchy. Calling 'remove' twice is
     * fine.
     * 
     * @param hierarchyUniqueName    Hierarchy's unique name, identifies the
     *                               hierarchy unambiguously among all those
     *                               known to the source cube.
     */
    public void removeHierarchyMemberDisplayType(String hierarchyUniqueName)
    {
        // Only the name is checked; removing a name that is not present does nothing, which is why
        // calling it twice is fine.
        if(null == hierarchyUniqueName || hierarchyUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "view.axis.view.spec.exception.removehierarchymemberdisplaytype.hierarchy.parameter.illegal"));
        }
        hierarchyMemberDisplayTypes.remove(hierarchyUniqueName);
    } // removeHierarchyMemberDisplayType

    /**
     * Gets the member display types for hierarchies specified in queries.
     * 
     * @return    the member display types for hierarchies specified in queries.
     */
    public Map<String, MemberDisplayType> getHierarchyMemberDisplayTypes()
    {
        // Returns the live internal map, so changes made through it change this view spec
        // directly.
        return hierarchyMemberDisplayTypes;
    } // getHierarchyMemberDisplayTypes()

    /**
     * If a member attribute display type map already exists for the hierarchy
     * with the name specified, it is overwritten. No notification is given
     * that the original set was replaced.
     * 
     * @param hierarchyUniqueName                 Hierarchy's unique name,
     *                                            identifies the hierarchy
     *                                            unambiguously among all those
     *                                            known to the source cube.
     * @param hierarchyMemberAttributeDisplayType Member attribute display type
     *                                            map.
     */
    public void addHierarchyMemberAttributeDisplayTypeMap(String hierarchyUniqueName,
            Map<String, MemberDisplayType> hierarchyMemberAttributeDisplayType)
    {
        if(null == hierarchyUniqueName || hierarchyUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "view.axis.view.spec.exception.addhierarchymemberattributedisplaytypemap.hierarchy.parameter.illegal"));
        }
        if(null == hierarchyMemberAttributeDisplayType)
        {
            throw new IllegalArgumentException(
                    TransportMessages
                            .getMessage("view.axis.view.spec.exception.addhierarchymemberattributedisplaytypemap.memberdisplaytype.parameter.illegal"));

        }

        // The map is stored as given, not copied, so later changes by the caller show up here.
        hierarchyMemberAttributeDisplayTypeMaps.put(hierarchyUniqueName, hierarchyMemberAttributeDisplayType);
    } // addHierarchyMemberAttributeDisplayTypeMap

    /**
     * Removes the previously added member attribute display type map.
     * 
     * @param hierarchyUniqueName    Hierarchy's unique name, identifies the
     *                               hierarchy unambiguously among all those
     *                               known to the source cube.
     */
    public void removeHierarchyMemberAttributeDisplayTypeMap(String hierarchyUniqueName)
    {
        if(null == hierarchyUniqueName || hierarchyUniqueName.length() == 0)
        {
            throw new IllegalArgumentException(
                    TransportMessages
                            .getMessage("view.axis.view.spec.exception.removehierarchymemberattributedisplaytypemap.hierarchy.parameter.illegal"));
        }
        // Removing an absent name does nothing.
        hierarchyMemberAttributeDisplayTypeMaps.remove(hierarchyUniqueName);
    } // removeHierarchyMemberAttributeDisplayTypeMap

    /**
     * Gets the member attribute display types for hierarchies specified in
     * queries. The returned map contains references to the attribute
     * display-type maps that were provided.
     * 
     * @return    the member attribute display types for hierarchies specified
     *            in queries.
     */
    public Map<String, Map<String, MemberDisplayType>> getHierarchyMemberAttributeDisplayTypeMaps()
    {
        // Returns the live internal map; changes through it are not checked by the add methods.
        return hierarchyMemberAttributeDisplayTypeMaps;
    } // getHierarchyMemberAttributeDisplayTypeMaps

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(ViewAxisViewSpec.class, indent);

        // A null pageAxisType would throw here, because the constructors accept null but toString
        // calls it directly.
        helper.addAttribute("pageAxisType", pageAxisType.toString());
        helper.addAttribute("startOrdinal", startOrdinal);
        helper.addAttribute("endOrdinal", endOrdinal);
        helper.addAttribute("isHierarchiesOnly", isHierarchiesOnly);
        helper.addAttribute("pageAxisIdx", pageAxisIdx);
        helper.addAttribute("requiresTreeStructure", requiresTreeStructure);
        helper.addMap("hierarchyMemberDisplayTypes", hierarchyMemberDisplayTypes);
        // The superclass output is indented three more columns so it nests under this object.
        helper.addSuper(super.toString(indent + 3));

        return helper.getResult();
    }
} // ViewAxisViewSpec
