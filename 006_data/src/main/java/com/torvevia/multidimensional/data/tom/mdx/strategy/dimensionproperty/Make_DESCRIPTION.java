/*
 * Produces a DESCRIPTION dimension-property node whatever the input is, as a leaf strategy with no
 * child strategies. The light visit hands back a new DESCRIPTION without touching any environment.
 * The integer visit writes that node as the subject and reports status 0, so both wrapping visit
 * methods take their success branch once it returns. Its environment has to be set first, through
 * AbstractStrategy.init or setEnvironment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.dimensionproperty;

import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DESCRIPTION implements Strategy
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
		// Every index is out of range for a leaf, so each call throws.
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
		// The array is ignored; this instance is returned as is.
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
		// Binds envt, runs the integer visit and returns the subject it left, the new DESCRIPTION.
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
		// A fresh Environment takes the argument as its root; the root read after the visit is
		// returned.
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
		return DESCRIPTION.make();
	}

	public int visit(Introspector i)
	{
		// The previous subject is replaced without being read, and the status is fixed at 0.
		getEnvironment().setSubject(DESCRIPTION.make());
		return 0;
	}
}
