/*
 * Builds a Power scalar expression from the results of two child strategies, _s1 and _s2, both
 * applied to the same starting term. The children double as this node's visitable children, at
 * indices 0 and 1. The core visit(Introspector) threads one shared environment through both
 * children and leaves Power.make of their results as the new subject. The Environment and Object
 * overloads first bind an environment and then call it, while visitLight bypasses the environment
 * and combines the children's direct return values.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Power;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a Power term from the results of its child strategies.
 */
public class Make_Power implements Strategy {
  /* the environment when executing a strategy */
  protected Environment environment;

  /* sets the environment */
  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /* gets the environment */
  public Environment getEnvironment() {
    // The environment is null until init or setEnvironment runs, so the core visit cannot be
    // called on a fresh instance.
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  private Strategy _s1;
  private Strategy _s2;

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:
        return this._s1;
      case 1:
        return this._s2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        this._s1 = (Strategy) child;
        return this;
      case 1:
        this._s2 = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] stmts =
      { (Visitable) this._s1, (Visitable) this._s2 } ;
    return stmts;
  }

  /**
   * Assumes at least two entries in getChildAt order; extra entries are ignored, and an entry that
   * is not a Strategy throws ClassCastException.
   */
  public Visitable setChildren(Visitable[] children) {
    this._s1 = (Strategy) children[0];
    this._s2 = (Strategy) children[1];
    return this;
  }

  /* baseline visit */
  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt, VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any, VisitableIntrospector.getInstance());
  }
  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
  }

  /* baseline visit */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this, envt);
    int status = this.visit(i);
    if(status == Environment.SUCCESS) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  /**
   * A new Environment is created on each call and rooted at any; on success the environment's root
   * is returned, and a status other than SUCCESS becomes a VisitFailure.
   */
  public Object visit(Object any, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = this.visit(i);
    if(status == Environment.SUCCESS) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  /* user constructor */
  public Make_Power(Strategy _s1, Strategy _s2) {
    this._s1= _s1;
    this._s2= _s2;
  }

  /* recursive visit -- no call to 'setRoot' */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    ScalarExpression new_s1 = (ScalarExpression)this._s1.visit(any, i);
    ScalarExpression new_s2 = (ScalarExpression)this._s2.visit(any, i);
    ScalarExpression tmp = Power.make(new_s1 , new_s2);
    return tmp;
  }

  /* environment based visit */
  public int visit(Introspector i) {
    // Children run in sequence on the shared environment. The subject must be read after each one,
    // before the next child replaces it.
    Object subject = this.getEnvironment().getSubject();
    int status = this._s1.visit(i);
    // On failure the status is passed up without building anything, and the subject is left as _s1
    // left it.
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_s1 = (ScalarExpression)this.getEnvironment().getSubject();
    // Resetting to the saved subject gives _s2 the same input as _s1: for subject t, with _s1
    // giving a and _s2 giving b, the result is Power(a, b).
    this.getEnvironment().setSubject(subject);
    status = this._s2.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_s2 = (ScalarExpression)this.getEnvironment().getSubject();
    ScalarExpression tmp = Power.make(new_s1 , new_s2);
    this.getEnvironment().setSubject(tmp);
    return Environment.SUCCESS;
  }

}
