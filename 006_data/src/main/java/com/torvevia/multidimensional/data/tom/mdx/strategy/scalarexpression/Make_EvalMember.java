/*
 * Wraps the MemberExpression produced by a single child strategy into an EvalMember node.
 * visit(Introspector) lets the child rewrite the environment's subject, casts the result and
 * stores the wrapped node back, returning the child's status if it fails. The public visit
 * overloads set up an Environment, call that method and throw VisitFailure on a nonzero status.
 * visitLight does the same wrapping by calling the child's visit on the input directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EvalMember implements Strategy {
  /**
   * Stays null until AbstractStrategy.init or setEnvironment assigns it; reading it through
   * getEnvironment before then throws.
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
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      // Index 0 is the only valid position; any other index throws IndexOutOfBoundsException.
      case 0: return this._member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // The cast rejects non-Strategy replacements with ClassCastException.
      case 0: this._member = (Strategy)child;return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] args = {this._member};
    return args;
  }

  public Visitable setChildren(Visitable[] args) {
    // Reads only the first element; an empty array throws ArrayIndexOutOfBoundsException.
    this._member = (Strategy)args[0];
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
    // The environment must be bound first, because visit(i) reads and writes its subject.
    AbstractStrategy.init(this, envt);
    int status = visit(i);
    if (status == 0) {
      return this.environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // A new Environment is rooted at the input, and on success the root, not the subject, is
    // returned.
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = visit(i);
    if (status == 0) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  private Strategy _member;

  public Make_EvalMember(Strategy _member) {
    this._member = _member;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // A child VisitFailure propagates, and a non-MemberExpression result throws ClassCastException
    // before EvalMember.make runs.
    MemberExpression new_member = (MemberExpression)this._member.visit(any, i);
    return EvalMember.make(new_member);
  }

  /**
   * The child rewrites the subject in place, and its result is read back from there before
   * wrapping.
   */
  public int visit(Introspector i) {
    // No subject is saved beforehand because only one child runs. On a nonzero status the subject
    // keeps whatever the child left.
    int status = this._member.visit(i);
    if (status != 0) { return status; }
    MemberExpression new_member = (MemberExpression)this.getEnvironment().getSubject();
    this.getEnvironment().setSubject(
      EvalMember.make(new_member));
    return 0;
  }

}
