/*
 * Carries a cell-set view specification across the CORBA transport. The specification holds row
 * and column index bounds, an array of measure format descriptors and a null-display string. The
 * converting constructor marshals a core view spec, and each descriptor in it is wrapped in
 * MeasureFormatDescriptor_impl. getViewSpec() reverses the conversion into a new core object. The
 * accessors read and write the inherited transport fields directly, without validation.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class CellSetViewSpec_impl extends CellSetViewSpec
{

    /**
     * Starts with an all-zero range, an empty descriptor array and an empty null display.
     * getViewSpec() therefore works on a fresh instance without null checks.
     */
    public CellSetViewSpec_impl()
    {
        rowStartIndex      = 0;
        rowEndIndex        = 0;
        columnStartIndex   = 0;
        columnEndIndex     = 0;
        formatDescriptorList = new MeasureFormatDescriptor[0];
        nullDisplay = "";
    }

    /**
     * The four index bounds are copied as they are, with no check that a start index is at most
     * its end index. nullDisplay is copied without null substitution.
     */
    public CellSetViewSpec_impl(com.torvevia.multidimensional.services.viewspec.CellSetViewSpec cellSetViewSpec)
    {
        rowStartIndex = cellSetViewSpec.getRowStartIndex();
        rowEndIndex = cellSetViewSpec.getRowEndIndex();
        columnStartIndex = cellSetViewSpec.getColumnStartIndex();
        columnEndIndex = cellSetViewSpec.getColumnEndIndex();
        com.torvevia.multidimensional.services.MeasureFormatDescriptor[] measureFormatDescriptors = cellSetViewSpec.getMeasureFormatDescriptors();
        formatDescriptorList = marshalFormatDescriptorArray(measureFormatDescriptors);
        nullDisplay = cellSetViewSpec.getNullDisplay();
    }

    public int getRowStartIndex()
    {
        return rowStartIndex;
    }

    public void setRowStartIndex(int rowStartIndex)
    {
        this.rowStartIndex = rowStartIndex;
    }

    public int getRowEndIndex()
    {
        return rowEndIndex;
    }

    public void setRowEndIndex(int rowEndIndex)
    {
        this.rowEndIndex = rowEndIndex;
    }

    public int getColumnStartIndex()
    {
        return columnStartIndex;
    }

    public void setColumnStartIndex(int columnStartIndex)
    {
        this.columnStartIndex = columnStartIndex;
    }

    public int getColumnEndIndex()
    {
        return columnEndIndex;
    }

    public void setColumnEndIndex(int columnEndIndex)
    {
        this.columnEndIndex = columnEndIndex;
    }

    /**
     * Builds a new core spec from the four index bounds, then attaches the unwrapped descriptors
     * and the null display. A core spec whose descriptor array was null comes back with an empty
     * array. That is because marshalFormatDescriptorArray turned null into length 0.
     */
    public com.torvevia.multidimensional.services.viewspec.CellSetViewSpec getViewSpec()
    {
        com.torvevia.multidimensional.services.viewspec.CellSetViewSpec cellSetViewSpec = new com.torvevia.multidimensional.services.viewspec.CellSetViewSpec(rowStartIndex,rowEndIndex,columnStartIndex,columnEndIndex);
        com.torvevia.multidimensional.services.MeasureFormatDescriptor[] measureFormatDescriptors = unnmarshalFormatDescriptorArray(formatDescriptorList);
        cellSetViewSpec.setMeasureFormatDescriptors(measureFormatDescriptors);
        cellSetViewSpec.setNullDisplay(nullDisplay);
        return cellSetViewSpec;
    }

    /**
     * Stores the given array reference itself. Every element must be a
     * MeasureFormatDescriptor_impl, or the cast in getViewSpec() throws ClassCastException.
     */
    public void setMeasureFormatDescriptors(com.torvevia.multidimensional.services.transport.corba.MeasureFormatDescriptor[] measureFormatDescriptors)
    {
        this.formatDescriptorList = measureFormatDescriptors;
    }

    public com.torvevia.multidimensional.services.transport.corba.MeasureFormatDescriptor[] getMeasureFormatDescriptors()
    {
        return this.formatDescriptorList;
    }

    public void setNullDisplay(String nullDisplay)
    {
        this.nullDisplay = nullDisplay;
    }

    public String getNullDisplay()
    {
        return this.nullDisplay;
    }
    /**
     * A null input yields a zero-length array, because the transport field must hold an array.
     * Otherwise each core descriptor becomes one transport wrapper at the same index. For example,
     * three core descriptors become a three-element array of MeasureFormatDescriptor_impl.
     */
    private MeasureFormatDescriptor[] marshalFormatDescriptorArray(com.torvevia.multidimensional.services.MeasureFormatDescriptor[] measureFormatDescriptors)
    {
        MeasureFormatDescriptor[] transportDescriptors;
        if(measureFormatDescriptors == null) transportDescriptors = new MeasureFormatDescriptor[0];
        else{
            transportDescriptors = new MeasureFormatDescriptor[measureFormatDescriptors.length];
            for(int i = 0; i <  measureFormatDescriptors.length; i++)
            {
                transportDescriptors[i] = new MeasureFormatDescriptor_impl(measureFormatDescriptors[i]);
            }
        }
        return transportDescriptors;
    }
    /**
     * The result array is sized from the formatDescriptorList field while the loop reads the
     * parameter. getViewSpec passes that same field, so the two lengths agree.
     */
    private com.torvevia.multidimensional.services.MeasureFormatDescriptor[] unnmarshalFormatDescriptorArray(MeasureFormatDescriptor[] transportDescriptors)
    {
        com.torvevia.multidimensional.services.MeasureFormatDescriptor[] measureFormatDescriptors = new com.torvevia.multidimensional.services.MeasureFormatDescriptor[formatDescriptorList.length];
        for(int i = 0; i < measureFormatDescriptors.length; i++)
            measureFormatDescriptors[i] = ((MeasureFormatDescriptor_impl) transportDescriptors[i]).getMeasureFormatDescriptor();
        return measureFormatDescriptors;
    }

    /**
     * Renders through a freshly built core view spec, so descriptor casts and conversions run on
     * every call.
     */
    public String toString()
    {
        return getViewSpec().toString(0);
    }
}
