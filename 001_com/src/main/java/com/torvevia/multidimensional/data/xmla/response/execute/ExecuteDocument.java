package com.torvevia.multidimensional.data.xmla.response.execute;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.utils.SimpleTimer;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisData;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.info.AxisInfo;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.CellData;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.CellFactory;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Parsed result of an XMLA Execute response: per-axis hierarchy info, per-axis tuples and the flat
 * list of cells with a bitmap marking empty ones.
 */
public class ExecuteDocument implements Document {
	private final static Logger logger = Logger.getLogger(ExecuteDocument.class);
	private List<Cell> cells; // all cells in Cellset, missing cells will have
								// value = null
	private int cellCount;
	private BitSet nullCellMap; // nulls indicate a empty cell in Cellset
	private List<AxisInfo> axisInfo; // info about each axis, includes
										// hierarchy info and properties info
	private List<AxisData> axisData; // tuple data about each axis.
	private static final String SLICE_AXIS_NAME = "SlicerAxis";
	private String sessionId = null;

	/**
	 * Obtain an instance of ExecuteDocument from the SoapResponse; Gets all
	 * the AxisInfo and Tuple Information
	 * 
	 * @param response
	 *            SoapResponse object
	 * @return the Document object
	 */
	public static ExecuteDocument getInstance(SoapResponse response) {
		ExecuteDocument document = new ExecuteDocument();
		SimpleTimer timer = new SimpleTimer();
		response.populateResponseDocument((Document) document);
		logger.debug("Created DiscoverResponse document in " + timer.elapsed() + "ms");
		return document;
	}

	private ExecuteDocument() {
	}

	/**
	 * Order matters: axis info must be read before axis data, because each Axis takes its
	 * hierarchy count from the AxisInfo at the same ordinal, and the cell count from the axes
	 * sizes the cell data.
	 */
	public void construct(DataAccessor accessor, String sessionId) {
		this.sessionId = sessionId;

		if (accessor.moveToStartElement("AxesInfo")) {
			createAxisInfo(accessor); // create the axis info structures
		} else {
			this.axisInfo = new LinkedList<AxisInfo>(); // no info, for
														// Slicer Axis
		}

		// With no Axes element the count stays 0, so no cells are expected even if CellData is
		// present.
		this.cellCount = 0;
		if (accessor.moveToStartElement("Axes")) {
			this.cellCount = createAxisData(accessor); // create the axis
														// tuple structures
		} else { // no Axis elements
			this.axisData = new LinkedList<AxisData>();
		}

		createCellData(accessor, cellCount);

		// A slicer axis is appended only when real axes exist and none is named SlicerAxis, so
		// callers can rely on one being present; a response with no axes gets none.
		if (getAxisCount() > 0 && !isSlicerAxisPresent()) {
			axisInfo.add(AxisInfo.getInstance());
			axisData.add(AxisData.getInstance(SLICE_AXIS_NAME));
			logger.debug("SliceAxis missing in ExecuteDocument");
		}
	}

	/**
	 * Gets the number of axes objects in the results. This number only
	 * indicates the number of instances, but the number of tuples in each axis
	 * are up to the cube.
	 * 
	 * @return the number of axes in the results
	 */
	public int getAxisCount() {
		return axisData.size();
	}

	/**
	 * Gets the axis info related to a particular axis.
	 * 
	 * @param axisOrdinal
	 *            the ordinal number of the axis
	 * @return the result AxisInfo result object containing the hierarchy info
	 *         for that axis, or null if there is no such axis
	 */
	public AxisInfo getAxisInfo(int axisOrdinal) {
		// Negative ordinals are not checked here and reach the list's get.
		if (axisOrdinal >= this.axisInfo.size())
			return null;

		return this.axisInfo.get(axisOrdinal);
	}

	/**
	 * Gets a axis-based list of tuples related to a particular axis.
	 * 
	 * @param axisOrdinal
	 *            the ordinal number of the axis
	 * @return the AxisData result object containing the tuple (set) for the
	 *         particular axis, or null if there is no such axis
	 */
	public AxisData getAxisData(int axisOrdinal) {
		if (axisOrdinal >= this.axisData.size())
			return null;

		return this.axisData.get(axisOrdinal);
	}

	/**
	 * Gets the cells of the multi-dimensional query
	 * 
	 * @return the actual cells of the query in multi-dimensional format
	 */
	public CellData getCells() {
		// Both fields are set together by createCellData, so null here means construct never ran
		// or failed before that step.
		if ((cells == null) || (nullCellMap == null)) {
			// we must have received an error, as the response is empty
			return null;
		}

		// this should be a 1-1 map
		return CellData.getInstance(cells, nullCellMap, cellCount - 1);
	}

	private void createAxisInfo(DataAccessor accessor) {
		this.axisInfo = new LinkedList<AxisInfo>();
		while (accessor.moveToNextSequenceElement("AxesInfo", "AxisInfo")) {
			AxisInfo info = AxisInfo.getInstance(accessor); // create a new
															// AxisInfo
			this.axisInfo.add(info);
		}
	}

	/**
	 * 
	 * @param accessor
	 * @return number of the total possible cells
	 */
	private int createAxisData(DataAccessor accessor) {
		this.axisData = new LinkedList<AxisData>();
		int cellCount = 1;

		int axisOrdinal = 0;
		while (accessor.moveToNextSequenceElement("Axes", "Axis")) {
			// Axes are matched to AxisInfo by position, so there must be at least as many AxisInfo
			// entries as Axis elements.
			int hierarchyCount = this.axisInfo.get(axisOrdinal++).getHierarchyCount();
			// create a new Tuples object
			AxisData tuples = AxisData.getInstance(accessor, hierarchyCount);
			this.axisData.add(tuples);
			int tupleCount = tuples.getTupleCount();
			// an empty slicer axis does not reduce the cell count to zero
			if ((SLICE_AXIS_NAME.equals(tuples.getAxisName())) && (tupleCount <= 0)) {
				continue;
			}
			cellCount *= tuples.getTupleCount();
		}
		return cellCount;
	}

	private void createCellData(DataAccessor accessor, int cellCount) {
		// The bitmap is sized from the expected cell count; CellFactory marks which of those cells
		// are empty.
		this.nullCellMap = new BitSet(cellCount);
		if (accessor.moveToStartElement("CellData")) {
			CellFactory cellFactory = CellFactory.getInstance();
			this.cells = cellFactory.createCells(accessor, nullCellMap, cellCount,
					LocaleManager.getProductLocale());

		} else {
			this.cells = new ArrayList<Cell>();
		}
	}

	private boolean isSlicerAxisPresent() {
		boolean hasSlicer = false;
		// The name is compared ignoring case here, unlike the exact match in createAxisData.
		for (int i = getAxisCount() - 1; i >= 0; i--) {
			AxisData axisData = getAxisData(i);
			if (axisData.getAxisName().equalsIgnoreCase(SLICE_AXIS_NAME)) {
				hasSlicer = true;
				break;
			}
		}
		return hasSlicer;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getCellCount() {
		// Throws if construct has not populated the cells, because getCells then returns null.
		return getCells().getCellCount();
	}

	public int getCurrentRowCount() {
		return 0;
	}
}
