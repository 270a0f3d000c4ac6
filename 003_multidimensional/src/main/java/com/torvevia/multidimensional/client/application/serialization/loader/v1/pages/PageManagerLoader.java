package com.torvevia.multidimensional.client.application.serialization.loader.v1.pages;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.PageManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.PageSnapshot;

import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Loader for PageManager.
 */
public class PageManagerLoader
{
    /**
     * Loads PageManagerSnapshot.
     *
     * @param applicationSnapshot Top level snapshot
     * @param pageManagerElement Element that contains the PageManager XML element
     *
     */
    @SuppressWarnings("unchecked")
    public void loadPageManager(final ApplicationSnapshot applicationSnapshot, final Element pageManagerElement)
    {
        // A missing PageManager child makes the attribute lookup below throw a
        // NullPointerException.
        Element pageManager = pageManagerElement.element("PageManager");
        PageManagerSnapshot pageManagerSnapshot = applicationSnapshot.getPageManagerSnapshot();

        // Set the next pageId.
        Attribute attr = pageManager.attribute("nextId");
        // Both nextId and activePageIndex are required, and nextId is checked first; a non-numeric
        // value throws NumberFormatException.
        if (attr != null)
        {
            pageManagerSnapshot.setNextId(Integer.parseInt(attr.getText()));

            // Set active page index.
            attr = pageManager.attribute("activePageIndex");
            if (attr != null)
            {
                pageManagerSnapshot.setActivePageIndex(Integer.parseInt(attr.getText()));
            }
            else
            {
                throw new IllegalArgumentException("The active page index was not included in the xml.");
            }
        }
        else
        {
            throw new IllegalArgumentException("The next pageId was not included in the xml.");
        }

        // Load the PageSnapshots.
        List<Element> pageElements = pageManager.elements("Page");
        // Pages are added in document order, so activePageIndex refers to this order.
        for (Element pageElement : pageElements)
        {
            PageSnapshot pageSnapshot = PageSnapshot.getInstance();
            pageSnapshot.setId(pageElement.attributeValue("pageId"));
            pageSnapshot.setName(pageElement.attributeValue("name"));
            pageManagerSnapshot.getPageSnapshots().add(pageSnapshot);
        }

        // hook up query managers snapshots to page snapshots
        List<Element> queryMgrMaplist = pageManager.elements("QueryManagerMapping");
        // Mappings are read after all pages so any page key can be found; an unknown key gives a
        // null page and a NullPointerException.
        for (Element queryManagerMapping : queryMgrMaplist)
        {
            PageSnapshot pageSnapshot = findPage(pageManagerSnapshot.getPageSnapshots(), queryManagerMapping
                .attributeValue("key"));
            // Query managers must already be loaded for the "value" id to resolve.
            pageSnapshot.setQueryManagerSnapshot(applicationSnapshot
                .getQueryManagerSnapshotById(queryManagerMapping
                    .attributeValue("value")));
        }
    }

    /**
     * Find the Page snapshot by the pageId.
     *
     * @param pageSnapshots The list of current pages
     * @param pageId The pageId of the PageSnapshot to find
     * @return The PageSnapshot that matches the pageId, null if not found
     */
    private PageSnapshot findPage(final java.util.List<PageSnapshot> pageSnapshots, final String pageId)
    {
        PageSnapshot result = null;

        for (PageSnapshot snapshot : pageSnapshots)
        {
            // The first page with a matching id is returned.
            if (snapshot.getId().equals(pageId))
            {
                result = snapshot;
                break;
            }
        }
        return result;
    }

    /**
     * Gets instance of PageManagerLoader.
     *
     * @return instance of PageManagerLoader.
     */
    public static PageManagerLoader getInstance()
    {
        return new PageManagerLoader();
    }

    /**
     * Private constructor.
     */
    private PageManagerLoader()
    {
    }

}
