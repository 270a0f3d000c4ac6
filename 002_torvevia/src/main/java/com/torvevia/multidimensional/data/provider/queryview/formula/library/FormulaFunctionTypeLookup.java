package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies formula function types, including custom ones registered by category.
 * 
 */
public class FormulaFunctionTypeLookup
{
    /**
     * Returns a Formula Category
     * @param category
     * @return the function type, or <code>null</code> if none is known for the category
     */
    public static QvFormula.FormulaFunctionType getFormulaFunctionType(String category)
    {
    	// Built-in types take precedence, so a custom type registered under a built-in category
    	// name is never returned.
    	QvFormula.FormulaFunctionType functionCategory = QvFormula.FormulaFunctionType.get(category);
        
    	if (functionCategory == null)
        {
            functionCategory = customFormulaFunctionTypes.get(category);
        }
        
        return functionCategory;
    }

    public static void add(String category, String locKey) 
    {
    	// Registering again under the same category replaces the earlier custom type. The map is
    	// not synchronized.
    	customFormulaFunctionTypes.put(category, QvFormula.FormulaFunctionType.createCustomFormulaFunctionType(category, "", locKey));
    }
    
    
    private static final Map<String, QvFormula.FormulaFunctionType> customFormulaFunctionTypes = 
    	new HashMap<String, QvFormula.FormulaFunctionType>();
}
