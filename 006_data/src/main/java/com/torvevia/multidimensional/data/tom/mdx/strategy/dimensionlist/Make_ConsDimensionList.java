/*
 * Builds a ConsDimensionList node from two child strategies: the first must yield a Dimension for
 * the head, and the second a DimensionList for the tail. Both children run against the same input
 * subject, and their two results are joined into one cons cell that replaces the subject. The
 * child pair is also exposed through the Visitable child accessors, so traversal combinators can
 * inspect or swap them. The integer visit reads the environment, so it needs one set first through
 * AbstractStrategy.init or setEnvironment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.dimensionlist;

import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_ConsDimensionList implements Strategy
{
	protected Environment environment;

	public void setEnvironment(Environment env)
	{
		environment = env;
	}
	public Environment getEnvironment()
	{
		// Accesses that go through this getter fail with a clear RuntimeException, not a
		// NullPointerException, when no environment has been set.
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
		return 2;
	}
	public Visitable getChildAt(int index)
	{
		// Index 0 is the head producer and 1 the tail producer, matching the count of 2 reported
		// above.
		switch (index)
		{
			case 0:
				return _HeadDimensionList;
			case 1:
				return _TailDimensionList;
			default:
				throw new IndexOutOfBoundsException();
		}
	}
	public Visitable setChildAt(int index, Visitable child)
	{
		switch (index)
		{
			case 0:
				// A child that is not a Strategy fails here with ClassCastException; on success
				// the same instance is returned with only that slot replaced.
				_HeadDimensionList = (Strategy) child;
				return this;
			case 1:
				_TailDimensionList = (Strategy) child;
				return this;
			default:
				throw new IndexOutOfBoundsException();
		}
	}
	public Visitable[] getChildren()
	{
		return new Visitable[] { _HeadDimensionList, _TailDimensionList };
	}
	public Visitable setChildren(Visitable[] children)
	{
		// Only the first two entries are read: a shorter array throws
		// ArrayIndexOutOfBoundsException and extra entries are ignored.
		_HeadDimensionList= (Strategy) children[0];
		_TailDimensionList= (Strategy) children[1];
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
		// Binds envt to this strategy so getEnvironment works; a zero status returns the
		// environment's transformed subject, and any other status becomes a VisitFailure.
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
		// A fresh Environment is made on each call with the argument as its root, so no state from
		// an earlier visit is reused; the root read back afterwards is the result.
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

	private Strategy _HeadDimensionList;
	private Strategy _TailDimensionList;
	public Make_ConsDimensionList(Strategy _HeadDimensionList,Strategy _TailDimensionList)
	{
		this._HeadDimensionList = _HeadDimensionList;
		this._TailDimensionList = _TailDimensionList;
	}

	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		// The light visit uses no environment: both children receive the same any, and the casts
		// throw ClassCastException if the head does not give a Dimension or the tail a
		// DimensionList.
		Dimension new_HeadDimensionList = (Dimension) _HeadDimensionList.visit(any, i);
		DimensionList new_TailDimensionList = (DimensionList) _TailDimensionList.visit(any, i);
		return 
				ConsDimensionList.make(new_HeadDimensionList,new_TailDimensionList);
	}

	public int visit(Introspector i)
	{
		// Saved so the tail sees the same input as the head; e.g. with subject S, head turns S
		// into D, the subject is reset to S, tail turns S into L, and the subject ends as Cons(D,
		// L).
		Object subject = getEnvironment().getSubject();
		int status = _HeadDimensionList.visit(i);
		if (status != 0)
		{
			// When the head fails, the tail never runs and the subject stays as the head strategy
			// left it.
			return status;
		}
		Dimension new_HeadDimensionList = (Dimension) getEnvironment().getSubject();
		getEnvironment().setSubject(subject);
		status = _TailDimensionList.visit(i);
		if (status != 0)
		{
			// When the tail fails, the head result is dropped and the subject is whatever the tail
			// left.
			return status;
		}
		DimensionList new_TailDimensionList = (DimensionList) getEnvironment().getSubject();
	
		getEnvironment().setSubject(ConsDimensionList.make(new_HeadDimensionList,new_TailDimensionList));

		// Reports success here; a failing child has already returned its non-zero status above.
		return 0;
	}
}
