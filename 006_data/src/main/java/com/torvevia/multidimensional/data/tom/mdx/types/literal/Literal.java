/*
 * Builds immutable, shared term nodes pairing a ScalarType with the literal's text, and converts
 * them to text, ATerm form and a visitor's child array. The type child is itself a shared node
 * used directly, so equality, ordering, printing and ATerm conversion delegate to it, while the
 * text is interned and handled here. Every changed node comes from make, which sets both fields
 * and the hash before the factory returns the shared instance.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.literal;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * A typed literal value (number or string) in its MDX text form.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Literal extends com.torvevia.multidimensional.data.tom.mdx.types.Literal implements Visitable {
  private Literal() {}

  private int hashCode;
  private static Literal proto = new Literal();
  private ScalarType _type;
  private String _value;

  public static Literal make(ScalarType _type, String _value) {
    Literal newProto = new Literal();
    // Only the returned object is the shared node; this candidate is thrown away when an equal one
    // already exists.
    newProto.initHashCode(_type, _value);
    return (Literal) factory.build(newProto);
  }

  private void initHashCode(ScalarType _type, String _value) {
    this._type = _type;
    // Interned so that equivalent can compare the text by ==; a null value throws
    // NullPointerException here, and a null type fails later in hashFunction.
    this._value = _value.intern();
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Literal";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Literal(");
    // The type prints through its own toStringBuilder and the text follows quoted, so text 12.5
    // ends the output as ,"12.5").
    _type.toStringBuilder(buffer);
    buffer.append(",");
    appendQuoted(buffer, _value);
    buffer.append(")");
  }

  /** Writes a text slot quoted, with quotes, backslashes and control characters escaped. */
  private static void appendQuoted(StringBuilder buffer, String s) {
    buffer.append('"');
    // Example: it's becomes "it\'s" and a newline becomes \n; other characters are copied
    // unchanged.
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Literal tco = (Literal) ao;
    // The type's own compareToLPO orders the types, then the text orders by String.compareTo, so
    // "10" sorts before "9".
    int _typeCmp = _type.compareToLPO(tco._type);
    if (_typeCmp != 0) {
      return _typeCmp;
    }
    int _valueCmp = _value.compareTo(tco._value);
    if (_valueCmp != 0) {
      return _valueCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // The hash comes first, compared as signed ints, which gives a quick order unrelated to type
    // or text; only hash ties reach the field walk.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Literal tco = (Literal) ao;
    int _typeCmp = _type.compareTo(tco._type);
    if (_typeCmp != 0) {
      return _typeCmp;
    }
    int _valueCmp = _value.compareTo(tco._value);
    if (_valueCmp != 0) {
      return _valueCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Literal) {
      Literal peer = (Literal) obj;
      return _type == peer._type && _value == peer._value;
    }
    return false;
  }

  @Override
  public boolean isLiteral() {
    return true;
  }

  @Override
  public ScalarType gettype() {
    return _type;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.Literal settype(ScalarType set_arg) {
    // Returns the shared node for the new type; this node is unchanged.
    return make(set_arg, _value);
  }

  @Override
  public String getvalue() {
    return _value;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.Literal setvalue(String set_arg) {
    return make(_type, set_arg);
  }

  public ATerm toATerm() {
    // The type converts through its own toATerm, and the text becomes a quoted zero-arity symbol
    // that fromTerm reads back by name.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        gettype().toATerm(),
        atermFactory.makeAppl(atermFactory.makeAFun(getvalue(), 0, true)) });
  }

  /** Returns null when the term is not Literal, so the sort can try its next constructor. */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Literal fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Argument 0 is decoded by ScalarType.fromTerm; argument 1 must be an application, or a
        // ClassCastException follows.
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarType.fromTerm(appl.getArgument(0)),
            ((ATermAppl) appl.getArgument(1)).getName());
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      // The type is returned as is because it is already Visitable; only the text needs a
      // VisitableBuiltin wrapper.
      case 0: return _type;
      case 1: return new VisitableBuiltin<String>(_value);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return make((ScalarType) v, _value);
      case 1: return make(_type, ((VisitableBuiltin<String>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    // Slots are type then text, in the same order as getChildren; any length other than 2 throws.
    return make((ScalarType) childs[0], ((VisitableBuiltin<String>) childs[1]).getBuiltin());
  }

  public Visitable[] getChildren() {
    return new Visitable[] { _type, new VisitableBuiltin<String>(_value) };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xddcc6b00;
    c = getArity();
    // The type hash shifted left 8 bits plus the text hash fold into a, with wrapping int
    // arithmetic; b is this class's own constant and c starts at the arity, and nine subtract and
    // xor-shift rounds then mix them into c.
    a += (_type.hashCode() << 8);
    a += _value.hashCode();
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
