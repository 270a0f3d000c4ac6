/*
 * Serializes a list of exception priority snapshots into one "priorities" container with one child
 * per snapshot, in list order; an empty list yields an empty container.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionPrioritySnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class PrioritiesElementFactory
{
    private PrioritiesElementFactory()
    {
    }

    public static PrioritiesElementFactory getInstance()
    {
        return new PrioritiesElementFactory();
    }

    public Element createPrioritiesElement(List<ExceptionPrioritySnapshot> exceptionPrioritySnapshots)
    {
        Element prioritiesElement = DocumentHelper.createElement("priorities");
        for (ExceptionPrioritySnapshot exceptionPrioritySnapshot : exceptionPrioritySnapshots)
        {
            Element priorityElement = createPriorityElement(exceptionPrioritySnapshot);
            prioritiesElement.add(priorityElement);
        }
        return prioritiesElement;
    }

    /**
     * The priority number is written as a decimal string, so 3 becomes "3". Color and symbol are
     * written as their enum constant names via name(), so renaming a constant changes the saved
     * value.
     */
    Element createPriorityElement(ExceptionPrioritySnapshot exceptionPrioritySnapshot)
    {
        Element priorityElement = DocumentHelper.createElement("priorities");
        priorityElement.addAttribute("priority", Integer.toString(exceptionPrioritySnapshot.getPriority()));
        priorityElement.addAttribute("priorityColor", exceptionPrioritySnapshot.getColor().name());
        priorityElement.addAttribute("prioritySymbol", exceptionPrioritySnapshot.getSymbol().name());
        return priorityElement;
    }
}
