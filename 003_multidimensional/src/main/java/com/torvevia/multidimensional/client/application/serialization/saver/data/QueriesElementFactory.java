/*
 * Serializes query manager snapshots into a queries element. Each manager becomes a querygroup,
 * and each of its queries becomes a query element carrying its attributes, its hierarchies from
 * HierarchyInfoElementFactory and, when present, its parsed MDAS query XML. Control runs from
 * createQueriesElement to createQueryGroupElement to createQueryElement, and each returns a
 * detached element that its caller appends. If the embedded XML cannot be parsed, the error is
 * logged and the query is still saved without it.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.data;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.client.common.utils.xml.SAXParserFactory;

import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

class QueriesElementFactory
{
    private static final Logger LOG = TraceManager.getLogger(QueriesElementFactory.class);
    private final HierarchyInfoElementFactory hierarchyInfoElementFactory;

    private QueriesElementFactory(HierarchyInfoElementFactory hierarchyInfoElementFactory)
    {
        this.hierarchyInfoElementFactory = hierarchyInfoElementFactory;
    }

    public static QueriesElementFactory getInstance()
    {
        return new QueriesElementFactory(HierarchyInfoElementFactory.getInstance());
    }

    /**
     * Package-private overload that lets code in this package supply the hierarchy factory.
     */
    static QueriesElementFactory getInstance(HierarchyInfoElementFactory hierarchyInfoElementFactory)
    {
        return new QueriesElementFactory(hierarchyInfoElementFactory);
    }

    public Element createQueriesElement(List<QueryManagerSnapshot> snapshots)
    {
        Element element = DocumentHelper.createElement("queries");
        for (QueryManagerSnapshot snapshot : snapshots)
        {
            element.add(createQueryGroupElement(snapshot));
        }
        return element;
    }

    Element createQueryGroupElement(QueryManagerSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("querygroup");
        element.addAttribute("id", snapshot.getId());
        // active is written only for the active group. An inactive group simply has no active
        // attribute rather than active=false.
        if (snapshot.isActive())
        {
            element.addAttribute("active", "true");
        }
        for (QuerySnapshot query : snapshot.getQuerySnapshots())
        {
            element.add(createQueryElement(query));
        }
        return element;
    }

    Element createQueryElement(QuerySnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("query");
        element.addAttribute("id", snapshot.getId());
        element.addAttribute("connectionId", snapshot.getConnectionId());
        element.addAttribute("caption", snapshot.getCaption());

        // Null suppression and compact axis types are stored as the numbers their getValue methods
        // return, and are omitted when the type is null.
        if (snapshot.getNullSuppressionType() != null)
        {
            element.addAttribute("suppressNull", Byte.toString(snapshot.getNullSuppressionType().getValue()));
        }
        if (snapshot.getCompactAxisType() != null)
        {
            element.addAttribute("compactAxis", Integer.toString(snapshot.getCompactAxisType().getValue()));
        }
        // masterId and childId are optional and are written only when non-null.
        if (snapshot.getMasterQueryId() != null)
        {
            element.addAttribute("masterId", snapshot.getMasterQueryId());
        }
        if (snapshot.getChildQueryId() != null)
        {
            element.addAttribute("childId", snapshot.getChildQueryId());
        }

        // The hierarchies child is added for every query, even one with no hierarchies.
        element.add(hierarchyInfoElementFactory.createHierarchyInfoElement(snapshot.getHierarchyInfoSnapshots()));

        // the MDAS query xml is parsed and embedded as a child of a "data" element
        // rather than stored as an attribute value
        if (snapshot.getMdasQueryXml() != null)
        {
            try
            {
                // Parsing happens before the data element is added, so a parse failure leaves the
                // query with no data child.
                Document mdxQueryDoc = SAXParserFactory.parseText(snapshot.getMdasQueryXml());
                Element dataElement = element.addElement("data");
                // The root is detached from its parsed document first, because dom4j will not add
                // an element that still has a parent.
                dataElement.add(mdxQueryDoc.getRootElement().detach());
            }
            catch (Exception e)
            {
                // Any exception is caught here, not just parse errors. The query element is still
                // returned, without the embedded XML.
                LOG.error("Caught a DocumentException while creating a DOM of the MDAS xml for query + " + snapshot
                        .getId() + ". ", e);
            }
        }
        return element;
    }

}
