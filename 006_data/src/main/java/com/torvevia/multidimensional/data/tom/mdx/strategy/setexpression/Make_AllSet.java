/*
 * Produces a constant AllSet term. It has no child strategies, ignores the term it is applied to,
 * and reports success whenever its environment is attached. Both the environment route and
 * visitLight come down to AllSet.make().
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllSet;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_AllSet implements Strategy {
    protected Environment environment;
    public void setEnvironment(Environment env) {
        this.environment = env;
    }
    public Environment getEnvironment() {
        if(this.environment != null) {
            return this.environment;
        } else {
            throw new RuntimeException("environment not initialized");
        }
    }
    /**
     * With no children, getChildAt and setChildAt throw IndexOutOfBoundsException for every index,
     * and getChildren returns an empty array.
     */
    public int getChildCount() { return 0; }
    public Visitable getChildAt(int index) {
        switch (index) {
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable setChildAt(int index, Visitable child) {
        switch (index) {
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable[] getChildren() {
        return new Visitable[]{ };
    }
    /**
     * The argument is never read, so any array, including null, is accepted and this strategy
     * comes back unchanged.
     */
    public Visitable setChildren(Visitable[] children) {
         ;
        return this;
    }
    public Visitable visit(Environment envt) throws VisitFailure{
        return (Visitable)this.visit(envt,VisitableIntrospector.getInstance());
    }
    public Visitable visit(Visitable any) throws VisitFailure{
        return (Visitable)this.visit(any,VisitableIntrospector.getInstance());
    }
    public Visitable visitLight(Visitable any) throws VisitFailure{
        return (Visitable)this.visitLight(any,VisitableIntrospector.getInstance());
    }
    public Object visit(Environment envt, Introspector i) throws VisitFailure {
        AbstractStrategy.init(this,envt);
        if(visit(i) == 0) {
            return this.environment.getSubject();
        }
        throw new VisitFailure();
    }
    public Object visit(Object any, Introspector i) throws VisitFailure {
        AbstractStrategy.init(this,new Environment());
        getEnvironment().setRoot(any);
        if(visit(i) == 0) {
            return getEnvironment().getRoot();
        }
        throw new VisitFailure();
    }
  /**
   * Ignores both any and i and returns AllSet.make(), so it cannot throw VisitFailure.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    return AllSet.make();
  }
  /**
   * Overwrites the subject without reading it and returns 0 unconditionally. The VisitFailure
   * branches in the public visit methods are therefore never taken here, although getEnvironment
   * still throws if no environment is attached.
   */
  public int visit(Introspector i) {
    getEnvironment().setSubject(AllSet.make());
    return 0;
  }
  
}
