package com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.utils.DateParser;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.xmla.response.AttributeTypes;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.BooleanCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.DateCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.DecimalCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.DoubleCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.IntegerCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.LongCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.NoValueCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.ShortCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.StringCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.UnknownCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.XmlaCell;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Creates a cells from &ltCell&gt XML.
 */
public class DataCellHandler implements CellHandler {
	private static final Logger logger = Logger
			.getLogger(DataCellHandler.class);

	/**
	 * Singleton reference method. Lazy initialization.
	 *@return The single DataCellHandler instance. 
	 */
	public static DataCellHandler getInstance() {
		// The holder class is loaded on the first call, which creates the instance lazily and
		// thread-safely.
		return Singleton.instance;
	}// getInstance

	private DataCellHandler() {
	}// DataCellHandler

	/**
	 * We don't create the Data cell instance until we
	 * get to the Value element. Until then we store the 
	 * CellProperties and their corresponding values.
	 * <br>
	 * When we get to the Value elemnt we then construct the 
	 * Data Cell the pass it all the CellProperties that we found.
	 * 
	 * @param accessor The XML DataReader used to read the cell XML. 
	 * The XML Data reader will always be positioned at the elemnt after
	 * the Cell opening tag.
	 * @param firstElement The first element in the Cell tag.
	 * @param firstElementText The text corresponding to the 
	 * firstCellXmlElement
	 * @param valueType The XML datatype of the values held in
	 * the cell
     * @param locale the locale String to be associated with the cell
	 * 
	 * @return A Data Cell implementation 
	 */
	@Override
	public XmlaCell createCell(DataAccessor accessor, String firstElement,
			String firstElementText, String valueType, Locale locale ) {
		XmlaCell dataCell = null;

		// We use two temporary collections to hold the CellProperty - property
        // value pairs.
		List<CellProperty> cellProperties = new LinkedList<CellProperty>();
		// This list is kept parallel to cellProperties: index i of each list describes the same
		// property, so both must always be added to together.
		List<String> cellPropertyValues = new LinkedList<String>();

        //
        // If we've been given a first element, then we need to handle it.
        //

		if (firstElement.equalsIgnoreCase("Value")) {
            //
		    // If the first element is called "Value", 
		    // we "hand off" to our utility method
            //

		    dataCell = createTypedDataCell(valueType, firstElementText, locale);
		} else { // not a Value element - something else. we'll just store it
                 // into our
                 // "collection"
		    
            //
		    // Unknown cell properties map to null
            //

		    CellProperty cellProperty = CellPropertyMapper
					.getCellProperty(firstElement);

			// The first element's text is passed in by the caller and may be null, and properties
			// without text are dropped.
			if (cellProperty != null && firstElementText != null) {
				cellProperties.add(cellProperty);
				cellPropertyValues.add(firstElementText);
			}
		}// else

        // This loop ends when moveToNextStartElement returns null, which this method treats as the
        // end of the cell's elements.
        String element = accessor.moveToNextStartElement();
		
		// Now we process the rest of the cell. We do so until we run out of
		// elements.
		while (element != null) {
            //
            // If we're still looking for Value and she ain't been found, then
            // we gotta look for her
            //

			if (dataCell == null && element.equalsIgnoreCase(CellProperty.VALUE.toString())) {
				// Only the first Value element builds the cell. A later Value is passed to the
				// property mapper instead.
				dataCell = createTypedDataCell(accessor, locale);
			}
			// not a value tag - something else. We'll just store it to our
            // "collection"
            //

			else {
                //
				// Unknown cell properties map to null
				//

				final CellProperty cellProperty = CellPropertyMapper.getCellProperty(element);

				if (cellProperty != null) {
					// The intern flag lets frequently repeated property values share a single
					// string.
					String cellPropertyValue = accessor.getCurrentElementText(CellPropertyInternRules.internCellPropertyValue(cellProperty));
					if (cellPropertyValue != null)
					{
						cellProperties.add(cellProperty);
						cellPropertyValues.add(cellPropertyValue);
					}
					
				}

			} // else
			
			element = accessor.moveToNextStartElement();
		} // while

        //
        // If the cell does not contain a value, then create an empty cell
        //

		if (dataCell == null) {
			// A cell with no Value element, or one whose value failed to parse, becomes a
			// NoValueCell so that properties can still be attached.
			dataCell = NoValueCell.getInstance(locale);
		}
		
        //
        // Now we set the cell's properties. The properties we collected earlier
        // come in useful now.
        //

        int numCellProperties = cellProperties.size();
        // The properties are attached after the loop because the cell object may only exist once
        // Value has been read, and that can come after some properties.
        dataCell.setCellProperties(cellProperties
                .toArray(new CellProperty[numCellProperties]), cellPropertyValues
                .toArray(new String[numCellProperties]));
		
		return dataCell;

	}// createCell
	
