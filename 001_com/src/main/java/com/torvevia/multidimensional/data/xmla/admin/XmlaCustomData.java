package com.torvevia.multidimensional.data.xmla.admin;

/**
 * This interface is implemented by OdaCustomData objects that are specific to XMLA.
 * 
 * @exclude
 */
public interface XmlaCustomData {
	/**
	 * Tag name used for driver-specific custom data in XMLA requests.
	 */
	public final static String CUSTOM_DATA_TAG_NAME = "CustomData";
	
	public String getCustomDataValue();
}
