/*
 * Builds an AllMembers set-expression term from the Level that one child strategy yields. The
 * public visit methods attach an Environment and run visit(Introspector). There the child leaves a
 * Level in the subject, which is then replaced by the AllMembers term, and any nonzero status
 * turns into a VisitFailure. visitLight avoids the environment and passes the child's return value
 * directly to AllMembers.make.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_AllMembers implements Strategy {
    protected Environment environment;
    public void setEnvironment(Environment env) {
        this.environment = env;
    }
    /**
     * Throws a RuntimeException until an environment is attached through init or setEnvironment.
     */
    public Environment getEnvironment() {
        if(this.environment != null) {
            return this.environment;
        } else {
            throw new RuntimeException("environment not initialized");
        }
    }
    public int getChildCount() { return 1; }
    public Visitable getChildAt(int index) {
        switch (index) {
            case 0:
                return this._level; 
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Only slot 0 is valid. The new child must be a Strategy or the cast throws
     * ClassCastException.
     */
    public Visitable setChildAt(int index, Visitable child) {
        switch (index) {
            case 0:
                this._level=(Strategy)child;
                return this;
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable[] getChildren() {
        return new Visitable[]{ this._level };
    }
    /**
     * Reads just the first entry, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public Visitable setChildren(Visitable[] children) {
        this._level=(Strategy)children[0]; ;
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
        // This visit reports a nonzero status when the child fails, and VisitFailure is thrown.
        if(visit(i) == 0) {
            return this.environment.getSubject();
        }
        throw new VisitFailure();
    }
    /**
     * Uses a new Environment rooted at any for each call and returns that root when visit(i)
     * reports 0.
     */
    public Object visit(Object any, Introspector i) throws VisitFailure {
        AbstractStrategy.init(this,new Environment());
        getEnvironment().setRoot(any);
        if(visit(i) == 0) {
            return getEnvironment().getRoot();
        }
        throw new VisitFailure();
    }
  private Strategy _level;
  public Make_AllMembers(Strategy _level) { 
    this._level=_level;
  }
  /**
   * The child runs on the same object without an environment. A non-Level result fails the cast,
   * and a VisitFailure from the child propagates.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    Level new_level=(Level)_level.visit(any, i);
    return AllMembers.make(new_level);
  }
  public int visit(Introspector i) {
    // The child writes its result into the environment's subject, and it is read back on the next
    // line. A nonzero return code from the child is passed back without building a term.
    int status=_level.visit(i);
    if(status != 0) {
      return status;
    }
    Level new_level=(Level)getEnvironment().getSubject();
    // The subject now holds the AllMembers term, which the public visit methods return.
    getEnvironment().setSubject(AllMembers.make(new_level));
    return 0;
  }
  
}
