package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Class to represent the definition of a window in the cube.
 * Holds index of the start and end of the window for each axis.
 * WindowDefinitions are immutable, so that two WindowDefinitions that cover the same
 * area are equal.
 *
 */
public class WindowDefinition {
	private static final Logger LOGGER = Logger.getLogger(WindowDefinition.class);
	private final int[] starts;
	private final int[] ends;
	/**
	 * -1 marks a start index that is not known. It is accepted by validate, and contains skips
	 * checks against it.
	 */
	private static final int UNKNOWN = -1;

	public static WindowDefinition getInstance(IRsClippingWindow window) {
		return getInstance(window.getStartColumn(), window.getColumnCount(), window.getStartRow(), window.getRowCount());
	}

	/**
	 * Creates an instance of this class from the start and length
	 * for columns and rows.
	 *
	 * WindowDefinition is ordered by axis so:
	 * 		first dimension is Axis.COLUMNS
	 * 		second dimension is Axis.ROWS
	 *
	 * @param colStart first column of the Window
	 * @param numCols number of columns of the Window
	 * @param rowStart first row of the Window
	 * @param numRows number of rows of the Window
	 */
	public static WindowDefinition getInstance(int colStart, int numCols, int rowStart, int numRows) {
		return new WindowDefinition(colStart, numCols, rowStart, numRows);
	}

	private WindowDefinition(int colStart, int numCols, int rowStart, int numRows) {
		validate(colStart, numCols, rowStart, numRows);
		starts = new int[] {colStart, rowStart};
		// Ends are inclusive. For example, colStart 5 with numCols 3 gives colEnd 7.
		int colEnd = colStart + numCols - 1;
		int rowEnd = rowStart + numRows - 1;
		// An end is at most one before its start, which is the case when the count is 0
		if (colEnd < colStart - 1) {colEnd = colStart - 1;}
		if (rowEnd < rowStart - 1) {rowEnd = rowStart - 1;}
		ends = new int[] {colEnd, rowEnd};
	}

	private void validate(int colStart, int numCols, int rowStart, int numRows) {
		// -1 is the lowest start allowed, because it stands for UNKNOWN. Anything lower is
		// rejected with an IllegalArgumentException.
		if (colStart < UNKNOWN) {
			String errorMsg = "Can't create WindowDefinition with a column start index < " + UNKNOWN + ". colStart: " + colStart;
			LOGGER.error(errorMsg);
			throw new IllegalArgumentException(errorMsg);
		}
		if (rowStart < UNKNOWN) {
			String errorMsg = "Can't create WindowDefinition with a row start index < " + UNKNOWN + ". rowStart: " +rowStart;
			LOGGER.error(errorMsg);
			throw new IllegalArgumentException(errorMsg);
		}
		if (numCols < 0) {
			String errorMsg = "Can't create WindowDefinition with number of columns < 0. numCols: " + numCols;
			LOGGER.error(errorMsg);
			throw new IllegalArgumentException(errorMsg);
		}
		if (numRows < 0) {
			String errorMsg = "Can't create WindowDefinition with number of rows < 0. numRows: " + numRows;
			LOGGER.error(errorMsg);
			throw new IllegalArgumentException(errorMsg);
		}

		// An unknown start with a positive count is only logged as a warning; the window is still
		// created.
		if (colStart == UNKNOWN && numCols > 0) {
			LOGGER.warn("The colum start index is " + UNKNOWN + " (UNKNOWN) but the number of columns is greater than 0. numCols: " + numCols);
		}
		if (rowStart == UNKNOWN && numRows > 0) {
			LOGGER.warn("The row start index is " + UNKNOWN + " (UNKNOWN) but the number of rows is greater than 0. numRows: " + numRows);
		}
	}

	/**
	 * @return start indices for each dimension (ordered according by axis: [0]:COL [1]:Row
	 */
	public int[] getStartOrdinals() {
		return starts;
	}

	/**
	 * @return end indices for each dimension (ordered by axis: [0]:COL [1]:Row
	 */
	public int[] getEndOrdinals() {
		return ends;
	}

	/**
	 * @param axisOrdinal, 0-based, (ordered according by axis: [0]:COL [1]:Row
	 * @return number of tuples for a given dimension
	 */
	public int getTupleCount(int axisOrdinal) {
		// Ends are inclusive, so the count is end - start + 1. For example, start 5 and end 7 give
		// 3.
		return (ends[axisOrdinal] - starts[axisOrdinal] + 1);
	}

	public int getCellCount() {
		int cells = 1;
		for (int i = 0; i < starts.length; i++) {
			// The total is the product of the axis tuple counts. For example, 3 columns and 4 rows
			// give 12 cells.
			cells *= getTupleCount(i);
		}
		return cells;
	}

	/**
	 * @param otherWindow
	 * @return true if this WindowDefinition contains the other one. Contained here means that
	 * otherStart and otherEnd indexes are between (thisStart and thisEnd) or equal
	 * to these values.
	 */
	public boolean contains(WindowDefinition otherWindow) {
		// Windows with a different number of axes never contain each other.
		if ( starts.length != otherWindow.starts.length || ends.length != otherWindow.ends.length) {
			return false;
		}

		for (int i = 0; i < starts.length; i++) {
			// If the index is unknown, skip the check
			if (otherWindow.starts[i] >= 0 && otherWindow.starts[i] < starts[i]) {return false;}
		}

		for (int i = 0; i < ends.length; i++) {
			if (otherWindow.ends[i] > ends[i]) {return false;}
		}

		return true;
	}

	@Override
	public boolean equals (Object o) {
		if (!(o instanceof WindowDefinition)) {
			return false;
		}

		WindowDefinition rhs = (WindowDefinition) o;

		// Two windows are equal when they have the same starts and ends on every axis. This is
		// what makes equal areas compare equal.
		return Arrays.equals(starts,rhs.starts) && Arrays.equals(ends, rhs.ends);
	}

	@Override
	public int hashCode() {
		int hash = 1;
		// Built only from starts and ends, which are also the fields equals uses, so equal windows
		// get equal hash codes.
		hash = hash * 31 + Arrays.hashCode(starts);
		hash = hash + Arrays.hashCode(ends);
		return hash;
	}

	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < starts.length; i++) {
			s.append("Axis " + i + " " + starts[i] + ":" + ends[i] + "(" + getTupleCount(i) + " tuples)\n");
		}
		s.append("Cells: " + getCellCount());
		return s.toString();
	}
}
