/*
 * Records a layout's zone type name, its zoom state and the zones placed in it. Callers fill it
 * through the setters and by adding zone snapshots to the returned list.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.pages;

import com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout.LayoutPositionType;

import java.util.ArrayList;
import java.util.List;

/**
 * All the layout information needed is kept in this object
 */
public class LayoutSnapshot {

    private String layoutZoneTypeName;

    /**
     * The zoom flag and the zoomed position are independent fields. Setting isZoomedIn does not
     * set a position, and a position never set stays null.
     */
    private boolean isZoomedIn;

    private LayoutPositionType zoomedPosition;

    private final List<ZoneSnapshot> zoneSnapshots = new ArrayList<ZoneSnapshot>();

    private LayoutSnapshot() {

    }

    public static LayoutSnapshot getInstance() {

        return new LayoutSnapshot();

    }

    public void setLayoutZoneTypeName(String layoutZoneTypeName) {

        this.layoutZoneTypeName = layoutZoneTypeName;

    }

    public String getLayoutZoneTypeName() {

        return layoutZoneTypeName;

    }

    public void setZoomedIn(boolean isZoomedIn) {

        this.isZoomedIn = isZoomedIn;

    }

    public boolean isZoomedIn() {

        return isZoomedIn;

    }

    public void setZoomedPosition(LayoutPositionType zoomedPosition) {

        this.zoomedPosition = zoomedPosition;

    }

    public LayoutPositionType getZoomedPosition() {

        return zoomedPosition;

    }

    /**
     * Live, never-null list, not a copy.
     */
    public List<ZoneSnapshot> getZoneSnapshots() {

        return zoneSnapshots;

    }


}
