package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Adapter for SearchCriteria
 * 
 */
public class SearchCriteria_impl extends SearchCriteria
{

	/**
	 * Defaults to a caption search with empty strings, since both string setters reject null.
	 */
	public SearchCriteria_impl()
	{
		super();
		setSearchTargetType(SearchTargetTypeEnum.SEARCH_TARGET_CAPTION);
		setAttributeName("");
		setSearchExpression("");
	}

	/**
	 * Throws IllegalArgumentException if the source target type has no CORBA counterpart or if
	 * either string is null.
	 */
	public SearchCriteria_impl(com.torvevia.multidimensional.services.SearchCriteria searchCriteria)
	{
		super();
		setSearchTargetType(convertMDASConditionOperatorToCORBA(searchCriteria.getTargetType()));
		setAttributeName(searchCriteria.getAttributeName());
		setSearchExpression(searchCriteria.getSearchExpression());
	}

	/**
	 * @return search type
	 */
	public SearchTargetTypeEnum getSearchTargetType()
	{
		return targetType;
	}

	public void setSearchTargetType(SearchTargetTypeEnum searchTargetType)
	{
		targetType = searchTargetType;
	}

	/**
	 * @return Attribute name
	 */
	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String attributeName)
	{
		if (attributeName == null)
		{
			// The message names a parameter other than attributeName, so the text shown for this
			// null check names a different field.
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", ("hierarchyLevel")));
		}
		this.attributeName = attributeName;
	}

	/**
	 * @return query string to search for
	 */
	public String getSearchExpression()
	{
		return searchExpression;
	}

	public void setSearchExpression(String searchExpression)
	{
		if (searchExpression == null)
		{
			// The message names a parameter other than searchExpression, so the text shown for
			// this null check names a different field.
			throw new IllegalArgumentException(TransportMessages.getMessage("query.condition.parameter.null", ("keyfigureUniqueName")));
		}
		this.searchExpression = searchExpression;
	}

	/**
	 * @return MDAS's search criteria object, which is used to describe the search criteria.
	 */
	public com.torvevia.multidimensional.services.SearchCriteria getSearchCriteria()
	{
		// Converts the target type back; this throws if targetType holds a value outside the six
		// handled below.
		com.torvevia.multidimensional.services.SearchCriteria searchCriteria = new com.torvevia.multidimensional.services.SearchCriteria();

		searchCriteria.setTargetType(convertCORBASearchTargetTypeToMDAS(targetType));
		searchCriteria.setAttributeName(attributeName);
		searchCriteria.setSearchExpression(searchExpression);
		return searchCriteria;
	}

	/**
	 * @param searchTargetType
	 * @return SearchTargetTypeEnum, the MDAS's enumeration type for search types, which are on the caption, name, short text, long text,
	 *         middle text fields, or on an attribute of the member.
	 */

	private com.torvevia.multidimensional.services.SearchTargetTypeEnum convertCORBASearchTargetTypeToMDAS(SearchTargetTypeEnum searchTargetType)
	{

		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_NAME)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.NAME;
		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_CAPTION)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.CAPTION;
		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_SHORT_TEXT)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.SHORT_TEXT;
		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_MIDDLE_TEXT)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.MIDDLE_TEXT;
		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_LONG_TEXT)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.LONG_TEXT;
		if (searchTargetType == SearchTargetTypeEnum.SEARCH_TARGET_ATTRIBUTE)
			return com.torvevia.multidimensional.services.SearchTargetTypeEnum.ATTRIBUTE;

		throw new IllegalArgumentException(TransportMessages.getMessage("search.target.enum.exception.unsupported.type", searchTargetType));

	}

	/**
	 * @param searchTargetType
	 * @return SearchTargetTypeEnum, the enumeration used to describe a type of search criteria. Possible search types are the caption, name,
	 *         short text, long text, middle text fields of the member, or only contain the specified attribute.
	 */
	private SearchTargetTypeEnum convertMDASConditionOperatorToCORBA(com.torvevia.multidimensional.services.SearchTargetTypeEnum searchTargetType)
	{

		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.NAME)
			return SearchTargetTypeEnum.SEARCH_TARGET_NAME;
		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.CAPTION)
			return SearchTargetTypeEnum.SEARCH_TARGET_CAPTION;
		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.SHORT_TEXT)
			return SearchTargetTypeEnum.SEARCH_TARGET_SHORT_TEXT;
		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.MIDDLE_TEXT)
			return SearchTargetTypeEnum.SEARCH_TARGET_MIDDLE_TEXT;
		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.LONG_TEXT)
			return SearchTargetTypeEnum.SEARCH_TARGET_LONG_TEXT;
		if (searchTargetType == com.torvevia.multidimensional.services.SearchTargetTypeEnum.ATTRIBUTE)
			return SearchTargetTypeEnum.SEARCH_TARGET_ATTRIBUTE;

		throw new IllegalArgumentException(TransportMessages.getMessage("search.target.enum.exception.unsupported.type", searchTargetType));

	}

	public String toString()
	{
		return getSearchCriteria().toString(0);
	}

}
