/*
 * Yields the empty CalculatedItemList and ignores its input. The strategy has no children, and
 * each visit path produces EmptyCalculatedItemList.make() whatever the subject or argument was.
 * visit(Introspector) always returns status 0, so the status check in the entry points always
 * passes once an environment is set.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.calculateditemlist;

import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EmptyCalculatedItemList implements tom.library.sl.Strategy  {

  protected tom.library.sl.Environment environment;


  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }
  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }
  /**
   * With zero children, getChildren returns an empty array, and getChildAt and setChildAt throw
   * IndexOutOfBoundsException for every index.
   */
  public int getChildCount() { return (0); }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch (index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    return children;
  }

  /**
   * The array is never read, so any array, even an empty one, leaves the strategy as it was.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children) {
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt, VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any, VisitableIntrospector.getInstance());
  }

  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    tom.library.sl.AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  public Make_EmptyCalculatedItemList() {

  }

  /**
   * Both arguments are ignored, so the result is the same for any input.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {

    return EmptyCalculatedItemList.make( );
  }

  public int visit(Introspector i) {

    // The subject is overwritten without being read, so this needs only an environment and returns
    // 0 on every call.
    getEnvironment().setSubject(EmptyCalculatedItemList.make( ));
    return 0;
  }

}
