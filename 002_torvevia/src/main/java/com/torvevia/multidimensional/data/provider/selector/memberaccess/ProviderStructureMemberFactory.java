package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureMember;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureMember;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import org.apache.log4j.Logger;

/**
 * Member Factory class to create ProvideStructureMember objects.
 * 
 *  
 */
public class ProviderStructureMemberFactory extends ProviderMemberFactory
{
	/**
	 * Used only to report createQvMember calls with a member of the wrong type.
	 */
	private final static Logger logger = Logger.getLogger( ProviderStructureMemberFactory.class );

	/**
	 * Returns an instance of a ProviderStructureMemberFactory.
	 * 
	 * @param service computing service resources
     * @return an instance of ProviderStructureMemberFactory
	 */
	public static ProviderStructureMemberFactory getInstance (IServiceBase service)
	{
		// A new factory is returned on every call; instances are not shared.
		return new ProviderStructureMemberFactory( service );
	}

	/**
	 * Private contructor for the ProviderStructureMemberFactory. It calls the
	 * <code>super</code> for initialisation of <code>service</code> member
	 * 
	 * @param service computing service resources
	 *            
	 * @see #getInstance(IServiceBase)
	 */
	private ProviderStructureMemberFactory (IServiceBase service)
	{
		super( service );
	}

	/**
	 * Creates a IProviderInfoObjectMember using the specified parameters.
	 * In this case a ProviderStructureMember will be created
	 * 
	 * @param providerHierarchy the IProviderHierarchy that andswers to the member
	 * @param providerInfoObject the IProviderCharacteristic the member answers to
	 * @param member the Oda Member
	 * 
	 * @return a IProviderInfoObjectMember
	 *
	 * @see ProviderMemberFactory#createMember(IProviderHierarchy, IProviderCharacteristic, Member)
	 */
	public IProviderInfoObjectMember createMember (IProviderHierarchy providerHierarchy,
												   IProviderCharacteristic providerInfoObject,
												   Member member)
	{
		IProviderInfoObjectMember infoObjectMember = null;
		if (member != null) {
			// Always builds a ProviderStructureMember; the two trailing arguments are passed as
			// null and 0 for every member made here.
			infoObjectMember = new ProviderStructureMember (getService (), providerInfoObject, providerHierarchy, member, null, 0);
		}
		// A null Oda member yields null instead of an exception, so callers must check the result.
		return infoObjectMember;	
	}
	
	/**
	 * Creates a IProviderInfoObjectMember using the specified parameters.
	 * If the associatedMember is not a IProviderStructureMember then null is returned.
	 * In this case a ProviderQvStructureMember will be created
	 * 
	 * @param providerHierarchy the IProviderQvHierarchy that andswers to the member
	 * @param providerInfoObject the IProviderQvCharacteristic the member answers to
	 * @param associatedMember the member which is associates with this member
	 * @param formulaUniqueNameMap storage and retrieval of Compunds Formula unique names
	 * 
	 * @return a IProviderInfoObjectMember
	 *
	 * @see ProviderMemberFactory#createQvMember(IProviderQvHierarchy, IProviderQvCharacteristic, IProviderInfoObjectMember, UniqueNameMap)
	 */
	public IProviderInfoObjectMember createQvMember (IProviderQvHierarchy providerHierarchy,
													 IProviderQvCharacteristic providerInfoObject,
													 IProviderInfoObjectMember associatedMember,
													 UniqueNameMap formulaUniqueNameMap)
	{
		// Also true for a null associatedMember, which is logged and returned as null instead of
		// throwing.
		if (!(associatedMember instanceof IProviderStructureMember)) {
			logger.error ("Cannot create a ProviderQvStructureMember for a member that does not implement IProviderStructureMember");
			return null;
		}
		// formulaUniqueNameMap is not used when building structure members.
		return ProviderQvStructureMember.getInstance ((IProviderStructureMember) associatedMember, providerHierarchy, providerInfoObject);
	}
}
