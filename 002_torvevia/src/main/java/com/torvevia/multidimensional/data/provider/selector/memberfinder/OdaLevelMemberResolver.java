package com.torvevia.multidimensional.data.provider.selector.memberfinder;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

/**
 * Member resolver that gets the Member object back from the Oda backend using
 * the unique name, restricted to the members of a given level.
 */
public class OdaLevelMemberResolver extends OdaMemberResolver
{
	/**
	 * Results from the hierarchy are accepted only when their level index equals this level's
	 * index.
	 */
	private final Level level;
	
	/**
	 * Static Method that is responsible of return an instance of OdaLevelMemberResolver
	 * @param service Service Object
	 * @param formulaSynchronizer responsible of finding unique names for formuls
	 * @param level the member finder will find back into this level
	 * @return Instance of OdaLevelMemberResolver
	 */
	public static OdaLevelMemberResolver getInstance (IServiceBase service, FormulaSynchronizer formulaSynchronizer, Level level)
	{
		return new OdaLevelMemberResolver (service, formulaSynchronizer, level);
	}
		
	/**
	 * Constructor of the OdaLevelMemberResolver
	 * @param service Service Object
	 * @param formulaSynchronizer responsible of finding unique names for formuls
	 * @param level the member finder will find back into this level
	 */
	private OdaLevelMemberResolver (IServiceBase service, FormulaSynchronizer formulaSynchronizer, Level level) 
	{		
		// Searches the level's whole hierarchy; the level filter is applied after each lookup, so
		// level must not be null.
		super(service, formulaSynchronizer, level.getHierarchy());
		this.level = level;
	}	
	
	/**
	 * 
	 * @see com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver#find(java.lang.String)
	 */
	public Member find (String uniqueName)
	{
		// Same name resolution as the base class, then members from other levels are dropped.
		return memberFromLevelOrNull (super.find (uniqueName));
	}

	/**
	 * 
	 * @see com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver#find(com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember)
	 */
	public Member find (IProviderInfoObjectMember providerMember)
	{
		// A member taken directly from an OdaMemberAccess also goes through the level filter.
		return memberFromLevelOrNull (super.find (providerMember));
	}

	// If the member is not null, then we need to check its level.
	private Member memberFromLevelOrNull (Member member)
	{
		if (member != null) {
			// Compares against the level index, not the level object; a mismatch turns a found
			// member into null.
			if (member.getLevel() != level.getIndex())
				return null;
		}
		return member;
	}
	
}
