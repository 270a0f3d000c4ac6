/*
 * Always succeeds by replacing the current term with a fresh Error node, regardless of input. It
 * has no child strategies, so the child-access methods either return nothing or throw.
 * visit(Introspector) writes the node into the environment's subject and reports status 0. The
 * public visit overloads prepare an Environment and then delegate to that method.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Error implements Strategy {
  /**
   * Null until AbstractStrategy.init or setEnvironment sets it; getEnvironment throws while it is
   * null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Environment getEnvironment() {
    if(environment!=null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      // With no children, every index, including 0, throws IndexOutOfBoundsException.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // The argument array is ignored entirely, whatever its length, including null.
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable)visit(envt,VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable)visit(any,VisitableIntrospector.getInstance());
  }

  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable)visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // Binds the environment so that visit(i) can overwrite its subject with the Error node.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Rooted at the input in a new Environment. Because visit(i) only sets the subject, the
    // returned root is the value before the visit.
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  public Make_Error() {
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Fully qualified because an unqualified Error would resolve to java.lang.Error; the input any
    // is not inspected.
    return com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error.make();
  }

  public int visit(Introspector i) {
    // Returns 0 unconditionally, so the VisitFailure branches in the visit overloads are never
    // taken for this strategy.
    this.getEnvironment().setSubject(
      com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error.make());
    return 0;
  }

}
