package com.torvevia.multidimensional.services;

/**
 * A <tt>BrowseMembersDescriptor</tt> represents a class that specifies the
 * required elements for members browsing.
 * <ul>
 * <li><tt>BrowseBaseMembersDescriptor</tt> to browse the base levels of a
 * cube.</li>
 * <li><tt>BrowseHierarchyMembersDescriptor</tt> to browse the levels of a
 * hierarchy.</li>
 * <li><tt>BrowseLevelMembersDescriptor</tt> to browse a specific
 * hierarchy level.</li>
 * </ul>
 * 
 * 
 */
public abstract class BrowseMembersDescriptor implements Loggable {

    /**
     * Returns a string representation of this object, with <tt>String</tt>
     * indentation. Used for nicer outputs in logs.
     * 
     * {@inheritDoc}
     */
    public String toString(int tabStops) {
        // There are no fields at this level, so subclasses append this result as their super part.
        ToStringHelper tsh = new ToStringHelper(BrowseMembersDescriptor.class, tabStops);
        return tsh.getResult();
    }

}
