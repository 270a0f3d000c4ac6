/*
 * Produces an EmptyDimensionList node whatever the input is, as a leaf strategy with no child
 * strategies. Both visit paths ignore the subject they are given: the light path returns a new
 * empty list, and the environment path writes it as the new subject and reports status 0. The
 * wrapping entry points therefore reach their VisitFailure branch only on a non-zero status, which
 * this visit does not return. The integer visit needs its environment set beforehand through
 * AbstractStrategy.init or setEnvironment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.dimensionlist;

import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EmptyDimensionList implements Strategy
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
		switch (index)
		{
			// A leaf has no valid index, so each call throws.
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
		// The array is ignored and this instance is returned unchanged, since there are no
		// children to replace.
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
		// A fresh Environment holds the argument as its root, and the root reported after the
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

	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		// Neither any nor the introspector is read.
		return EmptyDimensionList.make();
	}

	public int visit(Introspector i)
	{
		// Overwrites the current subject without reading it; the status is fixed at 0.
		getEnvironment().setSubject(EmptyDimensionList.make());
		return 0;
	}
}
