package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to filter a <code>FunctionLibrary</code>.
 * It excludes the functions specified in the excluded functions list
 * 
 */
public class FunctionLibraryFilter extends FunctionLibrary {
    
    /**
     * Creates a filter over the given function library
     * @return a new FunctionLibraryFilter
     */
    public static FunctionLibraryFilter getInstance(FunctionLibrary library, List<String> excludedFunctions) {
    	
        return new FunctionLibraryFilter(library, excludedFunctions);
    }
    
    /**
     * Private constructor.
     * @param library
     * @param excludedFunctions
     */
    private FunctionLibraryFilter(FunctionLibrary library, List<String> excludedFunctions) {
    	
    	this.library = library;
    	this.excludedFunctions = excludedFunctions;
    }
    
    /**
     * @see FunctionLibrary#getProviderFormulas(String)
     */
    @Override
    public List<QvFormula.FormulaOperator> getProviderFormulas(String provider) {

    	// A new list is built on every call. Changes made to it do not reach the underlying
    	// library, unlike the base class.
    	List<QvFormula.FormulaOperator> filteredFormulas = new ArrayList<QvFormula.FormulaOperator>();
    	List<QvFormula.FormulaOperator> formulas = library.getProviderFormulas(provider);

    	for (QvFormula.FormulaOperator formula : formulas) {
    		// Exclusion matches the operator name exactly, including case.
    		if (excludedFunctions.contains(formula.getName())) continue;
    		
    		filteredFormulas.add(formula);
    	}

    	return filteredFormulas;
    }

	private final FunctionLibrary library;
	private final List<String> excludedFunctions;
}
