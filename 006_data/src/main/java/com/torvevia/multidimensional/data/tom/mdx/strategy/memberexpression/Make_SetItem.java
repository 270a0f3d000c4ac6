/*
 * Builds a SetItem term from the set expression one child strategy produces and an integer index
 * fixed at construction. Only the set strategy is a child: getChildCount is 1 and the accessors
 * never touch the index, so generic traversals can replace the set strategy but cannot change the
 * index. visit(Introspector) runs the child on the shared environment and replaces its subject
 * with the SetItem. visitLight passes its input to the child and builds the term from the return
 * value.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.SetItem;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_SetItem implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		public Environment getEnvironment() {
			if(environment!=null) { return environment; } 
			else { throw new RuntimeException("environment not initialized"); }
		}
	 
 
 
      private Strategy _set;
      /**
       * Passed unchanged to SetItem.make on every visit; nothing here checks its range, so any int
       * the constructor received is used as is.
       */
      private int _index;
	
  public int getChildCount() { return 1; }
  public Visitable getChildAt(int index) { 
    switch(index) {
       case 0: return _set;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable setChildAt(int index, Visitable child) { 
    switch(index) {
       case 0: _set = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[1];
       args[0] = _set;
    return args; }
  public Visitable setChildren(Visitable[] args) {
       _set = (Strategy)args[0];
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
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_SetItem(Strategy set, int index) {
		
      this._set = set;
      this._index = index;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       // A failing child throws VisitFailure and no SetItem is built; a result that is not a
       // SetExpression fails the cast.
       SetExpression new_set = (SetExpression) _set.visit (any,i);
			return SetItem.make(new_set, _index);
	}
	/**
	 * Returns 0, or the status of a failing child.
	 */
	public int visit(Introspector i) {
		// the child leaves its result as the environment's subject
		int status = this._set.visit(i);
		if (status != 0) { return status; }
		SetExpression new_set = (SetExpression) getEnvironment().getSubject();
		// For a child that yields set S, the subject becomes SetItem.make(S, _index) and the
		// method returns 0.
		getEnvironment().setSubject(SetItem.make(new_set,_index));
		return 0;
	}

 
 
}
