/*
 * Wraps the Hierarchy produced by a single child strategy in a CurrentMember term.
 * visit(Introspector) runs the child on the environment subject and replaces the subject with the
 * wrapped result, and the public visit overloads turn its nonzero status into VisitFailure;
 * visitLight applies the child directly to the input.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_CurrentMember implements Strategy
 {
  protected Environment environment;
  private Strategy _hierarchy;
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
     case 0: return _hierarchy;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _hierarchy = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _hierarchy };
    return ChildrenArray;
    }
  /**
   * Reads only element 0, which must be a Strategy; an empty array raises
   * ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
   {
    _hierarchy = (Strategy)children[0];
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
    // Reuses the caller's environment, so the returned value is the subject at its current
    // position after the run.
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return environment.getSubject(); }
    }
  public Object visit(Object any,Introspector i) throws VisitFailure
   {
    // Makes a new environment rooted at the input, so the CurrentMember term replaces the root and
    // comes back through getRoot.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_CurrentMember(Strategy _hierarchy)
   {
    this._hierarchy = _hierarchy;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // A child result that is not a Hierarchy raises ClassCastException here; a VisitFailure from
    // the child propagates.
    Hierarchy  new_hierarchy=(Hierarchy) _hierarchy.visit(any,i);
    return CurrentMember.make(new_hierarchy);
  }
  public int visit(Introspector i)
   {
    // With a single child no subject needs saving; a failure status is passed up unchanged.
    int status = _hierarchy.visit(i);
    if (status != 0) { return status; }
    Hierarchy  new_hierarchy=(Hierarchy) getEnvironment().getSubject();
    // For example, child result h becomes CurrentMember.make(h) as the new subject.
    getEnvironment().setSubject(CurrentMember.make(new_hierarchy));
    return 0;
   }
  }
