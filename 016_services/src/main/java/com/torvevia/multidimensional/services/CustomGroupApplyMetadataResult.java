/*
 * ApplyMetadataResult that also carries a calculation unique name, fixed at construction.
 */
package com.torvevia.multidimensional.services;

public class CustomGroupApplyMetadataResult extends ApplyMetadataResult {

	private final String calcUniqueName;
	
	public CustomGroupApplyMetadataResult(String calcUniqueName) {
		this.calcUniqueName = calcUniqueName;
	}

	public String getCalcUniqueName() {
		return calcUniqueName;
	}

}
