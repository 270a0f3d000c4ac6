package com.torvevia.multidimensional.data.xmla.response.execute;

import com.torvevia.multidimensional.data.core.utils.SimpleTimer;
import com.torvevia.multidimensional.data.result.IProviderRawDataCell;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.result.ProviderRawDataCell;
import com.torvevia.multidimensional.data.result.ProviderRawResultSet;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class do the parsing logic for the drill through data set.
 * 
 */
public class ExecuteDrillthroughDocument implements Document {

	// Session Id, to be set from outside
	private String sessionId;
	/**
	 * Escaped forms that XML element names use for characters not allowed in names; decodeColumn
	 * turns them back.
	 */
	private static String OPEN_SQUARE = "_x005B_";// [
	private static String SPACE = "_x0020_";// space
	private static String DOLLAR = "_x0024_";// $
	private static String CLOSE_SQUARE = "_x005D_"; // ]

	/**
	 * Running cell ordinal across all rows, starting at 1.
	 */
	private int ordinalCount = 1;

	/**
	 * Rows are numbered from 1, and after parsing this is one more than the last row read.
	 */
	private int rowCount = 1;

	// Row set to hold meta data and result set
	private IProviderRawResultSet result = new ProviderRawResultSet();

	private final static Logger logger = Logger.getLogger(ExecuteDocument.class);

	Map<String, String> columns = new LinkedHashMap<String, String>();
	Map<String, String> columnDataTypes = new LinkedHashMap<String, String>();

	private boolean hasMetadata = false;
	public boolean isEndofFile = false;

	public boolean isError = false;

	// Incase if there is any exception , this will be set.
	public Exception exception = null;

	/**
	 * Column metadata is registered once, after more than 100 rows have been read, or at the end
	 * for shorter results, so types from early rows can fill in.
	 */
	private boolean haveEnoughCellsToValidate = false;
	private final int VALIDATE_CELL_COUNT = 100;

	private String isShortNameProperty = null;

	/**
	 * @return the result
	 */
	public IProviderRawResultSet getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(IProviderRawResultSet result) {
		this.result = result;
	}

	/**
	 * Obtain an instance of ExecuteDrillthroughDocument from the
	 * SoapResponse; Gets all the IProviderRawResultSet Information
	 * 
	 * @param response
	 *            SoapResponse object
	 * @return the Document object
	 */
	public static ExecuteDrillthroughDocument getInstance(SoapResponse response) {
		ExecuteDrillthroughDocument document = new ExecuteDrillthroughDocument();
		SimpleTimer timer = new SimpleTimer();
		response.populateResponseDocument(document);
		logger.debug("Created ExecuteDrillthroughDocument document in " + timer.elapsed() + "ms");
		return document;
	}

	public static ExecuteDrillthroughDocument getInstance() {
		return new ExecuteDrillthroughDocument();
	}

	/**
	 * Reads every row element under the root, appending its cells to the result; the finally block
	 * marks the result complete even if parsing throws.
	 */
	public void construct(DataAccessor accessor, String sessionId) {

		this.sessionId = sessionId;

		int proccessedrowCount = 0;
		Map<String, String> columnNameList = new HashMap<String, String>();

		try {
			// Rows are looked for under the root, as in DiscoverDocument: after a Session header the
			// cursor sits on the Session element, where no row sequence starts.
			accessor.moveToStartElement(ExecuteTags.ROOT);
			while (accessor.moveToNextSequenceElement(ExecuteTags.ROOT, ExecuteTags.ROW)) {

				List<IProviderRawDataCell> cells = new LinkedList<IProviderRawDataCell>();
				createAxisRow(cells, accessor, rowCount, columnNameList);
				result.getBlockingCells().addAll(cells);
				if ((cells.size() > 0)) {
					// Only rows with at least one cell raise the maximum row count.
					result.setMaxRowcount(rowCount);
				}

				/* This will come to a picture only on the first time. */

				if (haveEnoughCellsToValidate && !hasMetadata()) {
					processColumnsMap();
					List<String> columnList = new ArrayList<String>(columns.values());
					result.addColumnsWithDataType(columnList, columnDataTypes);
					setHasMetadata(true);
				}
				if (proccessedrowCount >= VALIDATE_CELL_COUNT)
					haveEnoughCellsToValidate = true;
				++proccessedrowCount;
				rowCount++;

			}
			// Covers results that ended before columns were registered in the loop, including an
			// empty one, which then registers no columns.
			if (!hasMetadata()) // for all result
																// sets less
																// than 100.
			{
				processColumnsMap();
				List<String> columnList = new ArrayList<String>(columns.values());
				result.addColumnsWithDataType(columnList, columnDataTypes);
				setHasMetadata(true);

			}
		} finally {
			isEndofFile = true;
			result.setHaveFull(true);
		}

	}

