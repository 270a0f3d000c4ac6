/*
 * Ties one layout position to the component snapshot shown there. Both fields start null and are
 * set independently.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.pages;

import com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout.LayoutPositionType;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;

/**
 * All the zone information is kept in this object
 */
public class ZoneSnapshot {

    /**
     * Either field may be left null; nothing here requires a component for a position.
     */
    private LayoutPositionType positionType;

    private ComponentSnapshot componentSnapshot;

    private ZoneSnapshot() {

    }

    public static ZoneSnapshot getInstance() {

        return new ZoneSnapshot();

    }

    public void setPositionType(LayoutPositionType positionType) {

        this.positionType = positionType;

    }

    public LayoutPositionType getPositionType() {

        return positionType;

    }

    /**
     * Replaces any earlier component, so a zone holds at most one component snapshot.
     */
    public void setComponentSnapshot(ComponentSnapshot componentSnapshot) {

        this.componentSnapshot = componentSnapshot;

    }

    public ComponentSnapshot getComponentSnapshot() {

        return componentSnapshot;

    }

}
