/*
 * Builds a HierarchyLevel from a Hierarchy produced by a child strategy plus a fixed integer _num.
 * Only the hierarchy is a traversable child, at index 0; _num is set at construction and the child
 * accessors never change it. Both evaluation paths run the child first and stop if it fails.
 * visit(Introspector) reads the child's result back from the shared Environment subject, while
 * visitLight takes the child's return value directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.level;

import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_HierarchyLevel implements Strategy  {

private Strategy _hier;
private int _num;

public Make_HierarchyLevel(Strategy _hier, int _num ) {
	this._hier = _hier;this._num = _num;
}

public Object visitLight(Object any,Introspector i) throws tom.library.sl.VisitFailure {
{  
 Hierarchy new_hier = (Hierarchy) _hier.visit(any,i);
  // Worked example: if the child yields hierarchy H and _num is 2, the result is
  // HierarchyLevel.make(H, 2); _num is passed through unchanged with no range check.
  return  HierarchyLevel.make(new_hier, _num) ;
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
    case 0: return _hier;
    default : throw new IndexOutOfBoundsException();
  }
}
public Visitable setChildAt(int index, Visitable child) {
  switch(index) {
    // Replaces the child in place and returns this same instance, keeping _num; the cast throws
    // ClassCastException for a Visitable that is not a Strategy.
    case 0: _hier = (Strategy)child; return this;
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
  _hier = (Strategy)children[0];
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

/**
 * Returns the new subject at the environment's current position, not the root, and throws
 * VisitFailure for any status other than success.
 */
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
int status = _hier.visit(i);
if(status != Environment.SUCCESS) {
  return status;
}
// Throws ClassCastException if the child left a subject that is not a Hierarchy.
Hierarchy new_hier = (Hierarchy) getEnvironment().getSubject();
getEnvironment().setSubject( HierarchyLevel.make(new_hier, _num) );
// A failing child visit returns its status above, so this is reached only on success.
return 0;
}

}