	public String getSessionId() {
		return this.sessionId;
	}

	public int getCellCount() {
		return 0;
	}

	/**
	 * Decodes escapes, then with the short-name setting keeps only the text in the last bracket
	 * pair and after its first dollar sign; for example "[Sales].[$Store]" becomes "Store".
	 */
	String decodeColumn(String colName) {
		colName = colName.replaceAll(SPACE, " ");
		colName = colName.replaceAll(CLOSE_SQUARE, "]");
		// The replacement is escaped because a bare dollar sign in replaceAll refers to a group.
		colName = colName.replaceAll(DOLLAR, "\\$");
		colName = colName.replaceAll(OPEN_SQUARE, "[");

		if (getIsShortNameProperty()) {
			char endParanthese = ']';
			int endIndex = colName.lastIndexOf(endParanthese);
			char beginParanthese = '[';
			int beginIndex = colName.lastIndexOf(beginParanthese);
			// Names with no brackets are left unchanged even in short-name mode.
			if (beginIndex != -1 && endIndex != -1) {
				colName = colName.substring(beginIndex + 1, endIndex);

				char dolar = '$';
				int dolarIndex = colName.indexOf(dolar);
				if (dolarIndex != -1) {
					colName = colName.substring(dolarIndex + 1);
				}
			}
		}

		return colName;

	}

	void processColumnsMap() {

		// loop through all the columns, and decode them.
		for (String key : columns.keySet()) {
			String colName = columns.get(key);
			columns.put(key, decodeColumn(colName));
		}

	}

	/**
	 * Get a row/x entity
	 * 
	 * @param cells
	 * @param accessor
	 * @param row
	 * @param columnNameList
	 */
	private void createAxisRow(List<IProviderRawDataCell> cells, DataAccessor accessor, int row,
			Map<String, String> columnNameList) {
		String eleName = "";
		String columnName = "";

		// Columns are numbered from 1 within each row.
		int col = 1; // axis 1 is columns axis (right)
		do {
			eleName = accessor.moveToNextStartElement();
			if (eleName != null) {
				// Caches decoded names so each distinct element name is decoded only once per
				// construct call.
				if (!columnNameList.containsKey(eleName)) {
					columnName = decodeColumn(eleName);
					columnNameList.put(eleName, columnName);
				} else {
					columnName = columnNameList.get(eleName);
				}

			}
			// Reading the next row's start tag or reaching the end of input ends the current row.
			if ((eleName != null) && (!eleName.equalsIgnoreCase(ExecuteTags.ROW))) { // next
																						// row
				ProviderRawDataCell cell = createAxisCell(accessor, row, col++, columnName);
				((List) cells).add(cell);
				columns.put(eleName, eleName);
				// The first data type seen for a column is kept; later rows do not change it.
				if (!columnDataTypes.containsKey(columnName)) {
					columnDataTypes.put(columnName, cell.getDataType());
				}

			}
		} while ((eleName != null) && (!eleName.equalsIgnoreCase(ExecuteTags.ROW))); // eof
																						// for
																						// xml
																						// element
	}

	/**
	 * Get a cell entity
	 * 
	 * @param accessor
	 * @param row
	 * @param col
	 * @param columnName
	 * @return the created cell
	 */
	private ProviderRawDataCell createAxisCell(DataAccessor accessor, int row, int col, String columnName) {

		String dataType = accessor.getAttributeValue("type");
		String value = accessor.getCurrentElementText();
		return new ProviderRawDataCell(row, col, value, this.ordinalCount++, dataType,
				columnName);
	}

	/**
	 * @return the hasMetadata
	 */
	public synchronized boolean hasMetadata() {
		return hasMetadata;
	}

	/**
	 * @param hasMetadata
	 *            the hasMetadata to set
	 */
	public synchronized void setHasMetadata(boolean hasMetadata) {
		this.hasMetadata = hasMetadata;
	}

	/**
	 * returns the current row count.
	 */
	@Override
	public int getCurrentRowCount() {
		return rowCount;
	}

	/**
	 * @param isShortNameProperty
	 *            the isShortNameProperty to set
	 */
	public void setShortNameProperty(String isShortNameProperty) {
		this.isShortNameProperty = isShortNameProperty;
	}

	/**
	 * Short names are on unless the property is set to something other than "true"; null means on.
	 */
	public boolean getIsShortNameProperty() {
		if ((isShortNameProperty != null) && (!isShortNameProperty.equals("true")))
			return false;

		return true;
	}

}
