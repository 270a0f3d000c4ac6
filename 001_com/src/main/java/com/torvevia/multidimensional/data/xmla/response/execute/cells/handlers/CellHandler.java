package com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.XmlaCell;

import java.util.Locale;

/**
 * Interface implemented by classes that create specific
 * instances of XML for Analysis cells from the corresponding 
 * &ltCell&gt XML.
 */
public interface CellHandler {
	/**
	 * This method is called by CellSetXmlaReader when 
	 * processing a Cell Set.
	 * <br>
	 * On entry to this method the current element is 
	 * "Cell". On exit it must always be "Cell".
	 * 
	 * @param accessor The XML DataReader used to read the cell XML. 
	 * The XML Data reader will always be positioned at the elemnt after
	 * the Cell opening tag.
	 * @param firstElement The first element in the Cell tag.
	 * @param firstElementText The text corresponding to the 
	 * firstCellXmlElement
	 * @param valueDataType The XML datatype of the values held in
	 * the cell
     * @param locale the locale string to be associated, with the cell
     *
	 * @return A Cell instance  
	 */
	XmlaCell createCell(DataAccessor accessor, String firstElement, String firstElementText,
			String valueDataType, Locale locale);
}
