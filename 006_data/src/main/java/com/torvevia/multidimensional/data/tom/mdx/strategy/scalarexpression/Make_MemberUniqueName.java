/*
 * Wraps the MemberExpression produced by its one sub-strategy in a MemberUniqueName node. The
 * environment path runs the child, reads its result from the shared subject, and replaces the
 * subject with the new node. visitLight skips the environment, calls the child on the input and
 * wraps the returned value. The child is reachable at index 0 for code that traverses or rewrites
 * strategies.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberUniqueName;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_MemberUniqueName implements Strategy {
	/**
	 * Stays null until set; every environment-based visit goes through getEnvironment, which
	 * throws in that case.
	 */
	protected Environment environment;
	private Strategy _memberExpression;
	public Make_MemberUniqueName(Strategy _memberExpression) {
		super();
		this._memberExpression = _memberExpression;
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
	public Object visit(Environment envt, Introspector i) throws VisitFailure {
		AbstractStrategy.init(this, envt);
		int status = visit(i);
		if (status == 0) {
			return environment.getSubject();
		}
		throw new VisitFailure();
	}
	/**
	 * Starts a new Environment rooted at any for each call; the root, not the subject, is returned
	 * when visit(i) reports success.
	 */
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
     * The child leaves its result as the environment subject, which is read immediately and
     * replaced by the new node.
     */
    public int visit(Introspector i) {
      int status = _memberExpression.visit(i);
      // Any nonzero status is passed straight up and no MemberUniqueName is created.
      if (status != 0) { return status; }
			MemberExpression new_memberExpression = (MemberExpression) getEnvironment().getSubject();
			getEnvironment().setSubject(MemberUniqueName.make(new_memberExpression));
    return 0;
  }
public Object visitLight(Object v, Introspector i) throws VisitFailure {
// A VisitFailure from the child is not caught here; a non-MemberExpression result fails the cast
// with ClassCastException.
MemberExpression new_memberExpression = (MemberExpression) _memberExpression.visit(v, i);
  return MemberUniqueName.make(new_memberExpression); 	}
	public int getChildCount() {
		return 1;
	}
  public Visitable getChildAt(int index) {
	  switch (index) {
		case 0:
			return _memberExpression;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	/**
	 * Only index 0 is accepted; it replaces the child in place and returns this.
	 */
	public Visitable setChildAt(int index, Visitable child) {
	  switch (index) {
		case 0:
			_memberExpression = (Strategy) child;
			return this;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	public Visitable[] getChildren() {
	   Visitable[] proj = new Visitable[1];
		proj[0] = _memberExpression;
	   return proj;
        }
	/**
	 * children[0] must exist and be a Strategy; further entries are not read.
	 */
	public Visitable setChildren(Visitable[] children) {
	   _memberExpression = (Strategy) children[0];
	   return this;
        }
}
