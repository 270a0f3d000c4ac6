/*
 * Read-only view of one member attribute: a specification string, a null flag, a data type and a
 * Property value.
 */
package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;

public interface OdaMemberAttributeResult {
	
	public abstract String getSpecification();
	
	public abstract boolean isNull();
	
	public abstract DataType getDataType();
	
	public abstract Property getValue();

}
