/*
 * Wraps the Dimension produced by one child strategy in a DimensionCurrentMember term.
 * visit(Introspector) runs the child on the environment subject and then replaces that subject
 * with the wrapped result; the public visit overloads build or reuse an environment around it and
 * throw VisitFailure on a nonzero status, while visitLight calls the child directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionCurrentMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DimensionCurrentMember implements Strategy
 {
  protected Environment environment;
  /**
   * The sole child strategy; its result is cast to Dimension.
   */
  private Strategy _d;
  public void setEnvironment(Environment env)
   { this.environment=env; }
  public Environment getEnvironment()
   {
    if (environment!=null) return environment;
    else throw new RuntimeException("environment not initialized");
   }
  public int getChildCount() { return 1; }
  public Visitable getChildAt(int index)
   {
    switch(index)
    {
     case 0: return _d;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    // Only index 0 exists; any other index raises IndexOutOfBoundsException and leaves the field
    // unchanged.
    switch(index)
    {
     case 0: _d = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _d };
    return ChildrenArray;
    }
  public Visitable setChildren(Visitable[] children)
   {
    _d = (Strategy)children[0];
    return this;
    }
  public Visitable visit(Environment envt) throws VisitFailure
   {
    return (Visitable) visit(envt,VisitableIntrospector.getInstance());
    }
  public Visitable visit(Visitable any) throws VisitFailure
   {
    return (Visitable) visit(any,VisitableIntrospector.getInstance());
    }
  public Visitable visitLight(Visitable any) throws VisitFailure
   {
    return (Visitable) visitLight(any,VisitableIntrospector.getInstance());
    }
  public Object visit(Environment envt,Introspector i) throws VisitFailure
   {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return environment.getSubject(); }
    }
  public Object visit(Object any,Introspector i) throws VisitFailure
   {
    // A fresh environment with the input as root; on success the new term has replaced the root
    // and is returned from getRoot.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_DimensionCurrentMember(Strategy _d)
   {
    this._d = _d;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // Applies the child to the input directly; a non-Dimension result raises ClassCastException.
    Dimension  new_d=(Dimension) _d.visit(any,i);
    return DimensionCurrentMember.make(new_d);
  }
  public int visit(Introspector i)
   {
    // A nonzero child status is returned unchanged and no term is built.
    int status = _d.visit(i);
    if (status != 0) { return status; }
    Dimension  new_d=(Dimension) getEnvironment().getSubject();
    // For example, child result d becomes DimensionCurrentMember.make(d).
    getEnvironment().setSubject(DimensionCurrentMember.make(new_d));
    return 0;
   }
  }
