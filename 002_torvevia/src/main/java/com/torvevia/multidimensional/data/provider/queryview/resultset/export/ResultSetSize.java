package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.ResultSet;

import org.apache.log4j.Logger;

/**
 * Class to {@link #getInstance(ResultSet) get} and manage the dimensions of a {@link ResultSet} or {@link Dataset}.
 * The dimensions of the main part of a Result Set are defined by the size of the 2 axes: Column and Row.
 * The dimensions of a Data Set are similarly defined by the axis size.
 */
public class ResultSetSize {

	/**
	 * Logger for axis length lookup failures.
	 */
	private static final Logger logger = Logger.getLogger(ResultSetSize.class);

	/**
	 * 62500 equals 250 x 250 cells.
	 */
	public static final int MAX_DATASET_SIZE = 62500;

	/**
	 * Factory method to create an instance of a result set size object.
	 * 
	 * @param resultSet is the result set to read the size from.
	 * 
	 * @return An intialized result set size object.
	 */
	public static ResultSetSize getInstance(final ResultSet resultSet) {
		// Failures on either axis yield a length of 0, which makes the cell count 0.
		int columnLength = getAxisLength(resultSet, ResultSetAxisOrdinals.COLUMN_AXIS_ORDINAL);
		int rowLength = getAxisLength(resultSet, ResultSetAxisOrdinals.ROW_AXIS_ORDINAL);
		return new ResultSetSize(columnLength, rowLength);
	}
	
	/**
	 * Helper method to get the length of an axis.
	 * If an error occurs trying to access the underlying data the method will log the problem but return zero,
	 * 
	 * @param resultSet is the result set to query for the length of the axis.
	 * @param axisOrdinal specifies the axis to determine the length of.
	 * 
	 * @return The length of the axis or zero if an error occurs during the lookup.
	 */
	private static int getAxisLength(final ResultSet resultSet, final int axisOrdinal) {
		// Errors are logged and folded into a length of 0, so an unreadable axis cannot be told
		// apart from an empty one.
		try {
			return resultSet.getAxisLength(axisOrdinal);
		}
		catch (DataAccessException e) {
			logger.error("Unable to read the length of axis " + axisOrdinal + " from the result set: " + e.getMessage(), e);
		}
		return 0;
	}
	
	/**
	 * Factory method to create an instance of a dat a set size object.
	 * 
	 * @param dataset is the data set to read the size from.
	 * 
	 * @return An intialized data set size object.
	 */
	public static ResultSetSize getInstance(final Dataset dataset) {
		int columnLength = getAxisLength(dataset, ResultSetAxisOrdinals.COLUMN_AXIS_ORDINAL);
		int rowLength = getAxisLength(dataset, ResultSetAxisOrdinals.ROW_AXIS_ORDINAL);
		return new ResultSetSize(columnLength, rowLength);
	}
	
	/**
	 * Helper method to get the length of an axis.
	 * If an error occurs trying to access the underlying data the method will log the problem but return zero,
	 * 
	 * @param dataset is the data set to query for the length of the axis.
	 * @param axisOrdinal specifies the axis to determine the length of.
	 * 
	 * @return The length of the axis or zero if an error occurs during the lookup.
	 */
	private static int getAxisLength(final Dataset dataset, final int axisOrdinal) {
		try {
			return dataset.getAxisLength(axisOrdinal);
		}
		catch (DataAccessException e) {
			logger.error("Unable to read the length of axis " + axisOrdinal + " from the dataset: " + e.getMessage(), e);
		}
		return 0;		
	}
	
	/**
	 * Constructor.
	 * Create an instance of a result set or data set size object from the lengths of its column and row axes.
	 * 
	 * @param columns is the number of columns in the object. Should be >= 0.
	 * @param rows is the number of rows in the object. Should be >= 0.
	 */
	private ResultSetSize(final int columns, final int rows) {
		// Order is fixed: index 0 for columns and 1 for rows, matching ResultSetAxisOrdinals.
		axisLengths = new int[]{columns, rows};
	}

	/**
	 * Get the lengths of an object axis.
	 * 
	 * @param ordinal of axis to return length for.
	 * 
	 * @return The length of the axis.
	 */
	public int getAxisLength(final int ordinal) {
		// Only ordinals 0 and 1 are valid; 2, the free axis, throws
		// ArrayIndexOutOfBoundsException.
		return axisLengths[ordinal];
	}

	/**
	 * Calculate the total number of individual cells in the result set or data set object.
	 * Note: this could be big so { @link long } not { @link int } is used.  
	 * 
	 * @return The number of cells in the object.
	 */
	public long getCellCount() {
		// Multiplied in long so large axes do not overflow, e.g. 100000 x 100000 gives
		// 10000000000; any zero axis gives 0.
		long count = 1;
		for (int i = 0; i < axisLengths.length; i++) {
			count *= axisLengths[i];
		}
		return count;
	}

	/**
	 * The length of the result set or data set axes.
	 * The first value is for the column axis.
	 * The second value is for the row axis.
	 */
	private final int[] axisLengths;
}
