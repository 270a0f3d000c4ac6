package com.torvevia.multidimensional.data.provider.selector.memberfinder;

/**
 * Interface for classes that expose a OdaMemberResolver to collaborators.
 * 
 *
 */
public interface ProviderMemberResolverAccess
{

	/**
	 * Collaborators reach the resolver through this interface.
	 */
	OdaMemberResolver getMemberResolver ();
	
}
