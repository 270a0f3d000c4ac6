/*
 * Turns an XMLA cell property element name into a CellProperty, matching without regard to case by
 * upper-casing the name in the English locale. A fixed table covers the XMLA names that are not
 * spelled like their enum constants, and any other name falls back to the enum's own constant
 * names. Names that match neither are logged and yield null, which DataCellHandler takes as a sign
 * to skip that element.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.CellProperty;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utility class for converting XMLA property names
 * to CellProperties.
 * 
 */
 
public class CellPropertyMapper{

	private static final Logger logger = Logger
			.getLogger(CellPropertyMapper.class);

	private static final String ACTIONTYPE = "ACTIONTYPE".intern();
	private static final String BACKCOLOR  = "BACKCOLOR".intern();
	private static final String CELLORDINAL= "CELLORDINAL".intern();
	private static final String FONTFLAGS  = "FONTFLAGS".intern();
	private static final String FONTNAME   = "FONTNAME".intern();
	private static final String FONTSIZE   = "FONTSIZE".intern();
	private static final String FORECOLOR  = "FORECOLOR".intern();
	private static final String FORMATSTRING="FORMATSTRING".intern();
	private static final String FMTVALUE   = "FMTVALUE".intern();
	
	/**
	 * Keys are all upper case, because every lookup upper-cases the name first. The map is filled
	 * once in the static block and only read afterwards.
	 */
	private static final Map<String, CellProperty> CELL_PROPERTY_MAP = new HashMap<String, CellProperty>();
	
	static{
		CELL_PROPERTY_MAP.put(ACTIONTYPE, CellProperty.ACTION_TYPE);
		CELL_PROPERTY_MAP.put(BACKCOLOR, CellProperty.BACK_COLOR);
		CELL_PROPERTY_MAP.put(CELLORDINAL, CellProperty.CELL_ORDINAL);
		CELL_PROPERTY_MAP.put(FONTFLAGS, CellProperty.FONT_FLAGS);
		CELL_PROPERTY_MAP.put(FONTNAME, CellProperty.FONT_NAME);
		CELL_PROPERTY_MAP.put(FONTSIZE, CellProperty.FONT_SIZE);
		CELL_PROPERTY_MAP.put(FORECOLOR, CellProperty.FORE_COLOR);
		CELL_PROPERTY_MAP.put(FORMATSTRING, CellProperty.FORMAT_STRING);
		CELL_PROPERTY_MAP.put(FMTVALUE, CellProperty.FORMATTED_VALUE);
	}
	
	/**
	 * Maps the specified XMLA property name to a multi-dimensional CellProperty. 
	 * 
	 * @param property The property name
	 * 
	 * @return The corresponding CellProperty
	 */
	public static CellProperty getCellProperty(String property){
		
	    // Try the lookup table first; fall back to the enum names.
	    
	    final String upperCaseProperty = property.toUpperCase(Locale.ENGLISH).intern();
	    // For example "FmtValue" becomes "FMTVALUE" and is found here as FORMATTED_VALUE.
	    CellProperty cellProperty = CELL_PROPERTY_MAP.get(upperCaseProperty);
	    
	    if(cellProperty == null){
	        try{
	            // valueOf needs the exact constant name, so "Value" resolves to VALUE. Names such
	            // as ACTIONTYPE, whose constant is ACTION_TYPE, only resolve through the table
	            // above.
	            cellProperty = CellProperty.valueOf(upperCaseProperty);
	        }catch(IllegalArgumentException e){
	            // Unknown names are only logged, so cellProperty stays null and null is returned.
	            logger.info(LogUtil.makeWarning("Unknown cell property: " + property));
	        }   
	    }

	    return cellProperty;
	}
}
