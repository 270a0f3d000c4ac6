/*
 * Turns the exception-highlight snapshots of every query into a dom4j element tree rooted at
 * "exceptionHighlighting". The root method walks each query manager and each of its queries, and
 * produces one "exceptionGroup" per query tagged with the manager and query ids. Each group holds
 * one "exception" element per highlight snapshot. Four collaborator factories held in fields build
 * the nested query subset, structure identifier, priority and rule elements, so this class only
 * decides which children appear and in what order.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.saver.application.size.QuerySubsetElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionHighlightSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ExceptionHighlightingElementFactory
{
    /**
     * The collaborators are set once at construction and never reassigned, and the private
     * constructor means they can only arrive through one of the getInstance methods.
     */
    private final StructureMemberElementFactory structureFactory;
    private final QuerySubsetElementFactory querySubsetFactory;
    private final PrioritiesElementFactory prioritiesFactory;
    private final RulesElementFactory rulesFactory;

    private ExceptionHighlightingElementFactory(StructureMemberElementFactory structureFactoryIn, QuerySubsetElementFactory querySubsetFactoryIn, PrioritiesElementFactory prioritiesFactoryIn, RulesElementFactory rulesFactoryIn)
    {
        structureFactory = structureFactoryIn;
        querySubsetFactory = querySubsetFactoryIn;
        prioritiesFactory = prioritiesFactoryIn;
        rulesFactory = rulesFactoryIn;
    }

    /**
     * Creates a new instance on every call, wired to new instances of the default collaborator
     * factories.
     */
    public static ExceptionHighlightingElementFactory getInstance()
    {
        return new ExceptionHighlightingElementFactory(StructureMemberElementFactory.getInstance(), QuerySubsetElementFactory.getInstance(),
                PrioritiesElementFactory.getInstance(), RulesElementFactory.getInstance());
    }

    /**
     * Package-private variant that uses the collaborators as given, so code in this package can
     * wire in other factory instances.
     */
    static ExceptionHighlightingElementFactory getInstance(StructureMemberElementFactory structureFactoryIn, QuerySubsetElementFactory querySubsetFactoryIn, 
            PrioritiesElementFactory prioritiesFactoryIn, RulesElementFactory rulesFactoryIn)
    {
        return new ExceptionHighlightingElementFactory(structureFactoryIn, querySubsetFactoryIn,
                prioritiesFactoryIn, rulesFactoryIn);
    }

    /**
     * Queries are visited manager by manager, then in each manager's own query order, and that
     * order becomes the child order under the root. A query with no highlights still adds an empty
     * exceptionGroup, and an empty manager list gives a bare root.
     */
    public Element createExceptionHighlightRootElement(List<QueryManagerSnapshot> queryManagerSnapshots)
    {
        Element exceptionHighlightingRootElement = DocumentHelper.createElement("exceptionHighlighting");
        for (QueryManagerSnapshot queryManagerSnapshot : queryManagerSnapshots)
        {
            for (QuerySnapshot querySnapshot : queryManagerSnapshot.getQuerySnapshots())
            {
                Element exceptionHighlightGroupElement = createExceptionHighlightGroupElement(querySnapshot);
                exceptionHighlightingRootElement.add(exceptionHighlightGroupElement);
            }
        }
        return exceptionHighlightingRootElement;
    }

    /**
     * Adds the two identifying attributes on top of the id-less group, so both variants share the
     * same children; queryGroupId is read through the query's back-reference to its manager.
     */
    Element createExceptionHighlightGroupElement(QuerySnapshot querySnapshot)
    {
        Element exceptionHighlightGroupElement = createExceptionHighlightGroupElementWithoutIds(querySnapshot);
        exceptionHighlightGroupElement.addAttribute("queryGroupId", querySnapshot.getQueryManagerSnapshot().getId());
        exceptionHighlightGroupElement.addAttribute("queryId", querySnapshot.getId());

        return exceptionHighlightGroupElement;
    }

    /**
     * Public so that a group for a single query can be built without the manager and query ids.
     */
    public Element createExceptionHighlightGroupElementWithoutIds(QuerySnapshot querySnapshot)
    {
        Element exceptionHighlightGroupElement = DocumentHelper.createElement("exceptionGroup");
        for (ExceptionHighlightSnapshot exceptionHighlightSnapshot : querySnapshot.getExceptionHighlightSnapshots())
        {
            Element exceptionHighlightElement = createExceptionHighlightElement(exceptionHighlightSnapshot);
            exceptionHighlightGroupElement.add(exceptionHighlightElement);
        }
        return exceptionHighlightGroupElement;
    }

    /**
     * Writes id, services id, caption and format name as attributes, then the children in a fixed
     * order: an optional query subset, up to two structure identifiers, then priorities and rules,
     * which are always present even when their lists are empty.
     */
    Element createExceptionHighlightElement(ExceptionHighlightSnapshot exceptionHighlightSnapshot)
    {
        Element exceptionHighlightElement = DocumentHelper.createElement("exception");
        exceptionHighlightElement.addAttribute("id", exceptionHighlightSnapshot.getId());
        exceptionHighlightElement.addAttribute("servicesId", exceptionHighlightSnapshot.getServicesId());
        exceptionHighlightElement.addAttribute("caption", exceptionHighlightSnapshot.getCaption());
        exceptionHighlightElement.addAttribute("format", exceptionHighlightSnapshot.getExceptionFormat().getName());
        // Only the disabled state is recorded, so an enabled highlight carries no such attribute
        // and a reader must treat its absence as enabled.
        if (!exceptionHighlightSnapshot.isEnabled())
        {
            exceptionHighlightElement.addAttribute("disabled", "true");
        }
        // Snapshots without a specified descriptor get no query subset child at all.
        if (exceptionHighlightSnapshot.isQuerySubsetDescriptorSpecified())
        {
            Element querySubsetElement = querySubsetFactory.createQuerySubsetElement(exceptionHighlightSnapshot.getQuerySubsetDescriptorSnapshot());
            exceptionHighlightElement.add(querySubsetElement);
        }
        // Only the first two structure members are written, with ids "1" and "2"; any further
        // entries are dropped.
        if (exceptionHighlightSnapshot.getStructureMemberSnapshots().size() > 0)
        {
            Element structureElement1 = structureFactory.createStructureElement(exceptionHighlightSnapshot.getStructureMemberSnapshots().get(0), "1");
            exceptionHighlightElement.add(structureElement1);
            if (exceptionHighlightSnapshot.getStructureMemberSnapshots().size() > 1)
            {
                Element structureElement2 = structureFactory.createStructureElement(exceptionHighlightSnapshot.getStructureMemberSnapshots().get(1), "2");
                exceptionHighlightElement.add(structureElement2);
            }
        }
        Element prioritiesElement = prioritiesFactory.createPrioritiesElement(exceptionHighlightSnapshot.getExceptionPrioritySnapshots());
        exceptionHighlightElement.add(prioritiesElement);

        Element rulesElement = rulesFactory.createRulesElement(exceptionHighlightSnapshot.getExceptionRuleSnapshots());
        exceptionHighlightElement.add(rulesElement);

        return exceptionHighlightElement;
    }
}
