/*
 * Carries the start and end ordinal of a parameter value view spec over CORBA. The converting
 * constructor copies both from the core spec, and getViewSpec builds a new core spec from them.
 * toString formats that rebuilt spec with argument 0.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ParameterValueViewSpec_impl extends ParameterValueViewSpec {

	public ParameterValueViewSpec_impl() {
		super();
	}

	public ParameterValueViewSpec_impl(
			final com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec mdasViewSpec) {
		super();
		this.startOrdinal = mdasViewSpec.getStartOrdinal();
		this.endOrdinal = mdasViewSpec.getEndOrdinal();
	}

	public com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec getViewSpec() {
		return new com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec(
				this.startOrdinal, this.endOrdinal);
	}
	
	@Override
	public String toString() {
		return this.getViewSpec().toString( 0);
	}
}
