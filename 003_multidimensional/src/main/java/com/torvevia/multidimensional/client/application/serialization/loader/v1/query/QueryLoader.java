package com.torvevia.multidimensional.client.application.serialization.loader.v1.query;

import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderUtil;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.query.calculation.CalculationsLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.query.exceptionhighlight.ExceptionHighlightsLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.query.format.FormatsLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.query.sort.SortsLoader;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.hierarchy.HierarchyInfoSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.CompactAxisType;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.NullSuppressionType;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Loader for QuerySnapshot.
 */
public class QueryLoader
{
    /**
     * Loads Query Snapshot from the query group element.
     *
     * @param queryManagerSnapshot
     *            QueryManagerSNapshot.
     * @param queryGroupElement
     *            Element for the Queries
     */
    @SuppressWarnings("unchecked")
    public void loadQueries(final QueryManagerSnapshot queryManagerSnapshot, final Element queryGroupElement)
    {
        // for each query
        for (Element queryElement : WorkspaceLoaderUtil.elements(queryGroupElement, "query"))
        {
            // Queries are added in document order.
            queryManagerSnapshot.getQuerySnapshots().add(createQuery(queryManagerSnapshot, queryElement));
        }
    }

    /**
     * Load the calculations from the calculation element.
     *
     * @param querySnapshot Query Snapshot to which to stitch the loaded elements
     * @param calculationsElement Element containing the calculations
     */
    public void loadCalculations(final QuerySnapshot querySnapshot, final Element calculationsElement)
    {
        calculationLoader.loadCalculations(querySnapshot, calculationsElement);
    }

    /**
     * Load the exception highlights from the ExceptionGroup element.
     *
     * @param querySnapshot Query Snapshot to which to stitch the loaded elements
     * @param exceptionHighlightsElement Element containing the exception highlights
     */
    public void loadExceptionHighlights(final QuerySnapshot querySnapshot, final Element exceptionHighlightsElement)
    {
        exceptionLoader.loadExceptionHighlights(querySnapshot, exceptionHighlightsElement);
    }

    /**
     * Load the formats from the FormatGroup element.
     *
     * @param querySnapshot Query Snapshot to which to stitch the loaded elements
     * @param formatsElement Element containing the formats
     */
    public void loadFormats(final QuerySnapshot querySnapshot, final Element formatsElement)
    {
        formatLoader.loadFormats(querySnapshot, formatsElement);
    }

    /**
     * Load the sorts from the SortGroup element.
     *
     * @param querySnapshot Query Snapshot to which to stitch the loaded elements
     * @param sortsElement Element containing the sorts
     */
    public void loadSorts(final QuerySnapshot querySnapshot, final Element sortsElement)
    {
        sortLoader.loadSorts(querySnapshot, sortsElement);
    }

    /**
     * Create a single Query Snapshot from the QueryElement.
     *
     * @param queryManagerSnapshot
     *            phantom QueryMgr to which to tack on the query
     * @param queryElement
     *            Element that contains data to create QuerySnapshot.
     * @return QuerySnapshot.
     */
    private QuerySnapshot createQuery(final QueryManagerSnapshot queryManagerSnapshot, final Element queryElement)
    {
        QuerySnapshot result = QuerySnapshot.getInstance(queryManagerSnapshot);

        // query Id
        result.setId(queryElement.attributeValue("id"));

        // connection Id
        result.setConnectionId(queryElement.attributeValue("connectionId"));

        // caption
        result.setCaption(queryElement.attributeValue("caption"));

        // suppress null
        try
        {
            String nullSupressionTypeAttr = queryElement.attributeValue("suppressNull");
            // A missing or non-numeric attribute turns suppression off; a value outside byte range
            // also throws NumberFormatException and falls back the same way.
            result.setNullSuppressionType(NullSuppressionType.getEnum(Byte.valueOf(nullSupressionTypeAttr).byteValue()));
        }
        catch (NumberFormatException e)
        {
            result.setNullSuppressionType(NullSuppressionType.NULL_SUPPRESSION_OFF);
        }

        // compact axis
        try
        {
            String compactAxisAttr = queryElement.attributeValue("compactAxis");
            // A missing or non-integer value falls back to compact axis off.
            result.setCompactAxisType(CompactAxisType.getEnum(Integer.valueOf(compactAxisAttr).intValue()));
        }
        catch (NumberFormatException e)
        {
            result.setCompactAxisType(CompactAxisType.COMPACT_AXIS_OFF);
        }

        // master id
        String masterId = queryElement.attributeValue("masterId");
        // Master and child ids are only set when present, so snapshot defaults stay otherwise.
        if (masterId != null)
        {
            result.setMasterQueryId(masterId);
        }

        // child id
        String childId = queryElement.attributeValue("childId");
        if (childId != null)
        {
            result.setChildQueryId(childId);
        }

        // load hierarchy info
        loadHierarchyInfo(result, queryElement.element("hierarchies"));

        // load the mdas query xml
        loadMdasXml(result, queryElement.element("data"));

        return result;
    }

