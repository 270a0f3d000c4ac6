/*
 * Converts a generic custom group component into its CORBA transport counterpart by checking its
 * runtime type in turn: selection, then search, then condition. Selection components are rebuilt
 * around the id of their member set browser, while search and condition components are wrapped
 * directly, and any other type throws.
 */
package com.torvevia.multidimensional.services.client.corba;

import com.torvevia.multidimensional.services.CustomGroupConditionComponent;
import com.torvevia.multidimensional.services.CustomGroupSearchComponent;
import com.torvevia.multidimensional.services.client.CustomGroupSelectionComponent;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupComponent;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupConditionComponent_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupSearchComponent_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupSelectionComponent_impl;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Contains methods for getting the CORBA equivalent of the generic Custom Group Components.
 *
 */
public final class CustomGroupComponentFactory 
{
	// Private constructor, so it can't be instantiated
	private CustomGroupComponentFactory() 
	{
		super();
	}
	
	/**
	 * Creates a corba-based CustomGroupComponent from a generic CustomGroupComponent
	 * @param component The Custom Group Component to be converted
	 * @return the newly created corba CustomGroupComponent
	 */
	public static CustomGroupComponent getCorbaComponent(com.torvevia.multidimensional.services.CustomGroupComponent component)
	{
		// Only the client-package selection type matches this check.
		if (component instanceof CustomGroupSelectionComponent)
		{
			CustomGroupSelectionComponent retComp = (CustomGroupSelectionComponent)component;
			// The browser must be an MdsCorbaMemberSetBrowser or this cast throws
			// ClassCastException, and only its id is carried forward.
			MdsCorbaMemberSetBrowser mdasCorbaBrowser = (MdsCorbaMemberSetBrowser) retComp.getMemberSetBrowser();
			// A new services-level selection component is built from the hierarchy name, browser
			// id and operation, so the browser object itself never reaches the impl.
			com.torvevia.multidimensional.services.CustomGroupSelectionComponent selectComp =
				com.torvevia.multidimensional.services.CustomGroupSelectionComponent.getInstance(component.getHierarchyUniqueName(), mdasCorbaBrowser.getId(), component.getOperation());
			
			return new CustomGroupSelectionComponent_impl(selectComp);
		}
		else if (component instanceof CustomGroupSearchComponent)
		{
			CustomGroupSearchComponent retComp = (CustomGroupSearchComponent)component;
			return new CustomGroupSearchComponent_impl(retComp);
		}
		else if (component instanceof CustomGroupConditionComponent)
		{
			CustomGroupConditionComponent retComp = (CustomGroupConditionComponent)component;
			return new CustomGroupConditionComponent_impl(retComp);
		}
		// A null component fails every instanceof check and also lands here, so it gets
		// IllegalArgumentException rather than NullPointerException.
		throw new IllegalArgumentException(TransportMessages.getMessage("custom.grouping.unsupported.component", new Object[0]));
	}
}
