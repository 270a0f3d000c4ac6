/*
 * Turns connection variable snapshots into a dom4j element tree: createConnectionVariablesElement
 * wraps one variable element per snapshot, and each variable element wraps one variableValue
 * element per value snapshot, in list order. Elements are created detached with DocumentHelper, so
 * the caller attaches the returned root wherever it belongs.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.data;

import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionVariableValueSnapshot;
import com.torvevia.multidimensional.sdk.framework.connection.variable.operator.ConnectionVariableValueOperator;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ConnectionVariablesElementFactory
{

    private ConnectionVariablesElementFactory()
    {
    }

    /**
     * Returns a new instance on every call rather than a shared one. The class holds no state, so
     * instances are interchangeable.
     */
    public static ConnectionVariablesElementFactory getInstance()
    {
        return new ConnectionVariablesElementFactory();
    }

    public Element createConnectionVariablesElement(List<ConnectionVariableSnapshot> snapshots)
    {
        Element element = DocumentHelper.createElement("variables");
        for (ConnectionVariableSnapshot snapshot : snapshots)
        {
            element.add(createConnectionVariableElement(snapshot));
        }
        return element;
    }

    Element createConnectionVariableElement(ConnectionVariableSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("variable");
        element.addAttribute("uniqueName", snapshot.getUniqueName());
        for (ConnectionVariableValueSnapshot valueSnapshot : snapshot.getValueSnapshots())
        {
            element.add(createConnectionVariableValueElement(valueSnapshot));
        }
        return element;
    }

    Element createConnectionVariableValueElement(ConnectionVariableValueSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("variableValue");
        // isExclude is written as the text of the boolean, so it is always present as either true
        // or false.
        element.addAttribute("isExclude", String.valueOf(snapshot.isExcluded()));
        element.addAttribute("operator", snapshot.getOperator().name());
        element.addAttribute("value", snapshot.getFirstValue());
        // Only RANGE values carry a second bound. For example, a RANGE with values 10 and 20
        // writes value=10 and secondValue=20, while any other operator writes value alone.
        if (ConnectionVariableValueOperator.RANGE.equals(snapshot.getOperator()))
        {
            element.addAttribute("secondValue", snapshot.getSecondValue());
        }
        return element;
    }
}
