/*
 * Holds the saved settings of one crosstab component: display flags, text values and a left pane
 * width. It also owns child snapshots for cell selection, resizing, links, annotations and member
 * attribute display options. Each child object or list is created with the snapshot and exposed
 * through a getter alone, so callers fill them in place rather than replace them. getInstance
 * returns a new object on each call.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.CellSelectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAttributeDisplayOptionSnapshot;

import java.util.ArrayList;
import java.util.List;

public class CrosstabSnapshot extends ComponentSnapshot {

    private boolean isTextWrapped;

    private boolean isTotalHighlighted;

    private String displayNullsAs;

    /**
     * Widths and heights are kept as strings and stored as given, without parsing.
     */
    private String columnWidth;

    private String rowHeight;

    /**
     * Starts at -1 rather than the int default 0, so a snapshot whose setLeftPaneWidth was never
     * called reports -1.
     */
    private int leftPaneWidth = -1;

    private boolean isDisplayFormattedCellValues;

    private boolean isAggregationHintingOn;

    /**
     * Not final, yet it has no setter, so the object created here at construction is the one
     * getSelectionSnapshot returns for the snapshot's whole life.
     */
    private CellSelectionSnapshot selectionSnapshot = CellSelectionSnapshot.getInstance();

    private final ResizeManagerSnapshot resizeManagerSnapshot = ResizeManagerSnapshot.getInstance();

    private final List<LinkSnapshot> linkSnapshots = new ArrayList<LinkSnapshot>();

    private final List<AnnotationSnapshot> annotationSnapshots = new ArrayList<AnnotationSnapshot>();

    private final List<MemberAttributeDisplayOptionSnapshot> memberAttributeDisplayOptionSnapshots =
        new ArrayList<MemberAttributeDisplayOptionSnapshot>();

    private CrosstabSnapshot() { }

    public static CrosstabSnapshot getInstance() {
        return new CrosstabSnapshot();
    }

    public void setTextWrapped(boolean isTextWrapped) {
        this.isTextWrapped = isTextWrapped;
    }

    public boolean isTextWrapped() {
        return isTextWrapped;
    }

    /**
     * This pair is named for highlighting totals but reads and writes the isTotalHighlighted
     * field.
     */
    public boolean isHighlightTotals() {
        return isTotalHighlighted;
    }

    public void setHighlightTotals(boolean isTotalHighlighted) {
        this.isTotalHighlighted = isTotalHighlighted;
    }

    public void setDisplayNullsAs(String displayNullsAs) {
        this.displayNullsAs = displayNullsAs;
    }

    public String getDisplayNullsAs() {
        return displayNullsAs;
    }

    public void setColumnWidth(String columnWidth) {
        this.columnWidth = columnWidth;
    }

    public String getColumnWidth() {
        return columnWidth;
    }

    public void setRowHeight(String rowHeight) {
        this.rowHeight = rowHeight;
    }

    public String getRowHeight() {
        return rowHeight;
    }

    public int getLeftPaneWidth() {
        return leftPaneWidth;
    }

    public void setLeftPaneWidth(int leftPaneWidth) {
        this.leftPaneWidth = leftPaneWidth;
    }

    public void setDisplayFormattedCellValues(boolean isDisplayFormattedCellValues) {
        this.isDisplayFormattedCellValues = isDisplayFormattedCellValues;
    }

    public boolean isDisplayFormattedCellValues() {
        return isDisplayFormattedCellValues;
    }

    public void setAggregationHintingOn(boolean isAggregationHintingOn) {
        this.isAggregationHintingOn = isAggregationHintingOn;
    }

    public boolean isAggregationHintingOn() {
        return isAggregationHintingOn;
    }

    /**
     * Returns the owned resize snapshot itself, whose lists are changed through it; there is no
     * setter to swap it for another.
     */
    public ResizeManagerSnapshot getResizeManagerSnapshot() {
        return resizeManagerSnapshot;
    }

    /**
     * Each list getter returns the live list created with the snapshot, starting empty, so entries
     * that callers add stay in it.
     */
    public List<LinkSnapshot> getLinkSnapshots() {
        return linkSnapshots;
    }
    
    public List<AnnotationSnapshot> getAnnotationSnapshots() {
		return annotationSnapshots;
	}

    public List<MemberAttributeDisplayOptionSnapshot> getMemberAttributeDisplayOptionSnapshots() {
        return memberAttributeDisplayOptionSnapshots;
    }

    public CellSelectionSnapshot getSelectionSnapshot() {
        return selectionSnapshot;
    }
}
