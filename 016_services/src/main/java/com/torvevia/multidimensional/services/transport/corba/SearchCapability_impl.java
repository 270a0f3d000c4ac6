/*
 * Adapts a search capability between the services object and its CORBA form. It holds a
 * name-searchable flag, a caption-searchable flag and an array of searchable attribute names. The
 * copy constructor reads these three values from a services object. getSearchCapability writes
 * them back into a new services object, and toString prints that object.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Adapter for SearchCapability
 * 
 */
public class SearchCapability_impl extends SearchCapability
{

	public SearchCapability_impl()
	{
		super();
		setNameSeachable(false);
		setCaptionSearchable(false);
		// The default instance gets an empty array instead of null, so getSearchCapability and
		// toString still pass an array through.
		String[] arr = {};
		setSearchableAttributes(arr);
	}

	public SearchCapability_impl(com.torvevia.multidimensional.services.SearchCapability searchCapability)
	{
		setNameSeachable(searchCapability.isNameSeachable());
		setCaptionSearchable(searchCapability.isCaptionSearchable());
		setSearchableAttributes(searchCapability.getSearchableAttributes());
	}

	/**
	 * @return true if name is searchable
	 */
	public boolean isNameSearchable()
	{
		return isNameSearchable;
	}

	public void setNameSeachable(boolean isNameSearchable)
	{
		this.isNameSearchable = isNameSearchable;
	}

	/**
	 * @return true if caption searchable capability
	 */
	public boolean isCaptionSearchable()
	{
		return isCaptionSearchable;
	}

	public void setCaptionSearchable(boolean isCaptionSearchable)
	{
		this.isCaptionSearchable = isCaptionSearchable;
	}

	/**
	 * @return array of searchable attribute names
	 */
	public String[] getSearchableAttributes()
	{
		return searchableAttributes;
	}

	public void setSearchableAttributes(String[] searchableAttributes)
	{
		// Only the reference is stored, with no copy, so later changes the caller makes to the
		// array show through in this object.
		this.searchableAttributes = searchableAttributes;
	}

	/**
	 * @return MDAS's search capability object
	 */

	public com.torvevia.multidimensional.services.SearchCapability getSearchCapability()
	{
		// Each call builds a new services object, so changes made to the returned object never
		// flow back into these fields.
		com.torvevia.multidimensional.services.SearchCapability searchCapability = new com.torvevia.multidimensional.services.SearchCapability();
		searchCapability.setNameSeachable(isNameSearchable);
		searchCapability.setCaptionSearchable(isCaptionSearchable);
		searchCapability.setSearchableAttributes(searchableAttributes);
		return searchCapability;
	}

	public String toString()
	{
		return getSearchCapability().toString(0);
	}

}
