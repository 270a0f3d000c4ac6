/*
 * Holds one parameter variant: a context identifier, a name, a description, and flags that mark it
 * as a user variant or the default. All five fields are final and set only in the constructor.
 * toString() delegates to toString(int) at indent 0, which lists the name, description, user flag
 * and context identifier through ToStringHelper.
 */
package com.torvevia.multidimensional.services;

public class CubeParameterVariant {

	private final String name;
	private final String description;
	private final boolean isUserVariant;
	private final boolean isDefaultVariant;
	private final String variantContextIdentifier;

	public CubeParameterVariant(String variantContextIdentifier, String name,
			String description, boolean isUserVariant, boolean isDefaultVariant) {
		super();
		this.variantContextIdentifier = variantContextIdentifier;
		this.name = name;
		this.description = description;
		this.isUserVariant = isUserVariant;
		this.isDefaultVariant = isDefaultVariant;
	}

	public String getVariantContextIdentifier() {
		return variantContextIdentifier;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isUserVariant() {
		return isUserVariant;
	}

	public boolean isDefaultVariant() {
	    return isDefaultVariant;
    }

	public String toString(int indenting) {
		ToStringHelper helper = new ToStringHelper(CubeParameterValue.class,
				indenting);
		helper.addAttribute("name", name);
		helper.addAttribute("description", description);
		helper.addAttribute("isUserVariant", Boolean.valueOf(isUserVariant));
		helper.addAttribute("variantContextIdentifier",
				variantContextIdentifier);
		return helper.getResult();
	}

	/**
	 * Gives plain toString the same output as logging at indent 0.
	 */
	public String toString() {
		return toString(0);
	}

}
