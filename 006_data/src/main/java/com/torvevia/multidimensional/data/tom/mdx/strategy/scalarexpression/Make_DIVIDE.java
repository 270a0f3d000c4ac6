/*
 * Builds a DIVIDE node whose two operands are ScalarExpressions produced by two child strategies
 * applied to the same input. The status-returning visit(Introspector) drives the children through
 * the environment's subject and reports 0 only when both succeed. The public visit overloads set
 * up the Environment, run that method and throw VisitFailure otherwise. visitLight reaches the
 * same result without an environment by calling each child's visit on the input. Child access by
 * index follows the constructor order: _e1 is index 0 and _e2 is index 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.DIVIDE;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DIVIDE implements Strategy {
  /**
   * Null until AbstractStrategy.init or setEnvironment assigns it; getEnvironment refuses a null
   * value by throwing.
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
    return 2;
  }

  public Visitable getChildAt(int index) {
    // Any index other than 0 or 1 throws IndexOutOfBoundsException, since this strategy has
    // exactly two children.
    switch(index) {
      case 0: return this._e1;
      case 1: return this._e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // Non-Strategy children are rejected by the cast with ClassCastException.
      case 0: this._e1 = (Strategy)child;return this;
      case 1: this._e2 = (Strategy)child;return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {this._e1, this._e2};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // Expects an array of at least two elements. _e1 is assigned before _e2 is read, so a
    // one-element array changes _e1 and then throws.
    this._e1 = (Strategy)args[0];
    this._e2 = (Strategy)args[1];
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
    // Binds the supplied environment so that visit(i) operates on its subject, which is returned
    // on status 0.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Wraps the input in a new Environment as its root. On success the root is returned, not the
    // subject.
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  private Strategy _e1;
  private Strategy _e2;

  public Make_DIVIDE(Strategy _e1, Strategy _e2) {
    this._e1 = _e1;
    this._e2 = _e2;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Each child works on the same input any. Failures surface as VisitFailure, and wrong result
    // types as ClassCastException, before DIVIDE.make runs.
    ScalarExpression new_e1 = (ScalarExpression)this._e1.visit(any, i);
    ScalarExpression new_e2 = (ScalarExpression)this._e2.visit(any, i);
    return DIVIDE.make(new_e1, new_e2);
  }

  /**
   * Reads each child's result from the subject immediately after that child runs, since the next
   * visit overwrites it.
   */
  public int visit(Introspector i) {
    // Kept so the subject can be restored before _e2 runs; without it, _e2 would see _e1's
    // ScalarExpression instead of the original term.
    Object subject = this.getEnvironment().getSubject();
    int status = this._e1.visit(i);
    // Stops at the first nonzero status and returns it as-is. For example, _e1 reporting 1 makes
    // visit(envt, i) throw VisitFailure without ever running _e2.
    if (status != 0) { return status; }
    ScalarExpression new_e1 = (ScalarExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(subject);
    status = this._e2.visit(i);
    if (status != 0) { return status; }
    ScalarExpression new_e2 = (ScalarExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      DIVIDE.make(new_e1, new_e2));
    return 0;
  }

}
