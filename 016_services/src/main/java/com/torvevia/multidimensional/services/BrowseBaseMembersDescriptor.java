package com.torvevia.multidimensional.services;

/**
 * A <tt>BrowseBaseMembersDescriptor</tt> will be used to request the
 * browsing of several members belonging to the default hierarchy base levels.
 * 
 */
public class BrowseBaseMembersDescriptor extends BrowseMembersDescriptor implements Loggable {

    /** If set to <tt>true</tt> tells the selection is supporting bistate */
    public final boolean isBiStateSelection;

    /**
     * Creates an immutable <tt>BrowseBaseMembersDescriptor</tt> instance.
     * 
     */
    public BrowseBaseMembersDescriptor() {
        // With no argument, bistate selection defaults to true.
        isBiStateSelection = true;
    }

    /**
     * Creates an immutable <tt>BrowseBaseMembersDescriptor</tt> instance.
     * 
     * @param bistateSelection
     *            is a boolean specifying if selection is multi or bistate
     */
    public BrowseBaseMembersDescriptor(boolean bistateSelection) {
        isBiStateSelection = bistateSelection;
    }

    /**
     * Returns a string representation of this object, with <tt>String</tt>
     * indentation. Used for nicer outputs in logs.
     * 
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        // This output goes through the class's own helper; isBiStateSelection is the only field it
        // adds.
        ToStringHelper tsh = new ToStringHelper(BrowseBaseMembersDescriptor.class, tabStops);
        tsh.addAttribute("isBiStateSelection", isBiStateSelection);
        // The superclass output is indented three tab stops deeper so it nests under this entry.
        tsh.addSuper(super.toString(tabStops + 3));
        return tsh.getResult();
    }

}
