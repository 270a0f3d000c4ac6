package com.torvevia.multidimensional.data.provider.selector.memberfinder;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaUniqueNameResolver;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import org.apache.log4j.Logger;

/**
 * Member resolver that returns Oda Member objects
 * 
 *  
 */
public abstract class OdaMemberResolver
{
	/**
	 * Failed lookups are logged at info level because a missing member gives null, not an error.
	 */
	private final static Logger logger = Logger.getLogger (OdaMemberResolver.class);

	private final IServiceBase service;
	private final FormulaSynchronizer formulaSynchronizer;
	private final Hierarchy hierarchy;

	/**
	 * Constructor ODaMemberFinder
	 * 
	 * @param service Service Object
	 * @param formulaSynchronizer responsible of finding unique names for formulas, may be null
	 * @param hierarchy the member finder will find back into this hierarchy
	 */
	protected OdaMemberResolver (IServiceBase service, FormulaSynchronizer formulaSynchronizer, Hierarchy hierarchy)
	{
		this.service = service;
		this.formulaSynchronizer = formulaSynchronizer;
		this.hierarchy = hierarchy;
	}

	/**
	 * method that return for the given uniqueName a Member
	 * 
	 * @param uniqueName the unique name of the searched member
	 * @return the Member for the specified uniqueName or null if no valid
	 *         member is found
	 */
	public Member find (String uniqueName)
	{
		// Falls back to the given name whenever no synchronizer exists or it maps nothing, so
		// ordinary members pass through unchanged.
		String name = uniqueName;
		if (formulaSynchronizer != null) {
			String odaCalcName = resolveODAFormulaName (uniqueName);
			if (odaCalcName != null)
				name = odaCalcName;
		}
		return findMemberWithOdaUniqueName (name);
	}

	
	/**
	 * Finds a member corresponding to the given provider member.
	 * 
	 * @param providerMember : a provider member
	 * @return the corresponding Oda member or null.
	 */
	public Member find (IProviderInfoObjectMember providerMember)
	{
		// Members that already wrap an Oda member skip the name lookup entirely.
		if (providerMember instanceof OdaMemberAccess) 
			return ((OdaMemberAccess)providerMember).getOdaMember() ; 

		String odaMemberName = null;
		// Formula members need a name translated to the Oda form; without a synchronizer they are
		// looked up by their plain name.
		if (formulaSynchronizer != null && providerMember.getType () == MemberType.FORMULA) {
			odaMemberName = getOdaFormulaName(providerMember) ;
		}
		else {
			odaMemberName = providerMember.getName ();
		}

		// uniqueName should now be the unique name as expected from ODA
		return findMemberWithOdaUniqueName (odaMemberName);
	}
	
	private Member findMemberWithOdaUniqueName (String uniqueName) {
		Member odaMember = null;
		try {
			// Any exception means not found: it is logged, a provider message is posted, and null
			// is returned.
			odaMember = hierarchy.getMember (uniqueName);
		} catch (Exception e) {
			logger.info ("Looking for member " + uniqueName +  ", but it does not exist on Hierarchy " + hierarchy.getUniqueName (), e);
			ProviderMessage.postMessage (service, "OdaMemberFinder.unableToFindMember", uniqueName, hierarchy.getUniqueName ());
		}
		return odaMember;
	}
	
	/**
	 * Returns the Oda unique name position for the given provider member.
	 * 
	 * @param providerFormulaMember provider member
	 * @return oda unique name, or null if there is no formula synchronizer
	 */
	public String getOdaFormulaName(IProviderInfoObjectMember providerFormulaMember)
	{
		// Without a synchronizer, no mapping is possible and null is returned.
		if (formulaSynchronizer == null)
			return null;
		
		String bicsFormulaName = providerFormulaMember.getName ();
		if (providerFormulaMember instanceof IProviderQvFormula) {
			// Assumes every IProviderQvFormula is also a ProviderQvFormula; any other
			// implementation throws ClassCastException here.
			IProviderQvFormula uniqueNameProxy = ProviderQvFormulaWithUniqueName.getInstance((IProviderQvFormula)providerFormulaMember, ((ProviderQvFormula)providerFormulaMember).isSelected());
			bicsFormulaName = uniqueNameProxy.getName ();
		}
		else if (providerFormulaMember instanceof ProviderLiteralMember) {
			bicsFormulaName = ProviderQvFormulaUniqueNameResolver.resolveUniqueName (providerFormulaMember);
		}
		return resolveODAFormulaName (bicsFormulaName);
	}

	//
	// FormulaMembers only
	//
	private String resolveODAFormulaName (String bicsFormulaUniqueName)
	{
		// Synchronizes before each lookup so the unique name map reflects the current formulas;
		// this costs a synchronize on every formula lookup.
		formulaSynchronizer.synchronize ();
		// Returns null when the map has no Oda name for the given formula name.
		return formulaSynchronizer.getUniqueNameMap ().getOdaUniqueName (bicsFormulaUniqueName);
	}
}
