/*
 * Builds the connections element of a saved document, with one connection child per connection
 * snapshot in list order. Each connection always writes its identifying and fallback attributes,
 * and writes optional ones only when they are set. It then hands its variables to the
 * ConnectionVariablesElementFactory held in a final field. The factory keeps no other state, so
 * one instance can serve any number of calls.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.data;

import com.torvevia.multidimensional.client.application.serialization.snapshot.connection.ConnectionSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

class ConnectionsElementFactory
{
    private final ConnectionVariablesElementFactory variablesElementFactory;

    private ConnectionsElementFactory(ConnectionVariablesElementFactory variablesElementFactory)
    {
        this.variablesElementFactory = variablesElementFactory;
    }

    public static ConnectionsElementFactory getInstance()
    {
        return new ConnectionsElementFactory(ConnectionVariablesElementFactory.getInstance());
    }

    /**
     * Package-private overload that lets code in this package supply the variables factory instead
     * of the default one.
     */
    static ConnectionsElementFactory getInstance(ConnectionVariablesElementFactory variablesElementFactory)
    {
        return new ConnectionsElementFactory(variablesElementFactory);
    }

    public Element createConnectionsElement(List<ConnectionSnapshot> snapshots)
    {
        Element element = DocumentHelper.createElement("connections");
        for (ConnectionSnapshot snapshot : snapshots)
        {
            element.add(createConnectionElement(snapshot));
        }
        return element;
    }

    Element createConnectionElement(ConnectionSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("connection");
        // These five attributes are added without a null check. is_pquery is the boolean's text,
        // so it reads true or false.
        element.addAttribute("id", snapshot.getId());
        element.addAttribute("fallback_caption", snapshot.getCaption());
        element.addAttribute("fallback_server_name", snapshot.getServerName());
        element.addAttribute("fallback_cube_name", snapshot.getCubeName());
        element.addAttribute("is_pquery", Boolean.toString(snapshot.isPQuery()));
        // Each optional attribute is left out entirely when its getter returns null, so an unset
        // value is marked by an absent attribute rather than an empty one.
        if (snapshot.getpQueryName() != null)
        {
            element.addAttribute("pQueryName", snapshot.getpQueryName());
        }
        if (snapshot.getDescription() != null)
        {
            element.addAttribute("description", snapshot.getDescription());
        }
        if (snapshot.getCatalogName() != null)
        {
            element.addAttribute("catalogid", snapshot.getCatalogName());
        }
        if (snapshot.getAliasTable() != null)
        {
            element.addAttribute("aliasTable", snapshot.getAliasTable());
        }
        if (snapshot.getSelectedCatalogName() != null)
        {
            element.addAttribute("selected_catalog_name", snapshot.getSelectedCatalogName());
        }
        if (snapshot.getSelectedCubeName() != null)
        {
            element.addAttribute("selected_cube_name", snapshot.getSelectedCubeName());
        }
        // The connection type is stored by its enum constant name.
        if (snapshot.getSelectedConnectionType() != null)
        {
            element.addAttribute("selected_connection_type_name", snapshot.getSelectedConnectionType().name());
        }

        // Unlike the attributes above, the variables child is written only when the connection has
        // at least one variable, so a connection with none has no variables element.
        if (!snapshot.getConnectionVariableSnapshots().isEmpty())
        {
            element.add(
                    variablesElementFactory.createConnectionVariablesElement(snapshot.getConnectionVariableSnapshots()));
        }

        return element;
    }

}
