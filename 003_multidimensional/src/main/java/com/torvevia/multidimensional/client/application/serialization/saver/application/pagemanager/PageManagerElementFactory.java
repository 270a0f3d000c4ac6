/*
 * Serializes a page manager snapshot into a "PageManager" element that holds the active page index
 * and the next id counter as attributes. For each page it writes a QueryManagerMapping element
 * that links the page id to its query manager id, and a Page element with the page's name and id.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.pagemanager;

import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.PageManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.PageSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class PageManagerElementFactory
{
    private PageManagerElementFactory()
    {
    }

    public static PageManagerElementFactory getInstance()
    {
        return new PageManagerElementFactory();
    }

    public Element createPageManagerElement(PageManagerSnapshot pageManagerSnapshot)
    {
        Element pageManagerElement = DocumentHelper.createElement("PageManager");

        pageManagerElement.addAttribute("activePageIndex", Integer.toString(pageManagerSnapshot.getActivePageIndex()));
        pageManagerElement.addAttribute("nextId", Integer.toString(pageManagerSnapshot.getNextId()));

        // The pages are walked twice so that all mapping elements come before all Page elements.
        // With two pages A and B, the children are mapping A, mapping B, Page A, Page B.
        for (PageSnapshot pageSnapshot : pageManagerSnapshot.getPageSnapshots())
        {
            pageManagerElement.add(createQueryManagerMappingElement(pageSnapshot));
        }

        for (PageSnapshot pageSnapshot : pageManagerSnapshot.getPageSnapshots())
        {
            pageManagerElement.add(createPageElement(pageSnapshot));
        }

        return pageManagerElement;
    }

    Element createQueryManagerMappingElement(PageSnapshot pageSnapshot)
    {
        Element queryManagerMappingElement = DocumentHelper.createElement("QueryManagerMapping");

        // The key is the page id, the same value written as pageId on the matching Page element.
        queryManagerMappingElement.addAttribute("key", pageSnapshot.getId());
        queryManagerMappingElement.addAttribute("value", pageSnapshot.getQueryManagerSnapshot().getId());

        return queryManagerMappingElement;
    }

    Element createPageElement(PageSnapshot pageSnapshot)
    {
        Element pageElement = DocumentHelper.createElement("Page");

        pageElement.addAttribute("name", pageSnapshot.getName());
        pageElement.addAttribute("pageId", pageSnapshot.getId());

        return pageElement;
    }
}
