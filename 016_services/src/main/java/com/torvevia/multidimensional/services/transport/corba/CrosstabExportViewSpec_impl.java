package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CrosstabCustomDimensions;

import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * Description: CORBA transport form of the crosstab export view spec.
 * This class has the various export parameters.
 * </p>
 */
public class CrosstabExportViewSpec_impl extends CrosstabExportViewSpec
{
    private static final long serialVersionUID = 1797789971553063363L;

    /**
     * Default constructor for empty ViewSpec
     */
    public CrosstabExportViewSpec_impl()
    {
        // do nothing
    }

    /**
     * Creates a corba version of the exportViewSpec
     *
     * @param mdasViewSpec
     */
    public CrosstabExportViewSpec_impl(com.torvevia.multidimensional.services.CrosstabExportViewSpec mdasViewSpec)
    {
        // All transport fields are filled from the MDAS spec here, so the instance is complete and
        // ready to send once construction ends.
        marshalToCorba(mdasViewSpec);
    }

    /**
     * Creates an MDAS CrosstabExportViewSpec object from the CORBA data
     * members.
     *
     * @return a mdas CrosstabExportViewSpec from the CORBA transport data
     *         members.
     */
    public com.torvevia.multidimensional.services.CrosstabExportViewSpec unmarshalFromCorba()
    {
        // Set the CrosstabViewSpec
        com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec crossTabViewSpec =
        (com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec)((CrosstabViewSpec_impl)viewSpec).getViewSpec();

        // Comments and exception infos cross the wire in their own transport form and are rebuilt
        // as maps here. Comments are keyed by member descriptor sets.
        Map<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo> exceptionsMap =
        ExceptionPresentationInfo_impl.unmarshal(exceptions);
        Map<Set<com.torvevia.multidimensional.services.MemberDescriptor>, com.torvevia.multidimensional.services.Comment> commentsMap =
        Comment_impl.unmarshal(comments);

        // Create the CrosstabCustomDimensions and CrosstabExportViewSpec objects
        CrosstabCustomDimensions crosstabCustomDimensions = null;

        // Each of these five fields is set to -1 together when the source spec had no custom
        // dimensions, so any one being -1 means none were sent and the export spec gets null
        // dimensions. A real zero value still builds the dimensions object.
        if ( (standardCellHeight != -1) && (columnStartIndex != -1)
        && (columnEndIndex != -1) && (rowStartIndex != -1)
        && (rowEndIndex != -1) )
        {
            // The wire carries doubles, while CrosstabCustomDimensions takes floats. A null array
            // arrives here as an empty float array, never null.
            crosstabCustomDimensions =
            new CrosstabCustomDimensions((float)standardCellHeight, columnStartIndex, columnEndIndex,
            rowStartIndex, rowEndIndex,
            convertDimensionToFloats(rowHeights),
            convertDimensionToFloats(columnHeights),
            convertDimensionToFloats(rowWidths),
            convertDimensionToFloats(columnWidths));
        }

        return new com.torvevia.multidimensional.services.CrosstabExportViewSpec(
        crossTabViewSpec, exceptionsMap, commentsMap,
        crosstabCustomDimensions, colWrappingSet, rowWrappingSet);
    }

    /**
     * Marshal the MDAS export view spec into CORBA data members.
     *
     * @param mdasViewSpec the MDAS View Spec
     */
    private void marshalToCorba(com.torvevia.multidimensional.services.CrosstabExportViewSpec mdasViewSpec)
    {
        // set Crosstab Viewspec
        viewSpec = new CrosstabViewSpec_impl(mdasViewSpec.getViewSpec());

        // apply comments
        comments = Comment_impl.marshal(mdasViewSpec.getComments());

        // apply exceptions
        exceptions = ExceptionPresentationInfo_impl.marshal(
        mdasViewSpec.getExceptionPresentationInfos());

        // apply wrapping info
        colWrappingSet = mdasViewSpec.isColWrappingSet();
        rowWrappingSet = mdasViewSpec.isRowWrappingSet();

        // set CrosstabExportDimensions
        CrosstabCustomDimensions crosstabCustomDimensions = mdasViewSpec.getCrosstabDimensions();

        // Null dimensions are encoded with -1 sentinels below rather than leaving fields unset,
        // because the transport form has no null for primitive fields.
        if (crosstabCustomDimensions != null)
        {
            // This height is a float widened to a double field. Values stored here round-trip back
            // to the same float.
            standardCellHeight = crosstabCustomDimensions.getStandardCellHeight();

            columnStartIndex = crosstabCustomDimensions.getColumnStartIndex();
            columnEndIndex = crosstabCustomDimensions.getColumnEndIndex();
            rowStartIndex = crosstabCustomDimensions.getRowStartIndex();
            rowEndIndex = crosstabCustomDimensions.getRowEndIndex();

            columnHeights =
            convertDimensionToDoubles(crosstabCustomDimensions.getColumnHeights());
            columnWidths =
            convertDimensionToDoubles(crosstabCustomDimensions.getColumnWidths());
            rowHeights =
            convertDimensionToDoubles(crosstabCustomDimensions.getRowHeights());
            rowWidths =
            convertDimensionToDoubles(crosstabCustomDimensions.getRowWidths());
        }
        else
        {
            // Set standard cell height to -1 instead of 0 as CustomDimensions 
            // will be constructed if we check at standardCell height == 0,
            // the distinction( null getCrosstabExportDimensions )is lost.
            standardCellHeight = -1;
            columnStartIndex = -1;
            columnEndIndex = -1;
            rowStartIndex = -1;
            rowEndIndex = -1;

            // The arrays are set to empty rather than left null, so every transport field holds a
            // value even when no dimensions exist.
            columnHeights = new double[]
            {
            };
            columnWidths = new double[]
            {
            };
            rowHeights = new double[]
            {
            };
            rowWidths = new double[]
            {
            };
        }
    }

    /**
     * Converts float array to a double array
     *
     * @param data array of floats.
     * @return a <code>double[]</code> array of doubles.
     */
    private double[] convertDimensionToDoubles(float[] data)
    {
        // Simple check for null array.
        if (data == null)
        {
            // A null input becomes an empty array, so callers never see null from this conversion.
            return new double[]
            {
            };
        }

        // Create the double array and fill all entries.
        int length = data.length;
        double[] convertedDimensions = new double[length];

        for (int i = 0; i < length; i++)
        {
            // Widening float to double is exact, so nothing is lost in this direction.
            convertedDimensions[i] = data[i];
        }

        return convertedDimensions;
    }

    /**
     * Converts double array to a float array
     *
     * @param data array of doubles.
     * @return a <code>float[]</code> array of floats.
     */
    private float[] convertDimensionToFloats(double[] data)
    {
        // Simple check for null array.
        if (data == null)
        {
            return new float[]
            {
            };
        }

        // Create the float array and fill all entries.
        int length = data.length;
        float[] convertedDimensions = new float[length];

        for (int i = 0; i < length; i++)
        {
            // Narrowing can lose precision or turn very large values into infinity. Values that
            // began as floats come back unchanged.
            convertedDimensions[i] = (float)data[i];
        }

        return convertedDimensions;
    }

    /**
     * @return a string description of this object.
     */
    public String toString()
    {
        // Each call builds a fresh MDAS object just to describe this one, and it is never cached.
        return unmarshalFromCorba().toString(0);
    }
}
