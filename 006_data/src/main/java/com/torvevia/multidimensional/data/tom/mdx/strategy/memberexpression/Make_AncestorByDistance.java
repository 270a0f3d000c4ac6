/*
 * Builds an AncestorByDistance term from the MemberExpression produced by one child strategy and a
 * fixed distance given at construction. The visit overloads set up an environment and call
 * visit(Introspector), which runs the child and replaces the subject with the new term; visitLight
 * calls the child directly on the input without an environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.AncestorByDistance;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_AncestorByDistance implements Strategy
 {
  protected Environment environment;
  private Strategy _member;
  /**
   * Plain int argument, not a child strategy, so it is left out of getChildCount, getChildren and
   * setChildAt and cannot be replaced through them.
   */
  private int _distance;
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
     case 0: return _member;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _member = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _member };
    return ChildrenArray;
    }
  public Visitable setChildren(Visitable[] children)
   {
    _member = (Strategy)children[0];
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
    // A nonzero status raises VisitFailure; visit(Introspector) returns nonzero when the member child
    // fails.
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return environment.getSubject(); }
    }
  public Object visit(Object any,Introspector i) throws VisitFailure
   {
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_AncestorByDistance(Strategy _member,int _distance)
   {
    this._member = _member;
    this._distance = _distance;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // The child's result is cast to MemberExpression, so a child returning another type raises
    // ClassCastException; a VisitFailure from the child propagates unchanged.
    MemberExpression  new_member=(MemberExpression) _member.visit(any,i);
    return AncestorByDistance.make(new_member, _distance);
  }
  public int visit(Introspector i)
   {
    // There is only one child, so the subject need not be saved first; a nonzero child status is
    // returned as it is rather than mapped to 1.
    int status = _member.visit(i);
    if (status != 0)
     { return status; }
    MemberExpression  new_member=(MemberExpression) getEnvironment().getSubject();
    // For example, with distance 2 and the child turning the subject into m, the subject becomes
    // AncestorByDistance.make(m, 2).
    getEnvironment().setSubject(AncestorByDistance.make(new_member, _distance));
    return 0;
   }
  }
