package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters;

import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

/**
 * SelectionFilterSynchronizer is used to synchronize the selections to the filter member set.
 * The filter member set is a copy of the selection where potential calculated key figures
 * are removed
 * 
 *
 */
public class SelectionFilterSynchronizer extends StaticFilterSynchronizer {

    /**
     * This factory method will return a new instance of this class
     * @param service A reference to the context this synchronizer is registered to
     * @param selectionManager The current selection manager
     * @param memberSet The associated member set used to replace the initial filter selection set
     * @return the Synchronizer
     */
    public static SelectionFilterSynchronizer getInstance(final IServiceBase service, final ComponentSelectionManager selectionManager, final MemberSet memberSet) {
        return new SelectionFilterSynchronizer(service, selectionManager, memberSet);
    }

    /**
     * Constructor
     * @param service A reference to the context this synchronizer is registered to
     * @param selectionManager The current selection manager
     * @param memberSet The associated member set used to replace the initial filter selection set
     */
    private SelectionFilterSynchronizer(final IServiceBase service, final ComponentSelectionManager selectionManager,
        final MemberSet memberSet) {
        super(service, selectionManager, memberSet);
    }

    /**
     * Calculated members are stripped from the selection before it becomes a filter; an empty
     * selection is returned as is since there is nothing to strip.
     */
    @Override
    protected IProviderComponent getSelectionForFilter(final IProviderComponent component) {
        final ComponentSelectionManager selectionManager = getComponentSelectionManager();
        return selectionManager.isEmptyComponent(component) ? component : selectionManager
            .cloneSelectionComponentIgnoringCalcs(component);
    }
}
