/*
 * Supplies structure formulas and the operators that a given provider allows in them. getInstance
 * passes the synchronizer to CharacteristicFormulaManager. createFormula resolves the
 * characteristic's hierarchy and builds a ProviderQvStructureFormula that shares this manager's
 * synchronizer, so every formula it creates uses the same synchronizer.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.queryview.formula.library.CalculationFunctionLibrary;
import com.torvevia.multidimensional.data.provider.queryview.formula.library.FunctionLibrary;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

import java.util.List;

/**
 * Manages the formulas defined on a structure. The manager creates structure
 * formulas and supplies the provider function library for them.
 * 
 */
public class StructureFormulaManager extends CharacteristicFormulaManager {

	/**
	 * Returns an instance of a StructureFormulaManager
	 * @return a new StructureFormulaManager
	 */
	public static StructureFormulaManager getInstance(FormulaSynchronizer formulaSynchronizer) {
		return new StructureFormulaManager(formulaSynchronizer);
	}

	/**
	 * @see CharacteristicFormulaManager#getProviderFunctionLibrary(String)
	 */
    @Override
    protected List<QvFormula.FormulaOperator> getProviderFunctionLibrary(String currentProvider) {
    	
    	// This is the shared provider library, built lazily on first use and then cached.
    	FunctionLibrary library = CalculationFunctionLibrary.getProviderFunctionLibrary();
    	
        // The returned list is the library's own stored list, not a copy. For a provider with no
        // entry, an empty list is created and kept in the map, so every later call sees the same
        // list.
        return library.getProviderFormulas(currentProvider);
    }
    /**
     * @see ICharacteristicFormulaFactory#createFormula(IProviderCharacteristic)
     */
	public IProviderQvFormula createFormula(IProviderCharacteristic characteristic) {
		Hierarchy odaHierarchy = getOdaHierarchy(characteristic);
		
		// formulaSynchronizer is inherited from CharacteristicFormulaManager.
		return ProviderQvStructureFormula.getInstance(characteristic, odaHierarchy, formulaSynchronizer);
	}

	/**
	 * Private constructor.
	 */
	private StructureFormulaManager(FormulaSynchronizer formulaSynchronizer) {
		super(formulaSynchronizer);
	}
}
