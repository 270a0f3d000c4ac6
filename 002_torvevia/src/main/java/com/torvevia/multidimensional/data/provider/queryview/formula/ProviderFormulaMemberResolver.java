/*
 * Looks up formula members whose parent member has a given name. It first synchronizes through the
 * FormulaSynchronizer so that the manager's member lists are current. It keeps no storage of its
 * own and reads everything from the manager.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves formula members by their parent member.
 */
public class ProviderFormulaMemberResolver {

	private final CharacteristicFormulaManager formulaManager;
	private final FormulaSynchronizer formulaSynchronizer;
	
	private ProviderFormulaMemberResolver(CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer) {
		this.formulaManager = formulaManager;
		this.formulaSynchronizer = formulaSynchronizer;
	}
	
	public static ProviderFormulaMemberResolver getInstance(CharacteristicFormulaManager formulaManager, FormulaSynchronizer formulaSynchronizer) {
		return new ProviderFormulaMemberResolver(formulaManager, formulaSynchronizer);
	}
	
	/**
	 * Synchronizes on every call, before reading members. Members without parent-member support,
	 * or whose parent is null, are skipped. Matching is by exact name, and an unknown name yields
	 * an empty list.
	 */
	public List<IProviderQvCharacteristicMember> getChildren(String parentUniqueName) {
		ArrayList<IProviderQvCharacteristicMember> children = new ArrayList<IProviderQvCharacteristicMember>();
		this.formulaSynchronizer.synchronize();

		List<IProviderQvCharacteristicMember> formulas = this.formulaManager.getFormulaMembers();
		for (IProviderQvCharacteristicMember formula : formulas) {
			if(formula instanceof IProviderQvFormulaParentMemberSupport) {
				IProviderQvFormulaParentMemberSupport parentMemberSupport = (IProviderQvFormulaParentMemberSupport) formula;
				if (parentMemberSupport.getParentMember() != null && parentMemberSupport.getParentMember().getName().equals(parentUniqueName)) {
					children.add(formula);
				}				
			}
		}

		return children;
	}

}
