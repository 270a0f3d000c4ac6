/*
 * Builds an Ancestors set-expression term from two child strategies applied to the same input. _m
 * yields a MemberExpression and _level yields a Level. In visit(Introspector) both children share
 * one Environment, so the original subject is saved up front and restored between them. visitLight
 * needs no environment and simply calls both children on the same object, in the order _m then
 * _level.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_Ancestors implements Strategy {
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
     * Child order is fixed: index 0 is _m and index 1 is _level. getChildAt, setChildAt and
     * getChildren all follow it.
     */
    public int getChildCount() { return 2; }
    public Visitable getChildAt(int index) {
        switch (index) {
            case 0:
                return this._m; 
            case 1:
                return this._level; 
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Any index other than 0 or 1 throws IndexOutOfBoundsException, and the argument must be a
     * Strategy.
     */
    public Visitable setChildAt(int index, Visitable child) {
        switch (index) {
            case 0:
                this._m=(Strategy)child;
                return this;
            case 1:
                this._level=(Strategy)child;
                return this;
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable[] getChildren() {
        return new Visitable[]{ this._m, this._level };
    }
    /**
     * Needs at least two entries, read in the same order as getChildAt. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Visitable setChildren(Visitable[] children) {
        this._m=(Strategy)children[0]; this._level=(Strategy)children[1]; ;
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
  private Strategy _m;
  private Strategy _level;
  public Make_Ancestors(Strategy _m, Strategy _level) { 
    this._m=_m;
    this._level=_level;
  }
  /**
   * If _m throws VisitFailure, _level never runs. Each result is cast, so a child returning the
   * wrong type throws ClassCastException.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    MemberExpression new_m=(MemberExpression)_m.visit(any, i);
    Level new_level=(Level)_level.visit(any, i);
    return Ancestors.make(new_m,new_level);
  }
  public int visit(Introspector i) {
    // Both children run against the same environment. The member is read from the subject before
    // _level runs, because _level's result replaces the subject.
    Object subject = getEnvironment().getSubject();
    int status = _m.visit(i);
    if (status != 0) { return status; }
    MemberExpression new_m=(MemberExpression)getEnvironment().getSubject();
    // Resets the subject so that _level works on the original input rather than on _m's result.
    // For example, with subject t, _m turns t into m1, the subject is reset to t, and _level turns
    // t into l1, giving Ancestors(m1, l1).
    getEnvironment().setSubject(subject);
    status = _level.visit(i);
    if (status != 0) { return status; }
    Level new_level=(Level)getEnvironment().getSubject();
    // Reached only when both children returned 0. A failure in either one leaves the Ancestors
    // term unbuilt and hands back that child's status.
    getEnvironment().setSubject(Ancestors.make(new_m,new_level));
    return 0;
  }
  
}
