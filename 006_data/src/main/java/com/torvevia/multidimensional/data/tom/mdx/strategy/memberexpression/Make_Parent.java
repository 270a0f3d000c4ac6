/*
 * Wraps the member expression produced by one child strategy in a Parent term, acting as a node in
 * a composable strategy tree. There are two paths. visit(Introspector) runs the child on the
 * environment held in the environment field and rewrites the subject in place. visitLight calls
 * the child on its input directly and wraps the returned value. The visit overloads taking an
 * introspector prepare that environment before delegating to visit(Introspector).
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Parent implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		public Environment getEnvironment() {
			if(environment!=null) { return environment; } 
			else { throw new RuntimeException("environment not initialized"); }
		}
	 
 
 
      private Strategy _member;
	
  public int getChildCount() { return 1; }
  public Visitable getChildAt(int index) { 
    switch(index) {
       case 0: return _member;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable setChildAt(int index, Visitable child) { 
    switch(index) {
       case 0: _member = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[1];
       args[0] = _member;
    return args; }
  /**
   * Reads only args[0]; an empty array throws ArrayIndexOutOfBoundsException and a non-Strategy
   * element throws ClassCastException.
   */
  public Visitable setChildren(Visitable[] args) {
       _member = (Strategy)args[0];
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
    // Each call starts from a fresh Environment rooted at any, and the root, not the subject, is
    // what gets returned.
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_Parent(Strategy member) {
		
      this._member = member;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       MemberExpression new_member = (MemberExpression) _member.visit (any,i);
			return Parent.make(new_member);
	}
	/**
	 * Returns 0, or the status of a failing child.
	 */
	public int visit(Introspector i) {
		// the child leaves its result as the environment's subject
		int status = this._member.visit(i);
		if (status != 0) { return status; }
		MemberExpression new_member = (MemberExpression) getEnvironment().getSubject();
		// Reached only on status 0. For example, if the child turns subject X into M, the subject
		// becomes Parent.make(M) and 0 is returned.
		getEnvironment().setSubject(Parent.make(new_member));
		return 0;
	}

 
 
}
