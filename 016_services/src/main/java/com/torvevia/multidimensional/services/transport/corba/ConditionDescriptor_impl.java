package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * CORBA implementation class for ConditionDescriptor value object
 */
public class ConditionDescriptor_impl extends ConditionDescriptor
{
	/**
	 * No-arg constructor
	 */
	public ConditionDescriptor_impl()
	{
		// Strings start empty rather than null because their setters reject null; OR is the
		// default logic operator and the criteria list starts empty, not null.
		setUniqueName("");
		setHierarchyUniqueName("");
		setHierarchyLevel("");
		setCriteriaLogicOperator(ConditionCriteriaLogicOperatorEnum.CONDITION_OR);
		setConditionCriterias(new ConditionCriteriaDescriptor[0]);
		setActive(true);
	}

	/**
	 * Constructor
	 * 
	 * @param conditionDescriptor
	 *            ConditionDescriptor object
	 */
	public ConditionDescriptor_impl(com.torvevia.multidimensional.services.ConditionDescriptor conditionDescriptor)
	{
		setUniqueName(conditionDescriptor.getUniqueName());
		setHierarchyUniqueName(conditionDescriptor.getHierarchyUniqueName());
		setHierarchyLevel(conditionDescriptor.getHierarchyLevel());
		// Throws IllegalArgumentException for a logic operator other than AND, OR or THEN.
		setCriteriaLogicOperator(convertMDASConditionCriteriaLogicOperatorToCORBA(conditionDescriptor
				.getCriteriaLogicOperator()));

		// Set condition criterias
		ConditionCriteriaDescriptor[] conditionCriterias = new ConditionCriteriaDescriptor[conditionDescriptor
				.getConditionCriterias().size()];
		// Keeps the order of the MDAS criteria list.
		for (int i = 0; i < conditionDescriptor.getConditionCriterias().size(); i++)
		{
			conditionCriterias[i] = new ConditionCriteriaDescriptor_impl(
					conditionDescriptor.getConditionCriterias().get(i));
		}
		setConditionCriterias(conditionCriterias);

		setActive(conditionDescriptor.isActive());
		// Text is the only field that may be null here, since setText has no null check, unlike
		// the other setters.
		setText(conditionDescriptor.getText());
	}

	/**
	 * Gets the uniqueName field
	 * 
	 * @return the uniqueName field
	 */
	public String getUniqueName()
	{
		return this.uniqueName;
	}

