/*
 * Converts a ViewAxisViewSpec between the plain viewspec form and this CORBA valuetype form. The
 * converting constructor copies each field from the plain object, storing the page axis type as
 * its integer and turning the two display-type maps into KeyValueContainer forms through the
 * adapters. getViewSpec reverses both conversions and builds a new plain object, and toString goes
 * through it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.viewspec.PageAxisType;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

import java.util.Map;

/**
 * Private implementation of ViewAxisViewSpec that allows the CORBA
 * StreamableValue mechanism to do its part.
 */
public class ViewAxisViewSpec_impl extends ViewAxisViewSpec implements StreamableValue {

	/**
	 * Leaves every field at its Java default: zero ordinals and index, false, and null maps.
	 */
	public ViewAxisViewSpec_impl() {
	}

    /**
     * Initializing CORBA-specific object from correspond non-marshalled view spec
     *
	 * @param viewSpec The non-marshalled view spec to get data from.
	 */
    public ViewAxisViewSpec_impl( com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec viewSpec ) {

        // These fields come from the ViewAxisViewSpec base class; a null viewSpec throws
        // NullPointerException here.
        startOrdinal = viewSpec.getStartOrdinal();
        endOrdinal  = viewSpec.getEndOrdinal();
        isHierarchiesOnly = viewSpec.getIsHierarchiesOnly();
        // The enum is stored as its integer and getViewSpec turns it back with
        // PageAxisType.getEnum, so the two must stay in step.
        pageAxisType = viewSpec.getPageAxisType().getInteger();
        pageAxisIdx = viewSpec.getPageAxisIndex();
        hierarchyMemberDisplayTypeMap = KeyValueContainerMemberDisplayTypeMapAdapter.getMarshalledMemberDisplayTypeMap(viewSpec.getHierarchyMemberDisplayTypes());
        hierarchyMemberAttributeDisplayTypeMaps = KeyValueContainerMemberAttributeDisplayTypeMapsAdapter.getMarshalledMemberDisplayTypeMaps(viewSpec.getHierarchyMemberAttributeDisplayTypeMaps());
    }

    public com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec getViewSpec() {

        // Both casts require the map fields to hold these _impl classes; any other type throws
        // ClassCastException.
        Map memberDisplaymap = KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap( (KeyValueContainer_impl)hierarchyMemberDisplayTypeMap );
        Map memberAttributeDisplayMaps = KeyValueContainerMemberAttributeDisplayTypeMapsAdapter.getUnmarshalledMemberDisplayTypeMap( (KeyValueContainerMap_impl)hierarchyMemberAttributeDisplayTypeMaps );

        // A new plain object is built on each call, so changes made to it do not reach this
        // valuetype.
        com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec vs = new com.torvevia.multidimensional.services.viewspec.ViewAxisViewSpec( PageAxisType.getEnum( pageAxisType ), startOrdinal, endOrdinal,
                                             isHierarchiesOnly, memberDisplaymap, memberAttributeDisplayMaps );
        vs.setPageAxisIndex( pageAxisIdx );

        return vs;
    }

    /**
     * Returns the pageAxisType.
     * @return int
     */
    @Override
    public int getPageAxisType() {
        return pageAxisType;
    }

    /**
     * Returns the startOrdinal.
     * @return int
     */
    @Override
    public int getStartOrdinal() {
        return startOrdinal;
    }

    /**
     * Returns the endOrdinal.
     * @return int
     */
    @Override
    public int getEndOrdinal() {
        return endOrdinal;
    }

    public void SetPageAxisIndex( int pageAxisIdx ) {
        this.pageAxisIdx = pageAxisIdx;
    }

    @Override
    public int getPageAxisIdx() {
        return pageAxisIdx;
    }

    /**
     * Returns the isHierarchiesOnly.
     * @return boolean
     */
    @Override
    public boolean getIsHierarchiesOnly() {
        return isHierarchiesOnly;
    }

    @Override
	public String toString() {
        // Each call rebuilds the plain view spec, map conversion included, and prints it with
        // toString(0).
        return getViewSpec().toString( 0 );
    }
}
