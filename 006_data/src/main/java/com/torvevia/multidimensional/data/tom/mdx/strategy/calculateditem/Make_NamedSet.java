/*
 * Builds a NamedSet by running one child strategy for the set and pairing its SetExpression result
 * with a fixed name. visitLight calls the child's visit(any, i) directly. visit(Introspector) runs
 * the child against the shared Environment and replaces the subject with the NamedSet. The visit
 * entry points set the environment first and throw VisitFailure on a non-zero status.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.calculateditem;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_NamedSet implements tom.library.sl.Strategy  {

  protected tom.library.sl.Environment environment;
  /**
   * The name is not a child, so child traversal never changes it; only _set appears, at index 0.
   */
  private String _name;
  private tom.library.sl.Strategy _set;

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
  public int getChildCount() { return (1); }

  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (tom.library.sl.Visitable) _set;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch (index) {
      case 0: _set = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _set;
    return children;
  }

  /**
   * Only index 0 is read: an empty array throws ArrayIndexOutOfBoundsException and extra entries
   * are ignored.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children) {
    this._set = (tom.library.sl.Strategy) children[0];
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
   * Runs in a fresh Environment rooted at any and returns the root, not the subject, on success.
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

  public Make_NamedSet(String _name, tom.library.sl.Strategy _set) {

    this._name = _name;
    this._set = _set;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {

    // A VisitFailure from the child passes up unchanged; a result that is not a SetExpression
    // throws ClassCastException.
    SetExpression new_set = (SetExpression) this._set.visit(any,i);

    return NamedSet.make( this._name , new_set );
  }

  /**
   * The child's subject is read right after it runs and is then replaced by the NamedSet.
   */
  public int visit(Introspector i) {

    // With a single child there is no subject to save and restore. A non-zero status is returned
    // as is, and the subject keeps whatever the child left there.
    int status = this._set.visit(i);
    if (status != 0) { return status; }
    SetExpression new_set = (SetExpression) getEnvironment().getSubject();

    getEnvironment().setSubject(NamedSet.make( this._name , new_set ));
    return 0;
  }

}
