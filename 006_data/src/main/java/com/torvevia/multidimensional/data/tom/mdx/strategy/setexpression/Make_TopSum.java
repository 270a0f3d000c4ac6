/*
 * Assembles a TopSum node from what three child strategies produce from one input: a set
 * expression, a literal value and a scalar expression. Slots 0, 1 and 2 hold the set, value and
 * expr children, and the index accessors let a traversal inspect or swap them. visitLight runs
 * each child directly on the input and returns the built node, whereas visit(Introspector) works
 * through the environment subject and leaves the node there. The remaining visit overloads set up
 * the environment first and report a non-success status by throwing VisitFailure.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopSum;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_TopSum implements Strategy  {
  protected Environment environment;
  public void setEnvironment(Environment env)  { environment = env; }
  /**
   * Throws until an environment is supplied; the public visit overloads supply one, but a direct
   * call to visit(Introspector) needs setEnvironment first.
   */
  public Environment getEnvironment()  { if(environment!=null) { return environment; }  throw new RuntimeException("environment not initialized");  }
  public int getChildCount()  { return 3; }
  private Strategy _set;
  private Strategy _value;
  private Strategy _expr;
  public  Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return _set;
      case 1: return _value;
      case 2: return _expr;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index,  Visitable child)  {
    // Index 1 is the value strategy; the slot order here must stay the same as in getChildAt,
    // getChildren and setChildren.
    switch(index) {
      case 0: _set = (Strategy)child; return this;
      case 1: _value = (Strategy)child; return this;
      case 2: _expr = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable[] getChildren()  {
    return new Visitable[] {_set,_value,_expr};
  }
  public  Visitable setChildren( Visitable[] children)  {
    _set = (Strategy)children[0];
    _value = (Strategy)children[1];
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
    // The caller's environment is used as it is, and the result is the subject it holds after the
    // children have run.
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any,Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }
  public Make_TopSum(Strategy _set, Strategy _value, Strategy _expr) {
    this._set = _set;
    this._value = _value;
    this._expr = _expr;
  }
  public Object visitLight(Object any,Introspector i) throws VisitFailure {
    SetExpression new_set = (SetExpression)_set.visit(any,i);
    // The value child also sees the original input, not the set child's output; an exception from
    // any child means no node is built.
    Literal new_value = (Literal)_value.visit(any,i);
    ScalarExpression new_expr = (ScalarExpression)_expr.visit(any,i);
    return   TopSum.make(new_set, new_value, new_expr) ;
  }
  /**
   * Children run in order and each result is taken from the subject before the next child replaces
   * it. A failing child's status is returned at once.
   */
  public int visit(Introspector i)  {
    // Trace: with subject X, the set child yields S and X is put back; the value child yields V
    // and X is put back; the expr child yields E; the subject becomes TopSum(S, V, E).
    Object subject = getEnvironment().getSubject();
    int status = _set.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_set = (SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _value.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    Literal new_value = (Literal)getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _expr.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_expr = (ScalarExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(  TopSum.make(new_set, new_value, new_expr) );
    return Environment.SUCCESS;
  }
}
