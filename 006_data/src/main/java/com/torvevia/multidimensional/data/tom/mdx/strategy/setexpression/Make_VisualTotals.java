/*
 * Wraps the set expression that a single child strategy produces in a VisualTotals node. The one
 * child sits in slot 0 and is exposed through the index accessors. visitLight applies the child to
 * the input and returns the wrapped result, while visit(Introspector) runs the child on the
 * environment subject and replaces that subject with the wrapped result. The other visit overloads
 * set up an environment before running and throw VisitFailure on a non-success status.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.VisualTotals;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_VisualTotals implements Strategy  {
  protected Environment environment;
  public void setEnvironment(Environment env)  { environment = env; }
  /**
   * Must be set before visit(Introspector) runs; the visit overloads that take an environment or
   * an object set it themselves.
   */
  public Environment getEnvironment()  { if(environment!=null) { return environment; }  throw new RuntimeException("environment not initialized");  }
  public int getChildCount()  { return 1; }
  private Strategy _set;
  public  Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return _set;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index,  Visitable child)  {
    switch(index) {
      case 0: _set = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable[] getChildren()  {
    return new Visitable[] {_set};
  }
  public  Visitable setChildren( Visitable[] children)  {
    // Reads only index 0; any further entries are ignored, and an empty array throws.
    _set = (Strategy)children[0];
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
    // The input becomes the root of a new environment, and the root, not the subject, is returned
    // after the run.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }
  public Make_VisualTotals(Strategy _set) {
    this._set = _set;
  }
  public Object visitLight(Object any,Introspector i) throws VisitFailure {
    SetExpression new_set = (SetExpression)_set.visit(any,i);
    return   VisualTotals.make(new_set) ;
  }
  /**
   * Wraps the subject the child left behind; a failing child's status is returned instead.
   */
  public int visit(Introspector i)  {
    // No saved subject is needed with a single child, because the child's result is exactly the
    // value to wrap; on failure the subject stays as the child left it.
    int status = _set.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_set = (SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(  VisualTotals.make(new_set) );
    return Environment.SUCCESS;
  }
}
