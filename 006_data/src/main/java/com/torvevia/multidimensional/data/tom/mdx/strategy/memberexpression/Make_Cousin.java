/*
 * Builds a Cousin term from two MemberExpressions, the first from the member child strategy and
 * the second from the ancestor-member child. The visit overloads set up an environment and call
 * visit(Introspector), which applies both children to the same subject and installs the new term
 * as the subject; visitLight applies them to the input directly. Both children yield the same
 * type, so only their order tells them apart.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Cousin;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Cousin implements Strategy
 {
  protected Environment environment;
  private Strategy _member;
  private Strategy _ancestor_member;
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
     case 1: return _ancestor_member;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable setChildAt(int index, Visitable child)
   {
    switch(index)
    {
     case 0: _member = (Strategy)child; return this;
     case 1: _ancestor_member = (Strategy)child; return this;
     default: throw new IndexOutOfBoundsException();
    }
    }
  public Visitable[] getChildren()
   {
    // A new array is built on each call, so writing into it does not replace the fields;
    // setChildAt or setChildren does that.
    Visitable[] ChildrenArray = { _member, _ancestor_member };
    return ChildrenArray;
    }
  public Visitable setChildren(Visitable[] children)
   {
    _member = (Strategy)children[0];
    _ancestor_member = (Strategy)children[1];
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
    // The fresh environment's root is the input, and the built Cousin is read back from getRoot
    // after a successful run.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if (status != 0)
     { throw new VisitFailure(); }
    else
     { return getEnvironment().getRoot(); }
    }
  public Make_Cousin(Strategy _member,Strategy _ancestor_member)
   {
    this._member = _member;
    this._ancestor_member = _ancestor_member;
    }
  public Object visitLight(Object any,Introspector i) throws VisitFailure
   {
    // Both calls get the original input; if either child throws VisitFailure no Cousin is built.
    MemberExpression  new_member=(MemberExpression) _member.visit(any,i);
    MemberExpression  new_ancestor_member=(MemberExpression) _ancestor_member.visit(any,i);
    return Cousin.make(new_member,new_ancestor_member);
  }
  public int visit(Introspector i)
   {
    // Kept so it can be put back after the member child, which otherwise would leave its result as
    // the input of the ancestor-member child.
    Object subject = getEnvironment().getSubject();
    int status = _member.visit(i);
    if (status != 0) { return status; }
    MemberExpression  new_member=(MemberExpression) getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _ancestor_member.visit(i);
    if (status != 0) { return status; }
    MemberExpression  new_ancestor_member=(MemberExpression) getEnvironment().getSubject();
    // For input t, member child result m and ancestor-member child result a give Cousin.make(m,
    // a); swapping the children would swap the arguments.
    getEnvironment().setSubject(Cousin.make(new_member,new_ancestor_member));
    return 0;
   }
  }
