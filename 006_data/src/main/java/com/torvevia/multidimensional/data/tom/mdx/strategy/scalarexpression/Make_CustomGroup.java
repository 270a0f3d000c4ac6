/*
 * Builds a CustomGroup node from two ScalarExpressions, each produced by its own child strategy
 * from the same input. visit(Introspector) works on the environment's subject: it runs the first
 * child, keeps its result, puts the original subject back, runs the second child, and then stores
 * the combined node as the new subject. It returns 0 on success or the failing child's status. The
 * public visit overloads prepare an Environment, delegate to that method and raise VisitFailure on
 * any nonzero status. visitLight produces the same node by calling each child's visit on the input
 * directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_CustomGroup implements Strategy {
  /**
   * Null until AbstractStrategy.init or setEnvironment runs; getEnvironment throws
   * RuntimeException while it is unset.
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
    // Index 0 maps to _e1 and index 1 to _e2, the same order used by getChildren, setChildren and
    // the constructor.
    switch(index) {
      case 0: return this._e1;
      case 1: return this._e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // The cast to Strategy means a non-Strategy child throws ClassCastException here rather than
      // later during a visit.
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
    // Reads exactly two slots. A shorter array throws after any earlier slot has already been
    // assigned.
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
    // The given environment must be bound before visit(i) can read or replace its subject.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Creates a private Environment rooted at any. On success it returns the root rather than the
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

  public Make_CustomGroup(Strategy _e1, Strategy _e2) {
    this._e1 = _e1;
    this._e2 = _e2;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Both children see the same input. Either child's VisitFailure propagates, and a
    // non-ScalarExpression result throws ClassCastException before CustomGroup.make runs.
    ScalarExpression new_e1 = (ScalarExpression)this._e1.visit(any, i);
    ScalarExpression new_e2 = (ScalarExpression)this._e2.visit(any, i);
    return CustomGroup.make(new_e1, new_e2);
  }

  /**
   * Both children run on the original subject, and each result is captured before the next call
   * overwrites it.
   */
  public int visit(Introspector i) {
    Object subject = this.getEnvironment().getSubject();
    int status = this._e1.visit(i);
    // A nonzero status is returned at once, so _e2 is skipped and the subject is left as _e1 left
    // it.
    if (status != 0) { return status; }
    ScalarExpression new_e1 = (ScalarExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(subject);
    status = this._e2.visit(i);
    // If _e2 fails, the subject holds _e2's output, not the original, and no CustomGroup is built.
    if (status != 0) { return status; }
    ScalarExpression new_e2 = (ScalarExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      CustomGroup.make(new_e1, new_e2));
    return 0;
  }

}