    /**
     * Loads the mdas query document into the query's MdasQueryXml attribute.
     *
     * @param querySnapshot QueryElementSnapshot for which to load the data
     * @param dataElement Element containing the data information
     */
    @SuppressWarnings("unchecked")
    private void loadMdasXml(final QuerySnapshot querySnapshot, final Element dataElement)
    {
        String mdasQueryXml = "";

        if (dataElement != null)
        {
            List<Element> dataChildren = dataElement.elements();

            if (!dataChildren.isEmpty())
            {
                // Only the first child of data is kept, copied into its own document so the source
                // tree is not changed.
                Document mdasDocument = DocumentHelper.createDocument(dataChildren.get(0).createCopy());
                mdasDocument.setXMLEncoding("UTF-8");
                mdasQueryXml = mdasDocument.asXML();
            }
        }

        // With no data element or no children the query xml is the empty string, not null.
        querySnapshot.setMdasQueryXml(mdasQueryXml);
    }

    /**
     * Load the hierarchy information for the query element provided.
     *
     * @param querySnapshot Query snapshot that will store the query information
     * @param hierarchiesElement element containing the hierarchy information
     */
    @SuppressWarnings("unchecked")
    private void loadHierarchyInfo(final QuerySnapshot querySnapshot, final Element hierarchiesElement)
    {
        // The hierarchies element is required; a missing one gives a NullPointerException.
        for (Object hierarchyElement : hierarchiesElement.elements("hierarchy"))
        {
            querySnapshot.getHierarchyInfoSnapshots().add(createHierarchyInfo((Element) hierarchyElement));
        }
    }

    /**
     * Simple creation of the hierarchy info.
     *
     * @param hierarchyElement Element that contains the hierarchy information
     * @return HierarchyInfoSnapsot with the data
     */
    private HierarchyInfoSnapshot createHierarchyInfo(final Element hierarchyElement)
    {
        HierarchyInfoSnapshot result = HierarchyInfoSnapshot.getInstance();
        // A missing or non-numeric axis throws NumberFormatException, which is not caught here.
        result.setAxis(QueryComponentAxisType.getEnum(Integer.valueOf(
            hierarchyElement.attributeValue("axis")).intValue()));
        result.setHierarchyUniqueName(hierarchyElement.attributeValue("hierarchyUniqueName"));

        return result;
    }

    /**
     * instance of CalculationLoader.
     */
    private final CalculationsLoader calculationLoader = CalculationsLoader.getInstance();

    /**
     * instance of ExceptionHighlightsLoader.
     */
    private final ExceptionHighlightsLoader exceptionLoader = ExceptionHighlightsLoader.getInstance();

    /**
     * instance of FormatterLoader.
     */
    private final FormatsLoader formatLoader = FormatsLoader.getInstance();

    /**
     * instance of SortLoader.
     */
    private final SortsLoader sortLoader = SortsLoader.getInstance();

    /**
     * Private constructor for QueryLoader.
     */
    private QueryLoader()
    {
    }

    /**
     * Gets the QueryLoader instance.
     *
     * @return QueryLoader instance.
     */
    public static QueryLoader getInstance()
    {
        return new QueryLoader();
    }
}
