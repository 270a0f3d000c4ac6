/*
 * Builds a SubSelect term from four sub-terms, each produced by its own child strategy: axes,
 * from, slicer and totals type, in that order. The children are exposed at indexes 0 to 3 through
 * getChildAt, getChildren and their setters, so generic traversals can inspect or replace them.
 * visitLight runs each child on the input and combines the results directly. visit(Introspector)
 * works through the shared environment instead: it feeds each child the same saved subject and
 * collects what each child leaves behind. Both paths stop at the first failing child.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.cube;

import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_SubSelect implements Strategy 
{
  /**
   * Shared with the child strategies during visit(Introspector). getEnvironment refuses to return
   * it while it is null.
   */
  protected Environment environment;
  public void setEnvironment(Environment env)
  {
    this.environment = env;
  }
  public Environment getEnvironment()
  {
    if(this.environment != null) {
      return this.environment;
    } else {
      // Because of this throw, visit(Introspector) cannot run until init or setEnvironment has
      // attached an environment.
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 4;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _axes;
      case 1: return _from;
      case 2: return _slicer;
      case 3: return _totalsType;
      // Valid indexes are 0 to 3. The order must stay the same in getChildAt, setChildAt,
      // getChildren and setChildren.
      default: throw new IndexOutOfBoundsException();
    }
  }    

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      // The cast throws ClassCastException if the replacement child is not a Strategy.
      case 0: _axes = (Strategy)child; return this;
      case 1: _from = (Strategy)child; return this;
      case 2: _slicer = (Strategy)child; return this;
      case 3: _totalsType = (Strategy)child; return this;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[4];
    children[0] = (Visitable)_axes;
    children[1] = (Visitable)_from;
    children[2] = (Visitable)_slicer;
    children[3] = (Visitable)_totalsType;
    return children;
  }
  public Visitable setChildren(Visitable[] children)
  {
    // The array must have at least four entries; a shorter one throws
    // ArrayIndexOutOfBoundsException. Entries are read in the same index order that getChildren
    // writes them.
    _axes = (Strategy)children[0];
    _from = (Strategy)children[1];
    _slicer = (Strategy)children[2];
    _totalsType = (Strategy)children[3];
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure
  {
    return (Visitable)visit(envt,VisitableIntrospector.getInstance());
  }
  /**
   * Visit without environment
   */
  public Visitable visit(Visitable any) throws VisitFailure
  {  
    return (Visitable)visit(any,VisitableIntrospector.getInstance());
  }
   /**
   * Visit without environment and without side effects
   */
  public Visitable visitLight(Visitable any) throws VisitFailure
  {  
    return (Visitable)visitLight(any,VisitableIntrospector.getInstance());
  }
  public Object visit(Environment envt, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    if(status == Environment.SUCCESS) {
         // This reads the field directly, so it relies on init having stored envt there.
         return environment.getSubject();
    } else { throw new VisitFailure(); }
  }
  public Object visit(Object any, Introspector i) throws VisitFailure
  {
     AbstractStrategy.init(this,new Environment());getEnvironment().setRoot(any);
     int status = visit(i);
     if(status == Environment.SUCCESS) {
       // The environment's root is returned here, not its subject.
       return getEnvironment().getRoot();
     } else { throw new VisitFailure(); }
  }
  /**
   * Each of these four children must yield the type its slot is cast to (AxisSpecificationList,
   * Cube, TupleExpression, TotalsType). Otherwise either visit path fails with ClassCastException.
   */
  private Strategy _axes;

	private Strategy _from;

	private Strategy _slicer;

	private Strategy _totalsType;

  public Make_SubSelect(Strategy _axes, Strategy _from, Strategy _slicer,
			Strategy _totalsType) 
  { 
     this._axes = _axes;
     this._from = _from;
     this._slicer = _slicer;
     this._totalsType = _totalsType;
     
  }
  
  public Object visitLight(Object any, Introspector i) throws VisitFailure 
  {
		// Every child gets the same input any, not the previous child's result. A VisitFailure
		// from one child propagates out of this method, so later children are never run.
		AxisSpecificationList new_axes = (AxisSpecificationList)_axes.visit(any,i);
		Cube new_from = (Cube)_from.visit(any,i);
		TupleExpression new_slicer = (TupleExpression)_slicer.visit(any,i);
		TotalsType new_totalsType = (TotalsType)_totalsType.visit(any,i);
  	return SubSelect.make(new_axes,new_from,new_slicer,new_totalsType);
  }

  public int visit(Introspector i)
  {
			// Each child runs on the original subject; a failed child's status is returned at once.
			Object subject = getEnvironment().getSubject();
			int status = _axes.visit(i);
			// On failure the subject is left as the failing child set it. The saved subject is not
			// put back.
			if(status != Environment.SUCCESS) { return status; }
			AxisSpecificationList new_axes = (AxisSpecificationList)getEnvironment().getSubject();
			getEnvironment().setSubject(subject);
			// Example: if _from is a Make_Cube built with "Sales", this visit replaces the subject
			// with Cube.make("Sales"). That value is read back as new_from, and then the saved
			// subject is restored for the slicer.
			status = _from.visit(i);
			if(status != Environment.SUCCESS) { return status; }
			Cube new_from = (Cube)getEnvironment().getSubject();
			getEnvironment().setSubject(subject);
			status = _slicer.visit(i);
			if(status != Environment.SUCCESS) { return status; }
			TupleExpression new_slicer = (TupleExpression)getEnvironment().getSubject();
			getEnvironment().setSubject(subject);
			status = _totalsType.visit(i);
			if(status != Environment.SUCCESS) { return status; }
			TotalsType new_totalsType = (TotalsType)getEnvironment().getSubject();
    // Reports success once all four children have succeeded.
    getEnvironment().setSubject(SubSelect.make(new_axes,new_from,new_slicer,new_totalsType));return Environment.SUCCESS;
  }
}
