/*
 * Builds a ClosingPeriod term from a Level and a MemberExpression, each produced by its own child
 * strategy. The visit overloads set up an environment and delegate to visit(Introspector), which
 * runs the level child, restores the subject, runs the member child and stores the combined term
 * as the subject; visitLight applies both children directly to the input. Level is child 0 and
 * member child 1 in the constructor, the child indices and the children array.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ClosingPeriod;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_ClosingPeriod implements Strategy
 {
  protected Environment environment;
  private Strategy _level;
  private Strategy _member;
  public void setEnvironment(Environment env)
   { this.environment=env; }
  public Environment getEnvironment()
   {
    if (environment!=null) return environment;
    else throw new RuntimeException("environment not initialized");
   }
  public int getChildCount() { return 2; }
  public Visitable getChildAt(int index)
   {
    switch(index)
    {
     case 0: return _level;
     case 1: return _member;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _level = (Strategy)child; return this;
     case 1: _member = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _level, _member };
    return ChildrenArray;
    }
  /**
   * Element 0 becomes the level strategy and element 1 the member strategy, the same order as the
   * constructor; a shorter array raises ArrayIndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children)
   {
    _level = (Strategy)children[0];
    _member = (Strategy)children[1];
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
    // The status here is nonzero when a child fails.
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return environment.getSubject(); }
    }
  public Object visit(Object any,Introspector i) throws VisitFailure
   {
    // A new environment rooted at the input means the built term replaces the root, which is why
    // the result is read back with getRoot.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_ClosingPeriod(Strategy _level,Strategy _member)
   {
    this._level = _level;
    this._member = _member;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // Each child runs on the original input; a child's VisitFailure propagates, and a result of
    // the wrong type raises ClassCastException at the cast.
    Level  new_level=(Level) _level.visit(any,i);
    MemberExpression  new_member=(MemberExpression) _member.visit(any,i);
    return ClosingPeriod.make(new_level, new_member);
  }
  public int visit(Introspector i)
   {
    // Both children run on the original subject.
    Object subject = getEnvironment().getSubject();
    int status = _level.visit(i);
    if (status != 0) return status;
    Level  new_level=(Level) getEnvironment().getSubject();
    // Without this reset the member child would run on the level child's output instead of the
    // original subject.
    getEnvironment().setSubject(subject);
    status = _member.visit(i);
    // A failing member child returns its status without any ClosingPeriod being built.
    if (status != 0) return status;
    MemberExpression  new_member=(MemberExpression) getEnvironment().getSubject();
    // For input t giving l from the level child and m from the member child, the subject becomes
    // ClosingPeriod.make(l, m).
    getEnvironment().setSubject(ClosingPeriod.make(new_level, new_member));
    return 0;
   }
  }
