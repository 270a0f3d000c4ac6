/*
 * Builds a Covariance node from two sub-results computed from the same input: one child strategy
 * must produce a SetExpression and the other a ScalarExpressionList. visit(Introspector) runs both
 * children in order against the environment's shared subject and returns an int status, where 0
 * means success and any other value means failure. The public visit overloads first bind or create
 * an Environment, then call visit(Introspector) and turn a nonzero status into VisitFailure.
 * visitLight skips the environment and calls each child's own visit on the input directly. Index 0
 * and index 1 address the children in the same order as the constructor arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Covariance;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Covariance implements Strategy {
  /**
   * Stays null until AbstractStrategy.init or setEnvironment assigns it, so calling getEnvironment
   * before either of them throws RuntimeException instead of returning null.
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
    // Index 0 is the set child and index 1 is the list child, matching getChildren and the
    // constructor; any other index throws.
    switch(index) {
      case 0: return this._s;
      case 1: return this._exprs;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // The child is cast to Strategy, so replacing it with a plain Visitable throws
      // ClassCastException.
      case 0: this._s = (Strategy)child;return this;
      case 1: this._exprs = (Strategy)child;return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {this._s, this._exprs};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // Only the first two elements are read. A one-element array replaces _s and then throws
    // ArrayIndexOutOfBoundsException, leaving the strategy half-updated.
    this._s = (Strategy)args[0];
    this._exprs = (Strategy)args[1];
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
    // Binds the caller's environment before visit(i) reads the subject from it; on success the
    // rewritten subject is returned.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // A fresh Environment is rooted at the input. On status 0 the root is returned, not the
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

  private Strategy _s;
  private Strategy _exprs;

  public Make_Covariance(Strategy _s, Strategy _exprs) {
    this._s = _s;
    this._exprs = _exprs;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Both children are applied to the same input any, each independently. A child's VisitFailure,
    // or a result of the wrong type (ClassCastException), aborts the call before Covariance.make
    // runs.
    SetExpression new_s = (SetExpression)this._s.visit(any, i);
    ScalarExpressionList new_exprs = (ScalarExpressionList)this._exprs.visit(any, i);
    return Covariance.make(new_s, new_exprs);
  }

  /**
   * Each child rewrites the shared subject, so each result must be read right after its own child
   * runs; reordering these lines would pair the wrong values.
   */
  public int visit(Introspector i) {
    // Saved so that the second child runs on the original input, not on the SetExpression the
    // first child leaves in the subject.
    Object subject = this.getEnvironment().getSubject();
    int status = this._s.visit(i);
    // A nonzero status is passed back unchanged and the saved subject is not restored. For
    // example, if _s reports 1, _exprs never runs, and visit(envt, i) then throws VisitFailure.
    if (status != 0) { return status; }
    SetExpression new_s = (SetExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(subject);
    status = this._exprs.visit(i);
    if (status != 0) { return status; }
    ScalarExpressionList new_exprs = (ScalarExpressionList)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      Covariance.make(new_s, new_exprs));
    return 0;
  }

}
