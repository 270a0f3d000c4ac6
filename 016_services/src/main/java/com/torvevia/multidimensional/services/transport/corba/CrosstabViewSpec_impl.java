/*
 * Carries a crosstab view spec across CORBA as a streamable value: the constructor takes an MDAS
 * CrosstabViewSpec apart into the inherited transport fields, and getViewSpec builds a new MDAS
 * spec back from them. The axis-inversion flag is always copied, while the column, row, slice and
 * cell-set parts are each copied only when present, so a missing part stays null on both sides.
 * The column and row axes travel as plain view-axis specs and get their crosstab wrapper types
 * back only when rebuilt. toString rebuilds the MDAS spec to describe the fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabColumnAxisViewSpec;
import com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabRowAxisViewSpec;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class CrosstabViewSpec_impl extends CrosstabViewSpec
    implements StreamableValue
{
    public CrosstabViewSpec_impl()
    {
        // do nothing
    }

    /**
     * Creates a corba version of the ViewSpec
     *
     * @param viewSpec
     */
    public CrosstabViewSpec_impl(com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec viewSpec)
    {
        isAxisInversed = viewSpec.isAxisInversed();
        // Each part is checked on its own, so a spec with only some parts set leaves the others
        // null here instead of failing.
        if (viewSpec.getColumnAxisViewSpec() != null)
        {
            // Only the inner view-axis spec is sent, and the crosstab column wrapper is dropped.
            // getViewSpec recreates it as a CrosstabColumnAxisViewSpec, and the row axis below
            // follows the same rule with CrosstabRowAxisViewSpec.
            columnViewSpec = new ViewAxisViewSpec_impl(
            viewSpec.getColumnAxisViewSpec().getViewAxisViewSpec());
        }
        if (viewSpec.getRowAxisViewSpec() != null)
        {
            rowViewSpec = new ViewAxisViewSpec_impl(
            viewSpec.getRowAxisViewSpec().getViewAxisViewSpec());
        }
        if (viewSpec.getSliceAxisViewSpec() != null)
        {
            sliceViewSpec = new SliceAxisViewSpec_impl(
            viewSpec.getSliceAxisViewSpec());
        }
        if (viewSpec.getCellSetViewSpec() != null)
        {
            cellsViewSpec = new CellSetViewSpec_impl(
            viewSpec.getCellSetViewSpec());
        }
    }

    /**
     * Builds the MDAS crosstab view spec from the CORBA data members.
     */
    public com.torvevia.multidimensional.services.viewspec.ViewSpec getViewSpec()
    {
        // A new MDAS spec is built on each call. Changes to a returned spec therefore do not touch
        // these fields, and later calls do not see them.
        com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec viewSpec = new com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec();

        viewSpec.setAxisInversed(isAxisInversed);

        if (columnViewSpec != null)
        {
            // The cast expects columnViewSpec to hold a ViewAxisViewSpec_impl, as the constructor
            // stores; any other subtype fails here with ClassCastException, and the same holds for
            // the row, slice and cell-set casts below.
            viewSpec.setColumnAxisViewSpec(
            new CrosstabColumnAxisViewSpec(
            ((ViewAxisViewSpec_impl)columnViewSpec).getViewSpec()));
        }
        if (rowViewSpec != null)
        {
            viewSpec.setRowAxisViewSpec(
            new CrosstabRowAxisViewSpec(
            ((ViewAxisViewSpec_impl)rowViewSpec).getViewSpec()));
        }
        // Parts left null are not set, so the new spec keeps whatever its no-arg constructor gives
        // them.
        if (sliceViewSpec != null)
        {
            SliceAxisViewSpec_impl sliceImpl = (SliceAxisViewSpec_impl)sliceViewSpec;
            viewSpec.setSliceAxisViewSpec(sliceImpl.getViewSpec());
        }
        if (cellsViewSpec != null)
        {
            CellSetViewSpec_impl cellsetImpl = (CellSetViewSpec_impl)cellsViewSpec;
            viewSpec.setCellSetViewSpec(cellsetImpl.getViewSpec());
        }
        return viewSpec;
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#getCellSetViewSpec()
     */
    public CellSetViewSpec getCellSetViewSpec()
    {
        return null;
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#getColumnAxisSpec()
     */
    public ViewAxisViewSpec getColumnAxisSpec()
    {
        return null;
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#getRowAxisViewSpec()
     */
    public ViewAxisViewSpec getRowAxisViewSpec()
    {
        return null;
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#getSliceAxisViewSpec()
     */
    public SliceAxisViewSpec getSliceAxisViewSpec()
    {
        return null;
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#setCellSetViewSpec(com.torvevia.multidimensional.services.transport.corba.CellSetViewSpec)
     */
    public void setCellSetViewSpec(CellSetViewSpec viewSpec)
    {
        // Do nothing
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#setColumnAxisViewSpec(com.torvevia.multidimensional.services.transport.corba.ViewAxisViewSpec)
     */
    public void setColumnAxisViewSpec(ViewAxisViewSpec viewSpec)
    {
        // Do nothing
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#setRowAxisViewSpec(com.torvevia.multidimensional.services.transport.corba.ViewAxisViewSpec)
     */
    public void setRowAxisViewSpec(ViewAxisViewSpec viewSpec)
    {
        // Do nothing
    }

    /**
     * @see com.torvevia.multidimensional.services.transport.corba.CrosstabViewSpec#setSliceAxisViewSpec(com.torvevia.multidimensional.services.transport.corba.SliceAxisViewSpec)
     */
    public void setSliceAxisViewSpec(SliceAxisViewSpec viewSpec)
    {
        // Do nothing
    }

    /**
     * @return a string description of this object.
     */
    public String toString()
    {
        // Describes the fields by rebuilding the MDAS spec on every call and using its
        // toString(int) at level 0.
        return getViewSpec().toString(0);
    }

}
