/*
 * Collects the result of a favorite filter: a serialized filter string and the captions of members
 * removed from it. It starts with an empty string and an empty list, so neither getter returns
 * null unless null is set.
 */
package com.torvevia.multidimensional.services;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFilterResult implements Loggable
{
    private String serializedFavoriteFilter;
    private List<String> removedMembers;

    public FavoriteFilterResult() {
        this.serializedFavoriteFilter = "";
        this.removedMembers = new ArrayList<String>();
    }

    public String getSerializedFavoriteFilter()
    {
		return serializedFavoriteFilter;
	}

	public void setSerializedFavoriteFilter(String serializedFavoriteFilter)
	{
		this.serializedFavoriteFilter = serializedFavoriteFilter;
	}

	/**
	 * Captions are appended in call order, and duplicates are kept.
	 */
	public void addRemovedMember(String memberCaption)
    {
        this.removedMembers.add(memberCaption);
    }

    public List<String> getRemovedMembers()
    {
        // Returns the live list, not a copy.
        return this.removedMembers;
    }

    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(FavoriteFilterResult.class, indent);
        helper.addAttribute("serializedFavoriteFilter", serializedFavoriteFilter);
        helper.addCollection("removedMembers", removedMembers);

        return helper.getResult();
    }
}
