/*
 * A leaf strategy for the tom.library.sl framework that replaces whatever term it visits with a
 * new DEFAULT_FORMAT_STRING value. Every visit entry point ends in visit(Introspector), which
 * stores that value as the subject of the shared Environment and reports success. That Environment
 * has to be initialized first, either by AbstractStrategy.init or by setEnvironment. visitLight
 * does not use the Environment at all.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.formatstringexpression;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_DEFAULT_FORMAT_STRING implements Strategy  { 

  /**
   * Filled in by AbstractStrategy.init or setEnvironment. getEnvironment will not return null, so
   * calling visit(Introspector) before either of them throws.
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
   * The strategy has no sub-strategies, so every index is out of range and setChildren has nothing
   * to replace.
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
   * Works on the caller's Environment, so the replacement is visible there, and the new subject is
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
   * Builds a fresh Environment rooted at the argument. The value returned is that Environment's
   * root after visit(Introspector) has set the subject, not the argument passed in.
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
   * Builds the constant directly from neither the argument nor the introspector, and touches no
   * Environment.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return (com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.DEFAULT_FORMAT_STRING.make());
  }

  public int visit(Introspector i) {
    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.DEFAULT_FORMAT_STRING.make());
    return Environment.SUCCESS;
  }
}
