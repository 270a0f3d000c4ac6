/*
 * Answers axis and hierarchy questions for a query state directly from an Essbase result set. ODA
 * axis ordinals are converted to Essbase positions with EssbaseAxisOrdinalConverter before the
 * axis array is indexed. Every count is recomputed from resultSet.getAllAxes() on each call, and
 * any EssException is logged and rethrown as RuntimeException carrying its message. The remaining
 * QueryState hooks return fixed answers: no transient or user-calculated members, no null
 * filtering, no percent formatting, no disabled values, every cell property enabled, and null for
 * captions, hierarchical order and metadata hierarchies.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;

import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class EssbaseDeclarativeQueryState extends QueryState
{
    private static final Logger logger = Logger.getLogger(EssbaseDeclarativeQueryState.class);

    private static final EssbaseMessages messages = EssbaseMessages.getInstance();

    /**
     * The only state; every answer is derived from its axes.
     */
    private final IEssMdDataSet resultSet;

    private EssbaseDeclarativeQueryState(IEssMdDataSet resultSet, Properties perfHints)
    {
        super(perfHints);
        this.resultSet = resultSet;
    }

    public static EssbaseDeclarativeQueryState getInstance(IEssMdDataSet resultSet, Properties perfHints)
    {
        return new EssbaseDeclarativeQueryState(resultSet, perfHints);
    }

    /**
     * Counts axes flagged as slicers; together with getViewAxisCount it covers every axis exactly
     * once.
     */
    public int getSliceAxisCount()
    {
        int sliceAxisCount = 0;

        try
        {
            for (final IEssMdAxis axis : resultSet.getAllAxes())
            {
                if (axis.isSlicerAxis())
                {
                    sliceAxisCount++;
                }
            }
            return sliceAxisCount;
        }
        catch (final EssException e)
        {
            logger.error("Failed to determine if axis with count + [" + sliceAxisCount + "] is slice axis.", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    /**
     * Returns 1 when the ODA ordinal just past the view axes has hierarchies. Otherwise it returns
     * 0 or 1 by comparing the hierarchy total over all axes with the total over the view axes.
     * Example: view axes with 2 and 1 hierarchies and 3 on the next ordinal return 1 at the early
     * check; if all hierarchies sit on view axes, both totals are 3 and it returns 0.
     */
    public int getSliceAxisLength()
    {
        int numAxesDims = 0;
        int numDimensions = 0;

        // get number of dimensions over all axes
        try
        {
            final IEssMdAxis[] axes = this.resultSet.getAllAxes();
            for (int i = 0; i < axes.length; i++)
            {
                // The loop index is treated as an ODA ordinal and converted inside
                // getAxisHierarchyCount.
                numDimensions += getAxisHierarchyCount(i);
            }
        }
        catch (final EssException e)
        {
            logger.error("Failed to retrieve resultset axes", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }

        // get number of view axes and the hierarchies on slice axis
        final int numViewAxes = getViewAxisCount();
        if (getAxisHierarchyCount(numViewAxes) > 0)
        {
            return 1;
        }
        for (int i = 0; i < getViewAxisCount(); i++)
        {
            numAxesDims += getAxisHierarchyCount(i);
        }

        // Any hierarchy outside the view axes makes the totals differ and the result 1.
        return (numDimensions == numAxesDims ? 0 : 1);
    }

    @Override
    public int getAxisHierarchyCount(final int axisOrdinal)
    {
        try
        {
            // The hierarchy count is the dimension count of the Essbase axis at the converted
            // ordinal.
            final int essAxisOrdinal = convertToEssAxisOrdinal(axisOrdinal);
            final IEssMdAxis axis = resultSet.getAllAxes()[essAxisOrdinal];
            return axis.getDimensionCount();
        }
        catch (final EssException e)
        {
            logger.error("Failed to retrieve axis, or dimension count for axis [" + axisOrdinal + "]", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    @Override
    public int getViewAxisCount()
    {
        int viewAxisCount = 0;

        try
        {
            for (final IEssMdAxis axis : resultSet.getAllAxes())
            {
                if (!axis.isSlicerAxis())
                {
                    viewAxisCount++;
                }
            }
            return viewAxisCount;
        }
        catch (final EssException e)
        {
            logger.error("Essbase Java API operation failed", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    @Override
    public int getAxisCount()
    {
        try
        {
            return resultSet.getAllAxes().length;
        }
        catch (final EssException e)
        {
            logger.error("Essbase Java API operation failed", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    /**
     * Compares hierarchy with the names of the axis's dimension members using case-sensitive
     * String.equals, scanning all of them without stopping early; true if any matches.
     */
    public boolean axisContainsHierarchy(final int axisOrdinal, final String hierarchy)
    {
        boolean containsHierarchy = false;

        try
        {
            final int essAxisOrdinal = convertToEssAxisOrdinal(axisOrdinal);
            final IEssMdAxis axis = resultSet.getAllAxes()[essAxisOrdinal];
            final IEssMdMember[] members = axis.getAllDimensions();

            for (int i = 0; i < members.length; i++)
            {
                if (members[i].getName().equals(hierarchy))
                {
                    containsHierarchy = true;
                }
            }
            return containsHierarchy;
        }
        catch (final EssException e)
        {
            logger.error("Essbase Java API operation failed", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    /**
     * hierarchyIndex indexes the axis's dimension list, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException; the name is taken from the member's dimension rather than
     * from the member itself.
     */
    @Override
    public String getHierarchyUniqueName(final int axisOrdinal, final int hierarchyIndex)
    {
        try
        {
            final int essAxisOrdinal = convertToEssAxisOrdinal(axisOrdinal);
            final IEssMdAxis mdAxis = resultSet.getAllAxes()[essAxisOrdinal];
            return mdAxis.getAllDimensions()[hierarchyIndex].getDimension().getName();
        }
        catch (final EssException e)
        {
            logger.error("Essbase Java API operation failed", e);
            throw new RuntimeException(messages.getStringWithErrorCode("EssbaseDataset.japiFailure.error", e.getMessage()));
        }
    }

    /**
     * Does nothing, so the result set is left as it is.
     */
    public void close()
    {

    }

    @Override
    public String getTransientMemberCaption(final int axisOrdinal, final String uniqueName)
    {
        // No transient members are tracked, so there is never a caption or name to return.
        return null;
    }

    public String getTransientMemberName(final int axisOrdinal, final String uniqueName)
    {
        return null;
    }

    public boolean isAxisNullFiltered(final int axisOrdinal)
    {
        return false;
    }

    @Override
    public boolean isMemberTransient(final String uniqueName)
    {
        return false;
    }

    public boolean isMemberTransient(final int axisOrdinal, final String uniqueName)
    {
        return false;
    }

    @Override
    public boolean isMemberUserCalculation(final String uniqueName)
    {
        return false;
    }

    @Override
    public boolean isPercentFormatted(final Set<String> currentStringTuple)
    {
        return false;
    }

    public boolean isValueDisabled()
    {
        return false;
    }

    public boolean isFormattedValueDisabled()
    {
        return false;
    }

    public boolean isCellPropertyEnabled(final CellProperty property)
    {
        // Every property, null included, is reported as enabled.
        return true;
    }

    @Override
    public boolean isTransientType(final String uniqueName, final MemberType type)
    {
        return false;
    }

    public boolean isTransientType(final int axisOrdinal, final String uniqueName, final MemberType type)
    {
        return false;
    }

    @Override
    public OdaHierarchy getMetadataHierarchy(final int axisOrdinal, final String uniqueName)
    {
        return null;
    }

    private int convertToEssAxisOrdinal(final int odaAxisOrdinal) throws EssException
    {
        // Fetches the axis array again on each call to give the converter its input.
        return EssbaseAxisOrdinalConverter.convertOdaAxisOrdinalToEssbaseAxisOrdinal(odaAxisOrdinal, resultSet.getAllAxes());
    }

    @Override
    public String getCalculationCaption(final String uniqueName)
    {
        return null;
    }

    public HierarchicalOrder getHierarchicalOrder(final int axisOrdinal)
    {
        // Null means no hierarchical ordering is reported for any axis.
        return null;
    }

    @Override
    public int getCalculationDepth(final String uniqueName)
    {
        return 0;
    }
}
