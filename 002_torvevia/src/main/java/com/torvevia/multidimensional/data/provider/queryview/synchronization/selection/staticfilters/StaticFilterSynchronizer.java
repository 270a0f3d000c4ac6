package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.staticfilters;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.selection.ComponentSelectionManager;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import org.apache.log4j.Logger;

/**
 * StaticFilterSynchronizer is an abstract implementation used to synchronize the selection to a memberset.
 * The content of the selection is converted into a member set which replaces the content of the associated member set
 * 
 *
 */
public abstract class StaticFilterSynchronizer {

    private static final Logger logger = Logger.getLogger(StaticFilterSynchronizer.class);

    private final IServiceBase service;

    private final ComponentSelectionManager selectionManager;

    private final MemberSet memberSet;

    /**
     * Constructor
     * @param service A reference to the context this synchronizer is registered to
     * @param selectionManager the initial selection manager to synchronize with
     * @param memberSet The member set to synchronize with
     */

    protected StaticFilterSynchronizer(final IServiceBase service, final ComponentSelectionManager selectionManager,
        final MemberSet memberSet) {
        this.service = service;
        this.selectionManager = selectionManager;
        this.memberSet = memberSet;
    }

    /**
     * Synchronize the IProviderComponent with the associated memberset
     * @param selectionComponent the selection compenent to retrieve the member set from
     */
    public void synchronize(final IProviderComponent selectionComponent) {
        // No builder is passed, so the component builds its member set on its own.
        final MemberSet filterRepresentation = getMemberSetRepresentation(selectionComponent, null);

        // A null result means the selection was empty or conversion failed; the target then keeps
        // its previous content instead of being emptied.
        if (filterRepresentation != null) {
            memberSet.clear();
            memberSet.addMembers(filterRepresentation);
        }

    }

    /**
     * Will return a copy of the memberset represented by the selection Component
     * @param selectionComponent selection component representing the selection to convert into a filter
     * @param memberSetBuilder builder used to cached the single and hierachy node members
     * @return the static filter memberset
     */
    public MemberSet getMemberSetRepresentation(final IProviderComponent selectionComponent, final ProviderInfoObjectMemberSetBuilder memberSetBuilder) {

        // Stays null on an empty selection or on any of the caught errors, which callers read as
        // "nothing to apply".
        MemberSet filterRepresentation = null;

        // Subclasses may swap or trim the selection first, and the empty check runs on that result
        // rather than on the input.
        final IProviderComponent component = getSelectionForFilter(selectionComponent);

        if (!selectionManager.isEmptyComponent(component)) {
            try {

            	if( memberSetBuilder == null ){
            		// Every non-empty component is assumed to be a ProviderComponent; another
            		// implementation fails the cast, not one of the caught errors.
            		filterRepresentation = ((ProviderComponent) component).getMemberSetRepresentation();
            	} else {
            		// With a builder, single members and hierarchy nodes are taken from its cache.
            		filterRepresentation = ((ProviderComponent) component).getMemberSetRepresentation(memberSetBuilder);
            	}
            } catch (final DataAccessException e) {
                logger.error("There was an error trying to determine the first member in the set", e);
                ProviderMessage.postMessage(service, "StaticFilterSynchronizer.setGenerationError", e.getMessage());
            } catch (final ServerException e) {
                logger.error(
                    "There was an error when trying to query for MemberSet representation of selection component while synchronizing static filters", e);
                ProviderMessage.postMessage(service, "ProviderComponent.memberSetRepresentationQueryError", e.getMessage());
            } catch (final QueryTooLargeException e) {
                // The configured size limit is logged to show which threshold the query went over.
                logger.error(
                    "A QueryTooLargeException was cause in StaticFilterSynchronizer.synchronize, [MAXIMUM_MEMBERSET_QUERY_SIZE : "
                        + StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES.getProperty("MAXIMUM_MEMBERSET_QUERY_SIZE") + "]", e);
                ProviderMessage.postMessage(service, "ProviderInfoObject.memberRetrievalError", e.getMessage());
            }

        }
        return filterRepresentation;
    }

    /**
     * This method allow other classes in this package to retrieve the current selection manager
     * @return the selection manager
     */
    protected ComponentSelectionManager getComponentSelectionManager() {
        return selectionManager;
    }

    /**
     * Convert the initial selection into a selection set. This conversion allows to remove/replace some elements before generating the static filter
     * @param component the selection to convert
     * @return the converted selection
     */
    protected abstract IProviderComponent getSelectionForFilter(final IProviderComponent component);

}
