/*
 * Wraps the results of two child strategies, one yielding a MemberExpression and one a Level, into
 * an Ancestor term. The public visit overloads prepare an environment and delegate to
 * visit(Introspector), which runs both children on the same subject and stores the built term as
 * the new subject; visitLight skips the environment and calls the children directly. Member comes
 * before level in the constructor, the child indices and the children array.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Ancestor;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Ancestor implements Strategy
 {
  protected Environment environment;
  private Strategy _member;
  private Strategy _level;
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
     case 0: return _member;
     case 1: return _level;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _member = (Strategy)child; return this;
     case 1: _level = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    Visitable[] ChildrenArray = { _member, _level };
    return ChildrenArray;
    }
  /**
   * Needs at least two elements, each a Strategy; otherwise ArrayIndexOutOfBoundsException or
   * ClassCastException is thrown.
   */
  public Visitable setChildren(Visitable[] children)
   {
    _member = (Strategy)children[0];
    _level = (Strategy)children[1];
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
    // With a fresh environment rooted at the input, the term the children build replaces the root
    // subject and is returned through getRoot.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_Ancestor(Strategy _member,Strategy _level)
   {
    this._member = _member;
    this._level = _level;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // Both children receive the original input, not each other's output; a child failure
    // propagates as VisitFailure, and a result of the wrong type raises ClassCastException at the
    // cast.
    MemberExpression  new_member=(MemberExpression) _member.visit(any,i);
    Level  new_level=(Level) _level.visit(any,i);
    return Ancestor.make(new_member,new_level);
  }
  /**
   * Returns 0 on success, or 1 when a child fails, which the callers turn into VisitFailure.
   */
  public int visit(Introspector i)
   {
    // Saved because the member child leaves its own result as the subject; restoring it lets the
    // level child start from the same input.
    Object subject = getEnvironment().getSubject();
    if (_member.visit(i) != 0)
     { return 1; }
    MemberExpression  new_member=(MemberExpression) getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    if (_level.visit(i) != 0)
     { return 1; }
    Level  new_level=(Level) getEnvironment().getSubject();
    // For input t, with the member child giving m and the level child giving l, the subject
    // becomes Ancestor.make(m, l).
    getEnvironment().setSubject(Ancestor.make(new_member,new_level));
    return 0;
   }
  }
