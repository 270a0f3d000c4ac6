/*
 * Builds a CalculatedMember by running three child strategies on one input, for the expression,
 * the solve order and the format string, and joining their results with a fixed name and caption.
 * visitLight calls each child's visit(any, i) directly and lets any exception pass up.
 * visit(Introspector) instead passes results through the shared Environment's subject and signals
 * failure with a status code. The other visit entry points set up the environment first and turn a
 * non-zero status into VisitFailure. Generic traversal sees only the three strategies as children,
 * so it can swap them but never the name or caption.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.calculateditem;

import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_CalculatedMember implements tom.library.sl.Strategy  {

  /**
   * Set by setEnvironment; both visit entry points pass an environment to AbstractStrategy.init
   * before calling visit(Introspector), which reads and writes the subject.
   */
  protected tom.library.sl.Environment environment;
  /**
   * Copied into each member built but not exposed as children, so getChildren and setChildAt never
   * return or replace it.
   */
  private String _name;
  private String _caption;
  /**
   * The three children map to indexes 0, 1 and 2 in field order, and getChildAt, setChildAt,
   * getChildren and setChildren must all keep that mapping.
   */
  private tom.library.sl.Strategy _expr;
  private tom.library.sl.Strategy _solveOrder;
  private tom.library.sl.Strategy _formatString;

  public void setEnvironment(tom.library.sl.Environment env) {
    this.environment = env;
  }
  /**
   * Throws rather than returning null, so a visit path that runs before an environment is set
   * fails at once with RuntimeException.
   */
  public tom.library.sl.Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }
  public int getChildCount() { return (3); }

  /**
   * An index of 3 or below 0 throws IndexOutOfBoundsException, matching getChildCount.
   */
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return (tom.library.sl.Visitable) _expr;
      case 1: return (tom.library.sl.Visitable) _solveOrder;
      case 2: return (tom.library.sl.Visitable) _formatString;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A child that is not a Strategy fails the cast with ClassCastException before the field
   * changes.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable child) {
    switch (index) {
      case 0: _expr = (tom.library.sl.Strategy) child; return this;
      case 1: _solveOrder = (tom.library.sl.Strategy) child; return this;
      case 2: _formatString = (tom.library.sl.Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[getChildCount()];
    children[0] = (tom.library.sl.Visitable) _expr;
    children[1] = (tom.library.sl.Visitable) _solveOrder;
    children[2] = (tom.library.sl.Visitable) _formatString;
    return children;
  }

  /**
   * The array length is not checked: an array of length 2 replaces _expr and _solveOrder, then
   * throws ArrayIndexOutOfBoundsException with _formatString unchanged.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] children) {
    this._expr = (tom.library.sl.Strategy) children[0];
    this._solveOrder = (tom.library.sl.Strategy) children[1];
    this._formatString = (tom.library.sl.Strategy) children[2];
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

  /**
   * A status other than 0 is turned into VisitFailure; this class's visit(Introspector) returns
   * the status of a failing child, else 0.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // Must come before visit(i), which calls getEnvironment() and would throw while no environment
    // is set.
    tom.library.sl.AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  /**
   * Uses a fresh Environment rooted at any, and on success returns the root rather than the
   * subject.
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

  public Make_CalculatedMember(String _name, String _caption, tom.library.sl.Strategy _expr, tom.library.sl.Strategy _solveOrder, tom.library.sl.Strategy _formatString) {

    this._name = _name;
    this._caption = _caption;
    this._expr = _expr;
    this._solveOrder = _solveOrder;
    this._formatString = _formatString;
  }

  public Object visitLight(Object any, Introspector i) throws VisitFailure {

    // Each child gets the same any and introspector. A VisitFailure from one child stops the later
    // ones, and a result of the wrong type throws ClassCastException at the cast.
    ScalarExpression new_expr = (ScalarExpression) this._expr.visit(any,i);

    SolveOrderExpression new_solveOrder = (SolveOrderExpression) this._solveOrder.visit(any,i);

    FormatStringExpression new_formatString = (FormatStringExpression) this._formatString.visit(any,i);

    return CalculatedMember.make( this._name , this._caption , new_expr , new_solveOrder , new_formatString );
  }

  /**
   * Children run in order expr, solveOrder, formatString, each on the original subject; each
   * leaves its result as the environment subject, read straight after its call.
   */
  public int visit(Introspector i) {

    // Kept so that solveOrder and formatString each start from the input, not from the previous
    // child's result.
    Object any = getEnvironment().getSubject();
    int status = this._expr.visit(i);
    // Example: if _expr returns status 1, this method returns 1, the other two children never run,
    // and the subject stays as _expr left it.
    if(status != 0) { return status; }
    ScalarExpression new_expr = (ScalarExpression) getEnvironment().getSubject();

    getEnvironment().setSubject(any);
    status = this._solveOrder.visit(i);
    if(status != 0) { return status; }
    SolveOrderExpression new_solveOrder = (SolveOrderExpression) getEnvironment().getSubject();

    getEnvironment().setSubject(any);
    status = this._formatString.visit(i);
    if(status != 0) { return status; }
    FormatStringExpression new_formatString = (FormatStringExpression) getEnvironment().getSubject();

    // Replaces the subject with the assembled member.
    getEnvironment().setSubject(CalculatedMember.make( this._name , this._caption , new_expr , new_solveOrder , new_formatString ));
    return 0;
  }

}
