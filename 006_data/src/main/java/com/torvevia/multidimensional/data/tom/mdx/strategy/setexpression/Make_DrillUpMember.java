/*
 * Builds a DrillUpMember set expression from the results of two child strategies, _s1 and _s2,
 * which are both run against the same input. On the environment path, visit(i) saves the current
 * subject and runs each child on it in turn. It then replaces the subject with DrillUpMember.make
 * of the two results. visitLight does the same work through return values instead of the
 * environment. The child accessors expose _s1 at index 0 and _s2 at index 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillUpMember;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_DrillUpMember implements Strategy
{ 
  /**
   * Stays null until setEnvironment is called, and getEnvironment throws a RuntimeException while
   * it is null.
   */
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

  private  Strategy  _s1;
  private  Strategy  _s2;

  public int getChildCount()
  {
    return 2;
  }

  public  Visitable  getChildAt(int index)
  {
    switch(index)
    {
      case 0:
        return _s1;
        
      case 1:
        return _s2;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Replaces the child in place and returns this same instance; a child that is not a Strategy
   * throws ClassCastException.
   */
  public  Visitable  setChildAt(int index, Visitable child)
  {
    switch(index)
    {
      case 0:
        _s1 = (Strategy) child;
        return this;
        
      case 1:
        _s2 = (Strategy) child;
        return this;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable [] getChildren()
  {
    Visitable[] childs = new Visitable[2];
    childs[0] = _s1;
    childs[1] = _s2;
    return childs;
  }

  /**
   * Reads only the first two entries: a shorter array throws ArrayIndexOutOfBoundsException, and
   * any extra entries are ignored.
   */
  public  Visitable  setChildren(Visitable [] childs)
  {
    _s1 = (Strategy)  childs[0];
    _s2 = (Strategy)  childs[1];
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

  /**
   * Starts from a new Environment whose root is any, and returns the root afterwards rather than
   * the subject that the Environment overload returns.
   */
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
	

	public Make_DrillUpMember(Strategy _s1,Strategy _s2)
	{
		this._s1=_s1;
		this._s2=_s2;
	}

	/**
	 * Each child runs its full visit, not visitLight, on the same input any; a VisitFailure from
	 * either child propagates and no DrillUpMember is made.
	 */
	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		SetExpression new_s1=(SetExpression) _s1.visit( any,i);
		SetExpression new_s2=(SetExpression) _s2.visit( any,i);

		return  DrillUpMember.make(new_s1, new_s2);
	}

  public int visit( Introspector i)
  {
		Object subject = getEnvironment().getSubject();
		int status = _s1.visit( i);
		if (status != 0) { return status; }
		SetExpression new_s1=(SetExpression) getEnvironment().getSubject();
		// Restores the saved subject so that _s2 starts from the same input as _s1 rather than
		// from _s1's result: with subject X, if _s1 leaves A, _s2 still sees X.
		getEnvironment().setSubject(subject);
		status = _s2.visit( i);
		// On failure the nonzero status is passed up unchanged, and the subject is left as _s2
		// left it.
		if (status != 0) { return status; }
		SetExpression new_s2=(SetExpression) getEnvironment().getSubject();

		getEnvironment().setSubject( DrillUpMember.make(new_s1, new_s2));
		return 0;
  }
}
