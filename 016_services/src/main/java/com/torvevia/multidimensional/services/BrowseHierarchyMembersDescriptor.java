package com.torvevia.multidimensional.services;

/**
 * A <tt>BrowseHierarchyMembersDescriptor</tt> instance will be used to
 * request the browsing of several members belonging to a
 * hierarchy or to a hierarchy level.
 * 
 */
public class BrowseHierarchyMembersDescriptor extends BrowseMembersDescriptor implements Loggable {

    /** If set to <tt>true</tt> tells the selection is supporting bistate */
    public final boolean isBiStateSelection;

    /**
     * If set to <tt>true</tt>, tells the selectionManager should be shared (default value)
     */
    public final boolean shareSelectionManager;
    
    /**
     * If set to <tt>true</tt>, tells the members of default selection path should be preselected
     */
    public final boolean preSelectMembers;

    /**
     * Creates an immutable <tt>BrowseHierarchyMembersDescriptor</tt> instance.
     * 
     */
    public BrowseHierarchyMembersDescriptor() {
        // The defaults are bistate on, shared selection manager and no preselection, and each
        // shorter constructor fixes the fields it does not take to these values.
        isBiStateSelection = true;
        shareSelectionManager = true;
        this.preSelectMembers = false;
    }

    /**
     * Creates an immutable <tt>BrowseHierarchyMembersDescriptor</tt> instance.
     * 
     * @param bistateSelection
     *            Indicates if selection is multi or bistate
     */
    public BrowseHierarchyMembersDescriptor(boolean bistateSelection) {
        isBiStateSelection = bistateSelection;
        this.shareSelectionManager = true;
        // Preselection can only be turned on with the three-argument constructor.
        this.preSelectMembers = false;
    }

    /**
     * Creates an immutable <tt>BrowseHierarchyMembersDescriptor</tt> instance.
     * 
     * @param bistateSelection
     *            Indicates if selection is multi or bistate
     * @param shareSelectionManager
     *            Indicates if selectionManager is shared
     */
    public BrowseHierarchyMembersDescriptor(boolean bistateSelection, boolean shareSelectionManager) {
        this.isBiStateSelection = bistateSelection;
        this.shareSelectionManager = shareSelectionManager;
        this.preSelectMembers = false;
    }
    
    /**
     * Creates an immutable <tt>BrowseHierarchyMembersDescriptor</tt> instance.
     * 
     * @param bistateSelection
     *            Indicates if selection is multi or bistate
     * @param shareSelectionManager
     *            Indicates if selectionManager is shared
     * @param preSelection
     *            Indicates if default selections should be preselected
     */
    public BrowseHierarchyMembersDescriptor(boolean bistateSelection, boolean shareSelectionManager, boolean preSelection) {
        this.isBiStateSelection = bistateSelection;
        this.shareSelectionManager = shareSelectionManager;
        this.preSelectMembers = preSelection;
    }
    
    
    /**
     * Returns a string representation of this object, with <tt>String</tt>
     * indentation. Used for nicer outputs in logs.
     * 
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        // preSelectMembers is not written to this log output, so two descriptors that differ only
        // in it log the same.
        ToStringHelper tsh = new ToStringHelper(BrowseHierarchyMembersDescriptor.class, tabStops);
        tsh.addAttribute("isBiStateSelection", isBiStateSelection);
        tsh.addAttribute("shareSelectionManager", shareSelectionManager);
        // Nested three tab stops deeper, as in the other subclasses.
        tsh.addSuper(super.toString(tabStops + 3));
        return tsh.getResult();
    }

}
