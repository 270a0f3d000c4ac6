/*
 * Serializes the per-query format snapshots into a "formatting" element tree. The root method
 * visits each query manager and its queries in order and adds one "formatGroup" per query,
 * carrying the manager and query ids. Each group holds one "format" element per format snapshot.
 * The public id-less method builds a group's children, and the id-bearing variant builds on it
 * before adding its two attributes.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.formatting;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.format.FormatSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class FormattingElementFactory
{
    private FormattingElementFactory()
    {
    }

    public static FormattingElementFactory getInstance()
    {
        return new FormattingElementFactory();
    }

    /**
     * An empty manager list gives a bare root, and a query with no formats still yields an empty
     * formatGroup.
     */
    public Element createFormattingRootElement(List<QueryManagerSnapshot> queryManagerSnapshots)
    {
        Element formattingRootElement = DocumentHelper.createElement("formatting");
        for (QueryManagerSnapshot queryManagerSnapshot : queryManagerSnapshots)
        {
            for (QuerySnapshot querySnapshot : queryManagerSnapshot.getQuerySnapshots())
            {
                Element formattingGroupElement = createFormattingGroupElement(querySnapshot);
                formattingRootElement.add(formattingGroupElement);
            }
        }
        return formattingRootElement;
    }

    public Element createFormattingGroupElementWithoutIds(QuerySnapshot querySnapshot)
    {
        Element formattingGroupElement = DocumentHelper.createElement("formatGroup");
        for (FormatSnapshot formatSnapshot : querySnapshot.getFormatSnapshots())
        {
            Element formatElement = createFormatElement(formatSnapshot);
            formattingGroupElement.add(formatElement);
        }
        return formattingGroupElement;
    }

    Element createFormattingGroupElement(QuerySnapshot querySnapshot)
    {
        Element formattingGroupElement = createFormattingGroupElementWithoutIds(querySnapshot);
        // queryGroupId is read through the query's own back-reference to its manager.
        formattingGroupElement.addAttribute("queryGroupId", querySnapshot.getQueryManagerSnapshot().getId());
        formattingGroupElement.addAttribute("queryId", querySnapshot.getId());

        return formattingGroupElement;
    }

    /**
     * Enumerated settings are saved by their numeric getId values rather than by name, and the
     * thousand-separator flag is saved as "true" or "false". A format with two decimal places, for
     * example, gets decimalPlaces="2".
     */
    Element createFormatElement(FormatSnapshot formatSnapshot)
    {
        Element formatElement = DocumentHelper.createElement("format");

        formatElement.addAttribute("hierarchyName", formatSnapshot.getHierarchyUniqueName());
        formatElement.addAttribute("memberName", formatSnapshot.getMemberUniqueName());
        formatElement.addAttribute("categoryId", Integer.toString(formatSnapshot.getCategoryType().getId()));
        formatElement.addAttribute("decimalPlaces", Integer.toString(formatSnapshot.getDecimalPlaces()));
        formatElement.addAttribute("hasThousandSeparator", Boolean.toString(formatSnapshot.isThousandSeparatorUsed()));
        formatElement.addAttribute("negativeNumberId", Integer.toString(formatSnapshot.getNegativeNumberFormatType().getId()));
        formatElement.addAttribute("scaleNumberId", Integer.toString(formatSnapshot.getScaleNumberFormatType().getId()));

        return formatElement;
    }
}
