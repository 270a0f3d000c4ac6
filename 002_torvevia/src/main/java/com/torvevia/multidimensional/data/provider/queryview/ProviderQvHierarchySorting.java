package com.torvevia.multidimensional.data.provider.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

/**
 * ProviderQvHierarchySorting implements a sorting which additionally supports sorting by hierarchy.
 */
public class ProviderQvHierarchySorting extends ProviderQvSorting implements IProviderQvHierarchySorting {
    
    /**
     * Whether the sorting is done by hierarchy.
     */
    private boolean isSortingByHierarchy;

    /**
     * Creates an instance of ProviderQvHierarchySorting.
     * A new element is created which will include the same sorting elements as those specified by
     * provided <code>selectorSorting</code>, the sorting elements will be independent objects. Changes to one
     * sorting instance won't have impact over the other one.
     * 
     * @param selectorSorting
     *            an implementation of IProviderSorting used create an independent instance.
     * @return returns a new instance with the same sorting elements from <code>selectorSorting</code>
     */
    public static ProviderQvHierarchySorting getInstance(IProviderSorting selectorSorting) {
        return new ProviderQvHierarchySorting(selectorSorting);
    }

    /**
     * Creates a new ProviderQvHierarchySorting instance.
     * 
     * @param selectorSorting
     *            the sorting to use for retrieving the sorting elements
     */
    private ProviderQvHierarchySorting(IProviderSorting selectorSorting) {
        // The base constructor copies the sorting elements first; the flag is set afterwards, so a
        // new instance always starts as a hierarchy sort.
        super(selectorSorting);
        this.isSortingByHierarchy = true;
    }

    /**
     * Sets a hierarchical sorting with hierarchy as its basis.
     */
    public void setSortByHierarchy() {
        this.isSortingByHierarchy = true;
        // Switching to hierarchy drops any cell-based sort so getType cannot report a stale cell
        // sort later.
        clearSortByCell();
        // Hierarchy sorting is always reset to ascending, whatever direction was set before.
        setDirection(Sorting.Direction.ASCENDING);
    }

    /**
     * {@inheritDoc}
     */
    public Sorting.Type getType() {
        // While the flag is set it overrides whatever type the base sorting holds, so every other
        // sort setter must clear the flag first.
        return this.isSortingByHierarchy ? Sorting.Type.HIERARCHY : super.getType();
    }

    /**
     * {@inheritDoc}
     */
    public void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation) {
        // The cell sort and hierarchy flag are cleared before delegating, so the members
        // presentation becomes the only active criterion.
        clearSortByCellAndHierarchy();
        super.setSortByMembersPresentation(infoObject, presentation);
    }

    /**
     * {@inheritDoc}
     */
    public void setSortBySelection() {
        // Cleared first for the same reason as the members presentation sort: only one criterion
        // may stay active.
        clearSortByCellAndHierarchy();
        super.setSortBySelection();
    }

    /**
     * {@inheritDoc}
     */
    public void setSortByDataCellMemberContext(IModifiableList<IProviderInfoObjectMember> dataCellMemberContext) {
        // Only the hierarchy flag is cleared here, not the cell sort, because the data cell
        // context itself is a cell-based sort.
        this.isSortingByHierarchy = false;
        super.setSortByDataCellMemberContext(dataCellMemberContext);
    }

    /**
     * {@inheritDoc}
     */
    public void set(IProviderQvDataCell dataCell) {
        // Sorting by a data cell replaces hierarchy sorting; the cell state is set by the base
        // class.
        this.isSortingByHierarchy = false;
        super.set(dataCell);
    }

    /**
     * Clears all the information about sort by cell and sort by hierarchy
     */
    private void clearSortByCellAndHierarchy() {
        this.isSortingByHierarchy = false;
        // The flag is cleared before the cell sort so getType falls back to the base type at once.
        clearSortByCell();
    }
}
