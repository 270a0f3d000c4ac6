package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

import java.util.LinkedHashSet;

/**
 * 
 *  captures information about selected display attributes
 */

public class DisplayAttributeSelectionSnapshot {
	
    /**
     * Dimension unique name
     */
    private String dimensionUniqueName;
    /**
     * Set of all selected display attributes
     */
    private LinkedHashSet<String> selectedDisplayAttributeUniqueNames;

    /**
     * Show hide display attributes
     */
    private boolean showAttributes;

    /**
     * Attributes are shown by default, and the name set starts empty rather than null.
     */
    private DisplayAttributeSelectionSnapshot(){
    	// LinkedHashSet drops duplicate names and keeps them in the order they were added.
    	selectedDisplayAttributeUniqueNames = new LinkedHashSet<String>();
    	showAttributes = true;
    }
    
    public static DisplayAttributeSelectionSnapshot getInstance(){
    	return new DisplayAttributeSelectionSnapshot();
    }
 
	public String getDimensionUniqueName() {
		return dimensionUniqueName;
	}

	public void setDimensionUniqueName(final String dimensionUniqueName) {
		this.dimensionUniqueName = dimensionUniqueName;
	}
	/**
	 *
	 * @return whether to show display attributes
	 */
	public boolean isShowAttributes() {
		return showAttributes;
	}
	
	/**
	 *
	 * @param showAttributes whether to show display attributes
	 */
	public void setShowAttributes(final boolean showAttributes) {
		this.showAttributes = showAttributes;
	}
	
	/**
	 *
	 * @return unique names of the selected display attributes
	 */
	public LinkedHashSet<String> getSelectedDisplayAttributeUniqueNames() {
		return selectedDisplayAttributeUniqueNames;
	}
	/**
	 *
	 * @param selectedDisplayAttributeUniqueNames unique names of the selected display attributes
	 */
	public void setSelectedDisplayAttributeUniqueNames(
			final LinkedHashSet<String> selectedDisplayAttributeUniqueNames) {
		// Replaces the set instead of copying it, so later changes made by the caller show
		// through, and passing null leaves the field null.
		this.selectedDisplayAttributeUniqueNames = selectedDisplayAttributeUniqueNames;
	}

}
