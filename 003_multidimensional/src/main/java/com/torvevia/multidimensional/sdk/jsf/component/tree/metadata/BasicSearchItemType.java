/*
 * Defines the two member-search options, by caption and by name, as shared constant objects, each
 * pairing an int code with a language-pack key. getEnum maps a stored int code back to its
 * constant, and getLabel turns the key into user-facing text. Identity for equals and hashCode
 * rests on the int code alone.
 */
package com.torvevia.multidimensional.sdk.jsf.component.tree.metadata;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;

import javax.faces.context.FacesContext;

public final class BasicSearchItemType 
{
	private static final int SEARCH_CAPTION_VALUE = 0;
	
	private static final int SEARCH_NAME_VALUE = 1;

	public static final BasicSearchItemType CAPTION = new BasicSearchItemType(
			SEARCH_CAPTION_VALUE, "memberSelector_search_option_caption");
	
	public static final BasicSearchItemType NAME = new BasicSearchItemType(
			SEARCH_NAME_VALUE, "memberSelector_search_option_name");


	// Enumerated type variables
	private int value;

	/**
	 * Holds a lookup key, not display text, so toString returns the raw key while getLabel returns
	 * the translated wording.
	 */
	private String strValue;

	private BasicSearchItemType(final int value, final String strValue) {
		this.value = value;
		this.strValue = strValue;
	}

	/**
	 * Reverses getValue: 0 returns CAPTION and 1 returns NAME. Any other int throws
	 * IllegalArgumentException.
	 */
	public static BasicSearchItemType getEnum(final int enumValue) {
		switch (enumValue) {
			case SEARCH_CAPTION_VALUE:
				return CAPTION;
			case SEARCH_NAME_VALUE:
				return NAME;
			default:
				throw new IllegalArgumentException(
						"Unable to get Enumeration type.");
		}
	}

	public int getValue() {
		return value;
	}

	public String toString() {
		return strValue;
	}
	
    /**
     * @param context the FacesContext
     * @return a display label suitable for use in a user interface
     */
    public String getLabel(FacesContext context) {
        // The key is resolved in the SDK language pack that LanguagePackUtil returns for the given
        // context, so the label follows that pack rather than being fixed in this class.
        return LanguagePackUtil.getSDKLanguagePack(context).getString(
        		strValue);
    }

	/**
	 * Equality checks only the int code, matching hashCode, which returns the same code.
	 */
	public boolean equals(Object o) {
		if (o != null && o instanceof BasicSearchItemType) {
			if (((BasicSearchItemType) o).getValue() == getValue()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		return value;
	}
}
