/*
 * Builds two static function libraries, core and provider, from a single XML resource parsed with
 * XMLBeans. Each synchronized getter builds its library on the first call. Building parses the
 * document only if it is not already held, and the document is released only once both libraries
 * exist, so whichever library is built first leaves the parsed document for the other. A missing
 * or unparsable resource is logged, and the libraries are still cached, left unfilled and never
 * reloaded.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CalculationFunctionLibraryDocument;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CalculationFunctionLibraryType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;

/**
 * Supplies the core and provider calculation function libraries, which are loaded
 * lazily from the <code>CalculationFunctionLibrary.xml</code> resource.
 * 
 */
public class CalculationFunctionLibrary {
	
	/**
	 * Synchronized on the class, which also guards the shared document field used by loadDocument
	 * and unloadDocument.
	 */
	public static synchronized FunctionLibrary getCoreFunctionLibrary() {
		if (coreFunctionLibrary == null) {
			coreFunctionLibrary = createCoreFunctionLibrary();
			
			// Releases the parsed document only once the provider library also exists. Otherwise
			// the document stays cached for that later build.
			unloadDocument();
		}
		
		return coreFunctionLibrary;
	}
	
	public static synchronized FunctionLibrary getProviderFunctionLibrary() {
		if (providerFunctionLibrary == null) {
			providerFunctionLibrary = createProviderFunctionLibrary();
			
			unloadDocument();
		}
		
		return providerFunctionLibrary;
	}
	
	/**
	 * Not synchronized itself, but it reaches the shared library only through the synchronized
	 * getter. Each call wraps it in a new filter that drops the measure-only functions.
	 */
	public static FunctionLibrary getNonMeasuresFunctionLibrary() {

        FunctionLibrary library = getProviderFunctionLibrary();
        List<String> measuresFunctions = ProviderFunctionLibrary.getMeasureOnlyFunctions();
        return FunctionLibraryFilter.getInstance(library, measuresFunctions);
	}
	
	/**
	 * Creates a new core function library
	 * 
	 * @return a core function library
	 */
	private static CoreFunctionLibrary createCoreFunctionLibrary() {
		
		CoreFunctionLibrary library = CoreFunctionLibrary.getInstance();
		
		logger.debug("Loading Core Calculation Function Library...");

		loadDocument();
		
		// A null document means parsing failed. The singleton is then returned empty, and because
		// the getter caches it, it stays empty.
		if (functionLibraryXml != null) {
			
			CalculationFunctionLibraryType xmlLibrary = functionLibraryXml.getCalculationFunctionLibrary();

			library.loadFunctions(xmlLibrary.getCore());
		}
		
		return library;
	}
	
	/**
	 * Creates a new provider or data access-specific function library
	 * 
	 * @return a provider function library
	 */
	private static ProviderFunctionLibrary createProviderFunctionLibrary() {
		
		ProviderFunctionLibrary library = ProviderFunctionLibrary.getInstance();
		
		logger.debug("Loading Provider Calculation Function Library...");

		loadDocument();
		
		if (functionLibraryXml != null) {
			
			CalculationFunctionLibraryType xmlLibrary = functionLibraryXml.getCalculationFunctionLibrary();

			library.loadFunctions(xmlLibrary.getProvider(), xmlLibrary.getCategories());
		}
		
		return library;
	}
	
	/**
	 * Parses only when no document is held. Both failure paths are logged and leave the field null
	 * instead of throwing.
	 */
	private static void loadDocument() {
		if (functionLibraryXml == null) {
			
			try {
				functionLibraryXml =
					CalculationFunctionLibraryDocument.Factory.parse(getCalculationFunctionLibraryXml());
				
			} catch (XmlException xmle) {
				logger.error("The calculation function library XML could not be successfully parsed", xmle);
			} catch (IOException ioe) {
				logger.error("The calculation function library XML could not be located and/or streamed", ioe);
			}
			
			// Schema validation runs only with debug logging on, and it only logs errors. The
			// parsed document is used whether or not it validates.
			if (functionLibraryXml != null && logger.isDebugEnabled()) {
				validateDocument(functionLibraryXml);
			}
		}
	}
	
	/**
	 * Clears the document only when both libraries are non-null.
	 */
	private static void unloadDocument() {
		if (coreFunctionLibrary != null && providerFunctionLibrary != null) {
			functionLibraryXml = null;
		}
	}
	
	/**
	 * Gets the input stream used to read the calculation function library XML resource
	 * 
	 * @return the InputStream
	 * @throws IOException
	 */
	private static InputStream getCalculationFunctionLibraryXml() throws IOException {
		
		logger.debug("Loading resource "
			+ CALCULATION_FUNCTION_LIBRARY_XML_RESOURCE
			+ " relative from "
			+ CalculationFunctionLibrary.class.getCanonicalName());

		// A path without a leading slash resolves against this class's package. A missing resource
		// yields null rather than an exception.
		InputStream functionLibraryXmlInput =
			CalculationFunctionLibrary.class.getResourceAsStream(CALCULATION_FUNCTION_LIBRARY_XML_RESOURCE);

		if (functionLibraryXmlInput == null) {
			
			// Logs the part after the first slash. For "xml/CalculationFunctionLibrary.xml" that
			// is "CalculationFunctionLibrary.xml".
			logger.error(
				"The resource \""
				+ CALCULATION_FUNCTION_LIBRARY_XML_RESOURCE.substring(
					CALCULATION_FUNCTION_LIBRARY_XML_RESOURCE.indexOf("/") + 1)
				+ "\" is missing, or is not in its expected location.");
			
	        // Thrown as an IOException so that loadDocument's IOException branch handles it.
	        throw new IOException(messages.getStringWithErrorCode("CalculationFunctionLibrary.missingRequiredFile",
	        		new Object[0]));
		}
		
		return functionLibraryXmlInput;
	}
	
	/**
	 * Validates the function library document against its schema
	 * 
	 * @param myDoc
	 * @return boolean
	 */
	private static boolean validateDocument(CalculationFunctionLibraryDocument myDoc) {
		boolean isValid;
		ArrayList<XmlValidationError> validationErrors = new ArrayList<XmlValidationError>();
		XmlOptions validationOptions = new XmlOptions();
		// The listener collects every validation error into the list, so all of them can be
		// logged, not just the first.
		validationOptions.setErrorListener(validationErrors);
		isValid = myDoc.validate(validationOptions);
		if (!isValid) {
			for (XmlValidationError error : validationErrors) {
				logger.error(error.toString());
			}
		}
		return isValid;
	}
	
	/**
	 * The log4j logger
	 */
	private static final Logger logger = Logger.getLogger(CalculationFunctionLibrary.class);
	
	/**
	 * The resource bundle containing localized strings
	 */
	private static final ProviderMessages messages = ProviderMessages.getInstance();
	
	private static final String CALCULATION_FUNCTION_LIBRARY_XML_RESOURCE =
		"xml/CalculationFunctionLibrary.xml";
	
	/**
	 * Held only between loading and unloading. It is cleared once both libraries have been built.
	 */
	private static CalculationFunctionLibraryDocument functionLibraryXml;
	private static FunctionLibrary coreFunctionLibrary;
	private static FunctionLibrary providerFunctionLibrary;
}
