/*
 * A leaf strategy for the tom.library.sl framework that replaces any visited term with a new
 * PARENT_FOLLOWS_CHILDREN value. Each visit overload leads to visit(Introspector), which sets that
 * value as the subject of the shared Environment and reports success. The Environment must be
 * initialized first, by AbstractStrategy.init or setEnvironment. visitLight returns the value
 * without consulting any Environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.hierarchicalorder;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_PARENT_FOLLOWS_CHILDREN implements Strategy  { 

  /**
   * getEnvironment throws while this is null, so AbstractStrategy.init or setEnvironment must run
   * before visit(Introspector).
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
   * With no sub-strategies, every child index is rejected and setChildren just returns this
   * strategy unchanged.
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
   * Operates on the caller's Environment, so the replacement stays there and the new subject is
   * returned.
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
   * The argument becomes the root of a new Environment. The value returned is that root read back
   * after the subject has been replaced.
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
   * Builds the constant without reading the argument or the introspector and without touching any
   * Environment.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return (com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN.make());
  }

  public int visit(Introspector i) {
    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN.make());
    return Environment.SUCCESS;
  }
}
