/*
 * Carries only the start and end range of a metadata view spec across CORBA, and is marked as a
 * CORBA streamable value. The converting constructor copies both bounds in from the core spec.
 * getViewSpec builds a new core spec from them.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public class MetadataViewSpecBase_impl extends MetadataViewSpecBase
    implements StreamableValue {

    public MetadataViewSpecBase_impl() {
    }

    public MetadataViewSpecBase_impl(final com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpecBase viewSpec) {
        this.startRange = viewSpec.getStartRange();
        this.endRange = viewSpec.getEndRange();
    }

    @SuppressWarnings("unused")
    public void addViewSpec(final ViewSpec nestedViewSpec) {
    }

    public com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpecBase getViewSpec() {
        // The constructor arguments of 0 are overwritten at once by the two setters, so the result
        // carries only the transported range.
        com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpecBase viewSpec = new com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpecBase( 0, 0);
        viewSpec.setStartRange(this.startRange);
        viewSpec.setEndRange(this.endRange);
        return viewSpec;
    }

    @Override
	public String toString() {
        return getViewSpec().toString( 0);
    }

}
