package com.torvevia.multidimensional.services;

import java.util.List;

/**
 * Descriptor object for custom groups. This object is used to hold the
 * attributes and components of a custom group.
 */
public final class CustomGroupDescriptor{

	/**
	 * Not final: a descriptor made without a unique name can be given one later through
	 * setUniqueName.
	 */
	private String uniqueName;
	private final String caption ;
	private final String dimensionUniqueName;
	private final boolean isShared;
	private final List<CustomGroupComponent> components;
	
	/**
	 * Get instance
	 */
	public static CustomGroupDescriptor getInstance(String caption, String dimensionUniqueName, boolean isShared, List<CustomGroupComponent> components){
		// Leaves the unique name null, to be assigned later.
		return getInstance(null, caption, dimensionUniqueName, isShared, components);
	}

	/**
	 * Get instance
	 */
	public static CustomGroupDescriptor getInstance(String uniqueName, String caption, String dimensionUniqueName, boolean isShared, List<CustomGroupComponent> components){
		return new CustomGroupDescriptor(uniqueName, caption, dimensionUniqueName, isShared, components);
	}	
	
	private CustomGroupDescriptor(String uniqueName, String caption, String dimensionUniqueName, boolean isShared, List<CustomGroupComponent> components){
		this.uniqueName = uniqueName;
		this.caption = caption;
		this.dimensionUniqueName = dimensionUniqueName;
		this.isShared = isShared;
		// The list is kept by reference, so later changes by the caller show through
		// getComponents.
		this.components = components;
	}
	
	/** Get custom group unique name */
	public String getUniqueName() {
		return uniqueName;
	}

	/** Set custom group unique name */
	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/** Get custom group dimension uniquename */
	public String getDimensionUniqueName() {
		return dimensionUniqueName;
	}

	/** Get custom group caption */
	public String getCaption() {
		return caption;
	}

	/** Get custom group shared state */
	public boolean isShared() {
		return isShared;
	}

	/** Get custom group components */
	public List<CustomGroupComponent> getComponents() {
		return components;
	}
}
