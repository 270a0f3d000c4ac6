/*
 * Builds an AncestorsByDistance set-expression term from the MemberExpression one child strategy
 * produces and a distance fixed at construction. visit(Introspector) runs the child on the shared
 * Environment, then replaces the subject with the new term. visitLight calls the child directly
 * and builds the term from its return value. Only the member is a child strategy, so traversal
 * never touches the distance.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_AncestorsByDistance implements Strategy {
    protected Environment environment;
    public void setEnvironment(Environment env) {
        this.environment = env;
    }
    /**
     * Throws until an environment is attached by init or setEnvironment, which the public visit
     * methods do before calling visit(Introspector).
     */
    public Environment getEnvironment() {
        if(this.environment != null) {
            return this.environment;
        } else {
            throw new RuntimeException("environment not initialized");
        }
    }
    /**
     * Only _m counts as a child, so index 0 is the only valid position for getChildAt and
     * setChildAt.
     */
    public int getChildCount() { return 1; }
    public Visitable getChildAt(int index) {
        switch (index) {
            case 0:
                return this._m; 
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable setChildAt(int index, Visitable child) {
        switch (index) {
            case 0:
                this._m=(Strategy)child;
                return this;
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable[] getChildren() {
        return new Visitable[]{ this._m };
    }
    /**
     * Reads children[0] only and leaves _distance as constructed. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Visitable setChildren(Visitable[] children) {
        this._m=(Strategy)children[0]; ;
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
    /**
     * A new Environment rooted at any is used for each call. Its root is returned on success, and
     * a nonzero status raises VisitFailure.
     */
    public Object visit(Object any, Introspector i) throws VisitFailure {
        AbstractStrategy.init(this,new Environment());
        getEnvironment().setRoot(any);
        if(visit(i) == 0) {
            return getEnvironment().getRoot();
        }
        throw new VisitFailure();
    }
  private Strategy _m;
  /**
   * Plain int set once in the constructor. Because it is not a child, getChildren and setChildren
   * never expose or change it, and it reaches AncestorsByDistance.make unchecked, negative values
   * included.
   */
  private int _distance;
  public Make_AncestorsByDistance(Strategy _m, int _distance) { 
    this._m=_m;
    this._distance=_distance;
  }
  /**
   * The child runs directly on the same object. A non-MemberExpression result fails the cast, and
   * a VisitFailure from the child propagates.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    MemberExpression new_m=(MemberExpression)_m.visit(any, i);
    return AncestorsByDistance.make(new_m,_distance);
  }
  public int visit(Introspector i) {
    // The child's result is taken from the subject afterwards, so it must run first.
    int status = _m.visit(i);
    if (status != 0) { return status; }
    MemberExpression new_m=(MemberExpression)getEnvironment().getSubject();
    // Pairs the child's member with the stored distance, for example (m1, 2) gives
    // AncestorsByDistance(m1, 2), and leaves it as the subject the caller reads back.
    getEnvironment().setSubject(AncestorsByDistance.make(new_m,_distance));
    return 0;
  }
  
}
