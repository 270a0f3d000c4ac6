/*
 * Holds one query's settings: ids, caption, null suppression and compact axis choices, the query
 * XML text, and lists of hierarchy, exception highlight, sort, calculation and format snapshots.
 * Each instance is bound at creation to the query manager snapshot passed to getInstance, and that
 * reference cannot change. getInstance does not add the new query to that manager's list. The
 * caller must add it through getQuerySnapshots before lookup by id can find it.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionHighlightSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.format.FormatSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.hierarchy.HierarchyInfoSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.SortSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.CompactAxisType;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.NullSuppressionType;

import java.util.ArrayList;
import java.util.List;

/**
 * All the query information is kept in this object
 */
public class QuerySnapshot {

    /**
     * QueryManagerSnapshot.getQuerySnapshotById calls equals on this value. It must therefore be
     * set and non-null before this query sits in a manager list that is searched.
     */
    private String id;

    private String connectionId;

    private String caption;

    private NullSuppressionType nullSuppressionType;

    private CompactAxisType compactAxisType;

    /**
     * Plain ids stored as given; nothing here resolves them or checks that a query with that id
     * exists.
     */
    private String masterQueryId;
    private String childQueryId;

    /**
     * List of {@link HierarchyInfoSnapshot}
     */
    private final List<HierarchyInfoSnapshot> hierarchyInfoSnapshots = new ArrayList<HierarchyInfoSnapshot>();

    /**
     * Stored as an opaque string; nothing here parses or checks it.
     */
    private String mdasQueryXml;

    /**
     * List of {@link ExceptionHighlightSnapshot}
     */
    private final List<ExceptionHighlightSnapshot> exceptionHighlightSnapshots = new ArrayList<ExceptionHighlightSnapshot>();

    /**
     * List of {@link SortSnapshot}
     */
    private final List<SortSnapshot> sortSnapshots = new ArrayList<SortSnapshot>();

    /**
     * List of {@link CalculationSnapshot}
     */
    private final List<CalculationSnapshot> calculationSnapshots = new ArrayList<CalculationSnapshot>();

    /**
     * List of {@link FormatSnapshot}
     */
    private final List<FormatSnapshot> formatSnapshots = new ArrayList<FormatSnapshot>();

    /**
     * Final reference to the manager snapshot given at creation. Nothing checks it, so it is null
     * if getInstance was passed null.
     */
    private final QueryManagerSnapshot queryManagerSnapshot;

    /**
     * Private, so the manager reference is always fixed at creation through getInstance.
     */
    private QuerySnapshot(QueryManagerSnapshot queryManagerSnapshot) {

        this.queryManagerSnapshot = queryManagerSnapshot;

    }

    public final static QuerySnapshot getInstance(QueryManagerSnapshot queryManagerSnapshot) {

        return new QuerySnapshot(queryManagerSnapshot);

    }

    public void setId(String id) {

        this.id = id;

    }

    public String getId() {

        return id;

    }

    public void setConnectionId(String connectionId) {

        this.connectionId = connectionId;

    }

    public String getConnectionId() {

        return connectionId;

    }

    public void setCaption(String caption) {

        this.caption = caption;

    }

    public String getCaption() {

        return caption;

    }

    public void setNullSuppressionType(NullSuppressionType nullSuppressionType) {

        this.nullSuppressionType = nullSuppressionType;

    }

    public NullSuppressionType getNullSuppressionType() {

        return nullSuppressionType;

    }

    public CompactAxisType getCompactAxisType() {

        return compactAxisType;

    }

    public void setCompactAxisType(CompactAxisType compactAxisType) {

        this.compactAxisType = compactAxisType;

    }

    public void setMasterQueryId(String masterQueryId) {

        this.masterQueryId = masterQueryId;

    }

    public String getMasterQueryId() {

        return masterQueryId;

    }

    public void setChildQueryId(String childQueryId) {

        this.childQueryId = childQueryId;

    }

    public String getChildQueryId() {

        return childQueryId;

    }

    /**
     * Like the other list getters here, returns the final, never-null list itself, so callers fill
     * it in place.
     */
    public List<HierarchyInfoSnapshot> getHierarchyInfoSnapshots() {

        return hierarchyInfoSnapshots;

    }

    public void setMdasQueryXml(String mdasQueryXml) {

        this.mdasQueryXml = mdasQueryXml;

    }

    public String getMdasQueryXml() {

        return mdasQueryXml;

    }

    public List<ExceptionHighlightSnapshot> getExceptionHighlightSnapshots() {

        return exceptionHighlightSnapshots;

    }

    /**
     * @return read-write list
     */
    public List<SortSnapshot> getSortSnapshots() {

        return sortSnapshots;

    }

    /**
     * @return read-write list
     */
    public List<FormatSnapshot> getFormatSnapshots() {

        return formatSnapshots;

    }

    /**
     * @return read-write list
     */
    public List<CalculationSnapshot> getCalculationSnapshots() {

        return calculationSnapshots;

    }

    /**
     * Returns the manager given at creation without searching any list, so it answers even if this
     * query was never added to that manager.
     */
    public QueryManagerSnapshot getQueryManagerSnapshot() {

        return queryManagerSnapshot;

    }


}
