/*
 * Builds a Min node from two sub-strategies: _s must yield a SetExpression and _e a
 * ScalarExpression, and Min.make combines them. With an Environment, both children run against the
 * same original subject, and their results are read from the subject one after the other.
 * visitLight calls the children directly on the input object without an environment. Through the
 * accessors, _s is child 0 and _e is child 1, which is the order the constructor takes them.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Min;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Min implements Strategy {
	protected Environment environment;
	private Strategy _s;
	private Strategy _e;
	public Make_Min(Strategy _s, Strategy _e) {
		super();
		this._s = _s;
		this._e = _e;
	}
	public void setEnvironment(Environment env) {
		environment = env;
	}
	public Environment getEnvironment() {
		if (environment != null) {
			return environment;
		}
		throw new RuntimeException("environment not initialized");
	}
	public Visitable visit(Environment envt) throws VisitFailure {
		return (Visitable) visit(envt, VisitableIntrospector.getInstance());
	}
	public Visitable visit(Visitable any) throws VisitFailure {
		return (Visitable) visit(any, VisitableIntrospector.getInstance());
	}
	public Visitable visitLight(Visitable any) throws VisitFailure {
		return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
	}
	/**
	 * The environment must be set by init before visit(i) reads it through getEnvironment; a
	 * status of 0 returns the subject holding the Min, and anything else throws VisitFailure.
	 */
	public Object visit(Environment envt, Introspector i) throws VisitFailure {
		AbstractStrategy.init(this, envt);
		int status = visit(i);
		if (status == 0) {
			return environment.getSubject();
		}
		throw new VisitFailure();
	}
	public Object visit(Object any, Introspector i) throws VisitFailure {
		AbstractStrategy.init(this, new Environment());
		getEnvironment().setRoot(any);
		int status = visit(i);
		if (status == 0) {
			return getEnvironment().getRoot();
		}
		throw new VisitFailure();
	}
    /**
     * Order matters: each child writes its result into the environment subject, so the _s result
     * is captured before _e runs.
     */
    public int visit(Introspector i) {
      // The starting subject is saved and restored after _s, so _e is applied to the same input as
      // _s rather than to the SetExpression _s produced.
      Object subject = getEnvironment().getSubject();
      int status = _s.visit(i);
      if (status != 0) { return status; }
			SetExpression new_s = (SetExpression) getEnvironment().getSubject();
      getEnvironment().setSubject(subject);
      status = _e.visit(i);
      // A failure from either child returns that status without building a Min.
      if (status != 0) { return status; }
			ScalarExpression new_e = (ScalarExpression) getEnvironment().getSubject();
			getEnvironment().setSubject(Min.make(new_s, new_e));
    return 0;
  }
/**
 * _s and _e both receive v; if _s throws VisitFailure, _e is never run.
 */
public Object visitLight(Object v, Introspector i) throws VisitFailure {
SetExpression new_s = (SetExpression) _s.visit(v, i);
ScalarExpression new_e = (ScalarExpression) _e.visit(v, i);
  return Min.make(new_s, new_e); 	}
	public int getChildCount() {
		return 2;
	}
  public Visitable getChildAt(int index) {
	  switch (index) {
		case 0:
			return _s;
    case 1:
      return _e;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	/**
	 * Indexes 0 and 1 replace _s or _e in place and return this; other indexes throw.
	 */
	public Visitable setChildAt(int index, Visitable child) {
	  switch (index) {
		case 0:
			_s = (Strategy) child;
			return this;
    case 1:
      _e = (Strategy) child;
      return this;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	/**
	 * A new two-element array is built on each call, so changes to it do not touch the fields.
	 */
	public Visitable[] getChildren() {
	   Visitable[] proj = new Visitable[2];
		proj[0] = _s;
  proj[1] = _e;
	   return proj;
        }
	/**
	 * Needs at least two Strategy entries; a shorter array throws, and entries past index 1 are
	 * ignored.
	 */
	public Visitable setChildren(Visitable[] children) {
	   _s = (Strategy) children[0];
  _e = (Strategy) children[1];
	   return this;
        }
}
