/*
 * Builds one cons cell of a CalculatedItemList, where one child strategy yields the head
 * CalculatedItem and another the tail CalculatedItemList. The two results are joined by
 * ConsCalculatedItemList.make, and both children run on the same input, head first. visitLight
 * does this through direct calls. visit(Introspector) passes results through the shared
 * Environment's subject, restores the input between the two children and stops at the first
 * non-zero status. The visit entry points prepare the environment and turn a non-zero status into
 * VisitFailure.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.calculateditemlist;

import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_ConsCalculatedItemList implements tom.library.sl.Strategy  {

  protected tom.library.sl.Environment environment;
  /**
   * The head is child 0 and the tail child 1, and all four child accessors rely on this mapping.
   */
  private tom.library.sl.Strategy _HeadCalculatedItemList;
  private tom.library.sl.Strategy _TailCalculatedItemList;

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
  public int getChildCount() { return (2); }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (tom.library.sl.Visitable) _HeadCalculatedItemList;
      case 1: return (tom.library.sl.Visitable) _TailCalculatedItemList;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch (index) {
      case 0: _HeadCalculatedItemList = (tom.library.sl.Strategy) child; return this;
      case 1: _TailCalculatedItemList = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _HeadCalculatedItemList;
    children[1] = (tom.library.sl.Visitable) _TailCalculatedItemList;
    return children;
  }

  /**
   * An array of length 1 replaces the head, then throws ArrayIndexOutOfBoundsException and leaves
   * the tail unchanged.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children) {
    this._HeadCalculatedItemList = (tom.library.sl.Strategy) children[0];
    this._TailCalculatedItemList = (tom.library.sl.Strategy) children[1];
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

  /**
   * Runs in a fresh Environment rooted at any and returns the root on success.
   */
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

  public Make_ConsCalculatedItemList(tom.library.sl.Strategy _HeadCalculatedItemList, tom.library.sl.Strategy _TailCalculatedItemList) {

    this._HeadCalculatedItemList = _HeadCalculatedItemList;
    this._TailCalculatedItemList = _TailCalculatedItemList;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {

    // The head runs before the tail on the same any, so a VisitFailure from the head means the
    // tail never runs. A result of the wrong type throws ClassCastException.
    CalculatedItem new_HeadCalculatedItemList = (CalculatedItem) this._HeadCalculatedItemList.visit(any,i);

    CalculatedItemList new_TailCalculatedItemList = (CalculatedItemList) this._TailCalculatedItemList.visit(any,i);

    return ConsCalculatedItemList.make( new_HeadCalculatedItemList , new_TailCalculatedItemList );
  }

  public int visit(Introspector i) {

    // Saved because running the head replaces the subject; restoring it lets the tail see the
    // original input rather than the new head.
    Object subject = getEnvironment().getSubject();
    int status = this._HeadCalculatedItemList.visit(i);
    if (status != 0) { return status; }
    CalculatedItem new_HeadCalculatedItemList = (CalculatedItem) getEnvironment().getSubject();

    getEnvironment().setSubject(subject);
    status = this._TailCalculatedItemList.visit(i);
    // Example: a head status of 0 and a tail status of 2 make this return 2, with the subject as
    // the tail left it and no cell built.
    if (status != 0) { return status; }
    CalculatedItemList new_TailCalculatedItemList = (CalculatedItemList) getEnvironment().getSubject();

    // On success the subject becomes the new cell, which the entry points above read as the
    // result.
    getEnvironment().setSubject(ConsCalculatedItemList.make( new_HeadCalculatedItemList , new_TailCalculatedItemList ));
    return 0;
  }

}
