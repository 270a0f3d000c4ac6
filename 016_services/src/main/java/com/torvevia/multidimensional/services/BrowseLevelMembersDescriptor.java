package com.torvevia.multidimensional.services;

/**
 * A <tt>BrowseLevelMembersDescriptor</tt> instance will be used to request the
 * browsing of members belonging to a hierarchical level.
 * 
 */
public class BrowseLevelMembersDescriptor extends BrowseMembersDescriptor implements Loggable {

    /** The unique name of the level whose members we are browsing */
    public final String levelUniqueName;

    /** If set to <tt>true</tt> tells the selection is supporting bistate */
    public final boolean isBiStateSelection;

    /**
     * Creates an immutable <tt>BrowseLevelMembersDescriptor</tt> instance.
     * 
     * @param levelUniqueName
     *            is a string designating the unique name of the level whose
     *            members are browsed
     * @param bistateSelection
     *            is a boolean indicating if we are to support bistate or not
     */
    public BrowseLevelMembersDescriptor(String levelUniqueName, boolean bistateSelection) {
        // The level name is not checked, so null or empty is stored as given.
        this.levelUniqueName = levelUniqueName;
        isBiStateSelection = bistateSelection;
    }

    /**
     * Creates an immutable <tt>BrowseLevelMembersDescriptor</tt> instance.
     * 
     * @param levelUniqueName
     *            is a string designating the unique name of the level whose
     *            members are browsed
     */
    public BrowseLevelMembersDescriptor(String levelUniqueName) {
        this.levelUniqueName = levelUniqueName;
        // Bistate defaults to true when not given, matching the other browse descriptors.
        isBiStateSelection = true;
    }

    /**
     * Returns a string representation of this object, with <tt>String</tt>
     * indentation. Used for nicer outputs in logs.
     * 
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        ToStringHelper tsh = new ToStringHelper(BrowseLevelMembersDescriptor.class, tabStops);
        tsh.addAttribute("isBiStateSelection", isBiStateSelection);
        tsh.addAttribute("levelUniqueName", levelUniqueName);
        tsh.addSuper(super.toString(tabStops + 3));
        return tsh.getResult();
    }

}
