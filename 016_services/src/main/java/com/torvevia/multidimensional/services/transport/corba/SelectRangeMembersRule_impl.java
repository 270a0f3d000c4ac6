/*
 * Adapts one range rule between the services and CORBA forms. The fields copied are the include
 * flag, the hierarchy unique name, the first and last member names and a comparison type. The
 * constructor maps the six services types one-to-one onto CORBA enum constants.
 * getSelectRangeMembersRule maps them back and picks a services constructor based on the type. Any
 * type outside these six throws IllegalArgumentException in either direction, with a message from
 * TransportMessages.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * @see SelectRangeMembersDescriptor_impl
 */
public class SelectRangeMembersRule_impl extends SelectRangeMembersRule
		implements StreamableValue
{
	public SelectRangeMembersRule_impl()
	{
		super();
	}

	public SelectRangeMembersRule_impl(com.torvevia.multidimensional.services.SelectRangeMembersRule srmr)
	{
		hierarchyUniqueName = srmr.getHierarchyUniqueName();

		include = srmr.isInclude();
		first = srmr.getFirstName();
		// A null last name is stored as the empty string, so this field is never null after the
		// copy constructor runs.
		if (srmr.getLastName() == null)
		{
			last = "";
		}
		else
		{
			last = srmr.getLastName();
		}

		// Any services type without a case here falls to default, which rejects it before the
		// object is fully filled.
		switch (srmr.getType())
		{
		case GREATER_THAN:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_GREATER_THAN;
			break;
		case GREATER_THAN_OR_EQUAL:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_GREATER_THAN_OR_EQUAL;
			break;
		case EQUAL:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_EQUAL;
			break;
		case LESS_THAN:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_LESS_THAN;
			break;
		case LESS_THAN_OR_EQUAL:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_LESS_THAN_OR_EQUAL;
			break;
		case BETWEEN:
			type = SelectRangeMembersTypeEnum.SELECT_RANGE_BETWEEN;
			break;
		default:
			throw new IllegalArgumentException(TransportMessages.getMessage("selectrangemembersrule.type.not.supported", srmr.getType()));
		}
	}

	/**
	 * 
	 * @return SelectRangeMembersRule, MDAS adapted SelectRangeMembersRule
	 */
	public com.torvevia.multidimensional.services.SelectRangeMembersRule getSelectRangeMembersRule()
	{
		com.torvevia.multidimensional.services.SelectRangeMembersRule srmr;

		com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum mdasType;

		// This chain also rejects an unknown type before either constructor runs, including for
		// BETWEEN, where mdasType itself is not used afterward.
		if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_GREATER_THAN)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.GREATER_THAN;
		}
		else if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_GREATER_THAN_OR_EQUAL)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.GREATER_THAN_OR_EQUAL;
		}
		else if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_EQUAL)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.EQUAL;
		}
		else if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_LESS_THAN)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.LESS_THAN;
		}
		else if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_LESS_THAN_OR_EQUAL)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.LESS_THAN_OR_EQUAL;
		}
		else if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_BETWEEN)
		{
			mdasType = com.torvevia.multidimensional.services.SelectRangeMembersTypeEnum.BETWEEN;
		}
		else
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("selectrangemembersrule.type.not.supported", type));
		}

		// BETWEEN uses the two-bound constructor with first and last and no type. Every other type
		// passes mdasType and only first, so last is ignored. For example, a LESS_THAN rule with
		// first "A" becomes (include, LESS_THAN, hierarchy, "A").
		if (type == SelectRangeMembersTypeEnum.SELECT_RANGE_BETWEEN)
		{
			srmr = new com.torvevia.multidimensional.services.SelectRangeMembersRule(include, hierarchyUniqueName, first, last);
		}
		else
		{
			srmr = new com.torvevia.multidimensional.services.SelectRangeMembersRule(include, mdasType, hierarchyUniqueName, first);
		}

		return srmr;
	}

	public String toString()
	{
		return getSelectRangeMembersRule().toString(0);
	}

}
