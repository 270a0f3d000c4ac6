/*
 * Builds an Extract node from a set expression produced by child _s and a dimension list produced
 * by child _dim_list. Both children are run against the same input. visit(i) saves the subject and
 * runs _s, then restores the subject and runs _dim_list. It finally sets the subject to
 * Extract.make(set, list). visitLight does the same through return values. Index 0 maps to _s and
 * index 1 to _dim_list in every child accessor.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Extract;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Extract implements Strategy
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
   * Child whose result must be a SetExpression; it supplies the first argument of Extract.make.
   */
  private  Strategy  _s;
  /**
   * Child whose result must be a DimensionList; it supplies the second argument of Extract.make.
   */
  private  Strategy  _dim_list;

  public int getChildCount()
  {
    return 2;
  }

  public  Visitable  getChildAt(int index)
  {
    switch(index)
    {
      case 0:
        return _s;
        
      case 1:
        return _dim_list;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable  setChildAt(int index, Visitable child)
  {
    switch(index)
    {
      case 0:
        _s = (Strategy) child;
        return this;
        
      case 1:
        _dim_list = (Strategy) child;
        return this;
        
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable [] getChildren()
  {
    Visitable[] childs = new Visitable[2];
    childs[0] = _s;
    childs[1] = _dim_list;
    return childs;
  }

  /**
   * Expects at least two entries in the order _s then _dim_list; a shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  public  Visitable  setChildren(Visitable [] childs)
  {
    _s = (Strategy)  childs[0];
    _dim_list = (Strategy)  childs[1];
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
   * Uses a new Environment rooted at any and returns the root, not the subject, once visit(i)
   * succeeds.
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
	

	public Make_Extract(Strategy _s,Strategy _dim_list)
	{
		this._s=_s;
		this._dim_list=_dim_list;
	}

	/**
	 * _s and _dim_list each receive the same any, and the casts throw ClassCastException if they
	 * return values of the wrong type.
	 */
	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{
		SetExpression new_s=(SetExpression) _s.visit( any,i);
		DimensionList new_dim_list=(DimensionList) _dim_list.visit( any,i);

		return  Extract.make(new_s, new_dim_list);
	}

  public int visit( Introspector i)
  {
		Object subject = getEnvironment().getSubject();
		int status = _s.visit( i);
		if (status != 0) { return status; }
		SetExpression new_s=(SetExpression) getEnvironment().getSubject();
		// Resets the subject so that _dim_list reads the original input rather than the set
		// produced by _s; with subject X, both children start from X.
		getEnvironment().setSubject(subject);
		status = _dim_list.visit( i);
		// A nonzero status from either child is returned unchanged, and no Extract is built.
		if (status != 0) { return status; }
		DimensionList new_dim_list=(DimensionList) getEnvironment().getSubject();

		getEnvironment().setSubject( Extract.make(new_s, new_dim_list));
		return 0;
  }
}
