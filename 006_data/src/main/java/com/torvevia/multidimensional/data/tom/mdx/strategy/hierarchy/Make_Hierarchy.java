/*
 * Builds a fixed Hierarchy term from a stored name each time it is applied, and ignores whatever
 * term it is applied to. It is a leaf strategy with no child strategies, so the child accessors
 * expose nothing. The Environment-based entry points first bind an environment, and then
 * visit(Introspector) replaces the current subject with Hierarchy.make(_name). visitLight skips
 * the environment and simply returns the new term.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.hierarchy;

import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Hierarchy implements Strategy  {

private String _name;

public Make_Hierarchy(String _name) {
	this._name = _name;
}

/**
 * Ignores both arguments and never consults the environment, so it works even before
 * setEnvironment has been called.
 */
public Object visitLight(Object any,Introspector i) throws tom.library.sl.VisitFailure {
  return  Hierarchy.make(_name) ;
}

protected Environment environment;
public void setEnvironment(Environment environment) {
  this.environment = environment;
}
public Environment getEnvironment() {
  // Every visit path that reaches visit(Introspector) depends on this check: a strategy with no
  // environment bound fails here with a RuntimeException rather than a VisitFailure.
  if(environment!=null) { return environment; } else { throw new RuntimeException("environment not initialized"); }
}

public int getChildCount() {
  return 0;
}
public Visitable getChildAt(int index) {
  switch(index) {
    default : throw new IndexOutOfBoundsException();
  }
}
public Visitable setChildAt(int index, Visitable child) {
  switch(index) {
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
 * Works on a fresh Environment rooted at any, so the caller's environment is not touched; the root
 * is read back after visit(Introspector) has replaced the subject.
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
getEnvironment().setSubject( Hierarchy.make(_name) );
return 0;
}

}
