/*
 * Builds a ScalarIIF scalar expression from three child strategies: one yielding a
 * LogicalExpression condition and two yielding the ScalarExpression branches. The
 * environment-based visit runs the children in index order 0, 1, 2 against one shared environment.
 * It puts the original subject back before the second and third children, so all three start from
 * the same term. Both branch strategies run whenever the earlier children succeed, and nothing
 * here picks between them; ScalarIIF.make receives all three results. The other visit overloads
 * set up an environment and delegate, and visitLight calls each child directly on the input.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

/**
 * Strategy that builds a ScalarIIF term from the results of its child strategies.
 */
public class Make_ScalarIIF implements Strategy {
  /* the environment when executing a strategy */
  protected Environment environment;

  /* sets the environment */
  public void setEnvironment(Environment env) {
    this.environment = env;
  }

  /* gets the environment */
  public Environment getEnvironment() {
    if(environment != null) {
      return environment;
    } else {
      throw new RuntimeException("environment not initialized");
    }
  }

  private Strategy _condition;
  private Strategy _e1;
  private Strategy _e2;

  public int getChildCount() {
    return 3;
  }

  /**
   * Indices 0, 1 and 2 map to the condition and the two branches in constructor order; other
   * indices throw.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0:
        return this._condition;
      case 1:
        return this._e1;
      case 2:
        return this._e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        this._condition = (Strategy) child;
        return this;
      case 1:
        this._e1 = (Strategy) child;
        return this;
      case 2:
        this._e2 = (Strategy) child;
        return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] stmts =
      { (Visitable) this._condition, (Visitable) this._e1, (Visitable) this._e2 } ;
    return stmts;
  }

  /**
   * Needs at least three entries, each cast to Strategy, so an entry that is not a Strategy throws
   * ClassCastException.
   */
  public Visitable setChildren(Visitable[] children) {
    this._condition = (Strategy) children[0];
    this._e1 = (Strategy) children[1];
    this._e2 = (Strategy) children[2];
    return this;
  }

  /* baseline visit */
  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt, VisitableIntrospector.getInstance());
  }

  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any, VisitableIntrospector.getInstance());
  }
  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
  }

  /* baseline visit */
  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // On success the environment's subject is returned; any other status becomes a VisitFailure.
    AbstractStrategy.init(this, envt);
    int status = this.visit(i);
    if(status == Environment.SUCCESS) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this, new Environment());
    this.getEnvironment().setRoot(any);
    int status = this.visit(i);
    if(status == Environment.SUCCESS) {
      return this.getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  /* user constructor */
  public Make_ScalarIIF(Strategy _condition, Strategy _e1, Strategy _e2) {
    this._condition= _condition;
    this._e1= _e1;
    this._e2= _e2;
  }

  /* recursive visit -- no call to 'setRoot' */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // All three children see the same input any, and their results go to ScalarIIF.make in
    // constructor order.
    LogicalExpression new_condition = (LogicalExpression)this._condition.visit(any, i);
    ScalarExpression new_e1 = (ScalarExpression)this._e1.visit(any, i);
    ScalarExpression new_e2 = (ScalarExpression)this._e2.visit(any, i);
    ScalarExpression tmp = ScalarIIF.make(new_condition , new_e1 , new_e2);
    return tmp;
  }

  /* environment based visit */
  public int visit(Introspector i) {
    // Each child overwrites the shared subject, so it must be read after each child and before the
    // next one runs.
    Object subject = this.getEnvironment().getSubject();
    int status = this._condition.visit(i);
    // The first status other than SUCCESS from any child is returned at once, skipping the later
    // children and leaving the subject as the failing child left it.
    if (status != Environment.SUCCESS) { return status; }
    LogicalExpression new_condition = (LogicalExpression)this.getEnvironment().getSubject();
    // Without this reset, _e1 would receive the condition term instead of the original subject.
    this.getEnvironment().setSubject(subject);
    status = this._e1.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_e1 = (ScalarExpression)this.getEnvironment().getSubject();
    // The subject is reset again so that _e2 also starts from the original term rather than from
    // _e1's result.
    this.getEnvironment().setSubject(subject);
    status = this._e2.visit(i);
    if (status != Environment.SUCCESS) { return status; }
    ScalarExpression new_e2 = (ScalarExpression)this.getEnvironment().getSubject();
    ScalarExpression tmp = ScalarIIF.make(new_condition , new_e1 , new_e2);
    // Example: with subject t, condition c and branches a and b, the subject becomes ScalarIIF(c,
    // a, b).
    this.getEnvironment().setSubject(tmp);
    return Environment.SUCCESS;
  }

}
