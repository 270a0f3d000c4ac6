/*
 * Holds the connection settings of a saved state as plain mutable fields, plus a list of
 * connection variable snapshots. Instances come only from getInstance. Every field starts null or
 * false, and each is filled through its own setter in any order, because no setter checks or
 * derives anything.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.connection;

import com.torvevia.multidimensional.sdk.framework.connection.ConnectionType;

import java.util.ArrayList;
import java.util.List;

/**
 * All the connection information is kept in this object
 */
public class ConnectionSnapshot {

    /**
     * Scalar fields are stored exactly as given, null included. None is validated or kept in step
     * with another, so catalogName and selectedCatalogName, or cubeName and selectedCubeName, can
     * hold different values.
     */
    private String id;
    private String cubeName;
    private String caption;
    private String serverName;
    private ConnectionType selectedConnectionType;
    private String catalogName;
    private String description;
    private String selectedCatalogName;
    private String selectedCubeName;

    /**
     * The flag and pQueryName are set separately: setting the flag neither requires nor clears a
     * name, and a name can be stored while the flag is false.
     */
    private boolean isPQuery;
    private String pQueryName;

    private String aliasTable;

    /**
     * Final and created empty with the object, so it is never null; adding to this list is the
     * only way to record variables.
     */
    private final List<ConnectionVariableSnapshot> connectionVariableSnapshots = new ArrayList<ConnectionVariableSnapshot>();

    private ConnectionSnapshot() {

    }

    public static ConnectionSnapshot getInstance() {

        return new ConnectionSnapshot();

    }


    public void setId(String id) {

        this.id = id;

    }

    public String getId() {

        return id;

    }

    public void setCubeName(String cubeName) {

        this.cubeName = cubeName;

    }

    public String getCubeName() {

        return cubeName;

    }

    public void setCatalogName(String catalogName) {

        this.catalogName = catalogName;

    }

    public String getCatalogName() {

        return catalogName;

    }

    public void setCaption(String caption) {

        this.caption = caption;

    }

    public String getCaption() {

        return caption;

    }

    public void setDescription(String description) {

        this.description = description;

    }

    public String getDescription() {

        return description;

    }

    public void setSelectedCatalogName(String selectedCatalogName) {

        this.selectedCatalogName = selectedCatalogName;

    }

    public String getSelectedCatalogName() {

        return selectedCatalogName;

    }

    public void setSelectedCubeName(String selectedCubeName) {

        this.selectedCubeName = selectedCubeName;

    }

    public String getSelectedCubeName() {

        return selectedCubeName;

    }

    public void setSelectedConnectionType(ConnectionType selectedConnectionType) {

        this.selectedConnectionType = selectedConnectionType;

    }

    public ConnectionType getSelectedConnectionType() {

        return selectedConnectionType;

    }

    public void setAliasTable(String aliasTable) {

        this.aliasTable = aliasTable;

    }

    public String getAliasTable() {

        return aliasTable;

    }

    /**
     * Returns the live list rather than a copy, so callers add or remove variable snapshots on it
     * directly, and those changes are what this snapshot holds.
     */
    public List<ConnectionVariableSnapshot> getConnectionVariableSnapshots() {

        return connectionVariableSnapshots;

    }

    public void setServerName(String serverName) {

        this.serverName = serverName;

    }

    public String getServerName() {

        return serverName;

    }

    public boolean isPQuery() {

        return isPQuery;

    }

    public void setPQuery(boolean isPQuery) {

        this.isPQuery = isPQuery;

    }

    public String getpQueryName() {

        return pQueryName;

    }

    public void setpQueryName(String pQueryName) {

        this.pQueryName = pQueryName;

    }
}
