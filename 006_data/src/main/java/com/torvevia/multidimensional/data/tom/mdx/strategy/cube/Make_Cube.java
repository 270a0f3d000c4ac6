/*
 * Builds a Cube term from a fixed name as a Tom strategy, so it can sit inside a strategy tree.
 * The input term is ignored on every path. visitLight returns Cube.make(_name) directly. The
 * environment-based visits go through visit(Introspector), which stores that term as the
 * environment's subject and reports success. There are no child strategies, so traversals see this
 * strategy as a leaf.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.cube;

import com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Cube implements Strategy 
{
  /**
   * Shared by all the visit paths. It stays null until setEnvironment or AbstractStrategy.init
   * supplies one.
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
      // Because of this throw, visit(Introspector) cannot run on a fresh instance until an
      // environment is attached.
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    // The switch has only a default branch, so every index, 0 included, throws; this matches a
    // child count of zero.
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }    

  public Visitable setChildAt(int index, Visitable child) {
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[0];
    return children;
  }
  public Visitable setChildren(Visitable[] children)
  {
    // The array is ignored, because there are no children to replace.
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
   * Kept for the life of the instance and passed to Cube.make on every visit.
   */
  private String _name;

  public Make_Cube(String _name) 
  { 
     this._name = _name;
     
  }
  
  public Object visitLight(Object any, Introspector i) throws VisitFailure 
  {
    // Neither any nor i is used, and no environment is read or written.
    return Cube.make(_name);
  }

  public int visit(Introspector i)
  {
    // Any earlier subject is overwritten. SUCCESS is returned unless getEnvironment throws because
    // no environment is attached.
    getEnvironment().setSubject(Cube.make(_name));return Environment.SUCCESS;
  }
}
