/*
 * Builds a Lead term from the MemberExpression that a child strategy produces and an int supplied
 * at construction. The visit overloads that take an Environment or a plain object initialize the
 * environment and hand off to visit(Introspector). That method runs the child, then replaces the
 * subject with Lead.make(member, _delta). visitLight builds the same term from the child's return
 * value without the environment. The int is plain state, not a child, so getChildren and the child
 * setters expose only the strategy.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lead;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Lead implements Strategy  {

  /**
   * Null until assigned; getEnvironment throws RuntimeException while it is unset.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) { environment = env; }

  public Environment getEnvironment() {
    if(environment != null) { return environment; }
    else { throw new RuntimeException("environment not initialized"); }
  }

  public  int getChildCount() { return 1; }
  /**
   * Index 0 returns _member; all others throw IndexOutOfBoundsException, and _delta is never a
   * child.
   */
  public  Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // Only the strategy is replaced; _delta keeps its constructed value.
      case 0: _member = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] stratChilds = { _member };
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children) {
    // Takes children[0] alone; an empty array throws ArrayIndexOutOfBoundsException and extra
    // entries are ignored.
    this._member = (Strategy) children[0];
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

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Each call starts a new Environment rooted at any and returns its root.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  
private Strategy _member;
/**
 * Set once in the constructor with no range check, so zero or negative values reach Lead.make
 * unchanged.
 */
private int _delta;

public Make_Lead(Strategy _member,int _delta) {
  this._member = _member;
  this._delta = _delta;
}


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // The child's VisitFailure escapes before wrapping; a non-MemberExpression result throws
    // ClassCastException.
    com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)_member.visit(any,i);
    return Lead.make(new_member,_delta);
  }


  public int visit(Introspector i) {
    
      // The subject must hold a MemberExpression when the child returns.
      int status = _member.visit(i);
      // A failed child's status is returned unchanged and the subject is not rewritten.
      if (status != 0) { return status; }
      com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)getEnvironment().getSubject();
      // With child output m and _delta -2, the subject becomes Lead.make(m, -2) and the method
      // returns 0.
      getEnvironment().setSubject(Lead.make(new_member,_delta));
      return 0;
    
  }

}
