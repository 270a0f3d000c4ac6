/*
 * Holds a query manager's id, active flag, default query component id and its query snapshots, and
 * looks up a query by id.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

import java.util.ArrayList;
import java.util.List;

/**
 * All the query manager information is kept in this object
 */
public class QueryManagerSnapshot {

    private String id;

    private boolean isActive;

    private String defaultQueryComponentId;

    private final List<QuerySnapshot> querySnapshots = new ArrayList<QuerySnapshot>();

    private QueryManagerSnapshot() {

    }

    public static QueryManagerSnapshot getInstance() {

        return new QueryManagerSnapshot();

    }

    public void setId(String id) {

        this.id = id;

    }

    public String getId() {

        return id;

    }

    public void setActive(boolean isActive) {

        this.isActive = isActive;

    }

    public boolean isActive() {

        return isActive;

    }

    public void setDefaultQueryComponentId(String defaultQueryComponentId) {

        this.defaultQueryComponentId = defaultQueryComponentId;

    }

    public String getDefaultQueryComponentId() {

        return defaultQueryComponentId;

    }

    public List<QuerySnapshot> getQuerySnapshots() {

        return querySnapshots;

    }

    /**
     * Scans the list in order and returns the first snapshot whose id equals queryId. It returns
     * null if none matches or the list is empty, and with duplicate ids the earlier one wins.
     * Every stored snapshot needs a non-null id because equals is called on it, while a null
     * queryId simply matches nothing.
     */
    public QuerySnapshot getQuerySnapshotById(String queryId) {

        QuerySnapshot querySnapshot = null;

        for (QuerySnapshot snapshot : querySnapshots) {

            if (snapshot.getId().equals(queryId)) {

                querySnapshot = snapshot;

                break;

            }

        }

        return querySnapshot;

    }
}
