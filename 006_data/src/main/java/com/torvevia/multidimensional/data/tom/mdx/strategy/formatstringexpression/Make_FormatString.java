/*
 * A leaf strategy for the tom.library.sl framework that replaces any visited term with a
 * FormatString built from the string given to the constructor. All visit entry points end in
 * visit(Introspector), which writes that term as the subject of the shared Environment and always
 * reports success. The Environment must be set, through AbstractStrategy.init or setEnvironment,
 * before that method runs. visitLight returns the term without touching any Environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.formatstringexpression;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public  class Make_FormatString implements Strategy  { 

  /**
   * getEnvironment throws instead of returning null, so this field must be set before
   * visit(Introspector) is called.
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
   * There are no sub-strategies, so any child index is rejected and setChildren leaves the
   * strategy as it is.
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
   * The argument only seeds the root of a new Environment. The value returned is read back as the
   * root after the subject has been replaced.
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
   * Kept as given and reused on every visit. For example, new Make_FormatString("0.00") makes each
   * visit produce FormatString.make("0.00").
   */
  private String _fs;
  public Make_FormatString(String fs) { this._fs = fs; }

  /**
   * Ignores the visited object and the introspector and builds the term from _fs alone.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return (com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString.make(_fs));
  }

  public int visit(Introspector i) { 
    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString.make(_fs));
    return Environment.SUCCESS;
  }
}
