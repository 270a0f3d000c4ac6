/*
 * Serializes exception rule snapshots into a "rules" element holding one "rule" child per snapshot
 * in list order, each recording the priority, the operator name and the operand values.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionRuleSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RulesElementFactory
{
    private RulesElementFactory()
    {
    }

    public static RulesElementFactory getInstance()
    {
        return new RulesElementFactory();
    }

    public Element createRulesElement(List<ExceptionRuleSnapshot> exceptionRuleSnapshots)
    {
        Element rulesElement = DocumentHelper.createElement("rules");
        for (ExceptionRuleSnapshot exceptionRuleSnapshot : exceptionRuleSnapshots)
        {
            Element ruleElement = createRuleElement(exceptionRuleSnapshot);
            rulesElement.add(ruleElement);
        }
        return rulesElement;
    }

    Element createRuleElement(ExceptionRuleSnapshot exceptionRuleSnapshot)
    {
        Element ruleElement = DocumentHelper.createElement("rule");

        ruleElement.addAttribute("priority", Integer.toString(exceptionRuleSnapshot.getPriority()));
        ruleElement.addAttribute("operator", exceptionRuleSnapshot.getOperator().getName());
        ruleElement.addAttribute("value1", Double.toString(exceptionRuleSnapshot.getFirstValue()));
        // The second operand is written only for operators that report exactly two operands; for
        // any other count only value1 appears, even if the snapshot holds a second value.
        // Double.toString fixes the text form, so 100 is saved as "100.0".
        if (exceptionRuleSnapshot.getOperator().getNumOperands() == 2)
        {
            ruleElement.addAttribute("value2", Double.toString(exceptionRuleSnapshot.getSecondValue()));
        }

        return ruleElement;
    }
}
