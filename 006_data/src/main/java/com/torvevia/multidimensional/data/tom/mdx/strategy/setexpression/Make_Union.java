/*
 * Combines two set expressions, each produced by its own child strategy from the same input, into
 * one Union node. The children sit in slots 0 and 1, reachable through the index accessors for
 * traversal or replacement. visitLight applies both children to the input and returns the new
 * node; visit(Introspector) does the same through the environment subject and leaves the node
 * there. The other visit overloads prepare an environment and throw VisitFailure when the status
 * is not success.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_Union implements Strategy  {
  protected Environment environment;
  public void setEnvironment(Environment env)  { environment = env; }
  public Environment getEnvironment()  { if(environment!=null) { return environment; }  throw new RuntimeException("environment not initialized");  }
  /**
   * Fixed at two, matching the only slots that getChildAt, setChildAt and getChildren accept.
   */
  public int getChildCount()  { return 2; }
  private Strategy _s1;
  private Strategy _s2;
  public  Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return _s1;
      case 1: return _s2;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index,  Visitable child)  {
    switch(index) {
      case 0: _s1 = (Strategy)child; return this;
      case 1: _s2 = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable[] getChildren()  {
    return new Visitable[] {_s1,_s2};
  }
  public  Visitable setChildren( Visitable[] children)  {
    // Only indices 0 and 1 are read; an array with fewer than two entries throws.
    _s1 = (Strategy)children[0];
    _s2 = (Strategy)children[1];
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

  public Object visit(Environment envt,Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any,Introspector i) throws VisitFailure {
    // With a new environment rooted at the input, the answer is read back from the root rather
    // than the subject.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }
  public Make_Union(Strategy _s1, Strategy _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
  }
  public Object visitLight(Object any,Introspector i) throws VisitFailure {
    // Both children receive the identical input, so _s2 never sees what _s1 produced.
    SetExpression new_s1 = (SetExpression)_s1.visit(any,i);
    SetExpression new_s2 = (SetExpression)_s2.visit(any,i);
    return   Union.make(new_s1, new_s2) ;
  }
  /**
   * The first result must be read from the subject before the second child runs, since both share
   * one environment.
   */
  public int visit(Introspector i)  {
    // Saved and restored after _s1 so that _s2 starts from the original input; for input X with
    // child results A and B, the subject ends as Union(A, B).
    Object subject = getEnvironment().getSubject();
    int status = _s1.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_s1 = (SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(subject);
    status = _s2.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    SetExpression new_s2 = (SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(  Union.make(new_s1, new_s2) );
    return Environment.SUCCESS;
  }
}
