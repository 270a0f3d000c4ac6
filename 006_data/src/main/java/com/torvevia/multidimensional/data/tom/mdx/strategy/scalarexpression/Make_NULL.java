/*
 * Produces a constant NULL scalar node and has no child strategies. Its environment visit replaces
 * the subject with NULL.make() whatever the subject held, and visitLight ignores its input and
 * returns NULL.make().
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.NULL;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_NULL implements Strategy {
	protected Environment environment;
	public Make_NULL() {
		super();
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
	 * A fresh Environment is rooted at any, and the root is returned, since visit(i) always
	 * reports success.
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
     * Always returns 0, so the status check in both visit overloads always passes.
     */
    public int visit(Introspector i) {
			getEnvironment().setSubject(NULL.make());
    return 0;
  }
public Object visitLight(Object v, Introspector i) throws VisitFailure {
  return NULL.make(); 	}
	public int getChildCount() {
		return 0;
	}
  /**
   * The switch has only a default branch, so every index throws.
   */
  public Visitable getChildAt(int index) {
	  switch (index) {
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	public Visitable setChildAt(int index, Visitable child) {
	  switch (index) {
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	public Visitable[] getChildren() {
	   Visitable[] proj = new Visitable[0];
	   return proj;
        }
	/**
	 * The argument is never read; with no children there is nothing to replace, and this is
	 * returned unchanged.
	 */
	public Visitable setChildren(Visitable[] children) {
	   return this;
        }
}
