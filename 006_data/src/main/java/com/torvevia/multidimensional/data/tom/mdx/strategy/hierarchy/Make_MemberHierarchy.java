/*
 * Wraps the term produced by a child strategy in a MemberHierarchy. The child is held in _member
 * and exposed as child 0 for traversal and rebuilding. It runs first, and its result must be a
 * MemberExpression, which is then passed to MemberHierarchy.make. With an environment, the child
 * writes its result as the current subject and visit(Introspector) replaces that subject with the
 * wrapper. visitLight instead runs the child on its own fresh environment and wraps the returned
 * value. A child failure stops the build before any wrapping happens.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.hierarchy;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_MemberHierarchy implements Strategy  {

private Strategy _member;

public Make_MemberHierarchy(Strategy _member) {
	this._member = _member;
}

public Object visitLight(Object any,Introspector i) throws tom.library.sl.VisitFailure {
{  
 // Calls the child's full visit, not its visitLight, so the child gets a fresh Environment rooted
 // at any and a child failure surfaces here as VisitFailure; the cast throws ClassCastException if
 // the child yields anything but a MemberExpression.
 MemberExpression new_member = (MemberExpression) _member.visit(any,i);
  return  MemberHierarchy.make(new_member) ;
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
    case 0: return _member;
    default : throw new IndexOutOfBoundsException();
  }
}
public Visitable setChildAt(int index, Visitable child) {
  switch(index) {
    case 0: _member = (Strategy)child; return this;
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
  _member = (Strategy)children[0];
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
int status = _member.visit(i);
if(status != Environment.SUCCESS) {
  return status;
}
// The child must share this strategy's Environment for this read to see its result; if it does
// not, the subject here is still whatever term was there before.
MemberExpression new_member = (MemberExpression) getEnvironment().getSubject();
getEnvironment().setSubject( MemberHierarchy.make(new_member) );
// The child visit succeeded, so this reports success.
return 0;
}

}
