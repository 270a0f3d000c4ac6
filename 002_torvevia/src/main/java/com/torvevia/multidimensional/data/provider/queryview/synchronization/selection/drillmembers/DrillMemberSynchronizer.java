package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drillmembers;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * DrillMemberSynchronizer
 *
 */
public class DrillMemberSynchronizer {

	/**
	 * Logger for class: <code>DrillMemberSynchronizer</code>
	 */
	private static final Logger logger = Logger.getLogger(DrillMemberSynchronizer.class);

	/**
	 * Singleton initialization
	 */
	private static final class Singleton {

		/**
		 * Singleton instance of the drill member synchronizer
		 */
		private static final DrillMemberSynchronizer instance = new DrillMemberSynchronizer();

		/**
		 * Default constructor for the Singleton class
		 */
		private Singleton() {
		}
	}

	/**
	 * Return drill member synchronizer singleton instance
	 * @return singleton instance
	 */
	public static DrillMemberSynchronizer getInstance() {
		return Singleton.instance;
	}

	/**
	 * Default constructor for the DrillMemberSynchronizer
	 */
	private DrillMemberSynchronizer() {

	}

	/**
	 * synchronize the Memberset with drillMembers configuration in IProviderRsDetailAccessCharacteristicContext 
	 * @param axisHierarchy - Hierarchy to be synchronize with
	 * @param memberSet - the memberset to synchronize
	 * @param context the characteristic context providing the focus members and the drill level
 	 *
	 * @exception ServerException
	 */
	public void synchronize(final AxisHierarchy axisHierarchy, final MemberSet memberSet, final IProviderRsDetailAccessCharacteristicContext context) throws ServerException {
			
		// The focus members are the explicit drill points; an empty list leaves the current member
		// set untouched apart from the drill below.
		List drillMembers = context.getFocusMembers();		
		logger.debug("The characteristic contains " + drillMembers.size() + " drill members in the selection state");
		final String hierarchyUnqName = axisHierarchy.getHierarchy().getUniqueName();
		
		// Clearing only when focus members exist keeps the existing content when there is nothing
		// to replace it with.
		if(drillMembers.size() > 0){		
			logger.debug("Clearing the Memberset for Hierarchy " + hierarchyUnqName);
			memberSet.clear();
		}
		
		final int generations = context.getHierarchyDrillLevel();
		logger.debug("Drill level for Hierarchy " + hierarchyUnqName + " is " + generations);
	
		// Built before the branch because both modes start from the same focus members.
		final MemberSet drillMemberSet = createDrillMemberSet(axisHierarchy, drillMembers, context);				
		
		// When result and focus nodes are omitted, only their descendants are added
		if(context.omitResultAndFocusNodes()){
			// Only the descendants go into the target, so the focus members themselves are left
			// out of the result.
			memberSet.addDescendants(drillMemberSet, generations, true);			
		}
		else {		
			// Here the focus members stay in the set and their descendants down to the drill level
			// are added alongside them.
			drillMemberSet.addDescendants(generations, true);
			memberSet.addMembers(drillMemberSet);
		}
	}	
	
	/**
	 * Create a memberset with the drill members 
	 * @param axisHierarchy
	 * @param drillMembers
	 * @param context
	 * @return memberset which contains drill members
	 */
	private MemberSet createDrillMemberSet(AxisHierarchy axisHierarchy, final List drillMembers, final IProviderRsDetailAccessCharacteristicContext context){
		final Hierarchy hierarchy = axisHierarchy.getHierarchy();
		final MemberSet drillMemberSet = hierarchy.createMemberSet(CreateSet.EMPTY);

		// The list is untyped, so every element is assumed to be both a member and a named object;
		// anything else fails the cast.
		for (Object member : drillMembers) {
			String uniqueName;
			if(((IProviderInfoObjectMember) member).getType() != MemberType.FORMULA){
				// add members to the drill memberset
				uniqueName = ((IObject)member).getName();
				drillMemberSet.addMember(uniqueName);
			}else{
				// Formula members have no usable name of their own, so the characteristic must
				// also act as a member resolver to map them to their formula name.
				final ProviderMemberResolverAccess memberResolver = (ProviderMemberResolverAccess)context.getCharacteristic();
				final String odaUniqueName = memberResolver.getMemberResolver().getOdaFormulaName((IProviderInfoObjectMember) member);
				drillMemberSet.addMember(odaUniqueName);
			}

		}
		return drillMemberSet;
	}
}
