/*
 * Produces a Member term from a string fixed at construction, whatever term it is applied to.
 * Unlike a wrapping strategy it has no child strategies, so nothing runs before the term is built.
 * The visit overloads that take an Environment or a plain object still set up the environment and
 * call visit(Introspector), which overwrites the subject. visitLight returns the term directly.
 * Neither visit(Introspector) nor visitLight fails on its own, so the public overloads raise
 * VisitFailure only if visit(Introspector) returns nonzero, which its code never does.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Makes a new Member.
 */  
public class Make_Member implements Strategy  {

  /**
   * Null until assigned; getEnvironment throws RuntimeException if it is read before then.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) { environment = env; }

  public Environment getEnvironment() {
    if(environment != null) { return environment; }
    else { throw new RuntimeException("environment not initialized"); }
  }

  public  int getChildCount() { return 0; }
  /**
   * With no children, every index, 0 included, throws IndexOutOfBoundsException.
   */
  public  Visitable getChildAt(int index) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] stratChilds = { };
    return stratChilds;
  }

  /**
   * The array is ignored entirely, whatever its length.
   */
  public Visitable setChildren(Visitable[] children) {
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
    // A new Environment is rooted at any and the result is read from that root.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  
/**
 * The only state; it is fixed at construction, has no setter and is not a child.
 */
private String _memberName;

public Make_Member(String _memberName) {
  this._memberName = _memberName;
}


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // Both arguments are ignored, so the result never depends on the input term.
    return Member.make(_memberName);
  }


  public int visit(Introspector i) {
    
      // The incoming subject is discarded. For example, Make_Member("Q") turns any subject into
      // Member.make("Q") and returns 0.
      getEnvironment().setSubject(Member.make(_memberName));
      return 0;
    
  }

}
