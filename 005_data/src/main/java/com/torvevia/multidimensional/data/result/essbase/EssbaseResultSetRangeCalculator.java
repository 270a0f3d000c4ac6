package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Essbase-specific implementation of {@link DatasetRangeCalculator}
 * that determines the bounds of a result set.
 */
public class EssbaseResultSetRangeCalculator implements DatasetRangeCalculator {
    private final static Logger logger = Logger
            .getLogger(EssbaseResultSetRangeCalculator.class);
    private final static EssbaseMessages messages = EssbaseMessages
            .getInstance();

    private final IEssMdDataSet resultSet;
    private final List<IEssMdAxis> viewAxes;

    /**
     * Private constructor. Object should be created by
     * {@link #getInstance}.
     * @throws DataAccessException
     *             if the axes of the result set cannot be read
     */
    private EssbaseResultSetRangeCalculator(IEssMdDataSet resultSet)
            throws DataAccessException {
        this.resultSet = resultSet;
        // Slicer axes are excluded, so the view axis count covers only the row, column and page
        // axes.
        viewAxes = new ArrayList<IEssMdAxis>();
        try {
            IEssMdAxis[] allAxes = resultSet.getAllAxes();

            for (int axis = 0; axis < allAxes.length; axis++) {
                if (allAxes[axis].isSlicerAxis() == false) {
                    viewAxes.add(allAxes[axis]);
                }
            }
        } catch (EssException e) {
            DataAccessException dae = new DataAccessException(
                    EssbaseResultSetRangeCalculator.messages,
                    "EssbaseDataset.japiFailure.error",
                    new Object[] { e.getMessage() });
            // The original exception is kept as the cause so that the JAPI stack trace survives.
            dae.initCause(e);
            throw dae;
        }
    }

    /**
     * Factory method for creating an instance.
     * @throws DataAccessException
     *             if the axes of the result set cannot be read
     * 
     * @return a new instance.
     */
    public static EssbaseResultSetRangeCalculator getInstance(
            IEssMdDataSet results) throws DataAccessException {
        return new EssbaseResultSetRangeCalculator(results);
    }

    /**
     * Not part of DatasetRangeCalculator, but a useful extra.
     * 
     * @return The number of view (non-slicer) dimensions in this result-set.
     */
    public int getViewAxisCount() {
        return viewAxes.size();
    }

    /**
     * {@inheritDoc}
     */
    public int getAxisLength(final int odaAxisOrdinal)
            throws DataAccessException {
        // A negative ordinal is rejected before the conversion so it never reaches the array
        // index.
        if (odaAxisOrdinal < 0) {
            throw new IllegalArgumentException(
                    messages
                            .getStringWithErrorCode(
                                    "EssbaseResultSetRangeCalculator.negativeAxisOrdinal.error",
                                    new Object[] {}));
        }
        try {
            // Map the ODA axis ordinal to the Essbase JAPI axis ordinal
            int essAxisOrdinal = EssbaseAxisOrdinalConverter
                    .convertOdaAxisOrdinalToEssbaseAxisOrdinal(odaAxisOrdinal,
                            resultSet.getAllAxes());
            IEssMdAxis mdAxis = resultSet.getAllAxes()[essAxisOrdinal];
            return mdAxis.getTupleCount();
        } catch (EssException e) {
            DataAccessException dae = new DataAccessException(
                    EssbaseResultSetRangeCalculator.messages,
                    "EssbaseDataset.japiFailure.error",
                    new Object[] { e.getMessage() });
            dae.initCause(e);
            throw dae;
        }
    }
}
