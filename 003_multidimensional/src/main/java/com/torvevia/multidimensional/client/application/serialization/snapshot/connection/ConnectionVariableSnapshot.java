/*
 * Pairs a variable's unique name with a list of its value snapshots. The object is made empty by
 * getInstance and filled by setting the name and adding to the list.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * All the connection variable information needed is kept in this object
 */
public class ConnectionVariableSnapshot {

    private String uniqueName;

    private final List<ConnectionVariableValueSnapshot> valueSnapshots = new ArrayList<ConnectionVariableValueSnapshot>();

    private ConnectionVariableSnapshot() {

    }

    public static ConnectionVariableSnapshot getInstance() {

        return new ConnectionVariableSnapshot();

    }

    /**
     * Returns the live final list, never null, so values are added here directly.
     */
    public List<ConnectionVariableValueSnapshot> getValueSnapshots() {

        return valueSnapshots;

    }

    public void setUniqueName(String uniqueName) {

        this.uniqueName = uniqueName;

    }


    public String getUniqueName() {

        return uniqueName;

    }

}
