package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

/**
 * Resolves the unique name of a calculation.
 *
 */
public final class ProviderQvFormulaUniqueNameResolver {

	/**
	 * Private C'tor
	 */
	private ProviderQvFormulaUniqueNameResolver() {
	}

	/**
	 * @param formula
	 *            The formula member for which we want the unique name.
	 * @return the unique name.
	 */
	public static String resolveUniqueName(IProviderInfoObjectMember formula) {
		// For info object "C1" and member "F1" the result is "C1_F1"; a null formula name gives
		// "C1_null".
		return formula.getInfoObject().getName() + "_" + formula.getName();
	}
}
