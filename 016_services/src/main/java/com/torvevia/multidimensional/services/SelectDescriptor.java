package com.torvevia.multidimensional.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class representing a selections request.
 *
 *
 */
public abstract class SelectDescriptor implements Loggable {

	/**
	 * Request to select all members on the axis.
	 *
	 * @return SelectAllMembersDescriptor
	 */
	public static SelectAllMembersDescriptor createSelectAll() {
        // Uses the no-argument constructor, so unselect stays false.
        return new SelectAllMembersDescriptor();
    }

	/**
	 * Request to un-select all members on the axis.
	 *
	 * @return SelectAllMembersDescriptor
	 */
	public static SelectAllMembersDescriptor createUnselectAll() {
        return new SelectAllMembersDescriptor(true);
    }

    /**
     * Request to add a member to subset of selected members.
     *
     * @param memberUniqueName
     *                         Unique name of the member.
     * @return SelectMember
     */
    public static SelectMember createSelectMember(final String memberUniqueName) {
        return new SelectMember(memberUniqueName);
    }

    /**
     * Request to remove a member from subset of selected members.
     *
     * @param memberUniqueName
     *                         Unique name of the member.
     * @return SelectMember
     */
    public static SelectMember createUnselectMember(final String memberUniqueName) {
        return new SelectMember(memberUniqueName, true);
    }

    /**
     * Request to map a member's input string to a selection.
     * <b>NOTE:</b> using an "input string" to identify a member may not be supported by the
     * target server. Check for the server capability
     * <code>SUPPORTS_SELECT_BY_INPUTSTRING_ON_MEMBER</code>.
     *
     * @param inputString input string
     * @return SelectMember
     */
    public static SelectMember createSelectMemberByInputString(final String inputString) {
        final SelectMember sm = new SelectMember();
        sm.setInputString(inputString);
        return sm;
    }

    /**
     * Creates a request to add a list of members to the subset of selected
     * members.
     *
     * @param memberUniqueNames
     *                          Array of unique names.
     * @return List<SelectMember>
     */
    public static List<SelectMember> createSelectMembers(final String... memberUniqueNames) {
        // A null varargs array throws NullPointerException when its length is read; an empty array
        // gives an empty list.
        final List<SelectMember> selection = new ArrayList<SelectMember>(memberUniqueNames.length);
        for (int i = 0; i < memberUniqueNames.length; i++) {
            // Each name gets its own SelectMember with unselect false; duplicates are kept as
            // separate entries.
            selection.add(new SelectMember(memberUniqueNames[i]));
        }
        return selection;
    }

    /**
     * Creates a request to remove a list of members from the subset of selected
     * members.
     *
     * @param memberUniqueNames
     *                          Array of unique names.
     * @return List<SelectMember>
     */
    public static List<SelectMember> createUnselectMembers(final String... memberUniqueNames) {
        final List<SelectMember> selection = new ArrayList<SelectMember>(memberUniqueNames.length);
        for (int i = 0; i < memberUniqueNames.length; i++) {
            // The same as createSelectMembers except that each entry has unselect set.
            selection.add(new SelectMember(memberUniqueNames[i], true));
        }
        return selection;
    }

    /**
     * Creates a request to replace the current selection by the given list of
     * members.
     *
     * @param memberUniqueNames
     *                          Array of unique names.
     * @return List<SelectDescriptor>
     */
    public static List<SelectDescriptor> createClearThenSelectMembers(final String... memberUniqueNames) {
        // Insert an "un-select all" at the head of the list so that all
        // existing restrictions are cleared before the new ones are applied.
        final List<SelectDescriptor> selection = new ArrayList<SelectDescriptor>(memberUniqueNames.length + 1);
        // This must stay first so the clear happens before any select. With two names the list is
        // [unselect-all, select A, select B].
        selection.add(new SelectAllMembersDescriptor(true));
        for (int i = 0; i < memberUniqueNames.length; i++) {
            selection.add(new SelectMember(memberUniqueNames[i]));
        }
        return selection;
    }

    /**
     * Creates a request to perform a range selection
     *
     * @param rules the rules defining the range
     * @return SelectRangeMembersDescriptor
     */
    public static SelectRangeMembersDescriptor createSelectRange(final List<SelectRangeMembersRule> rules) {
        return new SelectRangeMembersDescriptor(rules);
    }

    /**
     * Creates a request to perform a backend driven selection
     *
     * @param startIndex
     *                   The start of the range to be selected
     * @param endIndex
     *                   The end of the range to be selected
     * @param isSelect
     *                   {@code true} if selected operation is requested;
     *                   {@code false} for an unselect operation
     * @return SelectBetweenMembersDescriptor
     */
    public static SelectBetweenMembersDescriptor createSelectBetween(final int startIndex, final int endIndex,
            final boolean isSelect) {
        // Passes no search term, so the indices refer to all members.
        return new SelectBetweenMembersDescriptor(startIndex, endIndex, isSelect);
    }

    public static SelectBetweenMembersDescriptor createSelectBetween(final int startIndex, final int endIndex,
            final boolean isSelect, final String searchTerm) {
        return new SelectBetweenMembersDescriptor(startIndex, endIndex, isSelect, searchTerm);
    }
    
    
    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SelectDescriptor.class, indent);
        return helper.getResult();
    }

    @Override
    public String toString() {
        // Subclasses override toString(int), so this gives their output at indent zero.
        return this.toString(0);
    }
}
