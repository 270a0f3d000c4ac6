/*
 * Translates a MAX formula operator into an MDX Max over an enumerated set that the inherited
 * buildEnumeratedSet builds from its operands. Operators flagged by
 * MdxOperator.hasConstantOperands are rejected with a logged error and an
 * UnsupportedOperationException carrying a localized message.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

import org.apache.log4j.Logger;

/**
 *
 * MDX Translator class for calling Max function.
 *
 */

public class MdxMax extends MdxSetOperator {

    private static final Logger logger = Logger.getLogger(MdxMax.class);

    private static final ProviderMessages messages = ProviderMessages.getInstance();

    public static MdxMax getInstance(MdxTranslator mdxTranslator) {
        return new MdxMax(mdxTranslator);
    }

    private MdxMax(MdxTranslator mdxTranslator) {
        super(mdxTranslator);
    }

    public ScalarExpression max(IProviderQvFormulaOperator operator) {

        // The check comes first, so a rejected operator never reaches buildEnumeratedSet.
        if (MdxOperator.hasConstantOperands(operator)) {
            logger.error("The function MAX does not support constant operand types.");
            throw new UnsupportedOperationException(messages.getStringWithErrorCode("MdxFunctions.unsupportedOperandType", "MAX"));
        }

        return ScalarExpressionBuilder.buildMax(buildEnumeratedSet(operator));
    }
}
