/*
 * Produces a Level term from a name and depth fixed at construction, regardless of the term it is
 * applied to. It has no child strategies, so the child accessors report none and setChildren
 * ignores its argument. Environment-driven visits replace the current subject with the new Level
 * and report success. visitLight returns the same kind of term without using an environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.level;

import com.torvevia.multidimensional.data.tom.mdx.types.level.Level;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Level implements Strategy  {

private String _name;
private int _depth;

public Make_Level(String _name, int _depth ) {
	this._name = _name;this._depth = _depth;
}

public Object visitLight(Object any,Introspector i) throws tom.library.sl.VisitFailure {
  // Example: new Make_Level("Year", 1) returns Level.make("Year", 1) for any input; _depth is
  // passed as given, with no range check.
  return  Level.make(_name, _depth) ;
}

protected Environment environment;
public void setEnvironment(Environment environment) {
  this.environment = environment;
}
public Environment getEnvironment() {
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
  // getChildCount is 0, so this returns an empty array and the loop never calls getChildAt, which
  // would throw for every index.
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
// Returns 0 after the replacement in every case, so this leaf strategy never reports a failure
// status.
getEnvironment().setSubject( Level.make(_name, _depth) );
return 0;
}

}
