/*
 * Builds the BEFORE descendant-flag term as a Tom strategy. The input is ignored on every path.
 * visitLight returns BEFORE.make() directly. The environment-based visits end in
 * visit(Introspector), which stores that term as the environment's subject and reports success.
 * There are no child strategies, so traversals treat it as a leaf.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.descflag;

import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_BEFORE implements Strategy 
{
  /**
   * This stays null until setEnvironment or AbstractStrategy.init provides one.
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
      // Because of this throw, visit(Introspector) cannot proceed on an instance with no
      // environment.
      throw new RuntimeException("environment not initialized");
    }
  }

  public int getChildCount() {
    return 0;
  }

  public Visitable getChildAt(int index) {
    // The switch has only a default branch, so every index throws, as the child count is zero.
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
    // The argument is ignored, since there are no children to set.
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
    // The subject is taken from the field, so this depends on init having stored envt there.
    if(status == Environment.SUCCESS) {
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
  
  public Object visitLight(Object any, Introspector i) throws VisitFailure 
  {
    // Both arguments are unused, and no environment is needed.
    return BEFORE.make();
  }

  public int visit(Introspector i)
  {
    // Any earlier subject is replaced. SUCCESS is returned unless no environment is attached.
    getEnvironment().setSubject(BEFORE.make());return Environment.SUCCESS;
  }
}
