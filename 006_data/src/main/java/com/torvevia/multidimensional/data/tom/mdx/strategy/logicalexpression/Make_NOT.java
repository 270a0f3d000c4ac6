/*
 * Builds a NOT logical expression by running one child strategy on the current input and wrapping
 * its result with NOT.make. All the public visit methods feed the same work: visit with an
 * environment returns the new subject, visit with a plain object starts a fresh environment rooted
 * at that object and returns its root, and visitLight skips the environment and calls the child's
 * visit directly. The child is also exposed as child 0 for code that walks or rewrites strategy
 * trees.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.logicalexpression;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_NOT implements Strategy {
	
	/**
	 * Set by AbstractStrategy.init in the two visit entry points; visit(Introspector) needs it set
	 * first, since getEnvironment throws while it is null.
	 */
	protected Environment environment;
	
	public Make_NOT(Strategy _le) {
		this._le = _le;
	}
	
	private  Strategy _le;
	

  
	public void setEnvironment(Environment env) {
		this.environment = env;
	}
	public Environment getEnvironment() {
		if(environment!=null) {
			return environment;
		}
		throw new RuntimeException("environment not initialized");
	}
	

	public int getChildCount() {
		return 1;
	}
	public Visitable getChildAt(int index) {
		switch(index) {
		case 0: return _le;
		default: throw new IndexOutOfBoundsException();
		}

	}
	public Visitable setChildAt(int index, Visitable child) {
		switch(index) {
		// Replaces the child in place and returns this same instance, not a new one; a child that
		// is not a Strategy fails the cast.
		case 0: _le=(Strategy)child; return this;
		default: throw new IndexOutOfBoundsException();
		}

	}
	public Visitable[] getChildren() {
		Visitable[] childArray = { _le };
		return childArray;
	}
	public Visitable setChildren(Visitable[] children) {
		// Only the first element is read; an empty array throws ArrayIndexOutOfBoundsException.
		_le = ((Strategy)children[0]);
		return this;
	}
public Visitable visit(Environment envt)
      throws VisitFailure {
    return (Visitable) visit(envt,VisitableIntrospector.getInstance());
  }
  public Visitable visit(Visitable any) 
	throws VisitFailure {
    return (Visitable) visit(any,VisitableIntrospector.getInstance());
  }
  public Visitable visitLight(Visitable any) throws VisitFailure {
    return (Visitable) visitLight(any,VisitableIntrospector.getInstance());
  }

  public Object visit(Environment envt,Introspector i)
    throws VisitFailure {
		   tom.library.sl.AbstractStrategy.init(this,envt);
	    int status = visit(i);
    if(status == Environment.SUCCESS) {
	return environment.getSubject(); 
    } else {
      throw new VisitFailure();
    }
  }
  public Object visit(Object any,Introspector i) throws VisitFailure {
    tom.library.sl.AbstractStrategy.init(this,new Environment()); 
	    getEnvironment().setRoot(any);
	    int status = visit(i);
    if(status == Environment.SUCCESS) {
      return getEnvironment().getRoot();
    } else {
      throw new VisitFailure();
    }
  }


  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    // The child runs its full visit on any, so a child failure surfaces here as VisitFailure, and
    // a result that is not a LogicalExpression fails the cast.
    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) _le.visit(any,i);
        
    return ((Visitable) (com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NOT.make(new_le) ));
    

  }

  
  /**
   * A failing child's status is returned and no NOT is built.
   */
  public int visit(Introspector i) {
	  	  
	    //get Children subject
	    int status = _le.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    // The child leaves its result as the environment's subject, and that result becomes the
	    // single operand of NOT.
	    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) getEnvironment().getSubject();
	    
	    // update subject
	    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.NOT.make(new_le));
	    return Environment.SUCCESS;
	  }

  
}
