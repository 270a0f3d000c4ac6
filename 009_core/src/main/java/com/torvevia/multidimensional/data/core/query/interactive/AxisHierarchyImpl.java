package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.List;

/**
 * Implementation of the OdaAxisHierarchy. 
 */
public class AxisHierarchyImpl
implements OdaAxisHierarchy {
    /** The <code>OdaHierarchy</code> for which the methods manipulate metadata. */
    private final OdaHierarchy hierarchy;
    private final AxisHierarchyActiveSliceImpl activeSlice;
    private final AxisHierarchyActiveMemberSet viewMemberSet;
    private final AxisHierarchyFilterManager filterManager;

    /**
     * Constructor.
     * 
     * @param hierarchy - The hierarchy being represented for this axis.
     */
    private AxisHierarchyImpl(OdaHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        activeSlice = AxisHierarchyActiveSliceImpl.getInstance(hierarchy);
        viewMemberSet = AxisHierarchyActiveMemberSet.getInstance(hierarchy);
        filterManager = AxisHierarchyFilterManager.getInstance(hierarchy);
    }

    /**
     * Static factory method that is used to create a new <code>AxisHierarchyImpl</code>.
     * @param hierarchy the hierarchy served up by the returned object.
     */
    public static AxisHierarchyImpl getInstance(OdaHierarchy hierarchy) {
        return new AxisHierarchyImpl(hierarchy);
    }

    /**
     * Reset the <code>OdaAxisHierarchy</code> to its default
     * state.  The active slice is returned to the default member of the hierarchy and the
     * view member set is reset to the top level of the hierarchy.
     */
    public void setToDefaults() {
        // Filters and the filter operator are left unchanged by a reset.
        activeSlice.reset();
        // Only sets already created are reset; an unset member set stays lazy.
        viewMemberSet.reset();
    }    

    /**
     * {@inheritDoc}
     * Get the slice for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     * @return The slice for this hierarchy in the OdaCubeView.  If the slice has not yet been set,
     * it returns the default member.
     */
    @Override
    public OdaMember getActiveSlice() {
        return activeSlice.get();
    }    

    /**
     * {@inheritDoc}
     * Returns the associated <code>OdaHierarchy</code> 
     * of this <code>OdaAxisHierarchy</code>
     * 
     * @return the hierarchy on which the OdaAxisHierarchy lives.
     */
    @Override
    public OdaHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * {@inheritDoc}
     * Get the view member set for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     * @return The viewMemberSet set for this hierarchy in the OdaCubeView.
     */
    @Override
    public OdaMemberSet getViewMemberSet() {
        return viewMemberSet.get();
    }

    /**
     * {@inheritDoc}
     * Sets the slice for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     */
    @Override
    public void setActiveSlice(OdaMember sliceMember) {
        activeSlice.set(sliceMember);
    }    

    /**
     * {@inheritDoc}
     * Sets the view member set for the <code>OdaHierarchy</code>
     * referenced by this <code>OdaCubeView</code>.
     */
    @Override
    public void setViewMemberSet(OdaMemberSet memberSet) {
        viewMemberSet.set(memberSet);
    }

    @Override
    public OdaMemberSet getSelectionFilterMemberSet() {
        return filterManager.getSelectionFilterMemberSet();
    }

    @Override
    public List<OdaFilter> getFilters() {
        return filterManager.getFilters();
    }

    @Override
    public OdaFilter getFilter(String uniqueName) {
        return filterManager.getFilter(uniqueName);
    }

    @Override
    public OdaLevel getHighestFilterLevel() {
        OdaLevel highestLevelFiltered = null;
        for (OdaFilter filter : filterManager.getFilters()) {
            OdaLevel filteredLevel = filter.getLevel();
            // Lower level index means higher in the hierarchy, so the filter nearest the top wins;
            // ties keep the first filter found. Returns null when there are no filters.
            if (highestLevelFiltered == null || filteredLevel.getIndex() < highestLevelFiltered.getIndex()) {
                highestLevelFiltered = filteredLevel;
            }
        }

        return highestLevelFiltered;
    }

    @Override
    public OdaFilter addFilter(String measureUniqueName, Level level, FilterOperator operator,
                               Object... operands) {
        return filterManager.addFilter(measureUniqueName, level, operator, operands);
    }

    @Override
    public void removeFilter(String filterUniqueName) {
        filterManager.removeFilter(filterUniqueName);
    }

    @Override
    public LogicalOperator getOperator() {
        return filterManager.getOperator();
    }

    @Override
    public void setOperator(LogicalOperator logicalOperator) {
        filterManager.setOperator(logicalOperator);
    }

    @Override
    public String toString() {
        // Uses the caption, so two axis hierarchies with the same caption print the same.
        return hierarchy.getCaption();
    }

}
