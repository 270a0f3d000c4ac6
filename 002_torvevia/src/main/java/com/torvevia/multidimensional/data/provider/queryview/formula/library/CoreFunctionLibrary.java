package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CoreType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.FunctionReferenceType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Core function library. Contains a complete list of supported functions that
 * are common to all data accesses.
 * 
 */
public class CoreFunctionLibrary extends FunctionLibrary {
	
	/**
	 * lazily initialized Singleton instance of this class
	 */
	private static class Singleton {
		/**
		 * The holder class defers creation until getInstance is first called, and the JVM makes
		 * that initialisation thread-safe.
		 */
		private static final CoreFunctionLibrary instance = new CoreFunctionLibrary();
	}
    
    public static CoreFunctionLibrary getInstance()
    {
        return Singleton.instance;
    }
	
	/**
	 * private constructor - keeps this class from being instantiated (except in
	 * the case of inner classes)
	 */
	private CoreFunctionLibrary() {
	}
	
	/**
	 * Fills this function library with all functions of the core library
	 * 
	 * @param library a <code>CoreType</code> object used to fill
	 *            this function library
	 */
	public void loadFunctions(CoreType library) {
		
		// A document with no core section leaves the library empty.
		if (library == null) {
			
			return;
		}
		
		List<FunctionReferenceType> functions = library.getFunctionReferenceList();
		
		if (functions != null) {
		
			for (FunctionReferenceType function : functions) {
				
	 			// The support attribute is a comma-separated list of providers, for example "A,B"
	 			// gives ["A","B"]. A function appears under every provider it lists.
	 			List<String> providers = getSupportedProviderList(function.getSupport());
		
				for (String provider : providers) {
					
					List<QvFormula.FormulaOperator> providerFormulas = getProviderFormulas(provider);
					
					logger.debug("Creating function "
						+ function.getName()
						+ " for provider "
						+ provider);

					// Names that do not match a known operator are skipped without a message.
					// Loading twice would add duplicate entries.
					QvFormula.FormulaOperator formula = QvFormula.FormulaOperator.get(function.getName());
					if (formula != null) {
						providerFormulas.add(formula);
					}
				}
			}
		}
	}

	private static final Logger logger = Logger.getLogger(CoreFunctionLibrary.class);
}
