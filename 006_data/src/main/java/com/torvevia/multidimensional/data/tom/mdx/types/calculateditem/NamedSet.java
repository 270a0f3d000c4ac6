/*
 * Represents one named-set entry as an immutable term with a text name and a SetExpression child.
 * make() interns the name, caches the hash and passes the candidate to the shared factory, which
 * matches it against existing instances through hashCode() and equivalent(). The setters,
 * setChildAt and setChildren all go back through make() instead of changing fields. toATerm() and
 * fromTerm() convert to and from an ATerm application with the same symbol and two arguments, and
 * toStringBuilder() prints the same shape as text. compareTo() orders by cached hash first, while
 * compareToLPO() orders by symbol and then by children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.calculateditem;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * A named set of the WITH clause.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class NamedSet extends CalculatedItem implements Visitable {
  private NamedSet() {}

  /**
   * Set once in initHashCode and only read afterwards, since no shown code writes the fields after
   * make().
   */
  private int hashCode;
  /**
   * Childless instance that fromTerm uses only to read symbolName().
   */
  private static NamedSet proto = new NamedSet();
  private String _name;
  private SetExpression _set;

  public static NamedSet make(String _name, SetExpression _set) {
    NamedSet newProto = new NamedSet();
    newProto.initHashCode(_name, _set);
    // Fields and hash must be filled in before build(), because the factory looks the candidate up
    // by hashCode() and equivalent(). The returned object may be an existing instance rather than
    // newProto.
    return (NamedSet) factory.build(newProto);
  }

  private void initHashCode(String _name, SetExpression _set) {
    // Interning lets equivalent() compare names with ==. A null name throws NullPointerException
    // here.
    this._name = _name.intern();
    this._set = _set;
    // Runs last because hashFunction() reads both fields.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NamedSet";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    // An immutable shared term can stand for its own copy.
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("NamedSet(");
    appendQuoted(buffer, _name);
    buffer.append(",");
    _set.toStringBuilder(buffer);
    buffer.append(")");
  }

  /** Writes a text slot quoted, with quotes, backslashes and control characters escaped. */
  private static void appendQuoted(StringBuilder buffer, String s) {
    buffer.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Example: a name x, tab, y is written as "x\ty", with a backslash followed by t instead of
      // the tab character.
      switch (c) {
        case '\n': buffer.append("\\n"); break;
        case '\t': buffer.append("\\t"); break;
        case '\b': buffer.append("\\b"); break;
        case '\r': buffer.append("\\r"); break;
        case '\f': buffer.append("\\f"); break;
        case '\\': buffer.append("\\\\"); break;
        case '\'': buffer.append("\\'"); break;
        case '\"': buffer.append("\\\""); break;
        default: buffer.append(c);
      }
    }
    buffer.append('"');
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Terms of different constructors are ordered by symbol name, so the cast below happens only
    // once both symbols are NamedSet.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    NamedSet tco = (NamedSet) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    // The set decides only when the names match, and it recurses with the same symbol-first order.
    int _setCmp = _set.compareToLPO(tco._set);
    if (_setCmp != 0) {
      return _setCmp;
    }
    // Reached only when two distinct objects have equal children.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash decides first, so the order is not by name. Sets named A and B are ordered by their
    // hashes, and the names matter only when the hashes collide.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    NamedSet tco = (NamedSet) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    int _setCmp = _set.compareTo(tco._set);
    if (_setCmp != 0) {
      return _setCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof NamedSet) {
      NamedSet peer = (NamedSet) obj;
      return _name == peer._name && _set == peer._set;
    }
    return false;
  }

  @Override
  public boolean isNamedSet() {
    return true;
  }

  @Override
  public String getname() {
    return _name;
  }

  @Override
  public CalculatedItem setname(String set_arg) {
    // The result is a new or shared instance, and this one keeps its name.
    return make(set_arg, _set);
  }

  @Override
  public SetExpression getset() {
    return _set;
  }

  @Override
  public CalculatedItem setset(SetExpression set_arg) {
    return make(_name, set_arg);
  }

  public ATerm toATerm() {
    // Applies the symbol to two arguments: the name as a quoted zero-arity constant, then the
    // set's own term, which is the layout fromTerm reads back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        atermFactory.makeAppl(atermFactory.makeAFun(getname(), 0, true)),
        getset().toATerm() });
  }

  /** Returns null when the term is not NamedSet, so the sort can try its next constructor. */
  public static CalculatedItem fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Argument 0 must be an application whose function name is the text. Any other kind of
        // term throws ClassCastException.
        return make(
            ((ATermAppl) appl.getArgument(0)).getName(),
            com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      // Wrapping the text lets traversals treat it as a leaf. A fresh wrapper is built on each
      // call.
      case 0: return new VisitableBuiltin<String>(_name);
      case 1: return _set;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Rebuilds through make(), so the result is a separate shared instance.
      case 0: return make(((VisitableBuiltin<String>) v).getBuiltin(), _set);
      case 1: return make(_name, (SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // Any array length other than two is rejected before any cast.
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    return make(((VisitableBuiltin<String>) childs[0]).getBuiltin(), (SetExpression) childs[1]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { new VisitableBuiltin<String>(_name), _set };
  }

  /**
   * Mixes the arity and both children's hashes through fixed shift-and-subtract rounds. Equal
   * children always yield equal hashes, which build() relies on.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x86292100;
    c = getArity();
    a += (_name.hashCode() << 8);
    a += _set.hashCode();
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    return c;
  }
}
