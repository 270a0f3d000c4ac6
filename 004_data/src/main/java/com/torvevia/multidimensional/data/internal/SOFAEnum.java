package com.torvevia.multidimensional.data.internal;

/**
 * Used to indicate that the class is part of SOFA.
 *
 */
public interface SOFAEnum {
	
	/**
	 * Gets an equivalent <code>Integer</code> for this value.
	 * 
	 * @return an <code>Integer</code> with this value.
	 */
	public Integer getInteger();
}
