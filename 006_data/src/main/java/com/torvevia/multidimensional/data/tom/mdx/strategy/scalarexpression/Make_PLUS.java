/*
 * Builds a PLUS scalar expression whose two operands are the results of two child strategies run
 * against the same input. The children are held as fields and exposed through the indexed child
 * accessors in the order _e1, then _e2. The environment-based visit saves the subject and runs
 * _e1, then restores the saved subject and runs _e2, and finally replaces the subject with
 * PLUS.make of both results. The other visit entry points either set up an environment and
 * delegate to that method or, in visitLight, visit each child directly on the input and combine
 * what they return.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a PLUS term from the results of its child strategies.
 */
public class Make_PLUS implements Strategy {
  /* the environment when executing a strategy */
  protected Environment environment;

  /* sets the environment */
  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /* gets the environment */
  public Environment getEnvironment() {
    // Every visit path that reads or writes the subject goes through here, so calling
    // visit(Introspector) before init or setEnvironment fails with this exception rather than a
    // null pointer.
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  private Strategy _e1;
  private Strategy _e2;

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is _e1 and index 1 is _e2, matching the constructor and getChildren order; any other
   * index throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:
        return this._e1;
      case 1:
        return this._e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        this._e1 = (Strategy) child;
        return this;
      case 1:
        this._e2 = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] stmts =
      { (Visitable) this._e1, (Visitable) this._e2 } ;
    return stmts;
  }

  /**
   * Only the first two entries are read: a shorter array throws ArrayIndexOutOfBoundsException,
   * and an entry that is not a Strategy throws ClassCastException.
   */
  public Visitable setChildren(Visitable[] children) {
    this._e1 = (Strategy) children[0];
    this._e2 = (Strategy) children[1];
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
  public Make_PLUS(Strategy _e1, Strategy _e2) {
    this._e1= _e1;
    this._e2= _e2;
  }

  /* recursive visit -- no call to 'setRoot' */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    ScalarExpression new_e1 = (ScalarExpression)this._e1.visit(any, i);
    ScalarExpression new_e2 = (ScalarExpression)this._e2.visit(any, i);
    ScalarExpression tmp = PLUS.make(new_e1 , new_e2);
    return tmp;
  }

  /* environment based visit */
  public int visit(Introspector i) {
    // Each child must run before its subject is read, because the next child overwrites it.
    Object subject = this.getEnvironment().getSubject();
    int status = this._e1.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_e1 = (ScalarExpression)this.getEnvironment().getSubject();
    // Example: with subject t, if _e1 yields a and _e2 yields b, the subject ends as PLUS(a, b);
    // restoring t first means _e2 sees t, not a.
    this.getEnvironment().setSubject(subject);
    status = this._e2.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_e2 = (ScalarExpression)this.getEnvironment().getSubject();
    ScalarExpression tmp = PLUS.make(new_e1 , new_e2);
    this.getEnvironment().setSubject(tmp);
    return Environment.SUCCESS;
  }

}
