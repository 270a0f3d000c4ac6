/*
 * Builds a NextMember term from the member expression that one child strategy produces, so it can
 * sit as a node in a larger strategy tree. visit(Introspector) runs the child against the shared
 * environment and, on success, replaces the environment's subject with the wrapped result.
 * visitLight instead feeds its input straight to the child and wraps the returned value. The visit
 * overloads that take an introspector set up the environment that visit(Introspector) needs before
 * delegating to it.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.NextMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_NextMember implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		/**
		 * Throws rather than returning null, so calling visit(Introspector) before an environment
		 * has been set fails here and not at some later step.
		 */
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
    // Any non-zero status becomes a VisitFailure, so on success the caller gets the environment's
    // subject, which now holds the new NextMember.
    AbstractStrategy.init(this,envt);      int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return environment.getSubject();   } 
  public Object visit(Object any, Introspector i) throws VisitFailure {
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_NextMember(Strategy member) {
		
      this._member = member;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       // A failing child throws VisitFailure out of this method before any term is built, and a
       // result that is not a MemberExpression fails the cast.
       MemberExpression new_member = (MemberExpression) _member.visit (any,i);
			return NextMember.make(new_member);
	}
	/**
	 * Returns 0, or the status of a failing child without wrapping its subject.
	 */
	public int visit(Introspector i) {
		// the child leaves its result as the environment's subject
		int status = this._member.visit(i);
		if (status != 0) { return status; }
		MemberExpression new_member = (MemberExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(NextMember.make(new_member));
		return 0;
	}

 
 
}
