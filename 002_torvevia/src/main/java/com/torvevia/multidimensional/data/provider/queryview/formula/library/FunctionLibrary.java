package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract class that represents a formula function library. Contains
 * mapping of supported functions to providers.
 * 
 */
public abstract class FunctionLibrary {

    /**
     * Returns a list of formulas that are supported for the specified provider
     * @param provider
     * @return a list of formulas supported
     */
    public List<QvFormula.FormulaOperator> getProviderFormulas(String provider) {
    	
    	// An unknown provider gets a new empty list, which is stored and returned. Even read-only
    	// lookups grow the map, and callers receive the live list.
    	List<QvFormula.FormulaOperator> formulas = providerFormulaMap.get(provider);
    	
    	if (formulas == null) {
    		
    		formulas = new ArrayList<QvFormula.FormulaOperator>();
    		providerFormulaMap.put(provider, formulas);
    	}
    	
    	return formulas;
    }
    
    /**
     * Converts a formatted string, delimited by commas, into a list of strings
     * @param supportedDrivers string of driver types supported
     * @return a List of supported driver names
     */
    protected static List<String> getSupportedProviderList(String supportedDrivers) {
        
        // This splits on commas only, with no trimming, so "A, B" gives "A" and " B". A null
        // argument throws NullPointerException.
        return Arrays.asList(supportedDrivers.split(","));	
    }

    private Map<String, List<QvFormula.FormulaOperator>> providerFormulaMap = new HashMap<String, List<QvFormula.FormulaOperator>>();
}
