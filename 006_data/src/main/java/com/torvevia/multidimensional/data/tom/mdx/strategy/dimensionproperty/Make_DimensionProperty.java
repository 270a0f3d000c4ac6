/*
 * Produces a DimensionProperty node that carries the name given to the constructor, as a leaf
 * strategy with no child strategies. The name is fixed for the life of the instance, and both
 * visit paths ignore their input: the light path returns the node, and the integer path stores it
 * as the subject with status 0. The wrapping visit methods turn a non-zero status into
 * VisitFailure, which this visit does not produce. The environment must be set through
 * AbstractStrategy.init or setEnvironment before the integer visit runs.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.dimensionproperty;

import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DimensionProperty implements Strategy
{
	protected Environment environment;

	public void setEnvironment(Environment env)
	{
		environment = env;
	}
	public Environment getEnvironment()
	{
		if (environment != null)
		{
			return this.environment;
		}
		else
		{
			throw new RuntimeException("environment not initialized");
		}
	}

	public int getChildCount()
	{
		return 0;
	}
	public Visitable getChildAt(int index)
	{
		// No index is valid, so each call throws.
		switch (index)
		{
			default:
				throw new IndexOutOfBoundsException();
		}
	}
	public Visitable setChildAt(int index, Visitable child)
	{
		switch (index)
		{
			default:
				throw new IndexOutOfBoundsException();
		}
	}
	public Visitable[] getChildren()
	{
		return new Visitable[0];
	}
	public Visitable setChildren(Visitable[] children)
	{
		// There are no child slots, so the array is ignored; _name is not a child and cannot be
		// replaced this way.
		return this;
	}

	public Visitable visit(Environment envt) throws VisitFailure
	{
		return (Visitable) visit(envt, VisitableIntrospector.getInstance());
	}
	public Visitable visit(Visitable any) throws VisitFailure
	{
		return (Visitable) visit(any, VisitableIntrospector.getInstance());
	}
	public Visitable visitLight(Visitable any) throws VisitFailure
	{
		return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
	}

	public Object visit(Environment envt, Introspector i) throws VisitFailure
	{
		// The caller's environment is bound here, and its subject after the visit is the returned
		// node.
		AbstractStrategy.init(this, envt);
		int status = visit(i);
		if (status == 0)
		{
			return environment.getSubject();
		}
		else
		{
			throw new VisitFailure();
		}
	}

	public Object visit(Object any, Introspector i) throws VisitFailure
	{
		// A fresh Environment per call, with the argument as root; the root read back after the
		// visit is returned.
		AbstractStrategy.init(this, new Environment());
		getEnvironment().setRoot(any);
		int status = visit(i);
		if (status == 0)
		{
			return getEnvironment().getRoot();
		}
		else
		{
			throw new VisitFailure();
		}
	}

	/**
	 * Set once by the constructor and passed unchanged, null included, to each
	 * DimensionProperty.make call.
	 */
	private String _name;
	public Make_DimensionProperty(String _name)
	{
		this._name = _name;
	}

	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		// Each call makes a new node from the stored name; the input and the introspector are not
		// read.
		return DimensionProperty.make(_name);
	}

	public int visit(Introspector i)
	{
		// Replaces the subject without reading it; the status is fixed at 0.
		getEnvironment().setSubject(DimensionProperty.make(_name));
		return 0;
	}
}