	/**
	 * Creates a specific implementation of XMLACell depending on
	 * the XML datatype supplied. This method is called when processing
	 * the Value element.
	 * @param accessor The XML DataReader used to read the cell XML. 
	 * The XML Data reader will always be positioned at the elemnt after
	 * the Cell opening tag.
	 * @param locale the Locale to be associated with this cell, may be null
	 * @return The cell 
	 */
	private XmlaCell createTypedDataCell(DataAccessor accessor, Locale locale){
		String type = accessor.getAttributeValue("type", true);
		String value = accessor.getCurrentElementText();
		return createTypedDataCell(type, value, locale);
	}// createTypedDataCell 
	
	/**
	 * Creates a specific implementation of XMLACell depending on
	 * the XML datatype supplied. This method is called when processing
	 * the Value element.
	 * @param type The XML data type.
	 * @param value The XML value string.
	 * @param locale the Locale to be associated with this cell, may be null
	 * 
	 * @return The cell 
	 */
	private XmlaCell createTypedDataCell(String type, String value, Locale locale){
		XmlaCell dataCell = null;
		// valueType must not be null, or the switch will throw NullPointerException.
		DataType valueType = AttributeTypes.toDataType(type);
		try {
			switch (valueType) {
			case BOOLEAN:
				dataCell = BooleanCell.getInstance(Boolean.parseBoolean(value), locale);
				break;
			case DATE:
				dataCell = DateCell.getInstance(DateParser.parseDateTime(value), locale);
				break;
			case DECIMAL:
				// Number parse failures, including a malformed BigDecimal, are caught below and
				// give null, which the caller replaces with a NoValueCell.
				dataCell = DecimalCell.getInstance(new BigDecimal(value), locale);
				break;
			case DOUBLE:
                // DOUBLE cells never fail to parse.
                dataCell = createDoubleCell(value, locale);
				break;
			case INTEGER:
				dataCell = IntegerCell.getInstance(Integer.parseInt(value), locale);
				break;
			case LONG:
				dataCell = LongCell.getInstance(Long.parseLong(value), locale);
				break;
			case SHORT:
                dataCell = ShortCell.getInstance(Short.parseShort(value), locale);
				break;
			case STRING:
                dataCell = StringCell.getInstance(value, locale);
				break;
			case UNKNOWN:
				dataCell = UnknownCell.getInstance(value, locale);
				break;
			default:
				break;
			}//switch
		} catch (NumberFormatException e) {
            logger
                    .info(LogUtil.makeWarning("NumberFormatException when processing cell value: "
                            + e.getMessage()), e);
			return null;
		}//catch
		return dataCell;
	}//createTypedDataCell

	private static final class Singleton {
		private static final DataCellHandler instance = new DataCellHandler();
	}

	private XmlaCell createDoubleCell(String value, Locale locale) {
		XmlaCell dataCell = null;

		try {
            dataCell = DoubleCell.getInstance(Double.parseDouble(value), locale);
		} catch (NumberFormatException e) {
			// XML Schema supports Infinity and NaN
            if (value.compareTo("INF") == 0 || value.compareTo("Infinity") == 0) {
                dataCell = DoubleCell.getInstance(Double.POSITIVE_INFINITY, locale);
            } else if (value.compareTo("-INF") == 0 || value.compareTo("-Infinity") == 0) {
                dataCell = DoubleCell.getInstance(Double.NEGATIVE_INFINITY, locale);
            } else if (value.compareTo("NaN") == 0) {
                dataCell = DoubleCell.getInstance(Double.NaN, locale);
            } else {
				// Unparseable values become NaN
				dataCell = DoubleCell.getInstance(Double.NaN, locale);
			}
		}//catch

		return dataCell;
	}
}//DataCellHandler
