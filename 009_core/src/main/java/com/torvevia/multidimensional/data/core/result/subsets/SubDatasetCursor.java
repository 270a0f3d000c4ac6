package com.torvevia.multidimensional.data.core.result.subsets;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;

import java.util.Arrays;

/**
 * <code>SubDatasetCursor</code> implements a cursor that is specifically designed
 * to move across a dataset subset defined by a parent cursor and 
 * dataset range specifications.
 */
public class SubDatasetCursor
    implements OdaDatasetCursor {
    /**
     * All positioning goes through this cursor. This class only mirrors its ordinal location in
     * current.
     */
    private final OdaDatasetCursor underlyingCursor;
    private final DatasetRangeSpecification underlyingRange;
    private final DatasetRangeSpecification subRange;
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    // Ordinal location of the underlying cursor; null when not positioned.
    private int[] current;
    // Set to true once the cursor has moved past the last position of the sub range.
    private boolean isAfterLast;

    /**
     * Instantiate an <code>OdaDatasetCursor</code> over the
     * range specified by <code>subRange</code>.
     * @param cursor The underlying cursor to use.
     * @param underlyingRange The underlying range specified for the <code>cursor</code>.
     * @param subRange The subrange for this dataset.
     */
    private SubDatasetCursor(OdaDatasetCursor cursor, DatasetRangeSpecification underlyingRange,
        DatasetRangeSpecification subRange) {
        this.underlyingCursor = cursor;
        this.underlyingRange = underlyingRange;
        this.subRange = subRange;
    }

    /**
     * Returns a new instance of a <code>SubDatasetCursor</code> over the
     * range specified by <code>subRange</code>.
     * @param cursor The underlying cursor to use.
     * @param underlyingRange The underlying range specified for the <code>cursor</code>.
     * @param subRange The subrange for this dataset.
     */
    public static SubDatasetCursor getInstance(OdaDatasetCursor cursor, DatasetRangeSpecification underlyingRange,
                                               DatasetRangeSpecification subRange) {
        return new SubDatasetCursor(cursor, underlyingRange, subRange);
    }

    @Override
    public Cell getCell() {
        validatePosition();
        return underlyingCursor.getCell();
    }



    @Override
    public OdaTuple getTuple(int axisIndex) {
        // Throws if next() has not yet found a position or has run past the end.
        validatePosition();

        // There is no tuple if there is no range on the specified axis.
        if (rangeIsEmpty(subRange.getStart(axisIndex), subRange.getEnd(axisIndex))) {
            return null;
        }

        // Return the tuple for the underlying cursor.
        return underlyingCursor.getTuple(axisIndex);
    }

    @Override
    public OdaTuple getTuple() {
        validatePosition();
        return underlyingCursor.getTuple();
    }



    @Override
    public boolean next()
    throws DataAccessException {
        // The first call positions the cursor on the sub range's start. Later calls step forward,
        // skipping underlying cells outside the sub range.
        boolean isValid = true;

        if (current == null) {
            isValid = advanceToFirst();
        }
        else {
            // The underlying cursor is stepped one cell at a time, so sparse sub ranges cost a
            // pass over every skipped cell.
            do {
                // If there is no next cell return false and set the cursor to be after last.
                if (!advanceUnderlyingCursor()) {
                    isValid = false;
                    setAfterLast();
                    break;
                }
            }
            while (!isCurrentInSubUnderlyingRange());
        }
        return isValid;
    }

    /**
     * Goes forward in the underlying cursor until it reaches the start
     * location of the subrange, which becomes the starting location of
     * this cursor.
     */
    private boolean advanceToFirst()
    throws DataAccessException {
        boolean advanced = true;

        // Once past the end, next() keeps returning false without touching the underlying cursor.
        if (isAfterLast) {
            advanced = false;
        }
        else {
            // Changes made by advanceUnderlyingCursor go straight into the array returned by
            // getStarts().
            current = underlyingRange.getStarts();
            // Position the underlying cursor on its first cell.
            advanced = underlyingCursor.next();

            if (advanced) {
                // Advance until current reaches the start of the subrange.
                while (!Arrays.equals(current, subRange.getStarts())) {
                    // If can't advance forward any more from the current position
                    // but have not reached the first position it's time to give up.
                    if (!advanceUnderlyingCursor()) {
                        advanced = false;
                        break;
                    }
                }
            }
        }
        // Even at the sub range start, an axis marked empty only accepts ordinal 0, so the
        // position is checked again.
        if (!advanced || !isCurrentInSubUnderlyingRange()) {
            advanced = false;
            setAfterLast();
        }
        return advanced;
    }

    /**
     * Advance the underlying cursor one position.
     * This sets current to the appropriate location.
     * @return The boolean value <code>true</code>upon successfully advancing,
     * and <code>false</code> otherwise. 
     */
    private boolean advanceUnderlyingCursor()
    throws DataAccessException {
        boolean advanced = false;

        // Axis 0 varies fastest, like an odometer. With lengths (2,3), position (1,0) rolls axis 0
        // back to its start and moves to (0,1).
        for (int i = 0; (!advanced && (i < underlyingRange.getViewAxisCount())); i++) {
            // If advancing can still take place without rolling the underlying
            // cursor back to the start location on current axis 
            if (current[i] < (underlyingRange.getAxisLength(i) - 1)) {
                
                // may return false, but will be handled outside of this method
                underlyingCursor.next();
                // The underlying next() result is ignored. The ordinal bookkeeping alone decides
                // when the range is exhausted.
                current[i]++;
                advanced = true;
            }
            else {
                // Roll this axis back to the starting position
                current[i] = underlyingRange.getStart(i);
            }
        }

        // False means every axis rolled over, i.e. the whole underlying range has been walked.
        return advanced;
    }

    /**
     * Returns a boolean value which is <code>true</code> if the <code>current</code>
     * ordinal value is inside the subrange (set by the subrange specification which is at the heart of this
     * subdataset), and <code>false</code> otherwise.
     */
    private boolean isCurrentInSubUnderlyingRange() {
        boolean inRange = true;

        for (int axis = 0; axis < subRange.getViewAxisCount(); axis++) {
            // An empty axis range only matches ordinal 0.
            if (rangeIsEmpty(subRange.getStart(axis),
                             subRange.getEnd(axis))) {
                // An empty axis still has one position, 0, which the underlying cursor must be on.
                if (current[axis] != 0) {
                    inRange = false;
                }
            }
            else if (current[axis] < subRange.getStart(axis) || current[axis] > subRange.getEnd(axis)) {
                inRange = false;
            }
            if (!inRange) {
                break;
            }
        }

        return inRange;
    }

    private void validatePosition() {
        if (current == null) {
            throw new IllegalStateException(messages.getStringWithErrorCode(
                "DatasetCursor.invalidPosition.error", new Object[0]));
        }
    }

    /**
     * Returns whether the range is the empty range, which starts at 0 and ends at -1.
     */
    private boolean rangeIsEmpty(int start, int end) {
        // This is the (0, UNDEFINED) marker produced by ValidatingDatasetRangeBuilder.
        return start == 0 && end == -1;
    }
    
    private void setAfterLast() {
        isAfterLast = true;
        // Clearing current makes later getCell/getTuple calls throw, through validatePosition.
        current = null;
    }
}
