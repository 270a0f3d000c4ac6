/*
 * Turns a CustomGroup formula operator into an MDX custom-group expression built from the names of
 * a characteristic and a transient hierarchy. The static customGroup checks the operand count and
 * types, casts each operand and pulls a name out of it. Whenever a check fails it logs and throws
 * IllegalArgumentException with a localized message. Both names are wrapped as single-quoted
 * literals and passed to ScalarExpressionBuilder.buildCustomGroup, and the operands are never sent
 * through an MdxTranslator.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

import org.apache.log4j.Logger;

/**
 * Implementation of the "CustomGroup" mdx translator class.
 *
 */
public class MdxCustomGroup extends MdxSetOperator {

    private static final Logger logger = Logger.getLogger(MdxCustomGroup.class);

    private static final ProviderMessages messages = ProviderMessages.getInstance();

    private static final int NUM_OPERANDS = 2;

    /**
     * Passes a null translator to the parent; customGroup does not use one because it is static
     * and reads names straight from the operands.
     */
    private MdxCustomGroup() {
        super(null);
    }

    /**
     * Translates the "CustomGroup" function. Simply repeats the names
     * of the selected characteristic and custom hierarchy as quoted literals in the returned MDX.
     *
     * @param operator operator holding the characteristic and the custom hierarchy operands.
     * @return the custom group expression.
     */
    public static ScalarExpression customGroup(IProviderQvFormulaOperator operator) {
        IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);
        // Exactly two operands are accepted, so both fewer and more fail here before any operand
        // is inspected.
        if (operands.size() != NUM_OPERANDS) {
            logger.error("CustomGroup function needs 2 operand, but " + operands.size() + " operands were provided.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalNumOfOperands",
                    "CustomGroup", String.valueOf(NUM_OPERANDS), operands.size()));
        }

        IProviderQvFormulaElement characteristicOperand = operands.get(0);
        // The type checks run in order, so when both operands are wrong only the first-operand
        // error is reported.
        if (characteristicOperand.getType() != QvFormula.FormulaElementType.CHARACTERISTIC) {
            logger.error("The first argument of CustomGroup function should be of type FormulaElementType.CHARACTERISTIC but it is of type " + characteristicOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfFirstOperand",
                    "CustomGroup", QvFormula.FormulaElementType.CHARACTERISTIC.toString(), characteristicOperand.getType()));
        }
        IProviderQvFormulaElement hierarchyOperand = operands.get(1);
        if (hierarchyOperand.getType() != QvFormula.FormulaElementType.TRANSIENT_HIERARCHY) {
            logger.error("The second argument of CustomGroup function should be of type FormulaElementType.TRANSIENT_HIERARCHY but it is of type " + hierarchyOperand.getType() + ".");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.illegalTypeOfSecondOperand",
                    "CustomGroup", QvFormula.FormulaElementType.TRANSIENT_HIERARCHY.toString(), hierarchyOperand.getType()));
        }

        // The casts happen only after the type checks pass: a CHARACTERISTIC element is cast to
        // IProviderQvFormulaCharacteristic, and a TRANSIENT_HIERARCHY element to
        // IProviderQvFormulaTransientHierarchy.
        IProviderQvFormulaCharacteristic characteristicObject = (IProviderQvFormulaCharacteristic) characteristicOperand;
        String characteristicName = null;
        IProviderCharacteristic characteristic = characteristicObject.getCharacteristic();
        if (characteristic != null) {
            // An OdaDimensionAccess contributes the unique name of its ODA dimension; any other
            // characteristic contributes its plain name.
            if (characteristic instanceof OdaDimensionAccess) {
                characteristicName = ((OdaDimensionAccess) characteristic).getOdaDimension().getUniqueName();
            } else {
                characteristicName = characteristic.getName();
            }
        }

        // Reached both when the operand wraps no characteristic and when the chosen name getter
        // returns null.
        if (characteristicName == null) {
            logger.error("The first argument of CustomGroup function should wrap an object of type FormulaSignatureElement.CHARACTERISTIC.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongFirstOperand", "CustomGroup", QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC.toString()));
        }

        IProviderQvFormulaTransientHierarchy hierarchyObject = (IProviderQvFormulaTransientHierarchy) hierarchyOperand;
        String transientHierarchyUniqueName = null;
        IProviderMdHierarchy hierarchy = hierarchyObject.getTransientHierarchy();
        // The hierarchy's getName value serves as the unique name, and no other source is tried.
        if (hierarchy != null) {
            transientHierarchyUniqueName = hierarchy.getName();
        }

        if (transientHierarchyUniqueName == null) {
            logger.error("The second argument of CustomGroup function should wrap an object of type FormulaSignatureElement.TRANSIENT_HIERARCHY.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MdxFunctions.wrongSecondOperand", "CustomGroup", QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY.toString()));
        }

        // Each name becomes a quoted literal, so a characteristic named a'b is emitted as 'a''b'.
        return ScalarExpressionBuilder.buildCustomGroup(buildQuotedLiteral(characteristicName), buildQuotedLiteral(transientHierarchyUniqueName));
    }

    /**
     * Surrounds the given literal with single quotes.
     *
     * @param text the literal to quote.
     * @return the quoted literal.
     */
    private static ScalarExpression buildQuotedLiteral(String text) {
        // Quotes inside text are doubled, so a name containing ' stays inside the literal.
        return ScalarExpressionBuilder.buildLiteral("\'" + text.replace("\'", "\'\'") + "\'"); //$NON-NLS-1$
    }
}
