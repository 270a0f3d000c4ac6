package com.torvevia.multidimensional.services;

import java.util.ArrayList;
import java.util.List;

/**
     * Models a single condition that may be properly embeded in a Query, 
     * allowing the user to build a condition tree using this class 
     * and then generate a query's ConditionStructure using this condition tree.
 */
public class ConditionDescriptor implements Loggable
{
	// Members
    /**
     * Condition identifier 
     */
	private String uniqueName;

    /** 
     * Simple identifier for the hierarchy on which this condition
     * works.
     */
	private String hierarchyUniqueName;

    /**
     * Simple level identifier of hierarchyName hierarchy on which this 
     * condition will be evaluated. 
     * Defaults to empty string.
     */
	private String hierarchyLevel;

    /**
     * Logic operator between the criterias of this condition
     */
	private ConditionCriteriaLogicOperatorEnum criteriaLogicOperator; 
	
	/** 
	 * Condition's criteria list. 
	 */
	private List<ConditionCriteriaDescriptor> conditionCriterias;

	/** 
	 * Is set to true if this condition is active.
	 */
	private boolean active;

	/** 
	 * The condition's textual definition. Defaults to empty string.
	 */
	private String text;

	/**
     * Constructor
     * @param hierarchyUniqueName	the hierarchy on which this condition works.
     */
    public ConditionDescriptor(
    		final String hierarchyUniqueName)
    {
        // Every string field is set to a non-null value here, because equals and hashCode
        // dereference them without null checks.
        super();

        this.setUniqueName("");

        this.setText("");

        // This value is not checked for null; a null hierarchy makes isReadOnly, equals and
        // hashCode throw.
        this.setHierarchyUniqueName(hierarchyUniqueName);
        // New conditions combine their criteria with OR unless this is changed.
        this.setCriteriaLogicOperator(ConditionCriteriaLogicOperatorEnum.OR);
        this.setHierarchyLevel("");

        this.setActive(true);

        // The constructor creates an empty mutable list; getConditionCriterias returns that same
        // list, so callers can add to it directly.
        conditionCriterias = new ArrayList<ConditionCriteriaDescriptor>();
    }
    
    /**
     * Get condition unique name.
     * @return condition unique name.
     */
	public String getUniqueName() {
		return uniqueName;
	}

    /**
     * Set condition unique name.
     * @param uniqueName	condition name.
     */
	public void setUniqueName(final String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/**
     * Get hierarchy name.
     * @return hierarchy unique name.
     */
	public String getHierarchyUniqueName() {
		return hierarchyUniqueName;
	}

    /**
     * Set hierarchy name on which this condition works.
     * @param hierarchyUniqueName	hierarchy unique name.
     */
	private void setHierarchyUniqueName(final String hierarchyUniqueName) {
		this.hierarchyUniqueName = hierarchyUniqueName;
	}
	
    /**
     * Get hierarchy level structure member's unique identifier. Can be empty
     * string if neither hierarchy name nor structure members identifiers are 
     * set.
     * @return  hierarchy level unique name
     */
	public String getHierarchyLevel() {
		return hierarchyLevel;
	}

    /**
     * Set hierarchy level structure member's unique identifier. A null value
     * is stored as an empty string.
     * @param hierarchyLevel    hierarchy level unique name
     */
	public void setHierarchyLevel(final String hierarchyLevel) {
		if (hierarchyLevel == null) {
            this.hierarchyLevel = "";
        } else {
            this.hierarchyLevel = hierarchyLevel;
        }
	}

    /**
     * Get condition criteria logic operator.
     * @return	logic operator.
     */
	public ConditionCriteriaLogicOperatorEnum getCriteriaLogicOperator() {
		return criteriaLogicOperator;
	}

    /**
     * Set condition criteria logic operator.
     * @param criteriaLogicOperator	criteria operator.
     */
	public void setCriteriaLogicOperator(
			ConditionCriteriaLogicOperatorEnum criteriaLogicOperator) {
		this.criteriaLogicOperator = criteriaLogicOperator;
	}

	/**
	 * Get condition criterias.
	 * @return list of criterias.
	 */
	public List<ConditionCriteriaDescriptor> getConditionCriterias() {
		return conditionCriterias;
	}

	/**
	 * Set condition criterias.
	 * @param conditionCriterias	list of criterias.
	 */
	public void setConditionCriterias(
			List<ConditionCriteriaDescriptor> conditionCriterias) {
		// The list is stored by reference without a copy. A null list breaks equals and hashCode.
		this.conditionCriterias = conditionCriterias;
	}

	/**
	 * Provides a quick shortcut to determine whether this condition can be
	 * modified by the user or not.
	 * @return True iff the condition has no hierarchy unique name.
	 */
	public boolean isReadOnly() {
		// Only an empty string counts as read-only; a hierarchy name made of spaces does not.
		return (this.hierarchyUniqueName.equals(""));
	}

	/**
	 * Define if the condition is active or not.
	 * @param active Boolean indicating active condition status
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Get condition active status.
	 * @return Condition active status.
	 */
	public boolean isActive() {
		return active;
	}

    
	/**
	 * The active flag is left out of both hashCode and equals, so conditions that differ only in
	 * being active compare equal.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + conditionCriterias.hashCode();
		result = PRIME * result + criteriaLogicOperator.hashCode();
		result = PRIME * result + hierarchyUniqueName.hashCode();
		result = PRIME * result + hierarchyLevel.hashCode();
		result = PRIME * result + uniqueName.hashCode();
		// text has no null guard in setText, so setting it to null breaks hashCode and equals.
		result = PRIME * result + text.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ConditionDescriptor other = (ConditionDescriptor) obj;
		if (!conditionCriterias.equals(other.conditionCriterias))
			return false;
		if (!criteriaLogicOperator.equals(other.criteriaLogicOperator))
			return false;
		if (!hierarchyUniqueName.equals(other.hierarchyUniqueName))
			return false;
		if (!hierarchyLevel.equals(other.hierarchyLevel))
			return false;
		if (!uniqueName.equals(other.uniqueName))
			return false;
		if (!text.equals(other.text))
			return false;
		return true;
	}
	
	  /**
	   * Generate a debug string representation of this object.
	   *
	   * @param indent the indentation level.
	   * @return a string representation of this object.
	   */
	  public String toString(final int indent) {
	    // text and active do not appear in the debug output.
	    final ToStringHelper helper = new ToStringHelper(ConditionDescriptor.class, indent);
	    helper.addAttribute("uniqueName", this.uniqueName);
	    helper.addAttribute("hierarchyUniqueName", this.hierarchyUniqueName);
	    helper.addAttribute("hierarchyLevel", this.hierarchyLevel);
	    helper.addAttribute("criteriaLogicOperator", this.criteriaLogicOperator.toString());
	    helper.addCollection("conditionCriterias", this.conditionCriterias);
	    return helper.getResult();
	  }

  /**
	 * Define the textual representation of the condition.
	 *
	 * @param text the textual representation of the condition.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Gets the textual representation of the condition.
	 *
	 * @return the textual representation of the condition.
	 */
	public String getText() {
		return this.text;
	}

}
