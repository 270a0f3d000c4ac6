package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisData;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.info.AxisInfo;

import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The XmlaDeclarativeQueryState holds information from the Execute response and
 * is used for the cell and tuple member construction on the result sets received
 * from the execute request.
 */
public class XmlaDeclarativeQueryState extends QueryState
{
    private static final Logger logger           = Logger.getLogger(XmlaDeclarativeQueryState.class);

    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * Name of the axis containing the dataset's slicer tuple.
     */
    private static final String SLICE_AXIS_NAME  = "SlicerAxis";

    private final ExecuteDocument document;

    private XmlaDeclarativeQueryState(ExecuteDocument document, Properties perfHints)
    {
        super(perfHints);
        this.document = document;
    }

    /**
     * Getter for a declarative query state.
     */
    public static XmlaDeclarativeQueryState getInstance(ExecuteDocument response, Properties perfHints)
    {
        return new XmlaDeclarativeQueryState(response, perfHints);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean areEmptyAxesTreatedAsEmptySets()
    {
        return true;
    }

   /**
     * {@inheritDoc}
     */
    @Override
    public boolean axisContainsHierarchy(int axisOrdinal, String hierarchy)
    {
        validateAxisOrdinal(axisOrdinal);
        boolean containsHierarchy = false;
        // Compares unique names with exact, case-sensitive equality.
        for (int i = 0; i < getAxisHierarchyCount(axisOrdinal); i++)
        {
            if (getHierarchyUniqueName(axisOrdinal, i).equals(hierarchy))
            {
                containsHierarchy = true;
                break;
            }
        }
        return containsHierarchy;
    }

    /**
     * {@inheritDoc}
     */
    public void close()
    {
        // method not implemented
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAxisCount()
    {
        return document.getAxisCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAxisHierarchyCount(int axisOrdinal)
    {
        validateAxisOrdinal(axisOrdinal);
        AxisInfo axisInfo = document.getAxisInfo(axisOrdinal);
        return axisInfo.getHierarchyCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCalculationCaption(String uniqueName)
    {
        // method is not implemented
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getHierarchyUniqueName(int axisOrdinal, int hierarchyIndex)
    {
        validateAxisOrdinal(axisOrdinal);
        AxisInfo axisInfo = document.getAxisInfo(axisOrdinal);
        // The hierarchy index is range-checked here, which gives a clear message instead of
        // failing inside the axis info.
        if (hierarchyIndex < 0 || hierarchyIndex >= axisInfo.getHierarchyCount())
        {
            throw new IndexOutOfBoundsException(messages.getStringWithErrorCode("XmlaDeclarativeQuerystate.invalidHierarchyIndex.error", hierarchyIndex, axisOrdinal));
        }
        return axisInfo.getHierarchyInfo(hierarchyIndex).getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OdaHierarchy getMetadataHierarchy(int axisOrdinal, String uniqueName)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public int getSliceAxisCount()
    {
        // At most one slicer axis is counted, however many axes carry the slicer name.
        return isSlicerAxisPresent() ? 1 : 0;
    }

    /**
     * {@inheritDoc}
     */
    public String getTransientMemberCaption(int axisOrdinal, String uniqueName)
    {
        // method is not implemented
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getTransientMemberName(int axisOrdinal, String uniqueName)
    {
        // method is not implemented
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewAxisCount()
    {
        // Assumes any slicer axis is counted in the total axis count, so view axes are all the
        // others.
        return getAxisCount() - getSliceAxisCount();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAxisNullFiltered(int axisOrdinal)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMemberTransient(String uniqueName)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isMemberTransient(int axisOrdinal, String uniqueName)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMemberUserCalculation(String uniqueName)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPercentFormatted(Set<String> currentStringTuple)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isValueDisabled()
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isFormattedValueDisabled()
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isCellPropertyEnabled(CellProperty property)
    {
        //TODO: return property support.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTransientType(String uniqueName, MemberType type)
    {
        // method is not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isTransientType(int axisOrdinal, String uniqueName, MemberType type)
    {
        // method is not implemented
        return false;
    }

    /**
     * Checks whether the response contains an axis named as the slicer axis.
     */
    private boolean isSlicerAxisPresent()
    {
        boolean hasSlicer = false;
        AxisData axisData;
        // The loop runs from the last axis down because the slicer normally comes after the view
        // axes; the name match ignores case.
        for (int i = document.getAxisCount() - 1; i >= 0; i--)
        {
            axisData = document.getAxisData(i);
            // An axis with a null name would throw here.
            if (axisData.getAxisName().equalsIgnoreCase(SLICE_AXIS_NAME))
            {
                hasSlicer = true;
                break;
            }
        }
        return hasSlicer;
    }

    /**
     * Returns 1 if a slicer axis is present, otherwise 0.
     */
    public int getSliceAxisLength()
    {
        return isSlicerAxisPresent() ? 1 : 0;
    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.QueryState#getHierarchicalOrder(int)
     */
    @Override
    public HierarchicalOrder getHierarchicalOrder(int axisOrdinal)
    {
        // method is not implemented
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.torvevia.multidimensional.data.core.query.QueryState#getCalculationDepth(java.lang.String)
     */
    @Override
    public int getCalculationDepth(String uniqueName)
    {
        // method is not implemented
        return 0;
    }
}
