/*
 * Exposes an OdaCalculation through the public Calculation API by forwarding each call to the
 * wrapped object. Every instance method first calls propagate() on the ApiThreadLocalPropagator
 * and only then delegates. The internal expression is wrapped in a ScalarExpressionAdaptor on the
 * way out, and an incoming API expression is turned back into text and reparsed against the
 * calculation's own cube on the way in. Adaptors are built fresh on each request, so two of them
 * for one calculation are different objects, and equality and hashing rely on the wrapped
 * calculation.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.ScalarExpressionAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.CalculationType;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.ScalarExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * API adaptor for calculations.
 */
public class CalculationAdaptor implements Calculation
{
	/**
	 * The propagator is fetched once per adaptor through getInstance() and is called at the start
	 * of every delegating method below.
	 */
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator
			.getInstance();
	
	/** the adaptee */
	private final OdaCalculation calculation;

	/**
	 * @param calc
	 *            the calculation that this is an ADAPTOR for.
	 */
	private CalculationAdaptor(OdaCalculation calc)
	{
		this.calculation = calc;
	}

	/**
	 * Returns an instance of the adaptor for the given object
	 * 
	 * @param d
	 *            the object to adapt to the API.
	 * 
	 * @return a CalculationAdaptor for the specified object
	 */
	public static CalculationAdaptor getInstance(OdaCalculation d)
	{
		// Nothing is cached: each call builds a new wrapper, so two adaptors for the same
		// calculation are distinct objects that still compare equal through equals.
		return new CalculationAdaptor(d);
	}

	/**
	 * Wraps a list of OdaCalculation elements and returns a corresponding list of Calculation wrapper elements
	 * 
	 * @param ds
	 *            the calculations to wrap
	 * 
	 * @return a new list with Calculation wrapper elements
	 */
	public static List<Calculation> makeList(List<OdaCalculation> ds)
	{
		// The list is presized to the input and keeps its order; an empty input gives an empty
		// list, and every wrapper is built eagerly.
		List<Calculation> apiCalcs = new ArrayList<Calculation>(ds.size());
		for (OdaCalculation h : ds)
		{
			apiCalcs.add(CalculationAdaptor.getInstance(h));
		}

		return apiCalcs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getCalculationFormat()
	 */
	public CalculationFormat getCalculationFormat()
	{
		threadLocalPropagator.propagate();
		return calculation.getCalculationFormat();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getCaption()
	 */
	public String getCaption()
	{
		threadLocalPropagator.propagate();
		return calculation.getCaption();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getDescription()
	 */
	public String getDescription()
	{
		threadLocalPropagator.propagate();
		return calculation.getDescription();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getParentUniqueName()
	 */
	public String getParentUniqueName()
	{
		threadLocalPropagator.propagate();
		return calculation.getParentUniqueName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Calculation#setParentUniqueName(java.lang.String)
	 */
	public void setParentUniqueName(String parentUniqueName)
	{
		threadLocalPropagator.propagate();
		// Setters change the shared adaptee, so the new value is seen through every adaptor that
		// wraps the same calculation.
		calculation.setParentUniqueName(parentUniqueName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getExpression()
	 */
	public ScalarExpression getExpression()
	{
		threadLocalPropagator.propagate();
		// The internal expression is wrapped for the API on each call.
		return ScalarExpressionAdaptor.getInstance(calculation.getExpression());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Calculation#setExpression(com.torvevia.multidimensional.data.query.ScalarExpression)
	 */
	public void setExpression(ScalarExpression expression)
		throws CalculationDependencyException
	{
		threadLocalPropagator.propagate();
		// The cube is taken from the calculation's current expression, so the new expression is
		// parsed in the same cube as the old one.
		OdaCube cube = calculation.getExpression().getCube();

		OdaScalarExpression newExpr;
		try
		{
			// The API expression is converted to its string form and parsed by the cube, yielding
			// an internal OdaScalarExpression instead of reusing the API object.
			newExpr = cube.createScalarExpression(expression.toString());
		}
		catch (InvalidExpressionException e)
		{
			// A parse failure is rethrown unchecked because this API method declares only
			// CalculationDependencyException.
			throw new RuntimeException(e);
		}
		// A CalculationDependencyException raised by the calculation while taking the new
		// expression passes straight to the caller.
		calculation.setExpression(newExpr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getUniqueName()
	 */
	@Override
	public String getUniqueName()
	{
		threadLocalPropagator.propagate();
		return calculation.getUniqueName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Calculation#setCalculationFormat(com.torvevia.multidimensional.data.metadata.CalculationFormat)
	 */
	public void setCalculationFormat(CalculationFormat format)
	{
		threadLocalPropagator.propagate();
		calculation.setCalculationFormat(format);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#setCaption(java.lang.String)
	 */
	public void setCaption(String caption)
	{
		threadLocalPropagator.propagate();
		calculation.setCaption(caption);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Calculation#setDescription(java.lang.String)
	 */
	public void setDescription(String description)
	{
		threadLocalPropagator.propagate();
		calculation.setDescription(description);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getSolveOrder()
	 */
	public int getSolveOrder()
	{
		threadLocalPropagator.propagate();
		return calculation.getSolveOrder();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#setSolveOrder(int)
	 */
	public void setSolveOrder(int neweSolveOrder)
	{
		threadLocalPropagator.propagate();
		calculation.setSolveOrder(neweSolveOrder);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		threadLocalPropagator.propagate();
		// Equal only to another CalculationAdaptor whose wrapped calculations are equal; a bare
		// OdaCalculation never equals its adaptor.
		return obj instanceof CalculationAdaptor
				&& calculation.equals(((CalculationAdaptor) obj).calculation);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		threadLocalPropagator.propagate();
		// Delegating the hash keeps it consistent with equals, which compares the adaptees.
		return calculation.hashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		threadLocalPropagator.propagate();
		return calculation.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Calculation#setPositionAfter(java.lang.String)
	 */
	public void setPositionAfter(String previousMemberUniqueName)
	{
		threadLocalPropagator.propagate();
		// The API's position-after value is stored as the adaptee's previous member unique name;
		// getPrecedingSibling reads the same value back.
		calculation.setPreviousMemberUniqueName(previousMemberUniqueName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getPrecedingSibling()
	 */
	public String getPrecedingSibling()
	{
		threadLocalPropagator.propagate();
		return calculation.getPreviousMemberUniqueName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation#select()
	 */
	public void select()
	{
		// Selection state lives in the adaptee; the adaptor only forwards the request.
		threadLocalPropagator.propagate();
		calculation.select();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation#deSelect()
	 */
	public void deSelect()
	{
		threadLocalPropagator.propagate();
		calculation.deSelect();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#getType()
	 */
	public CalculationType getType()
	{
		threadLocalPropagator.propagate();
		return calculation.getType();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.metadata.Calculation#setType(com.torvevia.multidimensional.data.metadata.CalculationType)
	 */
	public void setType(CalculationType type)
	{
		// The type is stored only on the adaptee, so it is visible through any other adaptor of
		// the same calculation.
		threadLocalPropagator.propagate();
		calculation.setType(type);
	}	
	
}
