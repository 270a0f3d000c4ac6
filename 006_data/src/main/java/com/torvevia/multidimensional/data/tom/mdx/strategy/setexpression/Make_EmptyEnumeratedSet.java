/*
 * Strategy that ignores its input and sets the result to EmptyEnumeratedSet.make(). It has no
 * children, so the accessors either throw or return an empty array. visit(i) writes the value into
 * the environment's subject and always reports success with status 0. visitLight returns the same
 * value directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_EmptyEnumeratedSet implements Strategy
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

  public int getChildCount()
  {
    return 0;
  }

  /**
   * Always throws, since this strategy holds no children.
   */
  public  Visitable  getChildAt(int index)
  {
    switch(index)
    {
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable  setChildAt(int index, Visitable child)
  {
    switch(index)
    {
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  public  Visitable [] getChildren()
  {
    Visitable[] childs = new Visitable[0];
    return childs;
  }

  /**
   * The argument is never read; the instance is returned unchanged.
   */
  public  Visitable  setChildren(Visitable [] childs)
  {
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
   * The root is set to any and returned unchanged, because visit(i) writes only the subject.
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
	

	/**
	 * The input any is never read, so this call cannot fail.
	 */
	public Object visitLight(Object any, Introspector i) throws VisitFailure
	{

		return  EmptyEnumeratedSet.make();
	}

  /**
   * The current subject is discarded, and status 0 is returned on every call, so this strategy
   * never reports failure.
   */
  public int visit( Introspector i)
  {

		getEnvironment().setSubject( EmptyEnumeratedSet.make());
		return 0;
  }
}
