package com.torvevia.multidimensional.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Storage for a select range operation.  This is a collection of any number of
 * {@link SelectRangeMembersRule} objects.
 *
 *
 */
public class SelectRangeMembersDescriptor extends SelectDescriptor implements Loggable {

    private final List<SelectRangeMembersRule> rules;

    /**
     * Create a new descriptor from the collection of rules.
     *
     * @param r the collection from which the rule list will be generated
     */
    SelectRangeMembersDescriptor(final Collection<SelectRangeMembersRule> r) {
        // Copies into a new list and wraps it, so later changes to the caller's collection do not
        // reach the rules. A null collection throws.
        rules = Collections.unmodifiableList(new ArrayList<SelectRangeMembersRule>(r));
    }

    /**
     * Get the unmodifiable list of rules defining the range selection operation
     *
     * @return list of rule objects
     */
    public List<SelectRangeMembersRule> getRules() {
        // The list cannot be changed, but the rule objects themselves are shared.
        return rules;
    }


    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SelectRangeMembersDescriptor.class, indent);
        helper.addCollection("rules", rules);
        helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }
}
