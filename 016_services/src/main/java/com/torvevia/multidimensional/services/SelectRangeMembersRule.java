package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * A single rule defining a selection for a select range operation.
 *
 *
 */
public class SelectRangeMembersRule implements Loggable {

    private boolean include;
    private SelectRangeMembersTypeEnum type;
    private String first;
    private String hierarchyUniqueName;
    private String last;

    /**
     * Create a Select Range rule for everything except the BETWEEN operation.  The
     * singleMemberUniqueName will be used as the sole value to be used by the operation.
     *
     * @param include                any matching members should be included (as opposed
     *                               to excluded) from the final selected range
     * @param singleMemberOperation  which operation is to be applied -- all but
     *                               BETWEEN are handled.
     * @param hierarchyUniqueName    unique name of the hierarchy; must not be null
     * @param singleMemberUniqueName all operations require this value
     */
    public SelectRangeMembersRule(final boolean include,
            final SelectRangeMembersTypeEnum singleMemberOperation,
            final String hierarchyUniqueName, final String singleMemberUniqueName) {
        // The null check comes before the BETWEEN check so that equals is never called on null.
        if (singleMemberOperation == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "type"));
        }
        // BETWEEN needs two end points and must use the four-argument constructor that takes first
        // and last.
        if (singleMemberOperation.equals(SelectRangeMembersTypeEnum.BETWEEN)) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.type.cannot.be.between", "type"));
        }
        if (hierarchyUniqueName == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "hierarchyUniqueName"));
        }
        if (singleMemberUniqueName == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "item"));
        }
        this.include = include;
        this.type = singleMemberOperation;
        // The single member is kept in first, which is why getItemName and getFirstName return the
        // same field.
        this.first = singleMemberUniqueName;
        this.hierarchyUniqueName = hierarchyUniqueName;
        // A null last marks a non-BETWEEN rule; getLastName relies on this.
        this.last = null;
    }

    /**
     * Create a Select Range rule for the BETWEEN operation.
     *
     * @param include             values matching this rule are included (as opposed
     *                            to excluded) in the final select range
     * @param hierarchyUniqueName unique name of the hierarchy; must not be null
     * @param first               First name to be used by the between operator
     * @param last                Last name to be used by the between operator
     */
    public SelectRangeMembersRule(final boolean include,
            final String hierarchyUniqueName, final String first,
            final String last) {
        if (hierarchyUniqueName == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "hierarchyUniqueName"));
        }
        if (first == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "first"));
        }
        if (last == null) {
            throw new IllegalArgumentException(
                TransportMessages.getMessage("selectrangemembersrule.param.null", "last"));
        }
        this.include = include;
        // The type is fixed here; this constructor is the only way to make a BETWEEN rule.
        this.type = SelectRangeMembersTypeEnum.BETWEEN;
        this.hierarchyUniqueName = hierarchyUniqueName;
        this.first = first;
        this.last = last;
    }

    /**
     * For between, get the lower end point
     *
     * @return the first value entered in the BETWEEN rule.  <b>NOTE</b> that for any other
     *         operator this returns the single value used with the operator.
     */
    public String getFirstName() {
        return first;
    }

    /**
     * Get the hierarchy used with this rule
     *
     * @return unique name identifying the hierarchy containing the member/members in question.
     */
    public String getHierarchyUniqueName() {
        return hierarchyUniqueName;
    }

    /**
     * Get the value used as the basis for a single member operation.  <b>NOTE</b> that for the
     * BETWEEN operator this returns the lower end point.
     *
     * @return the single value used with the operator
     */
    public String getItemName() {
        // Same field as getFirstName; for BETWEEN rules this is the lower end point.
        return first;
    }

    /**
     * For BETWEEN operation, get the upper end point.  <b>NOTE</b> that the value returned
     * by this method will be null if the rule uses any operator other than BETWEEN.
     *
     * @return the upper end point of the range defined by this BETWEEN rule.
     */
    public String getLastName() {
        return last;
    }

    /**
     * Get the rule type.
     *
     * @return member type
     */
    public SelectRangeMembersTypeEnum getType() {
        return type;
    }

    /**
     * @return true if all members matching this rule shall be included in the final selection
     */
    public boolean isInclude() {
        return include;
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SelectRangeMembersRule.class, indent);
        helper.addAttribute("include", Boolean.valueOf(include));
        helper.addAttribute("type", type.toString());
        // hierarchyUniqueName is not written here, though equals and hashCode use it.
        helper.addAttribute("first", first);
        helper.addAttribute("last", last);
        return helper.getResult();
    }

    @Override
    public String toString() {
        return this.toString(0);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((hierarchyUniqueName == null) ? 0 :
            hierarchyUniqueName.hashCode());
        // Hash values for true and false like those of Boolean.hashCode, so the flag changes the
        // result.
        result = prime * result + (include ? 1231 : 1237);
        result = prime * result + ((last == null) ? 0 : last.hashCode());
        // Uses every field that equals compares, so equal rules give equal hashes.
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match, so a subclass instance never equals a base rule.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SelectRangeMembersRule other = (SelectRangeMembersRule) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (hierarchyUniqueName == null) {
            if (other.hierarchyUniqueName != null) {
                return false;
            }
        } else if (!hierarchyUniqueName.equals(other.hierarchyUniqueName)) {
            return false;
        }
        if (include != other.include) {
            return false;
        }
        // Null last in both rules, the non-BETWEEN case, counts as equal.
        if (last == null) {
            if (other.last != null) {
                return false;
            }
        } else if (!last.equals(other.last)) {
            return false;
        }
        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }
        return true;
    }
}
