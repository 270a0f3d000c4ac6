/*
 * A leaf strategy for the tom.library.sl framework that replaces any visited term with a new
 * CHILDREN_FOLLOW_PARENT value. The visit overloads all reach visit(Introspector), which writes
 * that value as the subject of the shared Environment and reports success. That Environment must
 * already be set, by AbstractStrategy.init or setEnvironment. visitLight produces the value
 * without any Environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.hierarchicalorder;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_CHILDREN_FOLLOW_PARENT implements Strategy  { 

  /**
   * Set by AbstractStrategy.init or setEnvironment. getEnvironment throws while it is null, so the
   * order of those calls matters.
   */
  protected Environment environment;
  public void setEnvironment(Environment env) { this.environment = env; }
  public Environment getEnvironment() { 
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * The strategy has no sub-strategies, so all child indexes are out of range and setChildren
   * changes nothing.
   */
  public int getChildCount() { return 0; }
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
  public  Visitable[] getChildren() { 
    Visitable[] children = {};
    return children;
  }
  public  Visitable setChildren(Visitable[] children) { 
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) this.visit(envt,VisitableIntrospector.getInstance());
  }

  public Visitable  visit(Visitable  any) throws VisitFailure {
    return (Visitable) this.visit(any,VisitableIntrospector.getInstance());
  }

  public Visitable  visitLight(Visitable  any) throws VisitFailure {
    return (Visitable) this.visitLight(any,VisitableIntrospector.getInstance());
  }

  /**
   * Shares the caller's Environment, so the new subject is left there and also returned.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return environment.getSubject(); 
    } else {
      throw new VisitFailure();
    }
  }

  /**
   * A new Environment is rooted at the argument. The result is that root as it stands after
   * visit(Introspector) has set the subject.
   */
  public Object visit(Object any, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==Environment.SUCCESS) {
      return getEnvironment().getRoot(); 
    } else {
      throw new VisitFailure();
    }
  }

  /**
   * Neither the argument nor the introspector is read, and no Environment is changed.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return (com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT.make());
  }

  public int visit(Introspector i) {
    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT.make());
    return Environment.SUCCESS;
  }
}
