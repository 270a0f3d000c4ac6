/*
 * Builds a TopPercent node from the results of three child strategies, so a strategy tree can
 * assemble a set, a literal and a scalar expression into one TopPercent term. The children sit in
 * fixed slots 0 to 2 (set, percentage, expr), and the child accessors let a traversal read or
 * replace them. There are two running modes: visitLight applies every child straight to the given
 * input and returns the new node, while the environment-based visit runs the children against the
 * shared subject and leaves the node there. The public visit overloads prepare an environment, run
 * visit(Introspector) and turn any non-success status into a VisitFailure.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopPercent;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_TopPercent implements Strategy  {
  protected Environment environment;
  public void setEnvironment(Environment env)  { environment = env; }
  /**
   * Any environment-based visit needs this set first, either through setEnvironment or through one
   * of the visit overloads that initialise it; otherwise it throws.
   */
  public Environment getEnvironment()  { if(environment!=null) { return environment; }  throw new RuntimeException("environment not initialized");  }
  public int getChildCount()  { return 3; }
  private Strategy _set;
  private Strategy _percentage;
  private Strategy _expr;
  public  Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return _set;
      case 1: return _percentage;
      case 2: return _expr;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index,  Visitable child)  {
    switch(index) {
      case 0: _set = (Strategy)child; return this;
      case 1: _percentage = (Strategy)child; return this;
      case 2: _expr = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable[] getChildren()  {
    return new Visitable[] {_set,_percentage,_expr};
  }
  public  Visitable setChildren( Visitable[] children)  {
    // Reads exactly indices 0 to 2: a shorter array throws, extra entries are ignored, and a
    // non-Strategy entry fails the cast.
    _set = (Strategy)children[0];
    _percentage = (Strategy)children[1];
    _expr = (Strategy)children[2];
    return this;
  }
  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt,VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any,VisitableIntrospector.getInstance());
  }

  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt,Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any,Introspector i) throws VisitFailure {
    // A fresh environment is rooted at the input, so the result is the root after the visit, not
    // the subject as in the overload above.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }
  public Make_TopPercent(Strategy _set, Strategy _percentage, Strategy _expr) {
    this._set = _set;
    this._percentage = _percentage;
    this._expr = _expr;
  }
  public Object visitLight(Object any,Introspector i) throws VisitFailure {
    // Each child gets the same untouched input, and a child whose result is not of the expected
    // type fails the cast here.
    SetExpression new_set = (SetExpression)_set.visit(any,i);
    Literal new_percentage = (Literal)_percentage.visit(any,i);
    ScalarExpression new_expr = (ScalarExpression)_expr.visit(any,i);
    return   TopPercent.make(new_set, new_percentage, new_expr) ;
  }
  /**
   * The three children run in order on one shared environment, and each result is read from the
   * subject right after its visit, before the next child overwrites it.
   */
  public int visit(Introspector i)  {
    // Kept so the percentage and expr children start from the original input rather than from the
    // previous child's result; when a child fails, the method returns without putting it back.
    Object subject = getEnvironment().getSubject();
    int status = _set.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_set = (SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _percentage.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    Literal new_percentage = (Literal)getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _expr.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_expr = (ScalarExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(  TopPercent.make(new_set, new_percentage, new_expr) );
    return Environment.SUCCESS;
  }
}
