/*
 * Wraps the TupleExpression produced by a single child strategy into an EvalTuple node.
 * visit(Introspector) runs the child on the environment's subject, returns its status if it is
 * nonzero, and otherwise replaces the subject with the wrapped result. The public visit overloads
 * set up an Environment and convert a nonzero status into VisitFailure. visitLight skips the
 * environment and wraps the value returned by the child's own visit on the input.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalTuple;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EvalTuple implements Strategy {
  /**
   * Null until AbstractStrategy.init or setEnvironment assigns it; getEnvironment throws
   * RuntimeException while unset.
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
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      // Only index 0 exists; every other index throws IndexOutOfBoundsException.
      case 0: return this._tuple;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // A non-Strategy child fails the cast with ClassCastException.
      case 0: this._tuple = (Strategy)child;return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {this._tuple};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // Only args[0] is used; an empty array throws ArrayIndexOutOfBoundsException and extra
    // elements are ignored.
    this._tuple = (Strategy)args[0];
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
    // The environment must be bound before visit(i) can read the subject; the subject after the
    // visit is what is returned.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // The input becomes the root of a new Environment, and on success the root, not the subject,
    // is returned.
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  private Strategy _tuple;

  public Make_EvalTuple(Strategy _tuple) {
    this._tuple = _tuple;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // A child VisitFailure propagates as-is, and a non-TupleExpression result throws
    // ClassCastException before EvalTuple.make runs.
    TupleExpression new_tuple = (TupleExpression)this._tuple.visit(any, i);
    return EvalTuple.make(new_tuple);
  }

  /**
   * Reads the child's result back from the shared subject before wrapping it; a
   * non-TupleExpression result throws ClassCastException.
   */
  public int visit(Introspector i) {
    // No copy of the subject is kept, since there is only one child. A failing child leaves the
    // subject as it set it, and its status is passed back.
    int status = this._tuple.visit(i);
    if (status != 0) { return status; }
    TupleExpression new_tuple = (TupleExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      EvalTuple.make(new_tuple));
    return 0;
  }

}
