/*
 * Produces the data element of a saved application snapshot by combining two sub-trees: the
 * connections element from ConnectionsElementFactory and the queries element from
 * QueriesElementFactory. Both collaborators are fixed at construction and reused for every call.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.data;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class DataElementFactory
{
    private final ConnectionsElementFactory connectionsElementFactory;
    private final QueriesElementFactory queriesElementFactory;

    private DataElementFactory(ConnectionsElementFactory connectionsElementFactory,
                               QueriesElementFactory queriesElementFactory)
    {
        this.connectionsElementFactory = connectionsElementFactory;
        this.queriesElementFactory = queriesElementFactory;
    }

    /**
     * Creates a fresh factory wired with new default collaborators each time it is called.
     */
    public static DataElementFactory getInstance()
    {
        return new DataElementFactory(ConnectionsElementFactory.getInstance(), QueriesElementFactory.getInstance());
    }

    static DataElementFactory getInstance(ConnectionsElementFactory connectionsElementFactory,
                                          QueriesElementFactory queriesElementFactory)
    {
        return new DataElementFactory(connectionsElementFactory, queriesElementFactory);
    }

    public Element createDataElement(ApplicationSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("data");
        // Connections are always added before queries. Both children appear even when their lists
        // are empty, giving an empty connections or queries element.
        element.add(connectionsElementFactory.createConnectionsElement(snapshot.getConnectionSnapshots()));
        element.add(queriesElementFactory.createQueriesElement(snapshot.getQueryManagerSnapshots()));
        return element;
    }

}
