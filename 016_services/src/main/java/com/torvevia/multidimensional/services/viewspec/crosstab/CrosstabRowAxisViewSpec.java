package com.torvevia.multidimensional.services.viewspec.crosstab;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.PageAxisType;
import com.torvevia.multidimensional.services.viewspec.QueryViewSpec;
import com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec;

import java.util.Map;

/**
 * The view specification for the row axis of a crosstab.
 */
public class CrosstabRowAxisViewSpec extends QueryViewSpec implements Loggable
{
    private ViewAxisViewSpec viewAxisViewSpec;

    /**
     * Constructs a {@link CrosstabRowAxisViewSpec} object wrapping the given view axis.
     * @param viewAxisViewSpec The view axis of the row axis.
     */
    public CrosstabRowAxisViewSpec(ViewAxisViewSpec viewAxisViewSpec)
    {
        // The wrapped axis is stored as given, not copied, so changes made through the caller's
        // reference show here. A null argument fails on the first delegating call.
        this.viewAxisViewSpec = viewAxisViewSpec;
    }

    /**
     * Constructs a {@link CrosstabRowAxisViewSpec} object
     * @param startOrdinal The start ordinal of the row axis.
     * @param endOrdinal The end ordinal of the row axis.
     */
    public CrosstabRowAxisViewSpec(int startOrdinal, int endOrdinal)
    {
        // The axis is created as a row page axis. This is the only difference from the column axis
        // constructor.
        this.viewAxisViewSpec = new ViewAxisViewSpec(PageAxisType.PAGE_AXIS_ROW, startOrdinal, endOrdinal);
    }
    
    /**
     * Returns the first position number of the rows of the crosstab's row axis.
     * @return The first position number of the rows of the crosstab's row axis.
     */
    public int getStartOrdinal()
    {
        return viewAxisViewSpec.getStartOrdinal();
    }

    /**
     * Returns the last position number of the rows of the crosstab's row axis.
     * @return The last position number of the rows of the crosstab's row axis.
     */
    public int getEndOrdinal()
    {
        return viewAxisViewSpec.getEndOrdinal();
    }
    
    /**
     * Returns the underlying view axis view spec.
     * @return The view axis view spec of the row axis.
     */
    public ViewAxisViewSpec getViewAxisViewSpec()
    {
        return viewAxisViewSpec;
    }
    
    /**
     * Sets the {@link MemberDisplayType} for members along the specified hierarchy.
     * 
     * @param hierarchyUniqueName - the unique name of the hierarchy for which the member display type will
     *            apply.
     * @param memberDisplayType - the member display type to be used for the specified hierarchy.
     */
    public void addHierarchyMemberDisplayType(String hierarchyUniqueName, MemberDisplayType memberDisplayType)
    {
        // Member display types live on the wrapped axis, so every wrapper sharing that axis sees
        // the change.
        viewAxisViewSpec.addHierarchyMemberDisplayType(hierarchyUniqueName, memberDisplayType);
    }

    /**
     * Removes the {@link MemberDisplayType} for members along the specified hierarchy.
     * 
     * @param hierarchyUniqueName - the unique name of the hierarchy whose member display type is removed.
     */
    public void removeHierarchyMemberDisplayType(String hierarchyUniqueName)
    {
        viewAxisViewSpec.removeHierarchyMemberDisplayType(hierarchyUniqueName);
    }

    /**
     * Returns a map of hierarchy unique names to {@link MemberDisplayType} objects.
     * 
     * @return A mapping of hierarchies to member display types.
     */
    public Map<String, MemberDisplayType> getHierarchyMemberDisplayTypes()
    {
        // The map comes straight from the wrapped axis. Whether it is a copy or a live view
        // depends on ViewAxisViewSpec.
        return viewAxisViewSpec.getHierarchyMemberDisplayTypes();
    }

    /**
     * Returns a map of hierarchy unique names to maps of member attribute names to their member display types.
     * 
     * @return A mapping of hierarchies to member property display types.
     */
    public Map<String, Map<String, MemberDisplayType>> getHierarchyMemberAttributeDisplayTypeMaps()
    {
        return viewAxisViewSpec.getHierarchyMemberAttributeDisplayTypeMaps();
    }

    @Override
    public String toString(int indentCount)
    {
        ToStringHelper stringHelper = new ToStringHelper(CrosstabRowAxisViewSpec.class, indentCount);
        stringHelper.addAttribute("viewAxisViewSpec", viewAxisViewSpec);
        // The superclass part is indented three more than this object so it nests under it in the
        // output.
        stringHelper.addSuper(super.toString(indentCount + 3));
        return stringHelper.getResult();
    }
}
