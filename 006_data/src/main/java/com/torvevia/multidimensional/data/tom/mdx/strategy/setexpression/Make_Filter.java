/*
 * Builds a Filter node from a set expression produced by child _set and a logical expression
 * produced by child _predicate. Both children are evaluated against the same input. visit(i) keeps
 * the incoming subject, runs _set, puts the subject back and runs _predicate. It then stores
 * Filter.make(set, predicate) as the subject. visitLight produces the same node from return
 * values. Index 0 is _set and index 1 is _predicate in every child accessor.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Filter implements Strategy
{ 
  protected Environment environment;

  public void setEnvironment(Environment env)
  {
    environment = env;
  }

  public Environment getEnvironment()
  {
    if(environment!=null)
    {
      return environment;
    }
    else
    {
      throw new RuntimeException("environment not initialized");
    }
  }

  /**
   * Child whose result must be a SetExpression; it becomes the set being filtered.
   */
  private  Strategy  _set;
  /**
   * Child whose result must be a LogicalExpression; its output is cast to that type before
   * Filter.make.
   */
  private  Strategy  _predicate;

  public int getChildCount()
  {
    return 2;
  }

  public  Visitable  getChildAt(int index)
  {
    switch(index)
    {
      case 0:
        return _set;
        
      case 1:
        return _predicate;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Assigns the child in place and returns this; casting a non-Strategy child throws
   * ClassCastException.
   */
  public  Visitable  setChildAt(int index, Visitable child)
  {
    switch(index)
    {
      case 0:
        _set = (Strategy) child;
        return this;
        
      case 1:
        _predicate = (Strategy) child;
        return this;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable [] getChildren()
  {
    Visitable[] childs = new Visitable[2];
    childs[0] = _set;
    childs[1] = _predicate;
    return childs;
  }

  public  Visitable  setChildren(Visitable [] childs)
  {
    _set = (Strategy)  childs[0];
    _predicate = (Strategy)  childs[1];
    return this;
  }

  public Visitable visit(Environment envt) throws VisitFailure
  {
    return (Visitable) visit(envt,VisitableIntrospector.getInstance());
  }

  public Visitable visit( Visitable any) throws VisitFailure
  {
    return (Visitable) visit(any,VisitableIntrospector.getInstance());
  }

  public Visitable visitLight( Visitable any) throws VisitFailure
  {
    return (Visitable) visitLight(any,VisitableIntrospector.getInstance());
  }

  /**
   * visit(i) is run only after the environment has been initialised; any nonzero status turns into
   * a VisitFailure.
   */
  public Object visit(Environment envt, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this,envt);
    int status = visit(i);
    // status 0 means success
    if(status==0) 
    {
      return environment.getSubject();
    }
    throw new VisitFailure();
  }

  public Object visit(Object any, Introspector i) throws VisitFailure
  {
    AbstractStrategy.init(this,new Environment());
    getEnvironment().setRoot(any);
    int status = visit(i);
    if(status==0) 
    {
      return getEnvironment().getRoot();
    }
    throw new VisitFailure();
  }
	

	public Make_Filter(Strategy _set,Strategy _predicate)
	{
		this._set=_set;
		this._predicate=_predicate;
	}

	/**
	 * Children run their full visit on the same any, so a VisitFailure from _set means _predicate
	 * is never called.
	 */
	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		SetExpression new_set=(SetExpression) _set.visit( any,i);
		LogicalExpression new_predicate=(LogicalExpression) _predicate.visit( any,i);

		return  Filter.make(new_set, new_predicate);
	}

  public int visit( Introspector i)
  {
		Object subject = getEnvironment().getSubject();
		int status = _set.visit( i);
		if (status != 0) { return status; }
		SetExpression new_set=(SetExpression) getEnvironment().getSubject();
		// Restoring the subject gives _predicate the original input rather than the result of
		// _set; without it the predicate child would be rewriting the set just produced.
		getEnvironment().setSubject(subject);
		status = _predicate.visit( i);
		// On a nonzero status the subject is left as the failing child left it and is not rolled
		// back.
		if (status != 0) { return status; }
		LogicalExpression new_predicate=(LogicalExpression) getEnvironment().getSubject();

		getEnvironment().setSubject( Filter.make(new_set, new_predicate));
		return 0;
  }
}
