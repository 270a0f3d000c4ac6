/*
 * Builds a ParallelPeriod term from a level, a scalar expression and a member expression, each
 * produced by its own child strategy, as one node in a composable strategy tree.
 * visit(Introspector) remembers the environment's subject and runs the three children in the order
 * level, expression, member. It puts the remembered subject back before each later child, so all
 * three start from the same input, and finally sets the subject to the combined term. visitLight
 * gives its input to each child directly and combines the returned values in the same order.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ParallelPeriod;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_ParallelPeriod implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		public Environment getEnvironment() {
			if(environment!=null) { return environment; } 
			else { throw new RuntimeException("environment not initialized"); }
		}
	 
 
 
      private Strategy _level;
      private Strategy _expr;
      private Strategy _member;
	
  public int getChildCount() { return 3; }
  public Visitable getChildAt(int index) { 
    switch(index) {
       case 0: return _level;
       case 1: return _expr;
       case 2: return _member;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable setChildAt(int index, Visitable child) { 
    switch(index) {
       case 0: _level = (Strategy)child; return this;
       case 1: _expr = (Strategy)child; return this;
       case 2: _member = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[3];
       args[0] = _level;
       args[1] = _expr;
       args[2] = _member;
    return args; }
  /**
   * Reads exactly three slots in the order level, expression, member; a shorter array throws
   * ArrayIndexOutOfBoundsException and a non-Strategy element throws ClassCastException.
   */
  public Visitable setChildren(Visitable[] args) {
       _level = (Strategy)args[0];
       _expr = (Strategy)args[1];
       _member = (Strategy)args[2];
    return this; }
	
  
  public  Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable)visit(envt,VisitableIntrospector.getInstance());  } 
  public  Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable)visit(any,VisitableIntrospector.getInstance());  } 
  public  Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable)visitLight(any,VisitableIntrospector.getInstance());  } 

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // A non-zero status from any child surfaces here as VisitFailure; on success the subject holds
    // the new ParallelPeriod.
    AbstractStrategy.init(this,envt);      int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return environment.getSubject();   } 
  public Object visit(Object any, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_ParallelPeriod(Strategy level, Strategy expr, Strategy member) {
		
      this._level = level;
      this._expr = expr;
      this._member = member;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       // The first child to fail throws VisitFailure, and the children after it are not run.
       Level new_level = (Level) _level.visit (any,i);
       ScalarExpression new_expr = (ScalarExpression) _expr.visit (any,i);
       MemberExpression new_member = (MemberExpression) _member.visit (any,i);
			return ParallelPeriod.make(new_level, new_expr, new_member);
	}
	/**
	 * Returns 0, or the status of the first failing child.
	 */
	public int visit(Introspector i) {
		// each child leaves its result as the environment's subject
		Object subject = getEnvironment().getSubject();
		int status = this._level.visit(i);
		if (status != 0) { return status; }
		Level new_level = (Level) getEnvironment().getSubject();
		// Restoring the saved subject lets the expression child see the original input. For
		// subject S, the level child yields L, then from S the expression child yields E and the
		// member child yields M, and the subject ends as ParallelPeriod.make(L, E, M).
		getEnvironment().setSubject(subject);
		status = this._expr.visit(i);
		// Returning here means the member child never runs and the level already built is dropped.
		if (status != 0) { return status; }
		ScalarExpression new_expr = (ScalarExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(subject);
		status = this._member.visit(i);
		if (status != 0) { return status; }
		MemberExpression new_member = (MemberExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(ParallelPeriod.make(new_level,new_expr,new_member));
		return 0;
	}

 
 
}
