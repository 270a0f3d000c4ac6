/*
 * Holds one calculated member of a WITH clause as an immutable term node with five slots: two text
 * slots and three child expressions. Nodes are built by make, which interns the text slots,
 * computes the hash once and passes the filled prototype to factory.build; the setters, setChildAt
 * and setChildren all go back through make, so changing a slot yields another node and leaves this
 * one as it was. toATerm and fromTerm convert to and from the ATerm form, and getChildAt and
 * setChildAt expose the five slots to visitors in slot order, with text wrapped in
 * VisitableBuiltin.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.calculateditem;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * A calculated member of the WITH clause: name, caption, value expression, solve order and format string.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class CalculatedMember extends CalculatedItem implements Visitable {
  private CalculatedMember() {}

  private int hashCode;
  /**
   * Used by fromTerm only to read the symbol name from a static method; its slots stay null and
   * its hash 0, so printing or comparing it would throw NullPointerException.
   */
  private static CalculatedMember proto = new CalculatedMember();
  private String _name;
  private String _caption;
  private ScalarExpression _expr;
  private SolveOrderExpression _solveOrder;
  private FormatStringExpression _formatString;

  /**
   * Slots are not checked: a null name or caption throws NullPointerException at intern, and a
   * null child throws when hashFunction reads its hash, so the exception comes before build is
   * reached.
   */
  public static CalculatedMember make(String _name, String _caption, ScalarExpression _expr, SolveOrderExpression _solveOrder, FormatStringExpression _formatString) {
    CalculatedMember newProto = new CalculatedMember();
    newProto.initHashCode(_name, _caption, _expr, _solveOrder, _formatString);
    return (CalculatedMember) factory.build(newProto);
  }

  private void initHashCode(String _name, String _caption, ScalarExpression _expr, SolveOrderExpression _solveOrder, FormatStringExpression _formatString) {
    // Interning makes equal text the same String reference, which equivalent relies on when it
    // compares the text slots with ==.
    this._name = _name.intern();
    this._caption = _caption.intern();
    this._expr = _expr;
    this._solveOrder = _solveOrder;
    this._formatString = _formatString;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "CalculatedMember";
  }

  private int getArity() {
    return 5;
  }

  /**
   * Nodes never change after make, so the node itself serves as its copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Writes the term form, for example CalculatedMember("Profit","Net profit",e,s,f) where e, s and
   * f stand for the children's own text; the text slots go through appendQuoted.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("CalculatedMember(");
    appendQuoted(buffer, _name);
    buffer.append(",");
    appendQuoted(buffer, _caption);
    buffer.append(",");
    _expr.toStringBuilder(buffer);
    buffer.append(",");
    _solveOrder.toStringBuilder(buffer);
    buffer.append(",");
    _formatString.toStringBuilder(buffer);
    buffer.append(")");
  }

  /** Writes a text slot quoted, with quotes, backslashes and control characters escaped. */
  private static void appendQuoted(StringBuilder buffer, String s) {
    // For a name a"b the output is "a\"b": the quote gains a backslash, and a newline would become
    // the two characters backslash and n.
    buffer.append('"');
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

  /**
   * Orders by symbol name, then slot by slot in declaration order: text with String.compareTo and
   * children with their own compareToLPO. When all five slots compare equal but the objects
   * differ, it throws instead of returning 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // Equal symbol names are taken to mean the same class; another class using this symbol name
    // would throw ClassCastException here.
    CalculatedMember tco = (CalculatedMember) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    int _captionCmp = _caption.compareTo(tco._caption);
    if (_captionCmp != 0) {
      return _captionCmp;
    }
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if (_exprCmp != 0) {
      return _exprCmp;
    }
    int _solveOrderCmp = _solveOrder.compareToLPO(tco._solveOrder);
    if (_solveOrderCmp != 0) {
      return _solveOrderCmp;
    }
    int _formatStringCmp = _formatString.compareToLPO(tco._formatString);
    if (_formatStringCmp != 0) {
      return _formatStringCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Same slot order as compareToLPO, but the cached hashes are compared first, so the order
   * follows hash values, not content: a node with hash 3 sorts before one with hash 7 whatever
   * their names. Slots are compared only when the hashes tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    CalculatedMember tco = (CalculatedMember) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    int _captionCmp = _caption.compareTo(tco._caption);
    if (_captionCmp != 0) {
      return _captionCmp;
    }
    int _exprCmp = _expr.compareTo(tco._expr);
    if (_exprCmp != 0) {
      return _exprCmp;
    }
    int _solveOrderCmp = _solveOrder.compareTo(tco._solveOrder);
    if (_solveOrderCmp != 0) {
      return _solveOrderCmp;
    }
    int _formatStringCmp = _formatString.compareTo(tco._formatString);
    if (_formatStringCmp != 0) {
      return _formatStringCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof CalculatedMember) {
      CalculatedMember peer = (CalculatedMember) obj;
      return _name == peer._name && _caption == peer._caption && _expr == peer._expr && _solveOrder == peer._solveOrder && _formatString == peer._formatString;
    }
    return false;
  }

  @Override
  public boolean isCalculatedMember() {
    return true;
  }

  @Override
  public String getname() {
    return _name;
  }

  /**
   * Each setter returns a new node from make with one slot replaced; the caller has to keep the
   * returned value, since this node keeps the old slot.
   */
  @Override
  public CalculatedItem setname(String set_arg) {
    return make(set_arg, _caption, _expr, _solveOrder, _formatString);
  }

  @Override
  public String getcaption() {
    return _caption;
  }

  @Override
  public CalculatedItem setcaption(String set_arg) {
    return make(_name, set_arg, _expr, _solveOrder, _formatString);
  }

  @Override
  public ScalarExpression getexpr() {
    return _expr;
  }

  @Override
  public CalculatedItem setexpr(ScalarExpression set_arg) {
    return make(_name, _caption, set_arg, _solveOrder, _formatString);
  }

  @Override
  public SolveOrderExpression getsolveOrder() {
    return _solveOrder;
  }

  @Override
  public CalculatedItem setsolveOrder(SolveOrderExpression set_arg) {
    return make(_name, _caption, _expr, set_arg, _formatString);
  }

  @Override
  public FormatStringExpression getformatString() {
    return _formatString;
  }

  @Override
  public CalculatedItem setformatString(FormatStringExpression set_arg) {
    return make(_name, _caption, _expr, _solveOrder, set_arg);
  }

  /**
   * Name and caption become quoted zero-argument function symbols (the true flag), which fromTerm
   * reads back with getName; the three children convert themselves.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        atermFactory.makeAppl(atermFactory.makeAFun(getname(), 0, true)),
        atermFactory.makeAppl(atermFactory.makeAFun(getcaption(), 0, true)),
        getexpr().toATerm(),
        getsolveOrder().toATerm(),
        getformatString().toATerm() });
  }

  /** Returns null when the term is not CalculatedMember, so the sort can try its next constructor. */
  public static CalculatedItem fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the symbol name is tested, not the arity; arguments are then read by position, and
      // arguments 0 and 1 are cast to ATermAppl, so a non-application there throws
      // ClassCastException.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            ((ATermAppl) appl.getArgument(0)).getName(),
            ((ATermAppl) appl.getArgument(1)).getName(),
            com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(2)),
            com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression.fromTerm(appl.getArgument(3)),
            com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression.fromTerm(appl.getArgument(4)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 5;
  }

  /**
   * Text slots are wrapped in a new VisitableBuiltin on each call, so two calls for index 0 return
   * different objects; an index outside 0 to 4 throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return new VisitableBuiltin<String>(_name);
      case 1: return new VisitableBuiltin<String>(_caption);
      case 2: return _expr;
      case 3: return _solveOrder;
      case 4: return _formatString;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    // A value of the wrong kind for the index throws ClassCastException; the result is a new node,
    // and this one is unchanged.
    switch (index) {
      case 0: return make(((VisitableBuiltin<String>) v).getBuiltin(), _caption, _expr, _solveOrder, _formatString);
      case 1: return make(_name, ((VisitableBuiltin<String>) v).getBuiltin(), _expr, _solveOrder, _formatString);
      case 2: return make(_name, _caption, (ScalarExpression) v, _solveOrder, _formatString);
      case 3: return make(_name, _caption, _expr, (SolveOrderExpression) v, _formatString);
      case 4: return make(_name, _caption, _expr, _solveOrder, (FormatStringExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // All five children are needed, in slot order; any other count throws before any cast is
    // tried.
    if (childs.length != 5) {
      throw new IndexOutOfBoundsException();
    }
    return make(((VisitableBuiltin<String>) childs[0]).getBuiltin(), ((VisitableBuiltin<String>) childs[1]).getBuiltin(), (ScalarExpression) childs[2], (SolveOrderExpression) childs[3], (FormatStringExpression) childs[4]);
  }

  public Visitable[] getChildren() {
    return new Visitable[] { new VisitableBuiltin<String>(_name), new VisitableBuiltin<String>(_caption), _expr, _solveOrder, _formatString };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xe014b000;
    c = getArity();
    // The name feeds b, and the other four slots feed a, shifted left by 24, 16, 8 and 0 bits; c
    // starts at the arity, 5.
    b += _name.hashCode();
    a += (_caption.hashCode() << 24);
    a += (_expr.hashCode() << 16);
    a += (_solveOrder.hashCode() << 8);
    a += _formatString.hashCode();
    // Nine rounds of subtract, shift and xor spread the bits of a, b and c over each other, and c
    // becomes the hash. Children contribute their cached hashes, so equal slots give equal hashes;
    // changing the shifts or the slot order changes every hash and so the compareTo order.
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
