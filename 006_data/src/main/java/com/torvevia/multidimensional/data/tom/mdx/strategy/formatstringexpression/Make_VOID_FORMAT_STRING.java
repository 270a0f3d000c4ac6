/*
 * A leaf strategy for the tom.library.sl framework that replaces any visited term with a new
 * VOID_FORMAT_STRING value. Every visit overload ends in visit(Introspector), which places that
 * value as the subject of the shared Environment and reports success. That method needs the
 * Environment set first, by AbstractStrategy.init or setEnvironment. visitLight gives the value
 * back without using any Environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.formatstringexpression;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_VOID_FORMAT_STRING implements Strategy  { 

  /**
   * This field is assigned by AbstractStrategy.init or setEnvironment. Until then getEnvironment
   * throws, so visit(Introspector) cannot run on its own.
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
   * The strategy has no children, so every index raises IndexOutOfBoundsException and setChildren
   * is a no-op.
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
   * Uses the caller's Environment, so the caller sees the replaced subject, which is also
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
   * Runs on a fresh Environment whose root is the argument. The value returned is the root read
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
   * Skips the Environment and the argument entirely and returns a newly made constant.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return (com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING.make());
  }

  public int visit(Introspector i) {
    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING.make());
    return Environment.SUCCESS;
  }
}
