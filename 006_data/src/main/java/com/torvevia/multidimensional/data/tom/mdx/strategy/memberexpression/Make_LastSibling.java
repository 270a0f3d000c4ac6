/*
 * Wraps a child strategy's MemberExpression in a LastSibling term, following the tom.library.sl
 * Strategy protocol. The visit overloads that take an Environment or a plain object set the
 * environment and run visit(Introspector). That method runs the child, returns its status on
 * failure, and otherwise casts and wraps the subject. visitLight works on the child's return value
 * instead and leaves any environment alone. The cast is unchecked, so the child has to produce a
 * MemberExpression.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.LastSibling;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_LastSibling implements Strategy  {

  /**
   * Null until assigned by setEnvironment or AbstractStrategy.init, which getEnvironment checks.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) { environment = env; }

  public Environment getEnvironment() {
    if(environment != null) { return environment; }
    else { throw new RuntimeException("environment not initialized"); }
  }

  public  int getChildCount() { return 1; }
  /**
   * The only child is _member at index 0; any other index throws IndexOutOfBoundsException.
   */
  public  Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // Swaps the child in place and returns this instance, so earlier references see the new
      // child.
      case 0: _member = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] stratChilds = { _member };
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children) {
    // Reads only the first element, which must exist and be a Strategy.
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
      // Every nonzero status becomes the same VisitFailure without the code.
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Each call gets a new Environment rooted at any, so calls do not share state through it.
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

public Make_LastSibling(Strategy _member) {
  this._member = _member;
}


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // A child failure throws VisitFailure first; an unexpected result type throws
    // ClassCastException.
    com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)_member.visit(any,i);
    return LastSibling.make(new_member);
  }


  public int visit(Introspector i) {
    
      // The child's subject is cast and wrapped in place.
      int status = _member.visit(i);
      // A nonzero status is returned as-is, skipping the cast and wrap.
      if (status != 0) { return status; }
      com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression new_member = (com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression)getEnvironment().getSubject();
      // With child output m, the subject becomes LastSibling.make(m) and 0 is returned.
      getEnvironment().setSubject(LastSibling.make(new_member));
      return 0;
    
  }

}
