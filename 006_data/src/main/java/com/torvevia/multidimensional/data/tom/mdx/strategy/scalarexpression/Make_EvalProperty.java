/*
 * Builds an EvalProperty node from a Hierarchy and a DimensionProperty, each produced by its own
 * child strategy from the same input term. visit(Introspector) runs the hierarchy child and then
 * the property child against the environment's shared subject, and combines their results only
 * when both return status 0. The public visit overloads bind or create the Environment, delegate
 * to that method and throw VisitFailure on failure. visitLight gets the same two parts by calling
 * each child's visit on the input directly. Indexed child access uses the constructor order:
 * hierarchy at 0 and property at 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalProperty;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EvalProperty implements Strategy {
  /**
   * Null until AbstractStrategy.init or setEnvironment assigns it; getEnvironment throws
   * RuntimeException instead of returning null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  public Environment getEnvironment() {
    if(environment!=null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      // Index 0 is the hierarchy child and 1 the property child; any other index throws.
      case 0: return this._hierarchy;
      case 1: return this._property;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // Casting to Strategy makes a non-Strategy child fail here with ClassCastException.
      case 0: this._hierarchy = (Strategy)child;return this;
      case 1: this._property = (Strategy)child;return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {this._hierarchy, this._property};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // Needs two elements. If the second slot is missing, _hierarchy has already been replaced when
    // the exception is thrown.
    this._hierarchy = (Strategy)args[0];
    this._property = (Strategy)args[1];
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable)visit(envt,VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable)visit(any,VisitableIntrospector.getInstance());
  }

  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable)visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // Binds the caller's environment so that visit(i) can read and replace its subject, which is
    // returned on success.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Uses a fresh Environment rooted at the input. On status 0 the root, not the subject, is
    // handed back.
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  private Strategy _hierarchy;
  private Strategy _property;

  public Make_EvalProperty(Strategy _hierarchy, Strategy _property) {
    this._hierarchy = _hierarchy;
    this._property = _property;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // The same input any goes to both children. A VisitFailure, or a result that is not a
    // Hierarchy or DimensionProperty, stops the call before EvalProperty.make runs.
    Hierarchy new_hierarchy = (Hierarchy)this._hierarchy.visit(any, i);
    DimensionProperty new_property = (DimensionProperty)this._property.visit(any, i);
    return EvalProperty.make(new_hierarchy, new_property);
  }

  /**
   * Both children run on the original subject, and each result is taken before the next
   * overwrite.
   */
  public int visit(Introspector i) {
    // Held so the property child starts from the original term, not from the Hierarchy the first
    // child wrote into the subject.
    Object subject = this.getEnvironment().getSubject();
    int status = this._hierarchy.visit(i);
    // Returns the child's nonzero status unchanged, without restoring the subject. For example, if
    // _hierarchy reports 1, _property never runs and visit(envt, i) throws VisitFailure.
    if (status != 0) { return status; }
    Hierarchy new_hierarchy = (Hierarchy)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(subject);
    status = this._property.visit(i);
    if (status != 0) { return status; }
    DimensionProperty new_property = (DimensionProperty)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      EvalProperty.make(new_hierarchy, new_property));
    return 0;
  }

}
