/*
 * Builds a Lag term from a child strategy's MemberExpression plus an int fixed at construction.
 * The visit overloads that take an Environment or a plain object prepare the environment and call
 * visit(Introspector). That method runs the child on the environment and, on success, replaces the
 * subject with Lag.make(member, _index). visitLight does the same wrapping on the child's returned
 * value without using the environment. Only the strategy field counts as a child, so traversal
 * through getChildren never sees the int.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lag;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Lag implements Strategy  {

  /**
   * Null until assigned; getEnvironment throws RuntimeException rather than returning it null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) { environment = env; }

  public Environment getEnvironment() {
    if(environment != null) { return environment; }
    else { throw new RuntimeException("environment not initialized"); }
  }

  public  int getChildCount() { return 1; }
  /**
   * Only index 0 exists and maps to _member; _index is not reachable as a child.
   */
  public  Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // Replaces only the strategy child and leaves _index as it was.
      case 0: _member = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] stratChilds = { _member };
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children) {
    // Reads children[0] alone, so the array needs one Strategy entry and any extra entries are
    // ignored.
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
    // Each call starts from a new Environment rooted at any and reads the result back from that
    // root.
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
 * Fixed at construction with no setter and no range check here, so any int, zero or negative
 * included, reaches Lag.make as given.
 */
private int _index;

public Make_Lag(Strategy _member,int _index) {
  this._member = _member;
  this._index = _index;
}


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // A failing child throws VisitFailure before Lag.make runs; a non-MemberExpression result
    // throws ClassCastException.
    com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)_member.visit(any,i);
    return Lag.make(new_member,_index);
  }


  public int visit(Introspector i) {
    
      // The subject must hold a MemberExpression when the child returns.
      int status = _member.visit(i);
      // The child's nonzero status is returned unchanged, and the subject is not touched.
      if (status != 0) { return status; }
      com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)getEnvironment().getSubject();
      // With child output m and _index 3, the subject becomes Lag.make(m, 3) and 0 is returned.
      getEnvironment().setSubject(Lag.make(new_member,_index));
      return 0;
    
  }

}
