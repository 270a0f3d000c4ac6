/*
 * Describes one crosstab link by an int context type, three strings and a list of parameter
 * snapshots. Links are created through getInstance and filled by setters.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

import java.util.ArrayList;
import java.util.List;

public class LinkSnapshot {

    /**
     * Defaults to 0 until setContextType is called.
     */
    private int contextType;

    private String cuid;

    private String name;

    private String docType;

    private final List<LinkParameterSnapshot> linkParameterSnapshots = new ArrayList<LinkParameterSnapshot>();

    private LinkSnapshot() { }

    public static LinkSnapshot getInstance() {
        return new LinkSnapshot();
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }

    public int getContextType() {
        return contextType;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getCuid() {
        return cuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocType() {
        return docType;
    }

    /**
     * Returns the live parameter list, created empty with the link; with no setter, callers add
     * parameters to it directly.
     */
    public List<LinkParameterSnapshot> getLinkParameterSnapshots() {
        return linkParameterSnapshots;
    }
}
