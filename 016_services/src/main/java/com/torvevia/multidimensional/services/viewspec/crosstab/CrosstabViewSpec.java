package com.torvevia.multidimensional.services.viewspec.crosstab;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.CellSetViewSpec;
import com.torvevia.multidimensional.services.viewspec.ComponentViewSpec;
import com.torvevia.multidimensional.services.viewspec.SliceAxisViewSpec;

/**
 * The ViewSpec for a crosstab view.
 * <p>
 * The defaults for the view spec are as follows:
 * <p>
 * The default option for {@link #isAxisInversed()} is false for all crosstabs.
 */
public class CrosstabViewSpec extends ComponentViewSpec implements Loggable
{
    /**
     * All four axis and cell set specs stay null until their setters are called, so callers of the
     * getters must handle null.
     */
    private CrosstabRowAxisViewSpec rowAxisViewSpec;
    private CrosstabColumnAxisViewSpec columnAxisViewSpec;
    private SliceAxisViewSpec sliceAxisViewSpec;
    private CellSetViewSpec cellSetViewSpec;

    /**
     *  Crosstab viewspec constructor.
     */
    public CrosstabViewSpec() 
    {
        // The default values for the ComponentViewSpec
        setAxisInversed(false);
    }

    /**
     * Sets the column axis view spec.
     * @param viewSpec The column axis view spec.
     */  
    public void setColumnAxisViewSpec(CrosstabColumnAxisViewSpec viewSpec)
    {
        // The object is stored by reference, and null is accepted.
        this.columnAxisViewSpec = viewSpec;
    }

    /**
     * Sets the row axis view spec.
     * @param viewSpec The row axis view spec.
     */
    public void setRowAxisViewSpec(CrosstabRowAxisViewSpec viewSpec)
    {
        this.rowAxisViewSpec = viewSpec;
    }

    /**
     * Sets the slice axis view spec.
     * @param viewSpec The slice axis view spec.
     */
    public void setSliceAxisViewSpec(SliceAxisViewSpec viewSpec)
    {
        this.sliceAxisViewSpec = viewSpec;
    }

    /**
     * Sets the cell set view spec.
     * @param viewSpec The cell set view spec.
     */
    public void setCellSetViewSpec(CellSetViewSpec viewSpec)
    {
        this.cellSetViewSpec = viewSpec;
    }

    /**
     * Get the viewSpec for row axis of the crosstab.
     * @return Row Axis view spec
     */
    public CrosstabRowAxisViewSpec getRowAxisViewSpec()
    {
        // Returns null if setRowAxisViewSpec was never called.
        return rowAxisViewSpec;
    }

    /**
     * Get the viewSpec for column axis of the crosstab.
     * @return  Column Axis view spec.
     */
    public CrosstabColumnAxisViewSpec getColumnAxisViewSpec()
    {
        return columnAxisViewSpec;
    }

    /**
     * Get the viewSpec for slice axis of the crosstab.
     * @return Slice Axis view spec.
     */
    public SliceAxisViewSpec getSliceAxisViewSpec()
    {
        return sliceAxisViewSpec;
    }

    /**
     * Get the viewSpec for the cell set of the crosstab.
     * @return Cell set view spec.
     */
    public CellSetViewSpec getCellSetViewSpec()
    {
        return cellSetViewSpec;
    }

    @Override
    public String toString(int indentCount)
    {
        ToStringHelper stringHelper = new ToStringHelper(CrosstabViewSpec.class, indentCount);
        // Each attribute is added even when null, leaving the null handling to ToStringHelper.
        stringHelper.addAttribute("rowAxisViewSpec", rowAxisViewSpec);
        stringHelper.addAttribute("columnAxisViewSpec", columnAxisViewSpec);
        stringHelper.addAttribute("sliceAxisViewSpec", sliceAxisViewSpec);
        stringHelper.addAttribute("cellSetViewSpec", cellSetViewSpec);        
        // The superclass part is indented three more than this object so it nests under it in the
        // output.
        stringHelper.addSuper(super.toString(indentCount + 3));
        return stringHelper.getResult();
    }
}
