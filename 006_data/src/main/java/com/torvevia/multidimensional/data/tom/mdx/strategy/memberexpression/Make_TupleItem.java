/*
 * Builds a TupleItem term from the tuple expression produced by one child strategy, together with
 * an integer index given to the constructor. The tuple strategy is the only child reachable
 * through the child accessors, so the index stays whatever the constructor received.
 * visit(Introspector) runs the child against the shared environment and replaces the subject with
 * the built term. visitLight hands its input straight to the child and builds from the returned
 * value.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_TupleItem implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		public Environment getEnvironment() {
			if(environment!=null) { return environment; } 
			else { throw new RuntimeException("environment not initialized"); }
		}
	 
 
 
      private Strategy _tuple;
      /**
       * Not a child, so setChildren and setChildAt cannot change it; it goes unchecked into
       * TupleItem.make on every visit.
       */
      private int _index;
	
  public int getChildCount() { return 1; }
  public Visitable getChildAt(int index) { 
    switch(index) {
       case 0: return _tuple;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable setChildAt(int index, Visitable child) { 
    switch(index) {
       case 0: _tuple = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[1];
       args[0] = _tuple;
    return args; }
  public Visitable setChildren(Visitable[] args) {
       _tuple = (Strategy)args[0];
    return this; }
	
  
  public  Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable)visit(envt,VisitableIntrospector.getInstance());  } 
  public  Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable)visit(any,VisitableIntrospector.getInstance());  } 
  public  Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable)visitLight(any,VisitableIntrospector.getInstance());  } 

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,envt);      int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return environment.getSubject();   } 
  public Object visit(Object any, Introspector i) throws VisitFailure {
    // Starts a fresh Environment rooted at any on each call; a non-zero status becomes
    // VisitFailure, otherwise the root is returned.
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_TupleItem(Strategy tuple, int index) {
		
      this._tuple = tuple;
      this._index = index;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       TupleExpression new_tuple = (TupleExpression) _tuple.visit (any,i);
			return TupleItem.make(new_tuple, _index);
	}
	/**
	 * Returns 0, or the status of a failing child.
	 */
	public int visit(Introspector i) {
		// the child leaves its result as the environment's subject
		int status = this._tuple.visit(i);
		// A failing child's status is returned unchanged with the subject left unwrapped; the
		// subject is read and cast to TupleExpression only after status 0.
		if (status != 0) { return status; }
		TupleExpression new_tuple = (TupleExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(TupleItem.make(new_tuple,_index));
		return 0;
	}

 
 
}
