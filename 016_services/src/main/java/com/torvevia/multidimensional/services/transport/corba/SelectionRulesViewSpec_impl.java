package com.torvevia.multidimensional.services.transport.corba;

public class SelectionRulesViewSpec_impl extends SelectionRulesViewSpec
	{
	public SelectionRulesViewSpec_impl()
	{
		super();
	}

	/**
	 * No data is carried over, so the round trip always gives a fresh default MDAS view spec.
	 */
	public SelectionRulesViewSpec_impl(
			com.torvevia.multidimensional.services.viewspec.metadata.SelectionRulesViewSpec vs)
	{
	    // No data is carried over from the MDAS view spec
	}

	/**
	 * @return SelectionRulesViewSpec MDAS adapted
	 */
	
	public com.torvevia.multidimensional.services.viewspec.metadata.SelectionRulesViewSpec getViewSpec()
	{
		return new com.torvevia.multidimensional.services.viewspec.metadata.SelectionRulesViewSpec();
	}
	
	
	public String toString()
	{
		return getViewSpec().toString(0);
	}
	}
