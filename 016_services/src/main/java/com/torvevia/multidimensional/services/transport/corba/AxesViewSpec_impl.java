/*
 * Carries the column, row and slice view specs of an axes view across the CORBA transport. The
 * copy constructor wraps each axis that is present in its transport impl. getViewSpec reverses
 * this: it unpacks the key-value containers of the column and row axes into maps through two
 * adapter classes and hands the slice axis to SliceAxisViewSpec_impl. toString goes through
 * getViewSpec.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.viewspec.PageAxisType;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

import java.util.Map;

/**
 * A definitional overview and summary of concept AxesViewSpec.
 * 
 */

public class AxesViewSpec_impl extends AxesViewSpec implements StreamableValue {
    
    /**
     * Constructs a default AxesViewSpec_impl.
     */
    public AxesViewSpec_impl() {
        super();
    }

    /**
     * Constructs a AxesViewSpec_impl from AxesViewSpec.
     * 
     * @param _axesviewspec is a AxesViewSpec
     */
    public AxesViewSpec_impl(com.torvevia.multidimensional.services.viewspec.AxesViewSpec _axesviewspec) {
        // An axis is wrapped only when the domain object has one. An absent axis leaves the
        // inherited field null, and getViewSpec then skips it.
        if (_axesviewspec.getColumnAxisViewSpec() != null) {
            columnViewSpec = new ViewAxisViewSpec_impl(_axesviewspec.getColumnAxisViewSpec());
        }
        if (_axesviewspec.getRowAxisViewSpec() != null) {
            rowViewSpec = new ViewAxisViewSpec_impl(_axesviewspec.getRowAxisViewSpec());
        }
        // The slice axis uses its own impl type, and getViewSpec depends on that when it casts
        // sliceViewSpec back.
        if (_axesviewspec.getSliceAxisViewSpec() != null)
            sliceViewSpec = new SliceAxisViewSpec_impl(_axesviewspec.getSliceAxisViewSpec());
    }

    /**
     * Returns a ViewSpec and constructs one from internal fields, if necessary.
     * 
     * @return com.torvevia.multidimensional.services.viewspec.ViewSpec.
     */
    public com.torvevia.multidimensional.services.viewspec.ViewSpec getViewSpec() {
        // Assembles a new domain AxesViewSpec on every call from the current inherited fields.
        com.torvevia.multidimensional.services.viewspec.AxesViewSpec _viewSpec = 
            new com.torvevia.multidimensional.services.viewspec.AxesViewSpec();
        Map _hierarchyMemberDisplayTypeMap;
        Map _hierarchyMemberAttributeDisplayTypeMaps;
        if (columnViewSpec != null) {
            // The casts require the column axis containers to be KeyValueContainer_impl and
            // KeyValueContainerMap_impl instances. A container of any other type throws
            // ClassCastException here.
            _hierarchyMemberDisplayTypeMap = 
                KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap(
                        (KeyValueContainer_impl)columnViewSpec.hierarchyMemberDisplayTypeMap);
                    _hierarchyMemberAttributeDisplayTypeMaps =
                        KeyValueContainerMemberAttributeDisplayTypeMapsAdapter.getUnmarshalledMemberDisplayTypeMap(
                        		(KeyValueContainerMap_impl) (columnViewSpec.hierarchyMemberAttributeDisplayTypeMaps));
            
            // The page axis type is fixed to PAGE_AXIS_COLUMN here and is not read from the
            // transport object. The start and end ordinals and the hierarchies-only flag pass
            // through unchanged.
            _viewSpec.setColumnAxisViewSpec(
                    new com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec(
                            (PageAxisType.PAGE_AXIS_COLUMN),
                            columnViewSpec.startOrdinal,
                            columnViewSpec.endOrdinal,
                            columnViewSpec.isHierarchiesOnly,
                            _hierarchyMemberDisplayTypeMap,
                            _hierarchyMemberAttributeDisplayTypeMaps));
        }
        // Same unpacking as for the column axis. The two map variables are shared between
        // branches, and each branch assigns both before reading them.
        if (rowViewSpec != null) {
            _hierarchyMemberDisplayTypeMap = 
                KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap(
                        (KeyValueContainer_impl)rowViewSpec.hierarchyMemberDisplayTypeMap);
                    _hierarchyMemberAttributeDisplayTypeMaps =
                        KeyValueContainerMemberAttributeDisplayTypeMapsAdapter.getUnmarshalledMemberDisplayTypeMap(
                        		(KeyValueContainerMap_impl) (rowViewSpec.hierarchyMemberAttributeDisplayTypeMaps));
            
            // Tagged PAGE_AXIS_ROW; the ordinals and the flag come from the row axis fields.
            _viewSpec.setRowAxisViewSpec(
                    new com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec(
                            (PageAxisType.PAGE_AXIS_ROW),
                            rowViewSpec.startOrdinal,
                            rowViewSpec.endOrdinal,
                            rowViewSpec.isHierarchiesOnly,
                            _hierarchyMemberDisplayTypeMap,
                            _hierarchyMemberAttributeDisplayTypeMaps));
        }
        if (sliceViewSpec != null) {
            // Unlike the other two axes, the slice conversion is left entirely to
            // SliceAxisViewSpec_impl.getViewSpec, after a cast that requires the field to hold
            // that impl type.
            SliceAxisViewSpec_impl sliceViewSpecImpl = (SliceAxisViewSpec_impl) sliceViewSpec;
            _viewSpec.setSliceAxisViewSpec(sliceViewSpecImpl.getViewSpec());
        }
        // An axis whose field was null stays unset on the returned spec.
        return _viewSpec;
    }

    /**
     * Rebuilds the whole domain spec on each call to produce the text.
     */
    public String toString() {
        return( getViewSpec().toString(0) );
    }

    // unused AxesViewSpec Stream methods
    public void setCellSetViewSpec(CellSetViewSpec _cellSetViewSpec) { ; }
    public ViewAxisViewSpec getRowAxisViewSpec() { return(null); }
    public ViewAxisViewSpec getColumnAxisSpec() { return(null); }
    public void setColumnAxisViewSpec(ViewAxisViewSpec _columnViewSpec) { ; }
    public void setRowAxisViewSpec(ViewAxisViewSpec _rowViewSpec) { ; }
    public SliceAxisViewSpec getSliceAxisViewSpec() { return(sliceViewSpec); }
    public void setSliceAxisViewSpec(SliceAxisViewSpec _sliceViewSpec) { ; }

}
