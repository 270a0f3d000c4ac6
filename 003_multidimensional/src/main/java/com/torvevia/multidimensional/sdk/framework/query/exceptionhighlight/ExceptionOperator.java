/*
 * Lists the client comparison operators for exception rules, each paired with its operand count
 * and its services-side ExceptionRuleOperator. Two maps built at class load translate either a
 * constant name or a services operator back to the client constant, and both lookups return null
 * when nothing matches.
 */
package com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight;

import com.torvevia.multidimensional.services.ExceptionRule.ExceptionRuleOperator;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ExceptionOperator {
    GREATER(1, ExceptionRuleOperator.GREATER_THAN),
    GREATER_EQUAL(1, ExceptionRuleOperator.GREATER_EQUAL),
    LESS(1, ExceptionRuleOperator.LESS_THAN),
    LESS_EQUAL(1, ExceptionRuleOperator.LESS_EQUAL),
    EQUAL(1, ExceptionRuleOperator.EQUAL),
    NOT_EQUAL(1, ExceptionRuleOperator.NOT_EQUAL),
    OUTSIDE(2, ExceptionRuleOperator.NOT_BETWEEN),
    BETWEEN(2, ExceptionRuleOperator.BETWEEN);

    private static final Map<String, ExceptionOperator> name2value =
        new HashMap();
    /**
     * One-to-one because each constant carries a different services operator; a repeated services
     * operator would overwrite the earlier entry.
     */
    private static final Map<ExceptionRuleOperator, ExceptionOperator> services2client =
        new HashMap();

    static
    {
        for(final ExceptionOperator op : EnumSet.allOf(ExceptionOperator.class))
        {
            name2value.put(op.getName(), op);
            services2client.put(op.getServicesOperator(), op);
        }
    }

    /**
     * 1 for the single-value comparisons and 2 for BETWEEN and OUTSIDE, which take two values.
     */
    private final int numOperands;
    private final ExceptionRuleOperator servicesOperator;
    
    private ExceptionOperator(final int numOperands, final ExceptionRuleOperator servicesOperator)
    {
        this.numOperands=numOperands;
        this.servicesOperator = servicesOperator;
    }
    
    public int getNumOperands(){
        return this.numOperands;
    }
    
    public ExceptionRuleOperator getServicesOperator()
    {
        return this.servicesOperator;
    }
    
    public String getName()
    {
        return this.name();
    }
    
    public static ExceptionOperator get(final String name)
    {
        return name2value.get(name);
    }

    /**
     * Inverse of getServicesOperator, so get(ExceptionRuleOperator.NOT_BETWEEN) returns OUTSIDE.
     */
    public static ExceptionOperator get(final ExceptionRuleOperator servicesOperator)
    {
        return services2client.get(servicesOperator);
    }

}
