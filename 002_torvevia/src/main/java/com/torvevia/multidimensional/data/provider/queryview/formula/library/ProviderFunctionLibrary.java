/*
 * Turns function descriptions read from XML into custom formula operators and files them under
 * each provider that supports them. loadFunctions first registers the categories with
 * FormulaFunctionTypeLookup. For each function it then maps the argument type strings to a
 * signature, builds a QvFormula operator with a new negative id, and adds that one operator object
 * to the formula list of every supported provider. Names of measure-only functions go into a
 * static list. The single instance is reached through getInstance, while the measure-only list is
 * static and returned to every caller of getMeasureOnlyFunctions.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.ArgumentType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CategoriesType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CategoryType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.FunctionType;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.ProviderType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderFunctionLibrary extends FunctionLibrary {

    private static final Logger logger = Logger.getLogger(ProviderFunctionLibrary.class);

    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * Names of functions flagged measure-only; loadFunctions appends to it on every call and this
     * class never removes entries.
     */
    private static final List<String> measureOnlyFunctions = new ArrayList<>();
    // ids of custom functions start here and count downwards
    private static final int FUNCTION_ID_START_INDEX = -1;

    /**
     * Holder class: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen once even under concurrent calls.
     */
    private static class Singleton {
        private static final ProviderFunctionLibrary instance = new ProviderFunctionLibrary();
    }

    private ProviderFunctionLibrary() {
    }

    public static ProviderFunctionLibrary getInstance() {
        return Singleton.instance;
    }

    /**
     * Categories are loaded before the null checks, so they are registered even when library or
     * its function list is null, and they are already in FormulaFunctionTypeLookup when each
     * function below resolves its category.
     */
    public void loadFunctions(ProviderType library, CategoriesType categories) {
        loadCategories(categories);
        if (library == null) {
            return;
        }

        List<FunctionType> functions = library.getFunctionList();
        if (functions == null) {
            return;
        }
        // Local counter, so ids restart at -1 on each call: the first loaded function gets -1 + 0
        // = -1, the offset drops to -1, and the next function gets -2.
        int idOffset = 0;
        for (final FunctionType function : functions){
            List<ArgumentType> arguments = function.getArgumentList();
            boolean unableToLoad = false;
            // Stays null when the function declares no arguments, and null is then handed to
            // createCustomFormulaDefinition as the signature.
            List<QvFormula.FormulaDefinition.FormulaSignatureElement> signature = null;
            if (arguments.size() > 0){
                signature = new ArrayList<>();
                for (final ArgumentType arg : arguments){
                    // Each recognised type string adds one signature element in argument order;
                    // matching uses equals, so it is exact and case-sensitive.
                    if (arg.getType().equals("Characteristic") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC);
                    }
                    else if (arg.getType().equals("Hierarchy") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY);
                    }
                    else if (arg.getType().equals("TransientHierarchy") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY);
                    }
                    else if (arg.getType().equals("Level") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL);
                    }
                    else if (arg.getType().equals("Member") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER);
                    }
                    else if (arg.getType().equals("Measure") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE);
                    }
                    else if (arg.getType().equals("Number") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER);
                    }
                    else if (arg.getType().equals("Set") ) {
                        signature.add(QvFormula.FormulaDefinition.FormulaSignatureElement.SET);
                    }
                    else {
                        // in this case we are not able to load the formula from xml
                        logger.error("Unknown argument type: " + arg.getType() + " encountered when loading function " + function.getName() );
                        unableToLoad = true;
                        // One unknown type rejects the whole function, and the rest of its
                        // arguments are not read.
                        break;
                    }
                }
            }
            // Skipped functions continue before idOffset is decremented, so they use up no id and
            // the loaded functions stay numbered consecutively.
            if (unableToLoad) {
                //we are not able to load formula from provided info so ignore it
                continue;
            }
            // The same localized text is passed for both description arguments of the operator.
            String description = messages.getString(function.getLocKey());
            final QvFormula.FormulaOperator formulaOperator
                = QvFormula.FormulaOperator.createCustomFormulaOperator(function.getName(), function.getDisplayName(), FUNCTION_ID_START_INDEX + idOffset--,
                    FormulaFunctionTypeLookup.getFormulaFunctionType(function.getCategory()),
                    QvFormula.FormulaDefinition.createCustomFormulaDefinition("def_" + function.getName(), function.getNumArgs(), null, signature), //$NON-NLS-1$
                    description,
                    description,
                    function.getSyntax());

            // Every provider in the support list gets a reference to the same operator instance in
            // its formula list.
            List<String> providers = getSupportedProviderList(function.getSupport());
            for (final String provider : providers){
                List<QvFormula.FormulaOperator> providerFormulas = getProviderFormulas(provider);
                logger.debug("Creating function " + function.getName() + " for provider " + provider);
                providerFormulas.add(formulaOperator);
            }
            if (function.getMeasureOnly()){
                ProviderFunctionLibrary.measureOnlyFunctions.add(function.getName());
            }

        }
    }

    /**
     * Returns the static list itself rather than a copy, so it holds names from every load done so
     * far.
     */
    public static List<String> getMeasureOnlyFunctions(){
        return ProviderFunctionLibrary.measureOnlyFunctions;
    }

    /**
     * helper method to load categories for formula library from xml
     *
     * @param xmlCategories info for categories from xml
     */
    private static void loadCategories(final CategoriesType xmlCategories) {
        if (xmlCategories == null){
            return;
        }
        List<CategoryType> categories = xmlCategories.getCategoryList();
        for (final CategoryType category : categories) {
            FormulaFunctionTypeLookup.add(category.getName(), category.getLocKey());
        }
    }
}
