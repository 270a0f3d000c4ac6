/*
 * Builds an XOR of two logical expressions, with each operand produced by its own child strategy
 * from the same starting term. The core visit(Introspector) runs the left child, stores its
 * result, restores the saved subject, runs the right child, and then sets the subject to XOR.make
 * of the pair. The environment-based visit returns that subject, the object-based visit creates a
 * fresh environment rooted at its argument and returns the root, and visitLight calls each child's
 * visit on the raw input with no environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.logicalexpression;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_XOR implements Strategy {
	
	/**
	 * Filled in by AbstractStrategy.init from the visit entry points; until then getEnvironment
	 * throws a RuntimeException.
	 */
	protected Environment environment;
	
	public Make_XOR(Strategy _le1, Strategy _le2) {
		this._le1 = _le1;
		this._le2 = _le2;
	}
	
	private  Strategy _le1;
	
	private  Strategy _le2;
	

  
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
		return 2;
	}
	public Visitable getChildAt(int index) {
		switch(index) {
		case 0: return _le1;
		case 1: return _le2;
		default: throw new IndexOutOfBoundsException();
		}

	}
	public Visitable setChildAt(int index, Visitable child) {
		switch(index) {
		// Position 0 holds the left operand and 1 the right, the same order used by getChildren
		// and XOR.make; the strategy is mutated, not copied.
		case 0: _le1=(Strategy)child; return this;
		case 1: _le2=(Strategy)child; return this;
		default: throw new IndexOutOfBoundsException();
		}

	}
	public Visitable[] getChildren() {
		Visitable[] childArray = { _le1 , _le2 };
		return childArray;
	}
	public Visitable setChildren(Visitable[] children) {
		// Reads exactly the first two elements; a shorter array throws after any earlier
		// assignment.
		_le1 = ((Strategy)children[0]);
		_le2 = ((Strategy)children[1]);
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
    // Each child sees the unchanged input any; a VisitFailure from the left child stops the call
    // before the right child runs.
    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le1= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) _le1.visit(any,i);
    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le2= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) _le2.visit(any,i);
        
    return ((Visitable) (com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.XOR.make(new_le1 , new_le2) ));
    

  }

  
  public int visit(Introspector i) {
	  	  
	    //get Children subject
	    Object subject = getEnvironment().getSubject();
	    int status = _le1.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le1= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) getEnvironment().getSubject();
	    // Example: subject s, left child gives p, right child gives q, result XOR(p, q); skipping
	    // this reset would feed p to the right child instead of s.
	    getEnvironment().setSubject(subject);
	    status = _le2.visit(i);
	    // A failing child's status is passed straight up and no XOR is built; the subject is not
	    // put back first.
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression new_le2= (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) getEnvironment().getSubject();
	    
	    // update subject
	    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.XOR.make(new_le1 , new_le2));
	    return Environment.SUCCESS;
	  }

  
}
