package com.torvevia.multidimensional.client.application.serialization.loader.v1.query;

import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderUtil;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;

import org.dom4j.Element;

/**
 * Loader for QueryManagerSnapshot.
 */
public class QueryManagerLoader
{
    /**
     * QueryLoader instance.
     */
    private QueryLoader queryLoader = QueryLoader.getInstance();

    /**
     * Loads the QueryManagers.
     *
     * @param applicationSnapshot
     *            Snapshot.
     * @param queryRootElement
     *            Element that QueryManager element is contained.
     */
    public void loadQueryManagers(final ApplicationSnapshot applicationSnapshot,
        final Element queryRootElement)
    {
        Element queriesElement = queryRootElement.element("queries");

        // A missing queries element leaves the query managers list unchanged.
        if (queriesElement != null)
        {
            // Load each querygroup
            for (Element queryGroupElement : WorkspaceLoaderUtil.elements(queriesElement,
                "querygroup"))
            {
                QueryManagerSnapshot qmSnapshot = createQueryManager(queryGroupElement);
                applicationSnapshot.getQueryManagerSnapshots().add(qmSnapshot);
            }
        }
    }

    /**
     * Load the application data.
     *
     * @param applicationSnapshot Top Level Snapshot
     * @param applicationDataElement Root element for the application data
     */
    public void loadApplicationData(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        // Query managers and queries must be loaded before this, since every step below looks them
        // up by id.
        loadActiveState(applicationSnapshot, applicationDataElement);
        loadCalculations(applicationSnapshot, applicationDataElement);
        loadExceptionHighlight(applicationSnapshot, applicationDataElement);
        loadFormatting(applicationSnapshot, applicationDataElement);
        loadSorts(applicationSnapshot, applicationDataElement);
    }

    /**
     * Load the Active State of the QueryComponents.
     *
     * @param applicationSnapshot snapshot to which the active states will be stitched too
     * @param applicationDataElement xml
     */
    private void loadActiveState(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        Element activeQueryMap = applicationDataElement.element("activeQueryMap");

        // Any unknown queryGroupId gives a null manager and a NullPointerException on the next
        // call.
        for (Element activeStateElement : WorkspaceLoaderUtil.elements(activeQueryMap, "activeState"))
        {
            String qmgrId = activeStateElement.attributeValue("queryGroupId");
            QueryManagerSnapshot qmgrSnapshot = applicationSnapshot.getQueryManagerSnapshotById(qmgrId);
            String queryId = activeStateElement.attributeValue("queryId");
            qmgrSnapshot.setDefaultQueryComponentId(queryId);
        }
    }

    /**
     * Load Calculations in the application data element.
     *
     * @param applicationSnapshot snapshot to which the calculations will be stitched too
     * @param applicationDataElement xml
     */
    private void loadCalculations(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        Element calculationRoot = applicationDataElement.element("calculationRoot");

        for (Element calculationsElement : WorkspaceLoaderUtil.elements(calculationRoot,
            "calculations"))
        {
            String qmgrId = calculationsElement.attributeValue("queryGroupId");
            // Both the group id and the query id must resolve; the loop has no null checks.
            QueryManagerSnapshot qmgrSnapshot = applicationSnapshot.getQueryManagerSnapshotById(qmgrId);
            String queryId = calculationsElement.attributeValue("queryId");
            QuerySnapshot querySnapshot = qmgrSnapshot.getQuerySnapshotById(queryId);
            queryLoader.loadCalculations(querySnapshot, calculationsElement);
        }

    }

    /**
     * Load the Exception Highlights in the application data element.
     *
     * @param applicationSnapshot snapshot to which the highlights will be stitched too
     * @param applicationDataElement xml
     */
    private void loadExceptionHighlight(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        Element excepHighlights = applicationDataElement.element("exceptionHighlighting");

        for (Element exceptionGroupElement : WorkspaceLoaderUtil.elements(excepHighlights, "exceptionGroup"))
        {
            String qmgrId = exceptionGroupElement.attributeValue("queryGroupId");
            // Same lookup as for calculations, so an unknown id fails with a NullPointerException.
            QueryManagerSnapshot qmgrSnapshot = applicationSnapshot.getQueryManagerSnapshotById(qmgrId);
            String queryId = exceptionGroupElement.attributeValue("queryId");
            QuerySnapshot querySnapshot = qmgrSnapshot.getQuerySnapshotById(queryId);
            queryLoader.loadExceptionHighlights(querySnapshot, exceptionGroupElement);
        }

    }

    /**
     * Load the Formatting in the application data element.
     *
     * @param applicationSnapshot snapshot to which the formats will be stitched too
     * @param applicationDataElement xml
     */
    private void loadFormatting(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        Element formattingRoot = applicationDataElement.element("formatting");

        for (Element formattingsElement : WorkspaceLoaderUtil.elements(formattingRoot, "formatGroup"))
        {
            String qmgrId = formattingsElement.attributeValue("queryGroupId");
            // Both ids must name loaded objects, as in the other application data loops.
            QueryManagerSnapshot qmgrSnapshot = applicationSnapshot.getQueryManagerSnapshotById(qmgrId);
            String queryId = formattingsElement.attributeValue("queryId");
            QuerySnapshot querySnapshot = qmgrSnapshot.getQuerySnapshotById(queryId);
            queryLoader.loadFormats(querySnapshot, formattingsElement);
        }

    }

    /**
     * Load all the Sorting in the application data element.
     *
     * @param applicationSnapshot snapshot to which the sorts will be stitched too
     * @param applicationDataElement xml
     */
    private void loadSorts(final ApplicationSnapshot applicationSnapshot, final Element applicationDataElement)
    {
        Element sortingRoot = applicationDataElement.element("sorting");

        for (Element sortElement : WorkspaceLoaderUtil.elements(sortingRoot, "sortGroup"))
        {
            String qmgrId = sortElement.attributeValue("queryGroupId");
            // Unknown group or query ids fail here, as in the loops above.
            QueryManagerSnapshot qmgrSnapshot = applicationSnapshot.getQueryManagerSnapshotById(qmgrId);
            String queryId = sortElement.attributeValue("queryId");
            QuerySnapshot querySnapshot = qmgrSnapshot.getQuerySnapshotById(queryId);
            queryLoader.loadSorts(querySnapshot, sortElement);
        }

    }

    /**
     * Method that creates QueryManagerSnapshot
     * from the give queryGroupElement.
     *
     * @param queryGroupElement
     *            xml element.
     * @return QueryManagerSnapshot
     */
    private QueryManagerSnapshot createQueryManager(final Element queryGroupElement)
    {
        QueryManagerSnapshot queryManagerSnapshot = QueryManagerSnapshot.getInstance();

        queryManagerSnapshot.setId(queryGroupElement
            .attributeValue("id"));

        String active = queryGroupElement.attributeValue("active");
        // Only the exact lowercase "true" marks the manager active; absent or other values give
        // false.
        queryManagerSnapshot.setActive(active != null && active.equals("true"));

        // Queries
        queryLoader.loadQueries(queryManagerSnapshot, queryGroupElement);

        return queryManagerSnapshot;
    }


    /**
     * Private constructor.
     */
    private QueryManagerLoader()
    {
    }


    /**
     * Method definition to get instance of QueryManagerLoader.
     *
     * @return instance of QueryManagerLoader.
     */
    public static QueryManagerLoader getInstance()
    {
        return new QueryManagerLoader();
    }
}
