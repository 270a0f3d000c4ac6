/*
 * Assembles an MDXQuery term from five parts, each computed by its own child strategy from the
 * same input: the with list, the axis list, the cube, the slicer tuple and the cell-property list.
 * The core visit(Introspector) runs the children in that fixed order, collects each result from
 * the environment's subject, and finally sets the subject to MDXQuery.make of all five. The
 * environment-based visit returns that subject, the object-based visit starts a fresh environment
 * rooted at its argument and returns the root, and visitLight calls each child's visit on the raw
 * input without an environment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.mdxquery;

import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_MDXQuery implements Strategy {
	
	/**
	 * Assigned by AbstractStrategy.init in the visit entry points; getEnvironment throws while it
	 * is still null.
	 */
	protected Environment environment;
	
	/**
	 * Arguments are stored in the same order as child indexes 0 to 4 and as the parameters of
	 * MDXQuery.make.
	 */
	public Make_MDXQuery(Strategy _with, Strategy _axes, Strategy _from, Strategy _slicer, Strategy _cellProperties) {
		this._with = _with;
		this._axes = _axes;
		this._from = _from;
		this._slicer = _slicer;
		this._cellProperties = _cellProperties;
	}
	
	private  Strategy _with;
	
	private  Strategy _axes;
	
	private  Strategy _from;
	
	private  Strategy _slicer;
	
	private  Strategy _cellProperties;
	

  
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
		return 5;
	}
	public Visitable getChildAt(int index) {
		switch(index) {
		case 0: return _with;
		case 1: return _axes;
		case 2: return _from;
		case 3: return _slicer;
		case 4: return _cellProperties;
		default: throw new IndexOutOfBoundsException();
		}

	}
	/**
	 * Indexes follow the constructor order: 0 with, 1 axes, 2 from, 3 slicer, 4 cellProperties;
	 * any other index throws and leaves all fields unchanged.
	 */
	public Visitable setChildAt(int index, Visitable child) {
		switch(index) {
		case 0: _with=(Strategy)child; return this;
		case 1: _axes=(Strategy)child; return this;
		case 2: _from=(Strategy)child; return this;
		case 3: _slicer=(Strategy)child; return this;
		case 4: _cellProperties=(Strategy)child; return this;
		default: throw new IndexOutOfBoundsException();
		}

	}
	public Visitable[] getChildren() {
		Visitable[] childArray = { _with , _axes , _from , _slicer , _cellProperties };
		return childArray;
	}
	/**
	 * Reads elements 0 to 4 in getChildren order; an array with fewer than five elements throws
	 * only after the earlier fields have already been replaced.
	 */
	public Visitable setChildren(Visitable[] children) {
		_with = ((Strategy)children[0]);
		_axes = ((Strategy)children[1]);
		_from = ((Strategy)children[2]);
		_slicer = ((Strategy)children[3]);
		_cellProperties = ((Strategy)children[4]);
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
    // Each child's result is cast to the type of its slot, so a child that yields, for example, a
    // Cube in the with slot fails with ClassCastException.
    com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList new_with= (com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList) _with.visit(any,i);
    com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList new_axes= (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) _axes.visit(any,i);
    com.torvevia.multidimensional.data.tom.mdx.types.Cube new_from= (com.torvevia.multidimensional.data.tom.mdx.types.Cube) _from.visit(any,i);
    com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression new_slicer= (com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression) _slicer.visit(any,i);
    com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList new_cellProperties= (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) _cellProperties.visit(any,i);
        
    // Children run in slot order, so a VisitFailure from an earlier child means the later children
    // are never visited.
    return ((Visitable) (com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(new_with , new_axes , new_from , new_slicer , new_cellProperties) ));
    

  }

  
  /**
   * Each child starts from the original subject; a failing child's status is returned at once.
   */
  public int visit(Introspector i) {
	  	  
	    //get Children subject
	    Object subject = getEnvironment().getSubject();
	    int status = _with.visit(i);
	    // A failure here means no later child runs and the subject is left as the failing child
	    // set it.
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList new_with= (com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList) getEnvironment().getSubject();
	    getEnvironment().setSubject(subject);
	    status = _axes.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList new_axes= (com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList) getEnvironment().getSubject();
	    getEnvironment().setSubject(subject);
	    status = _from.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.Cube new_from= (com.torvevia.multidimensional.data.tom.mdx.types.Cube) getEnvironment().getSubject();
	    getEnvironment().setSubject(subject);
	    status = _slicer.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression new_slicer= (com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression) getEnvironment().getSubject();
	    getEnvironment().setSubject(subject);
	    status = _cellProperties.visit(i);
	    if (status != Environment.SUCCESS) { return status; }
	    // No reset follows the last child, because the subject is overwritten with the built query
	    // next.
	    com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList new_cellProperties= (com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList) getEnvironment().getSubject();
	    
	    // update subject
	    getEnvironment().setSubject(com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(new_with , new_axes , new_from , new_slicer , new_cellProperties));
	    return Environment.SUCCESS;
	  }

  
}
