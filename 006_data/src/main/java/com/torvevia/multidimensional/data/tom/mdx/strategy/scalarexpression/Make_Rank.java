/*
 * Builds a Rank scalar expression from a tuple expression produced by one child strategy and a set
 * expression produced by another. The two results are cast to different types, TupleExpression for
 * _tuple and SetExpression for _s, so each child must yield a term of its own kind. In the
 * environment-based visit both children start from the same subject, and Rank.make combines their
 * results. The other visit methods either set up an environment and delegate, or call the children
 * directly in visitLight.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a Rank term from the results of its child strategies.
 */
public class Make_Rank implements Strategy {
  /* the environment when executing a strategy */
  protected Environment environment;

  /* sets the environment */
  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /* gets the environment */
  public Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  private Strategy _tuple;
  private Strategy _s;

  public int getChildCount() {
    return 2;
  }

  /**
   * The index order is _tuple then _s, the same order in which Rank.make takes its arguments; any
   * index other than 0 or 1 throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:
        return this._tuple;
      case 1:
        return this._s;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        this._tuple = (Strategy) child;
        return this;
      case 1:
        this._s = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] stmts =
      { (Visitable) this._tuple, (Visitable) this._s } ;
    return stmts;
  }

  public Visitable setChildren(Visitable[] children) {
    this._tuple = (Strategy) children[0];
    this._s = (Strategy) children[1];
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
    // On success, the subject of the environment held in the field after init is returned; any
    // other status becomes a VisitFailure.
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
  public Make_Rank(Strategy _tuple, Strategy _s) {
    this._tuple= _tuple;
    this._s= _s;
  }

  /* recursive visit -- no call to 'setRoot' */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Each child is applied to the same input any, and a child result of the wrong kind throws
    // ClassCastException here or on the next line.
    TupleExpression new_tuple = (TupleExpression)this._tuple.visit(any, i);
    SetExpression new_s = (SetExpression)this._s.visit(any, i);
    ScalarExpression tmp = Rank.make(new_tuple , new_s);
    return tmp;
  }

  /* environment based visit */
  public int visit(Introspector i) {
    // The subject must be read right after each child, before _s overwrites it.
    Object subject = this.getEnvironment().getSubject();
    int status = this._tuple.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    // The cast happens before _s runs, so a _tuple result that is not a TupleExpression fails with
    // ClassCastException rather than as a returned failure status.
    TupleExpression new_tuple = (TupleExpression)this.getEnvironment().getSubject();
    // Restoring the saved subject means _s sees the original term: with subject t, _tuple giving u
    // and _s giving v yields Rank(u, v).
    this.getEnvironment().setSubject(subject);
    status = this._s.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_s = (SetExpression)this.getEnvironment().getSubject();
    ScalarExpression tmp = Rank.make(new_tuple , new_s);
    this.getEnvironment().setSubject(tmp);
    return Environment.SUCCESS;
  }

}
