package com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers;

import com.torvevia.multidimensional.data.core.result.CellErrorDetailsImpl;
import com.torvevia.multidimensional.data.result.CellErrorDetails;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.ErrorCell;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.XmlaCell;
import com.torvevia.multidimensional.data.xmla.response.fault.FaultTags;

import java.util.Locale;

/**
 * Creates ErrorCell instance from &ltCell&gt XML.
 */
public class ErrorCellHandler implements CellHandler {


	/**
	 * Singleton reference method. Lazy initialization.
	 * 
	 * @return The single ErrorCellHandler instance.
	 */
	public static ErrorCellHandler getInstance() {
		return Singleton.instance;
	}// getInstance

	/**
	 * This is a singleton obtained through getInstance, so it keeps no state per cell.
	 */
	private ErrorCellHandler() {
	}//ErrorCellHandler

	private static final class Singleton {
		private static final ErrorCellHandler instance = new ErrorCellHandler();
	}

	/**
	 * Returns an Error Cell.
	 * 
	 * @param accessor The XML DataReader used to read the cell XML. 
	 * The XML Data reader will always be positioned at the elemnt after
	 * the Cell opening tag.
	 * @param ignore1 unused
	 * @param ignore2 unused
	 * @param ignore3 Unused
     * @param locale the locale to be associated with the cell
	 * 
	 * @return The Error cell.
	 */
	@Override
	public XmlaCell createCell(DataAccessor accessor, String ignore1,
			String ignore2, String ignore3, Locale locale ) {
		// The first-element arguments are ignored because error details are read only from the
		// accessor's following elements.
		return ErrorCell.getInstance(readCellErrorDetails(accessor), locale);
	}//createCell

	/**
	 * Parses the XML for an error and creates an object of type
     * <code>CellErrorDetails</code> from it. 
	 * 
	 * @return An object of type <code>CellErrorDetails</code>.
	 */
	private static CellErrorDetails readCellErrorDetails(DataAccessor accessor)
    {
        // If no ErrorCode element is present, the code stays 0.
        long code = 0;
        String description = null;
        String source = null;
        String helpFile = null;
        String value = null;
        
        String element = accessor.moveToNextStartElement();

        // This reads until moveToNextStartElement returns null. A repeated tag overwrites the
        // earlier value, and unknown tags are skipped.
        while (element != null) {

            if (element.equalsIgnoreCase(FaultTags.ERRORCODE_ATTRIBUTE_NAME)) {
                value = accessor.getCurrentElementText();
                // A non-numeric ErrorCode throws NumberFormatException, which is not caught here
                // and propagates to the caller.
                code = Long.parseLong(value);
            }
            else if (element.equalsIgnoreCase(FaultTags.ERRORDESCRIPTION_ATTRIBUTE_NAME)) {
                description = accessor.getCurrentElementText();
            }
            else if (element.equalsIgnoreCase(FaultTags.ERRORSOURCE_ATTRIBUTE_NAME)) {
                source = accessor.getCurrentElementText();
            }
            else if (element.equalsIgnoreCase(FaultTags.ERRORHELPFILE_ATTRIBUTE_NAME)) {
                helpFile = accessor.getCurrentElementText();
            }
            
            element = accessor.moveToNextStartElement();
        }
      
        return CellErrorDetailsImpl.getInstance(code, description, source, helpFile);
    }
}//ErrorCellHandler
