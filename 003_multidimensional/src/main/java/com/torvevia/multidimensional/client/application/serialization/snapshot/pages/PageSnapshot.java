/*
 * Holds one page's id, name, query manager snapshot and an ordinal. Pages compare by ordinal
 * alone.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.pages;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;

/**
 * All the page information needed is kept in this object
 */
public class PageSnapshot implements Comparable<PageSnapshot> {

    private String id;

    private String name;

    private QueryManagerSnapshot queryManagerSnapshot;

    /**
     * Has a setter but no getter; only compareTo reads it. It defaults to 0, so pages whose
     * ordinal was never set compare equal.
     */
    private int ordinal;

    private PageSnapshot() {

    }

    public static PageSnapshot getInstance() {

        return new PageSnapshot();

    }

    public void setId(String id) {

        this.id = id;

    }

    public String getId() {

        return id;

    }

    public void setName(String name) {

        this.name = name;

    }

    public String getName() {

        return name;

    }

    public void setQueryManagerSnapshot(QueryManagerSnapshot queryManagerSnapshot) {

        this.queryManagerSnapshot = queryManagerSnapshot;

    }

    public QueryManagerSnapshot getQueryManagerSnapshot() {

        return queryManagerSnapshot;

    }

    public void setOrdinal(int ordinal) {

        this.ordinal = ordinal;

    }

    /**
     * Orders by ordinal ascending and ignores id and name. Ordinal 2 against 5 gives -1, 5 against
     * 2 gives 1, and equal ordinals give 0, so sorting puts the lowest ordinal first. A null
     * argument throws NullPointerException.
     */
    public int compareTo(PageSnapshot o) {

        if (o == null) {

            throw new NullPointerException();

        }

        if (ordinal < o.ordinal) {

            return -1;

        } else if (ordinal > o.ordinal) {

            return 1;

        } else {

            return 0;

        }

    }

}
