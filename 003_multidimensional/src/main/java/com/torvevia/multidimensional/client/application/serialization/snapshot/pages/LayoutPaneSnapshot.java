/*
 * Wraps one layout snapshot together with a flag that starts false.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.pages;

/**
 * All the layout pane information needed is kept in this object
 */
public class LayoutPaneSnapshot {

    private boolean isLayoutSet = false;

    /**
     * Created with the pane and final, so it is non-null even while isLayoutSet is false. The flag
     * is the only marker of whether it was filled.
     */
    private final LayoutSnapshot layoutSnapshot = LayoutSnapshot.getInstance();

    private LayoutPaneSnapshot() {

    }

    public static LayoutPaneSnapshot getInstance() {

        return new LayoutPaneSnapshot();

    }

    public LayoutSnapshot getLayoutSnapshot() {

        return layoutSnapshot;

    }

    public void setLayoutSet(boolean isLayoutSet) {

        this.isLayoutSet = isLayoutSet;

    }

    public boolean isLayoutSet() {

        return isLayoutSet;

    }

}
