/*
 * Builds a DimensionDefaultMember term from the Dimension that one child strategy produces, as a
 * tom.library.sl Strategy. Every visit overload except visitLight ends in visit(Introspector).
 * That method runs the child first against the environment, then replaces the subject the child
 * left with its DimensionDefaultMember wrapper. visitLight skips the environment and wraps the
 * value the child returns. The environment must be set before getEnvironment or
 * visit(Introspector) is used, which the visit overloads do through AbstractStrategy.init.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.memberexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionDefaultMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DimensionDefaultMember implements Strategy  {

  /**
   * Null until setEnvironment or AbstractStrategy.init assigns it, and getEnvironment throws while
   * it is null.
   */
  protected Environment environment;

  public void setEnvironment(Environment env) { environment = env; }

  public Environment getEnvironment() {
    if(environment != null) { return environment; }
    else { throw new RuntimeException("environment not initialized"); }
  }

  public  int getChildCount() { return 1; }
  /**
   * Only index 0 exists and maps to _dimension; any other index, negative ones included, throws
   * IndexOutOfBoundsException.
   */
  public  Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _dimension;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public  Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // A replacement that is a Visitable but not a Strategy fails here with ClassCastException.
      case 0: _dimension = (Strategy) child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }
  
  public Visitable[] getChildren() {
    Visitable[] stratChilds = { _dimension };
    return stratChilds;
  }

  public Visitable setChildren(Visitable[] children) {
    // Only children[0] is read: extra entries are ignored and an empty array throws
    // ArrayIndexOutOfBoundsException.
    this._dimension = (Strategy) children[0];
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure {
    return (Visitable) visit(envt,VisitableIntrospector.getInstance());
  }
  public Visitable visit(Visitable any) throws VisitFailure {
    return (Visitable) visit(any,VisitableIntrospector.getInstance());
  }
  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt, Introspector i) throws VisitFailure {
    // The success branch reads the environment field directly, so init must have stored envt
    // there.
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == 0) {
      return environment.getSubject();
    } else {
      throw new VisitFailure();
    }
  }

  public Object visit(Object any, Introspector i) throws VisitFailure {
    // A fresh Environment is made on each call, and the result is read from its root rather than
    // its subject.
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status == 0) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }

  
private Strategy _dimension;

public Make_DimensionDefaultMember(Strategy _dimension) {
  this._dimension = _dimension;
}


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // This calls the child's full visit, so a child failure surfaces as VisitFailure before any
    // wrapping, and a non-Dimension result throws ClassCastException.
    com.torvevia.multidimensional.data.tom.mdx.types.Dimension new_dimension = (com.torvevia.multidimensional.data.tom.mdx.types.Dimension)_dimension.visit(any,i);
    return DimensionDefaultMember.make(new_dimension);
  }


  public int visit(Introspector i) {
    
      // The subject the child leaves behind is cast to Dimension and wrapped, so the child must
      // put a Dimension in the subject.
      int status = _dimension.visit(i);
      // A nonzero child status is passed up unchanged and the subject stays as the child left it.
      if (status != 0) { return status; }
      com.torvevia.multidimensional.data.tom.mdx.types.Dimension new_dimension = (com.torvevia.multidimensional.data.tom.mdx.types.Dimension)getEnvironment().getSubject();
      // For example, if the child leaves Dimension d, the subject becomes
      // DimensionDefaultMember.make(d) and 0 is returned.
      getEnvironment().setSubject(DimensionDefaultMember.make(new_dimension));
      return 0;
    
  }

}
