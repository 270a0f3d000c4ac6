/*
 * Wraps the Hierarchy produced by its one child strategy in a DefaultMember term. The public visit
 * overloads prepare an environment and call visit(Introspector), which runs the child, then
 * replaces the subject with the wrapped result and reports 0, or passes on the child's nonzero
 * status, which becomes VisitFailure; visitLight calls the child on the input directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DefaultMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DefaultMember implements Strategy
 {
  protected Environment environment;
  /**
   * The only child strategy; its result must be a Hierarchy, as both visit(Introspector) and
   * visitLight cast it.
   */
  private Strategy _h;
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
     case 0: return _h;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _h = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _h };
    return ChildrenArray;
    }
  public Visitable setChildren(Visitable[] children)
   {
    _h = (Strategy)children[0];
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
    // After init the environment field must be set, since the success branch reads it directly
    // rather than through getEnvironment.
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return environment.getSubject(); }
    }
  public Object visit(Object any,Introspector i) throws VisitFailure
   {
    // Fresh environment rooted at the input; the built term replaces the root and is returned
    // through getRoot.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_DefaultMember(Strategy _h)
   {
    this._h = _h;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // The child works on the input itself; its VisitFailure propagates and no DefaultMember is
    // built.
    Hierarchy  new_h=(Hierarchy) _h.visit(any,i);
    return DefaultMember.make(new_h);
  }
  public int visit(Introspector i)
   {
    int status = _h.visit(i);
    if (status != 0) { return status; }
    Hierarchy  new_h=(Hierarchy) getEnvironment().getSubject();
    // Child result h becomes DefaultMember.make(h) as the new subject.
    getEnvironment().setSubject(DefaultMember.make(new_h));
    return 0;
   }
  }
