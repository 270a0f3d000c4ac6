/*
 * Describes one cube parameter: its unique name, caption, description, type, date and required
 * flags, dependant names and default values. The constructor sets every field and only getters
 * follow, but both arrays are stored and returned as the same references, so callers share them.
 * toString(int) renders all fields through ToStringHelper at the given indent.
 */
package com.torvevia.multidimensional.services;

public class CubeParameterMetaData implements Loggable {

	/**
	 * Both boolean flags are positional, with isDateParameter before isRequired, so swapping them
	 * at a call site still compiles.
	 */
	public CubeParameterMetaData(String uniquename, String caption, String description, CubeParameterType type,
			boolean isDateParameter, boolean isRequired, String[] dependants,
			CubeParameterValue[] defaultValues) {
		super();
		this.uniqueName = uniquename;
		this.caption = caption;
		this.description = description;
		this.type = type;
		this.isRequired = isRequired;
		this.isDateParameter = isDateParameter;
		this.dependants = dependants;
		this.defaultValues = defaultValues;
	}

	private String uniqueName;
	public String getUniqueName() {
		return uniqueName;
	}

	private String caption;
	public String getCaption() {
		return caption;
	}

	private String description;
	public String getDescription() {
		return description;
	}

	private CubeParameterType type;
	public CubeParameterType getType() {
		return type;
	}

	private boolean isDateParameter;
	public boolean isDateParameter() {
	    return isDateParameter;
    }

	private boolean isRequired;
	public boolean isRequired() {
		return isRequired;
	}

	private String[] dependants;
	@Deprecated
	public String[] getDependants() {
		return dependants;
	}

	private CubeParameterValue[] defaultValues;
	public CubeParameterValue[] getDefaultValues() {
		return defaultValues;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent) {
	    ToStringHelper helper = new ToStringHelper(CubeParameterMetaData.class, indent);
	    helper.addAttribute("uniqueName", uniqueName);
	    helper.addAttribute("caption", caption);
	    helper.addAttribute("description", description);
	    // type is dereferenced here, so toString(int) needs a non-null type.
	    helper.addAttribute("type", type.toString());
	    helper.addAttribute("isDateParameter", Boolean.valueOf(isDateParameter));
	    helper.addAttribute("isRequired", Boolean.valueOf(isRequired));
	    // Default values and dependants go through addArray, not addAttribute, so each element is
	    // listed on its own.
	    helper.addArray("defaultValues", defaultValues);
	    helper.addArray("dependants", dependants);
	    return helper.getResult();
	}
}
