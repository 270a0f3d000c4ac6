package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for the return from CubeViewQueryGenerator.createViewAxesSetExpressions.  It
 * holds the axis set expressions together with the named sets they depend on, so that the
 * named sets can be passed on to the axis extent queries.
 */
public final class AxesSpecificationWithNamedSet {

	private List<CalculatedItemList> namedSets ;
	private List<SetExpression> axisSetExpressions ;

	public static AxesSpecificationWithNamedSet getInstance(List<CalculatedItemList> namedSets, 
			List<SetExpression> axisSetExpressions) {
		return new AxesSpecificationWithNamedSet(namedSets, axisSetExpressions);
	}
	
	public static AxesSpecificationWithNamedSet getInstance() {
		// Starts with two new empty lists, so append can be called on the result right away.
		return new AxesSpecificationWithNamedSet(new ArrayList<CalculatedItemList>(), new ArrayList<SetExpression>());
	}
	
	private AxesSpecificationWithNamedSet(List<CalculatedItemList> namedSets, List<SetExpression> axisSetExpressions) {
		this.namedSets = namedSets;
		this.axisSetExpressions = axisSetExpressions;
	}
	
	/**
	 * Adds the other instance's named sets and axis expressions to the end of this instance's own
	 * lists, in their order. This changes the lists this instance holds, which may be lists a
	 * caller passed to getInstance or setNamedSets.
	 */
	public void append(AxesSpecificationWithNamedSet axisSpecWithNamedSet) {
		namedSets.addAll(axisSpecWithNamedSet.namedSets);
		axisSetExpressions.addAll(axisSpecWithNamedSet.axisSetExpressions);
	}
	
	public void setNamedSets(List<CalculatedItemList> namedSets) {
		this.namedSets = namedSets ;
	}
	
	/**
	 * Returns the held list itself, not a copy, so a caller's changes show up here too.
	 */
	public List<CalculatedItemList> getNamedSets() {
		return namedSets ;
	}
	
	public void setAxisSetExpressions(List<SetExpression> axisSetExpressions) {
		this.axisSetExpressions = axisSetExpressions ;
	}
	
	public List<SetExpression> getAxisSetExpressions() {
		return axisSetExpressions ;
	}
	
}
