package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.Arrays;

/**
 * DatasetRangeSpecification is an immutable class that represents the 
 * range of a dataset as inclusive zero-relative starts and ends on each view axis.
 */
public class DatasetRangeSpecification {
	/**
	 * Ranges are inclusive per axis; an empty axis has end = start - 1, so its length is 0.
	 */
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
	
	private final int[] starts;
	private final int[] ends;
	
	/**
	 * Creates a dataset range based on the specified starts and ends.
	 * @param starts zero-relative starting position on each view axis.
	 * @param ends zero-relative ending position on each view axis.  This array
	 * must have the same length as starts.
	 */
	private DatasetRangeSpecification(int[] starts, int[] ends) {
		// The arrays are kept as given, not copied, so callers must not change them afterwards.
		this.starts = starts;
		this.ends = ends;
	}
	
	 static DatasetRangeSpecification getInstance(int[] starts, int[] ends) {
		return new DatasetRangeSpecification(starts, ends);
	}
	
	/**
     * Returns the number of view axes in this dataset range.
	 * @return the number of view axes.
	 */
	public int getViewAxisCount() {
		return starts.length;
	}
	
	/**
	 * Gets the zero-relative starting point for this range on the specified zero-relative axis.
	 * @param axisOrdinal zero-relative axis index.
	 * @return The zero-relative start point for  the specified axis.
	 * @throws IllegalArgumentException thrown if a negative axis ordinal is specified. 
	 */
	public int getStart(int axisOrdinal) {
		// Ordinals past the view axes read as start 0 and end 0 rather than throwing.
		validateAxisOrdinal(axisOrdinal);
		int start = 0;
		if (isViewAxisOrdinal(axisOrdinal)) {
			start = starts[axisOrdinal];
		}
		return start;
	}
	
	/**
	 * Gets the array of zero-relative start points, the <code>ith</code> element of which
	 * indicates the start of the dataset range along the <code>ith</code> axis.  The
	 * length of this array is the number of view axes.
	 * @return The zero-relative array of view axis starts. 
	 */
	public int[] getStarts() {
		// Returns a copy so callers cannot change this immutable range.
		int[] startsCopy = new int[starts.length];
		System.arraycopy(starts, /*srcPos*/ 0, startsCopy, /*dstPos*/ 0, /*length*/ starts.length);
		return startsCopy;
	}
	
	/**
	 * Gets the zero-relative ending point for this dataset range on the specified zero-relative axis.
	 * @param axisOrdinal zero-relative axis index.
	 * @return The zero-relative ending point for  the specified axis.
	 * @throws IllegalArgumentException thrown if a negative axis ordinal is specified. 
	 */
	public int getEnd(int axisOrdinal) {
		validateAxisOrdinal(axisOrdinal);
		int end = 0;
		if (isViewAxisOrdinal(axisOrdinal)) {
			end = ends[axisOrdinal];
		}
		return end;
	}
	
	/**
	 * Gets the array of zero-relative ending points, the <code>ith</code> element of which
	 * indicates the end of the dataset range along the <code>ith</code> axis.  The
	 * length of this array is the number of view axes.
	 * @return The zero-relative array of view axis ends. 
	 */
	public int[] getEnds() {
		int[] endsCopy = new int[ends.length];
		System.arraycopy(ends, /*srcPos*/ 0, endsCopy, /*dstPos*/ 0, /*length*/ ends.length);
		return endsCopy;
	}

	/**
	 * Gets the length of the specified view axis.  If the specified axis is
	 * not a view axis (e.g. a Slice Axis), this method will return 1.
	 * @param axisOrdinal zero-relative axis index.
	 * @return The length of the specified axis, or 0 for empty axes.
	 * @throws IllegalArgumentException thrown if a negative axis ordinal is specified. 
	 */
	public int getAxisLength(int axisOrdinal) {
		validateAxisOrdinal(axisOrdinal);
		// Ordinals past the view axes, such as a slice axis, count as length 1.
		int length = 1;
		if (isViewAxisOrdinal(axisOrdinal)) {
			// Example: start 3, end 7 gives 5; end = start - 1 gives 0.
			length = ends[axisOrdinal] - starts[axisOrdinal] + 1; 
		}
		return length;
	}
	
   public int[] getViewAxisLengths() {
        int axes = getViewAxisCount();
        int[] lengths = new int[axes];
            for (int i=0; i< axes; i++) {
                lengths[i] = getAxisLength(i);
            }
        return lengths;
    }

    public long getViewAxisLengthSum() {
        // Accumulates in int, so the sum can overflow before being widened to long.
        int sum = 0;
        int[] lengths = getViewAxisLengths();
            for (int i=0; i< lengths.length; i++) {
                sum += lengths[i];
            }
        return sum;
    }
  
   /**
    * @return the number of cells in this range
    */
    public long getCellCount() {
       // Counts with no query state, so every axis is multiplied in and any empty axis gives 0.
       DatasetRangeCalculator adaptor = DatasetRangeCalculatorFactory.createDatasetRangeCalculator(this);
       try {
           return CellCountCalculator.getInstance(null, adaptor).getCellCount();
       } catch (DataAccessException e) {
           // A DataAccessException is reported as 0 cells; the range adaptor itself throws none.
           return 0;
       }
   }
	
	/**
	 * Validates that the ordinal is non-negative.
	 * @param axisOrdinal zero-relative value to test.
	 */
	private void validateAxisOrdinal(int axisOrdinal) {
		if (axisOrdinal < 0) {
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
					"DatasetRangeSpecification.invalidAxisOrdinal.error", new Object[]{Integer.valueOf(axisOrdinal)}));
		}
	}
	
	/**
	 * Determines if the specified axis ordinals is a valid view axis
	 * according to the dataset range specification.
	 * @param axisOrdinal index of the axis to validate.
	 * @return True if the ordinal is a view axis.
	 */
	public boolean isViewAxisOrdinal(int axisOrdinal) {
		return (axisOrdinal >= 0 && axisOrdinal < starts.length);
	}
	
    public String toString() {
	    // Prints starts then ends, then the cell count.
	    StringBuffer s = new StringBuffer(Arrays.toString(starts));
	    s.append(Arrays.toString(ends));
        s.append(" Cell Count = ");
	    s.append(getCellCount());
	    return s.toString();
	}
    /**
     * Two DatasetRangeSpecification objects are considered logically equal if and only
     * if they have the same number of view axes and the same starts and ends.
     * @param o the object to compare.
     * @return <code>true</code> if and only if the objects represent the same range.
     */
    public boolean equals(Object o) {
        if (!(o instanceof DatasetRangeSpecification)) {
            return false;
        }
        DatasetRangeSpecification range = (DatasetRangeSpecification) o;
        if (range.getViewAxisCount() != getViewAxisCount()) {
            return false;
        }
        for (int i=0; i<starts.length; i++) {
            if (range.getStart(i) !=  getStart(i)) {
                return false;
            }
        }
        for (int i=0; i<ends.length; i++) {
            if (range.getEnd(i) !=  getEnd(i)) {
                return false;
            }
        }
    
        return true;     
     }
    
     /**
      * See the equals method for specific details about how dataset range specification
      * objects are compared for equality.
      * @return the hashcode of this dataset range specification.
      */
     public int hashCode() {
    		// XOR of the axis count and every start and end; equal ranges always hash alike,
    		// matching equals.
    		int result = starts.length;
    		
    		for (int i=0; i<starts.length; i++) {
    	        result ^= starts[i];
    	    }
    		
        for (int i=0; i<ends.length; i++) {
            result ^= ends[i];
        }
        return result;
        
     } 

}
