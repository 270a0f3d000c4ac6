/*
 * Wraps the MemberExpression produced by the child strategy _m into a MemberLevel term. _m is the
 * single child, at index 0, so traversals that rewrite children can replace it. On the environment
 * path the child runs first against the shared Environment and leaves its result as the subject,
 * which is then wrapped in place. visitLight runs the child on a fresh Environment of its own and
 * wraps the returned value. On either path, a failing child means no MemberLevel is built.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.level;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_MemberLevel implements Strategy  {

private Strategy _m;

public Make_MemberLevel(Strategy _m) {
	this._m = _m;
}

public Object visitLight(Object any,Introspector i) throws tom.library.sl.VisitFailure {
{  
 // A child failure escapes from this call as VisitFailure, and a result that is not a
 // MemberExpression fails the cast before MemberLevel.make is reached.
 MemberExpression new_m = (MemberExpression) _m.visit(any,i);
  return  MemberLevel.make(new_m) ;
 }
}

protected Environment environment;
public void setEnvironment(Environment environment) {
  this.environment = environment;
}
public Environment getEnvironment() {
  if(environment!=null) { return environment; } else { throw new RuntimeException("environment not initialized"); }
}

public int getChildCount() {
  return 1;
}
public Visitable getChildAt(int index) {
  switch(index) {
    case 0: return _m;
    default : throw new IndexOutOfBoundsException();
  }
}
public Visitable setChildAt(int index, Visitable child) {
  switch(index) {
    case 0: _m = (Strategy)child; return this;
    default : throw new IndexOutOfBoundsException();
  }
}
public Visitable[] getChildren() {
  Visitable[] children = new Visitable[getChildCount()];
  for(int i = 0; i < children.length; i++) {
    children[i] = getChildAt(i);
  }
  return children;
}

public Visitable setChildren(Visitable[] children) {
  // Reads only children[0]: an empty array throws ArrayIndexOutOfBoundsException, and the element
  // must be a Strategy to pass the cast.
  _m = (Strategy)children[0];
  return this;
}
public Visitable visit(Environment envt) throws VisitFailure {
  return (Visitable) visit(envt,VisitableIntrospector.getInstance());
}

public Visitable visit(Visitable subject) throws VisitFailure {
  return (Visitable) visit(subject,VisitableIntrospector.getInstance());
}

public Visitable visitLight(Visitable subject) throws VisitFailure {
  return (Visitable) visitLight(subject,VisitableIntrospector.getInstance());
}

public Object visit(Environment envt,Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,envt);
  int status = visit(i);
  if(status == Environment.SUCCESS) {
    return environment.getSubject();
  }
  throw new VisitFailure();
}

/**
 * Each call builds a new Environment rooted at any, so state from earlier visits does not carry
 * over; a non-success status becomes VisitFailure.
 */
public Object visit(Object any,Introspector i) throws VisitFailure {
  AbstractStrategy.init(this,new Environment());
  getEnvironment().setRoot(any);
  int status = visit(i);
  if(status == Environment.SUCCESS) {
    return getEnvironment().getRoot();
  }
  throw new VisitFailure();
}

public int visit(Introspector i) {
// the child strategy leaves its result as the subject, which is then wrapped
int status = _m.visit(i);
if(status != Environment.SUCCESS) {
  return status;
}
MemberExpression new_m = (MemberExpression) getEnvironment().getSubject();
getEnvironment().setSubject( MemberLevel.make(new_m) );
// Only reached when the child visit succeeded, so success is reported.
return 0;
}

}
