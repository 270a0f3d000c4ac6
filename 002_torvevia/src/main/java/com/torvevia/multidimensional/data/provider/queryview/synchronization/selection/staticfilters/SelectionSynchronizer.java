package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters;

import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

/**
 * SelectionSynchronizer is used to synchronize the selections (using a flat hierarchy) to the view member set.
 * 
 *
 */
public class SelectionSynchronizer extends StaticFilterSynchronizer {

    /**
     * This factory method will return a new instance of this class
     * @param service A reference to the context this synchronizer is registered to
     * @param selectionManager The current selection manager
     * @param viewMemberSet The associated view member set used to replace the initial view selection set
     * @return the Synchronizer
     */
    public static SelectionSynchronizer getInstance(final IServiceBase service, final ComponentSelectionManager selectionManager,
        final MemberSet viewMemberSet) {
        return new SelectionSynchronizer(service, selectionManager, viewMemberSet);
    }

    /**
     * Constructor
     * @param service A reference to the context this synchronizer is registered to
     * @param selectionManager The current selection manager
     * @param viewMemberSet The associated view member set used to update the initial view selection set
     */
    private SelectionSynchronizer(final IServiceBase service, final ComponentSelectionManager selectionManager,
        final MemberSet viewMemberSet) {
        super(service, selectionManager, viewMemberSet);
    }

    /**
     * View selections keep calculated members, so the selection is used unchanged.
     */
    @Override
    protected IProviderComponent getSelectionForFilter(final IProviderComponent component) {
        return component;
    }

}
