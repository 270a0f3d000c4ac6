/*
 * Translates exception rules between the service form and the transport form. The copying
 * constructor reads operator, bounds, single value and priority from a service rule, mapping the
 * operator through mdasToTransport. getExceptionRule goes the other way, mapping the operator back
 * with transportToMdas and choosing the service constructor by operator kind. toString renders the
 * rebuilt service rule, so it depends on getExceptionRule.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ExceptionRule_impl extends ExceptionRule {
    public ExceptionRule_impl() {
        super();

    }

    public ExceptionRule_impl(com.torvevia.multidimensional.services.ExceptionRule exceptionRule) {
        super();
        // All three comparison values are copied whatever the operator is, so the transport object
        // carries both bounds and the single value, and getExceptionRule later decides which of
        // them matter.
        operator = mdasToTransport(exceptionRule.getOperator());
        lowValue = exceptionRule.getLowValue();
        highValue = exceptionRule.getHighValue();
        value = exceptionRule.getValue();
        priority = exceptionRule.getPriority();
    }

    public com.torvevia.multidimensional.services.ExceptionRule getExceptionRule() {
        com.torvevia.multidimensional.services.ExceptionRule mdasExceptionRule = null;

        // Range operators need two bounds: a BETWEEN rule with low 10 and high 20 is rebuilt from
        // lowValue and highValue, and its value field is ignored.
        if ((operator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_BETWEEN)
            || (operator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_NOT_BETWEEN)) {
            mdasExceptionRule = new com.torvevia.multidimensional.services.ExceptionRule(priority, transportToMdas(operator), lowValue,
                                                                                                highValue);

        } else {
            // Every other operator, such as GREATER_THAN with value 5, is rebuilt from value
            // alone, and lowValue and highValue are dropped.
            mdasExceptionRule = new com.torvevia.multidimensional.services.ExceptionRule(priority, transportToMdas(operator), value);

        }

        return mdasExceptionRule;
    }

    /**
     * Maps each of the eight service operators to its transport constant one-to-one; an operator
     * outside these eight yields null, and a null argument makes the switch throw
     * NullPointerException.
     */
    private ExceptionRuleOperatorEnum mdasToTransport(com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator mdasOperator) {
        switch (mdasOperator) {
        case EQUAL: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_EQUAL;
        }
        case NOT_EQUAL: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_NOT_EQUAL;
        }
        case LESS_THAN: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_LESS_THAN;
        }
        case GREATER_THAN: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_GREATER_THAN;
        }
        case LESS_EQUAL: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_LESS_EQUAL;
        }
        case GREATER_EQUAL: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_GREATER_EQUAL;
        }
        case BETWEEN: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_BETWEEN;
        }
        case NOT_BETWEEN: {
            return ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_NOT_BETWEEN;
        }
        default: {
            return null;
        }
        }

    }

    /**
     * Inverse of mdasToTransport, comparing by identity against each of the eight transport
     * constants in turn; a null or unmatched operator falls through to null.
     */
    private com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator transportToMdas(ExceptionRuleOperatorEnum transportOperator) {
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_EQUAL) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.EQUAL;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_NOT_EQUAL) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.NOT_EQUAL;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_LESS_THAN) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.LESS_THAN;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_GREATER_THAN) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.GREATER_THAN;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_LESS_EQUAL) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.LESS_EQUAL;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_GREATER_EQUAL) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.GREATER_EQUAL;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_BETWEEN) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.BETWEEN;
        }
        if (transportOperator == ExceptionRuleOperatorEnum.EXCEPTION_RULE_OPERATOR_NOT_BETWEEN) {
            return com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator.NOT_BETWEEN;
        }

        return null;
    }

    public String toString() {
        return this.getExceptionRule().toString(0);
    }
}
