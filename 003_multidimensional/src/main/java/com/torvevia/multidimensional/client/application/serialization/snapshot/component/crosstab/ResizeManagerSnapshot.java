/*
 * Groups a crosstab's resize records into four lists, one for each pairing of row or column axis
 * with width or height. The manager owns each list, and callers fill it through its getter.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

import java.util.ArrayList;
import java.util.List;

public class ResizeManagerSnapshot {

    private final List<ResizeSpecificationSnapshot> rowAxisWidthSnapshots = new ArrayList<ResizeSpecificationSnapshot>();

    private final List<ResizeSpecificationSnapshot> rowAxisHeightSnapshots = new ArrayList<ResizeSpecificationSnapshot>();

    private final List<ResizeSpecificationSnapshot> columnAxisWidthSnapshots = new ArrayList<ResizeSpecificationSnapshot>();

    private final List<ResizeSpecificationSnapshot> columnAxisHeightSnapshots = new ArrayList<ResizeSpecificationSnapshot>();

    private ResizeManagerSnapshot() { }

    /**
     * Returns a fresh manager whose four lists are all empty; CrosstabSnapshot creates one this
     * way in its field initializer for each crosstab snapshot.
     */
    public static ResizeManagerSnapshot getInstance() {
        return new ResizeManagerSnapshot();
    }

    /**
     * These getters hand out the live lists, not copies.
     */
    public List<ResizeSpecificationSnapshot> getRowAxisWidthSnapshots() {
        return rowAxisWidthSnapshots;
    }

    public List<ResizeSpecificationSnapshot> getRowAxisHeightSnapshots() {
        return rowAxisHeightSnapshots;
    }

    public List<ResizeSpecificationSnapshot> getColumnAxisWidthSnapshots() {
        return columnAxisWidthSnapshots;
    }

    public List<ResizeSpecificationSnapshot> getColumnAxisHeightSnapshots() {
        return columnAxisHeightSnapshots;
    }
}
