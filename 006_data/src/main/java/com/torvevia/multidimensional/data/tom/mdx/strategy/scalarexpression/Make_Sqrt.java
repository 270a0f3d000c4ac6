/*
 * Builds a Sqrt scalar expression around whatever its one child strategy produces. Child access
 * uses index 0 for _e and rejects any other index. visit(Introspector) is the core: it expects an
 * environment already bound, runs _e on it, and swaps the resulting subject for Sqrt.make of it.
 * The Environment and Object overloads bind an environment first and map failure to VisitFailure,
 * and visitLight applies _e to the input without touching this instance's environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqrt;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a Sqrt term from the result of its child strategy.
 */
public class Make_Sqrt implements Strategy {
  /* the environment when executing a strategy */
  protected Environment environment;

  /* sets the environment */
  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /* gets the environment */
  public Environment getEnvironment() {
    // A null environment means this instance has not been initialized for an environment-based
    // visit.
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  private Strategy _e;

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:
        return this._e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        this._e = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] stmts =
      { (Visitable) this._e } ;
    return stmts;
  }

  /**
   * Only children[0] is read, so an empty array throws ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children) {
    this._e = (Strategy) children[0];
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
   * Each call builds a fresh Environment with any as its root and returns the root after a
   * successful visit.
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
  public Make_Sqrt(Strategy _e) {
    this._e= _e;
  }

  /* recursive visit -- no call to 'setRoot' */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // The child's return value must be a ScalarExpression, or the cast throws ClassCastException.
    ScalarExpression new_e = (ScalarExpression)this._e.visit(any, i);
    ScalarExpression tmp = Sqrt.make(new_e);
    return tmp;
  }

  /* environment based visit */
  public int visit(Introspector i) {
    // The child's subject is used as the operand.
    int status = this._e.visit(i);
    // A child failure is returned as is, and this method leaves the subject unchanged.
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_e = (ScalarExpression)this.getEnvironment().getSubject();
    ScalarExpression tmp = Sqrt.make(new_e);
    // Example: a subject x left by _e is replaced by Sqrt(x), and SUCCESS is returned.
    this.getEnvironment().setSubject(tmp);
    return Environment.SUCCESS;
  }

}
