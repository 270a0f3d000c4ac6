/*
 * Builds a MemberProperty node from three sub-strategies, whose results must be a
 * MemberExpression, a DimensionProperty and a TypedFlag, in that order. In the environment path,
 * each child runs against the same saved input subject, and its output is read from the subject
 * before the next child runs; MemberProperty.make then replaces the subject. visitLight calls each
 * child directly on the input object and combines the three return values. The accessors expose
 * the children at indexes 0, 1 and 2 in the same order the constructor takes them.
 */
package com.torvevia.multidimensional.data.tom.mdx.strategy.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberProperty;

import tom.library.sl.AbstractStrategy;
import tom.library.sl.Environment;
import tom.library.sl.Introspector;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;
import tom.library.sl.VisitableIntrospector;

public class Make_MemberProperty implements Strategy {
	protected Environment environment;
	private Strategy _memberExpression;
	private Strategy _property;
	private Strategy _typed;
	public Make_MemberProperty(Strategy _memberExpression, Strategy _property, Strategy _typed) {
		super();
		this._memberExpression = _memberExpression;
		this._property = _property;
		this._typed = _typed;
	}
	public void setEnvironment(Environment env) {
		environment = env;
	}
	public Environment getEnvironment() {
		if (environment != null) {
			return environment;
		}
		throw new RuntimeException("environment not initialized");
	}
	public Visitable visit(Environment envt) throws VisitFailure {
		return (Visitable) visit(envt, VisitableIntrospector.getInstance());
	}
	public Visitable visit(Visitable any) throws VisitFailure {
		return (Visitable) visit(any, VisitableIntrospector.getInstance());
	}
	public Visitable visitLight(Visitable any) throws VisitFailure {
		return (Visitable) visitLight(any, VisitableIntrospector.getInstance());
	}
	/**
	 * init must run before visit(i) because getEnvironment throws while no environment is set; a
	 * status of 0 returns the subject, anything else throws VisitFailure.
	 */
	public Object visit(Environment envt, Introspector i) throws VisitFailure {
		AbstractStrategy.init(this, envt);
		int status = visit(i);
		if (status == 0) {
			return environment.getSubject();
		}
		throw new VisitFailure();
	}
	public Object visit(Object any, Introspector i) throws VisitFailure {
		AbstractStrategy.init(this, new Environment());
		getEnvironment().setRoot(any);
		int status = visit(i);
		if (status == 0) {
			return getEnvironment().getRoot();
		}
		throw new VisitFailure();
	}
    /**
     * Each child overwrites the environment subject, so each result must be read before the next
     * child runs; reordering these pairs would mix up arguments.
     */
    public int visit(Introspector i) {
      // The input subject is kept so _property and _typed see the original input rather than the
      // previous child's result.
      Object subject = getEnvironment().getSubject();
      int status = _memberExpression.visit(i);
      if (status != 0) { return status; }
			MemberExpression new_memberExpression = (MemberExpression) getEnvironment().getSubject();
      // Restoring the subject here and before _typed gives all three children the same starting
      // point.
      getEnvironment().setSubject(subject);
      status = _property.visit(i);
      if (status != 0) { return status; }
			DimensionProperty new_property = (DimensionProperty) getEnvironment().getSubject();
      getEnvironment().setSubject(subject);
      status = _typed.visit(i);
      // A failure in any of the three children returns its status at once, so later children are
      // skipped and no node is built.
      if (status != 0) { return status; }
			TypedFlag new_typed = (TypedFlag) getEnvironment().getSubject();
			getEnvironment().setSubject(MemberProperty.make(new_memberExpression, new_property, new_typed));
    return 0;
  }
/**
 * Children run in the order _memberExpression, _property, _typed, each on v; the first
 * VisitFailure stops the rest.
 */
public Object visitLight(Object v, Introspector i) throws VisitFailure {
MemberExpression new_memberExpression = (MemberExpression) _memberExpression.visit(v, i);
DimensionProperty new_property = (DimensionProperty) _property.visit(v, i);
TypedFlag new_typed = (TypedFlag) _typed.visit(v, i);
  return MemberProperty.make(new_memberExpression, new_property, new_typed); 	}
	public int getChildCount() {
		return 3;
	}
  public Visitable getChildAt(int index) {
	  switch (index) {
		case 0:
			return _memberExpression;
    case 1:
      return _property;
    case 2:
      return _typed;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	/**
	 * Indexes 0 to 2 replace a child in place and return this; any other index throws.
	 */
	public Visitable setChildAt(int index, Visitable child) {
	  switch (index) {
		case 0:
			_memberExpression = (Strategy) child;
			return this;
    case 1:
      _property = (Strategy) child;
      return this;
    case 2:
      _typed = (Strategy) child;
      return this;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	public Visitable[] getChildren() {
	   Visitable[] proj = new Visitable[3];
		proj[0] = _memberExpression;
  proj[1] = _property;
  proj[2] = _typed;
	   return proj;
        }
	/**
	 * Reads children[0] to children[2]: an array shorter than three throws, extra entries are
	 * ignored, and a non-Strategy entry fails its cast.
	 */
	public Visitable setChildren(Visitable[] children) {
	   _memberExpression = (Strategy) children[0];
  _property = (Strategy) children[1];
  _typed = (Strategy) children[2];
	   return this;
        }
}