	/**
	 * Sets the uniqueName field
	 * 
	 * @param uniqueName
	 *            uniqueName to set
	 */
	public void setUniqueName(String uniqueName)
	{
		// Null is rejected here and in the other string setters because the no-arg constructor and
		// the MDAS conversion expect a string, using an empty string where no value is given.
		if (uniqueName == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"uniqueName")); //$NON-NLS-1$
		}
		this.uniqueName = uniqueName;
	}

	/**
	 * Gets the hierarchyUniqueName field
	 * 
	 * @return the hierarchyUniqueName field
	 */
	public String getHierarchyUniqueName()
	{
		return this.hierarchyUniqueName;
	}

	/**
	 * Sets the hierarchyUniqueName field
	 * 
	 * @param hierarchyUniqueName
	 *            hierarchyUniqueName to set
	 */
	public void setHierarchyUniqueName(String hierarchyUniqueName)
	{
		if (hierarchyUniqueName == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"hierarchyUniqueName")); //$NON-NLS-1$
		}
		this.hierarchyUniqueName = hierarchyUniqueName;
	}

	/**
	 * Gets the hierarchyLevel field
	 * 
	 * @return the hierarchyLevel field
	 */
	public String getHierarchyLevel()
	{
		return this.hierarchyLevel;
	}

	/**
	 * Sets the hierarchyLevel field
	 * 
	 * @param hierarchyLevel
	 *            hierarchyLevel to set
	 */
	public void setHierarchyLevel(String hierarchyLevel)
	{
		if (hierarchyLevel == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"hierarchyLevel")); //$NON-NLS-1$
		}
		this.hierarchyLevel = hierarchyLevel;
	}

	/**
	 * Gets criteriaLogicOperator field
	 * 
	 * @return the criteriaLogicOperator field
	 */
	public ConditionCriteriaLogicOperatorEnum getCriteriaLogicOperator()
	{
		return this.criteriaLogicOperator;
	}

	/**
	 * Sets criteriaLogicOperator field
	 * 
	 * @param criteriaLogicOperator
	 *            criteriaLogicOperator to set
	 */
	public void setCriteriaLogicOperator(ConditionCriteriaLogicOperatorEnum criteriaLogicOperator)
	{
		if (criteriaLogicOperator == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"criteriaLogicOperator")); //$NON-NLS-1$
		}
		this.criteriaLogicOperator = criteriaLogicOperator;
	}

	/**
	 * Get array of condition criteria descriptor structures
	 * 
	 * @return the conditionCriterias array
	 */
	public ConditionCriteriaDescriptor[] getConditionCriterias()
	{
		return this.conditionCriterias;
	}

	/**
	 * Sets array of condition criteria descriptor structures
	 * 
	 * @param conditionCriterias
	 *            array of condition criteria descriptor structures
	 */
	public void setConditionCriterias(ConditionCriteriaDescriptor[] conditionCriterias)
	{
		// An empty array is allowed and gives a condition with no criteria; only null is rejected.
		if (conditionCriterias == null)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", //$NON-NLS-1$
					"conditionCriterias")); //$NON-NLS-1$
		}
		this.conditionCriterias = conditionCriterias;
	}

	/**
	 * Sets the active field
	 * 
	 * @param active
	 *            active field to set
	 */
	public void setActive(boolean active)
	{
		this.active = active;
	}

	/**
	 * Gets the active field
	 * 
	 * @return the active field
	 */
	public boolean isActive()
	{
		return this.active;
	}

	/**
	 * Sets the text field
	 * 
	 * @param text
	 *            text field to set
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * Gets the text field
	 * 
	 * @return the text field
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 * Get MDAS ConditionDescriptor Java object corresponding to this CORBA implementation
	 * 
	 * @return MDAS ConditionDescriptor Java object
	 */
	public com.torvevia.multidimensional.services.ConditionDescriptor getConditionDescriptor()
	{
		// The hierarchy name is passed to the constructor while the other fields are set
		// afterwards.
		com.torvevia.multidimensional.services.ConditionDescriptor conditionDescriptor = new com.torvevia.multidimensional.services.ConditionDescriptor(
				hierarchyUniqueName);
		conditionDescriptor.setUniqueName(uniqueName);
		conditionDescriptor.setHierarchyLevel(hierarchyLevel);
		conditionDescriptor.setCriteriaLogicOperator(convertCORBAConditionCriteriaLogicOperatorToMDAS(criteriaLogicOperator));
		for (int i = 0; i < conditionCriterias.length; i++)
		{
			// Every element must be a ConditionCriteriaDescriptor_impl; any other implementation
			// of the CORBA type fails with ClassCastException.
			com.torvevia.multidimensional.services.ConditionCriteriaDescriptor criteriaDescriptor = ((ConditionCriteriaDescriptor_impl) conditionCriterias[i])
					.getConditionCriteriaDescriptor();
			// Criteria are appended to the list the new descriptor holds, which keeps the order of
			// the array.
			conditionDescriptor.getConditionCriterias().add(criteriaDescriptor);
		}
		conditionDescriptor.setActive(active);
		conditionDescriptor.setText(text);
		return conditionDescriptor;
	}

	/**
	 * Converts CORBA enumeration value to MDAS enumeration value
	 * 
	 * @param criteriaLogicOperator
	 *            CORBA criteria logic operator enumeration
	 * @return MDAS criteria logic operator enumeration
	 */
	private com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum convertCORBAConditionCriteriaLogicOperatorToMDAS(
			ConditionCriteriaLogicOperatorEnum criteriaLogicOperator)
	{
		// Each branch assigns this or throws, so null is never returned; a null input matches no
		// branch and reaches the exception.
		com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum mdasLogicOperator = null;
		if (criteriaLogicOperator == ConditionCriteriaLogicOperatorEnum.CONDITION_AND)
		{
			mdasLogicOperator = com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.AND;
		}
		else if (criteriaLogicOperator == ConditionCriteriaLogicOperatorEnum.CONDITION_OR)
		{
			mdasLogicOperator = com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.OR;
		}
		else if (criteriaLogicOperator == ConditionCriteriaLogicOperatorEnum.CONDITION_THEN)
		{
			mdasLogicOperator = com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.THEN;
		}
		else
		{
			// Only AND, OR and THEN are known; a new logic operator must be added here and in the
			// reverse method.
			throw new IllegalArgumentException(TransportMessages.getMessage(
					"query.condition.unsupported.condition.criteria.logic.operator", //$NON-NLS-1$
					criteriaLogicOperator));
		}
		return mdasLogicOperator;
	}

	/**
	 * Converts MDAS enumeration value to CORBA enumeration value
	 * 
	 * @param criteriaLogicOperator
	 *            MDAS criteria logic operator enumeration
	 * @return CORBA criteria logic operator enumeration
	 */
	private ConditionCriteriaLogicOperatorEnum convertMDASConditionCriteriaLogicOperatorToCORBA(
			com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum criteriaLogicOperator)
	{
		// Uses the same three-way mapping in reverse; the two methods must stay in step, or a
		// descriptor will convert one way and throw on the way back.
		ConditionCriteriaLogicOperatorEnum corbaLogicOperator = null;
		if (criteriaLogicOperator == com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.AND)
		{
			corbaLogicOperator = ConditionCriteriaLogicOperatorEnum.CONDITION_AND;
		}
		else if (criteriaLogicOperator == com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.OR)
		{
			corbaLogicOperator = ConditionCriteriaLogicOperatorEnum.CONDITION_OR;
		}
		else if (criteriaLogicOperator == com.torvevia.multidimensional.services.ConditionCriteriaLogicOperatorEnum.THEN)
		{
			corbaLogicOperator = ConditionCriteriaLogicOperatorEnum.CONDITION_THEN;
		}
		else
		{
			throw new IllegalArgumentException(TransportMessages.getMessage(
					"query.condition.unsupported.condition.criteria.logic.operator", //$NON-NLS-1$
					criteriaLogicOperator));
		}
		return corbaLogicOperator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.services.transport.corba.ConditionDescriptor#toString()
	 */
	@Override
	public String toString()
	{
		// Like the criteria toString, this builds a full MDAS copy on each call and throws
		// wherever that conversion would.
		com.torvevia.multidimensional.services.ConditionDescriptor conditionDescriptor = getConditionDescriptor();
		return conditionDescriptor.toString(0);
	}
}
