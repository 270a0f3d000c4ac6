package com.torvevia.multidimensional.data.core.result.ranges;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

/**
 * <code>ValidatingDatasetRangeBuilder</code> is responsible for determining if a
 * requested sub dataset range is valid with respect to a dataset's full range
 * and if it is valid, constructing the valid requested range. A requested
 * sub dataset range can be invalid in a number of ways. For example it can
 * 
 * <ul>
 * <li>contain invalid range specifications</li>
 * <li>reference a region that is completely outside of the full range</li>
 * <li>reference a region that is only partially inside the full range</li>
 * </ul>
 * 
 * Sub dataset range requests that reference a region that is partially
 * inside the full range are tolerated but are only valid to the extent that
 * they are inside the full range.
 */
public class ValidatingDatasetRangeBuilder {
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private static final int UNDEFINED = -1;

    /**
     * Given <code>startOrdinalsPerAxis</code>, <code>endOrdinalsPerAxis</code>, and
     * <code>fullRangeAxisLengths</code> which represent a requestedRange within an
     * available range defined by <code>fullRangeAxisLengths</code>, this static method will
     * return a valid specification of <code>startOrdinalsPerAxis</code> and
     * <code>endOrdinalsPerAxis</code> for each axis if possible. If no valid range
     * specification is possible an illegal argument exception will be thrown.
     * A start of <code>UNDEFINED</code> on an axis yields the empty range (0, <code>UNDEFINED</code>)
     * for that axis; an end of <code>UNDEFINED</code> is replaced with the last index on the axis.
     * <p>
     * Note that the end ordinals provided will be automatically trimmed to fall
     * within the full dataset range. An axis whose start lies beyond the full range
     * becomes the empty range (0, <code>UNDEFINED</code>).
     * 
     * @see ValidatingDatasetRangeBuilder#UNDEFINED
     * 
     * @param requestedRangeStartOrdinalsPerAxis the requested start ordinal for each axis
     * @param requestedRangeEndOrdinalsPerAxis the requested end ordinal for each axis
     * @param fullRangeAxisLengths the length of each axis of the full range
     * @return the adjusted range specification
     * @throws IllegalArgumentException if the request is malformed
     */
    public static DatasetRangeSpecification createValidRangeSpecification(int[] requestedRangeStartOrdinalsPerAxis,
                                                                          int[] requestedRangeEndOrdinalsPerAxis,
                                                                          int[] fullRangeAxisLengths) {
        // Null arrays and a start/end length mismatch are rejected before the loop, so the
        // per-axis indexing below cannot fail on those. The ends array is never checked against
        // fullRangeAxisLengths, so a request with fewer axes than the full range can still index
        // out of bounds.
        validateRequestRange(requestedRangeStartOrdinalsPerAxis, requestedRangeEndOrdinalsPerAxis, fullRangeAxisLengths);
        // The result always has one entry per axis of the full range, whatever the request
        // carried.
        int[] adjustedRequestRangeStarts = new int[fullRangeAxisLengths.length];
        int[] adjustedRequestRangeEnds = new int[fullRangeAxisLengths.length];

        for (int axis = 0; axis < fullRangeAxisLengths.length; axis++) {
            // For an axis of length 5 this is 4; for a zero-length axis it is -1, equal to
            // UNDEFINED.
            int lastIndexForAxis = fullRangeAxisLengths[axis] - 1;
            adjustedRequestRangeStarts[axis] = requestedRangeStartOrdinalsPerAxis[axis];
            adjustedRequestRangeEnds[axis] = requestedRangeEndOrdinalsPerAxis[axis];

            // Given (0,2,0) to (4,1,50) the request range is malformed. Forcing
            // this case can prevent bad requests later.
            if (adjustedRequestRangeStarts[axis] > adjustedRequestRangeEnds[axis] &&
                adjustedRequestRangeEnds[axis] != UNDEFINED) {
                // The arguments are end, axis, start, in the order the message key expects them.
                throw new IllegalArgumentException(messages.getStringWithErrorCode(
                    "ValidatingDatasetRangeBuilder.illegalOrdinal.error",
                                                                new Object[] { adjustedRequestRangeEnds[axis], axis,
                                                                              adjustedRequestRangeStarts[axis]}));
            }

            // Ordinals below UNDEFINED are never valid.
            if (adjustedRequestRangeStarts[axis] < UNDEFINED || adjustedRequestRangeEnds[axis] < UNDEFINED) {
                // Checked after the start/end ordering test, so a pair like (3, -2) reports the
                // ordering error rather than this one.
                throw new IllegalArgumentException(messages.getStringWithErrorCode(
                    "ValidatingDatasetRangeBuilder.rangesOutOfBounds.error",
                                                                                   new Object[] { adjustedRequestRangeStarts[axis],
                                                                                                 adjustedRequestRangeEnds[axis]}));
            }

            // An UNDEFINED start yields the empty range (0, UNDEFINED).
            if (adjustedRequestRangeStarts[axis] == UNDEFINED) {
                // Any end paired with an UNDEFINED start is discarded, since the axis becomes
                // empty.
                adjustedRequestRangeStarts[axis] = 0;
                adjustedRequestRangeEnds[axis] = UNDEFINED;
            }
            else if (adjustedRequestRangeEnds[axis] == UNDEFINED) {
                // An UNDEFINED end means the last index on the axis.
                adjustedRequestRangeEnds[axis] = lastIndexForAxis;
            }
            // A start beyond the axis means the range has no valid values on this axis.
            if (adjustedRequestRangeStarts[axis] > lastIndexForAxis) {
                // Mark the axis range as empty
                adjustedRequestRangeStarts[axis] = 0;
                // Start 7 on an axis of length 5 gives (0, -1). The empty pair from an UNDEFINED
                // start also passes this branch unchanged, because 0 is not above the last index
                // unless the axis is empty.
                adjustedRequestRangeEnds[axis] = UNDEFINED;
            }
            else {
                // Trim end value to what is valid.
                adjustedRequestRangeEnds[axis] = Math.min(lastIndexForAxis, adjustedRequestRangeEnds[axis]);
            }
        }

        // Every axis now holds either 0 <= start <= end <= last index or the empty pair (0,
        // UNDEFINED).
        return DatasetRangeSpecificationFactory.createDatasetRangeSpecification(adjustedRequestRangeStarts,
                                                                                    adjustedRequestRangeEnds);
    }

    /**
     * Ensures that the start request ordinals, end request ordinals and full dataset axis
     * lengths are not null and that the start and end arrays contain the same number of elements
     */
    private static void validateRequestRange(int[] datasetStarts, int[] datasetEnds, int[] datasetAxisLengths) {
        if (datasetStarts == null) {
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                "ValidatingDatasetRangeBuilder.nullDatasetStarts.error", new Object[0]));
        }
        if (datasetEnds == null) {
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                "ValidatingDatasetRangeBuilder.nullDatasetEnds.error", new Object[0]));
        }
        if (datasetAxisLengths == null) {
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                "ValidatingDatasetRangeBuilder.nullDatasetAxisLengths.error", new Object[0]));
        }
        // Only starts and ends are compared; the axis lengths array may differ in size here.
        if (datasetStarts.length != datasetEnds.length) {
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                "ValidatingDatasetRangeBuilder.differentLength.error", new Object[0]));
        }
    }
}
