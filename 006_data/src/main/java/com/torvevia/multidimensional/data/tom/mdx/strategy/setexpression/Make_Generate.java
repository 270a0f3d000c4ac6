/*
 * Builds a Generate node from three child results: two set expressions from _s1 and _s2, and an
 * AllFlag from _all_flag. visit(i) saves the incoming subject and runs each child in turn. It
 * restores that saved subject before the second and third children, so all three work on the same
 * input. It then sets the subject to Generate.make of the three results. visitLight follows the
 * same order using return values. The child accessors map indexes 0, 1 and 2 to _s1, _s2 and
 * _all_flag.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Generate implements Strategy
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

  private  Strategy  _s1;
  private  Strategy  _s2;
  /**
   * Child whose result must be an AllFlag; it is the third argument of Generate.make.
   */
  private  Strategy  _all_flag;

  public int getChildCount()
  {
    return 3;
  }

  public  Visitable  getChildAt(int index)
  {
    switch(index)
    {
      case 0:
        return _s1;
        
      case 1:
        return _s2;
        
      case 2:
        return _all_flag;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Valid indexes are 0 to 2; any other index throws IndexOutOfBoundsException, and a valid one
   * mutates this instance and returns it.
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
        
      case 2:
        _all_flag = (Strategy) child;
        return this;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable [] getChildren()
  {
    Visitable[] childs = new Visitable[3];
    childs[0] = _s1;
    childs[1] = _s2;
    childs[2] = _all_flag;
    return childs;
  }

  /**
   * Reads exactly the first three entries, in the order _s1, _s2, _all_flag; a shorter array
   * throws ArrayIndexOutOfBoundsException.
   */
  public  Visitable  setChildren(Visitable [] childs)
  {
    _s1 = (Strategy)  childs[0];
    _s2 = (Strategy)  childs[1];
    _all_flag = (Strategy)  childs[2];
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
   * Roots a new Environment at any and returns that root when visit(i) reports status 0.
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
	

	public Make_Generate(Strategy _s1,Strategy _s2,Strategy _all_flag)
	{
		this._s1=_s1;
		this._s2=_s2;
		this._all_flag=_all_flag;
	}

	/**
	 * The children are run in order _s1, _s2, _all_flag on the same any; the first VisitFailure
	 * propagates and skips the remaining children.
	 */
	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		SetExpression new_s1=(SetExpression) _s1.visit( any,i);
		SetExpression new_s2=(SetExpression) _s2.visit( any,i);
		AllFlag new_all_flag=(AllFlag) _all_flag.visit( any,i);

		return  Generate.make(new_s1, new_s2, new_all_flag);
	}

  public int visit( Introspector i)
  {
		Object subject = getEnvironment().getSubject();
		int status = _s1.visit( i);
		if (status != 0) { return status; }
		SetExpression new_s1=(SetExpression) getEnvironment().getSubject();
		// Each restore puts back the original subject: with subject X, _s2 and _all_flag both
		// start from X, not from the previous child's output.
		getEnvironment().setSubject(subject);
		status = _s2.visit( i);
		if (status != 0) { return status; }
		SetExpression new_s2=(SetExpression) getEnvironment().getSubject();
		getEnvironment().setSubject(subject);
		status = _all_flag.visit( i);
		// Any child failure returns its status at once, so the subject holds that child's partial
		// result rather than X.
		if (status != 0) { return status; }
		AllFlag new_all_flag=(AllFlag) getEnvironment().getSubject();

		// The three casts above throw ClassCastException if a child leaves a value of the wrong
		// type.
		getEnvironment().setSubject( Generate.make(new_s1, new_s2, new_all_flag));
		return 0;
  }
}
