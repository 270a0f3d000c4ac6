/*
 * Records one entry of a chart's measure order as three strings: a key, the measure's unique name
 * and its caption. Entries are created through getInstance and filled by setters.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart;

public class MeasureOrderSnapshot {

    private String key;

    private String measureUniqueName;

    private String measureCaption;

    /**
     * Private, so new entries come from getInstance, and each call gives a fresh object with all
     * three fields null.
     */
    private MeasureOrderSnapshot() { }

    public static MeasureOrderSnapshot getInstance() {
        return new MeasureOrderSnapshot();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setMeasureUniqueName(String measureUniqueName) {
        this.measureUniqueName = measureUniqueName;
    }

    public String getMeasureUniqueName() {
        return measureUniqueName;
    }

    public void setMeasureCaption(String measureCaption) {
        this.measureCaption = measureCaption;
    }

    public String getMeasureCaption() {
        return measureCaption;
    }
}
