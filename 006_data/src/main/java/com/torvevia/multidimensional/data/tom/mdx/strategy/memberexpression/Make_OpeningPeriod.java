/*
 * Builds an OpeningPeriod term from a level and a member expression, each produced by its own
 * child strategy, as one node in a composable strategy tree. visit(Introspector) saves the
 * environment's current subject and runs the level child. It then restores the saved subject, runs
 * the member child and sets the subject to the combined term, so both children start from the same
 * input. visitLight passes its input to each child in turn and combines their return values. The
 * introspector-taking visit overloads set up the environment that visit(Introspector) reads.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.OpeningPeriod;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_OpeningPeriod implements Strategy  {
		protected Environment environment;
		public void setEnvironment(Environment env) { this.environment = env; }
		public Environment getEnvironment() {
			if(environment!=null) { return environment; } 
			else { throw new RuntimeException("environment not initialized"); }
		}
	 
 
 
      private Strategy _level;
      private Strategy _member;
	
  public int getChildCount() { return 2; }
  public Visitable getChildAt(int index) { 
    switch(index) {
       case 0: return _level;
       case 1: return _member;
      default: throw new IndexOutOfBoundsException(); } }
  /**
   * Index 0 is the level child and index 1 the member child, the same order as the constructor and
   * getChildren.
   */
  public Visitable setChildAt(int index, Visitable child) { 
    switch(index) {
       case 0: _level = (Strategy)child; return this;
       case 1: _member = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException(); } }
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[2];
       args[0] = _level;
       args[1] = _member;
    return args; }
  public Visitable setChildren(Visitable[] args) {
       _level = (Strategy)args[0];
       _member = (Strategy)args[1];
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
    // Uses a fresh Environment rooted at the given object on every call and returns its root, not
    // its subject.
    AbstractStrategy.init(this,new Environment());      getEnvironment().setRoot(any);    int status=visit(i);    if(status != 0) {      throw new VisitFailure(); }
    return getEnvironment().getRoot();   } 

 
	  public Make_OpeningPeriod(Strategy level, Strategy member) {
		
      this._level = level;
      this._member = member;
	   }
	 
	  public Object visitLight(Object any, Introspector i) throws VisitFailure {
       Level new_level = (Level) _level.visit (any,i);
       MemberExpression new_member = (MemberExpression) _member.visit (any,i);
			return OpeningPeriod.make(new_level, new_member);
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
		// Without this reset the member child would run on the level just built. With subject S,
		// the level child yields L, S is put back, the member child turns S into M, and the
		// subject ends as OpeningPeriod.make(L, M).
		getEnvironment().setSubject(subject);
		status = this._member.visit(i);
		// On failure no term is built and the subject is left as the member child left it.
		if (status != 0) { return status; }
		MemberExpression new_member = (MemberExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(OpeningPeriod.make(new_level,new_member));
		return 0;
	}

 
 
}
