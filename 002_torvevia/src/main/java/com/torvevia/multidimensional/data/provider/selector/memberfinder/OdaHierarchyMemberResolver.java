package com.torvevia.multidimensional.data.provider.selector.memberfinder;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.sap.ip.bi.base.application.service.IServiceBase;

/**
 * Member resolver that finds members back from the Oda Backend in a hierarchy.
 * 
 *   
 */
public class OdaHierarchyMemberResolver extends OdaMemberResolver
{
	/**
	 * Static Method that is responsible of return an instance of OdaHierarchyMemberResolver
	 * @param service Service Object
	 * @param formulaSynchronizer responsible of finding unique names for formuls
	 * @param hierarchy the member finder will find back into this hierarchy
	 * @return Instance of OdaHierarchyMemberResolver
	 */
	public static OdaHierarchyMemberResolver getInstance (IServiceBase service, FormulaSynchronizer formulaSynchronizer, Hierarchy hierarchy)
	{
		// A new resolver is built on every call; it searches the whole given hierarchy.
		return new OdaHierarchyMemberResolver (service, formulaSynchronizer, hierarchy);
	}
	
	
	/**
	 * Constructor of the OdaHierarchyMemberResolver
	 * @param service Service Object
	 * @param formulaSynchronizer responsible of finding unique names for formulas
	 * @param hierarchy the member finder will find back into this hierarchy
	 */
	private OdaHierarchyMemberResolver (IServiceBase service, FormulaSynchronizer formulaSynchronizer, Hierarchy hierarchy) 
	{		
		// Adds no behaviour of its own; all lookups come from the hierarchy-wide base resolver.
		super(service, formulaSynchronizer, hierarchy);
	}
}
