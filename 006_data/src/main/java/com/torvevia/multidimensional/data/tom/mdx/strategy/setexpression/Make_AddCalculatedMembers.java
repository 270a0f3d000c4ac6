/*
 * Wraps the set expression produced by one child strategy in an AddCalculatedMembers term. The
 * environment path runs the child against a shared Environment and picks up its result from the
 * subject. visitLight instead calls the child directly on the given object and builds the term
 * from its return value. An Environment must be attached before visit(Introspector) runs, because
 * that method reads and writes the subject through getEnvironment.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_AddCalculatedMembers implements Strategy {
    protected Environment environment;
    public void setEnvironment(Environment env) {
        this.environment = env;
    }
    /**
     * Throws rather than returning null, so calling visit(Introspector) without an attached
     * environment fails at the first subject access.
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
                return this._set; 
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Only index 0 exists, and it replaces the child in place. The argument is cast to Strategy,
     * so passing a plain term throws ClassCastException.
     */
    public Visitable setChildAt(int index, Visitable child) {
        switch (index) {
            case 0:
                this._set=(Strategy)child;
                return this;
            default:
                throw new IndexOutOfBoundsException();
        }
    }
    public Visitable[] getChildren() {
        return new Visitable[]{ this._set };
    }
    /**
     * Reads only children[0]. An empty array throws ArrayIndexOutOfBoundsException, and any
     * further entries are ignored.
     */
    public Visitable setChildren(Visitable[] children) {
        this._set=(Strategy)children[0]; ;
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
     * Starts from a fresh Environment rooted at any. On success the root of that environment is
     * returned, and a nonzero status becomes a VisitFailure.
     */
    public Object visit(Object any, Introspector i) throws VisitFailure {
        AbstractStrategy.init(this,new Environment());
        getEnvironment().setRoot(any);
        if(visit(i) == 0) {
            return getEnvironment().getRoot();
        }
        throw new VisitFailure();
    }
  private Strategy _set;
  public Make_AddCalculatedMembers(Strategy _set) { 
    this._set=_set;
  }
  /**
   * Bypasses the environment. The child receives the same object, and its return value must be a
   * SetExpression or the cast throws ClassCastException. A VisitFailure from the child propagates
   * unchanged.
   */
  public Object visitLight(Object any, Introspector i) throws VisitFailure {
    SetExpression new_set=(SetExpression)_set.visit(any, i);
    return AddCalculatedMembers.make(new_set);
  }
  public int visit(Introspector i) {
    // The subject the child leaves behind is taken as its result. The order matters: it must run
    // before the subject is read.
    int status = _set.visit(i);
    if (status != 0) { return status; }
    SetExpression new_set=(SetExpression)getEnvironment().getSubject();
    getEnvironment().setSubject(AddCalculatedMembers.make(new_set));
    return 0;
  }
  
}
