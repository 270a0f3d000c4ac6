/*
 * Holds an immutable disjunction of two logical expressions as a node of a term tree, so OR, XOR
 * and NOT nodes can nest inside it. make stores both children and caches a hash, then returns what
 * the shared factory builds from that instance. setle1, setle2 and the visitor replacement methods
 * build new nodes through make rather than changing this one. The node round-trips through an
 * ATerm application named OR, prints as OR(x,y) and exposes its children at indices 0 and 1.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class OR extends LogicalExpression implements Visitable  {

  private OR() {}
  private int hashCode;
  /**
   * This instance is used only by fromTerm, as the source of the symbol name.
   */
  private static OR proto = new OR();
  private LogicalExpression _le1;
  private LogicalExpression _le2;

  public static OR make(LogicalExpression _le1, LogicalExpression _le2) {
    OR newProto = new OR();
    {{newProto.initHashCode(_le1,_le2);}}
    return (OR) factory.build(newProto);

  }

  private void init(LogicalExpression _le1, LogicalExpression _le2, int hashCode) {
    this._le1=_le1;
    this._le2=_le2;
    this.hashCode = hashCode;
  }
  private void initHashCode(LogicalExpression _le1, LogicalExpression _le2) {
    this._le1=_le1;
    this._le2=_le2;
    // Children are assigned before hashFunction runs because it reads them through the getters; a
    // null child throws NullPointerException.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "OR";
  }

  private int getArity() {
    return 2;
  }
  
  public SharedObject duplicate() {
    // Returns this, because nodes are replaced rather than changed.
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  
    buffer.append("OR(");
    _le1.toStringBuilder(buffer);
    buffer.append(",");
    _le2.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;

    if (ao == this) { return 0; }

    int c;
    // The symbol name decides first, so OR sorts before XOR ('O' < 'X') regardless of children.
    if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
    OR tco = (OR)ao;
    if ((c=_le1.compareToLPO(tco._le1)) != 0) {return c;}
    if ((c=_le2.compareToLPO(tco._le2)) != 0) {return c;}
    // Reached only when both children compare as equal but the nodes are different instances.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }
    // The cached hash decides first, for example 7 against 4 gives 1; the name and then le1 and
    // le2 are compared only when the hashes match.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    else{
      int c;
      if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
      OR tco = (OR)ao;
      if ((c=_le1.compareTo(tco._le1)) != 0) {return c;}
      if ((c=_le2.compareTo(tco._le2)) != 0) {return c;}
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {return hashCode;}
  public final boolean equivalent(SharedObject o) {
    if(o instanceof OR) {
      OR peer = (OR) o;
      // Children are compared by reference, so OR(a,b) matches another OR only when it holds those
      // same a and b objects.
      return peer._le1==this._le1 && peer._le2==this._le2;
    } else {
      return false;
    }
  }

  public boolean isOR() {return true;}

  public LogicalExpression getle1()  { return _le1;}
  /**
   * Builds a new node through make with the given le1 and the current le2; this node is left as it
   * was.
   */
  public LogicalExpression setle1( LogicalExpression set_arg) {return make(set_arg, _le2);}

  public LogicalExpression getle2()  { return _le2;}
  public LogicalExpression setle2( LogicalExpression set_arg) {return make(_le1, set_arg);}
  public aterm.ATerm toATerm() {
     // The false argument makes the function symbol unquoted; each child is converted by its own
     // toATerm.
     return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] {getle1().toATerm(), getle2().toATerm()});
  }
  public static com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Gives null unless the name is OR; both arguments are decoded recursively as logical
      // expressions.
      if(proto.symbolName().equals(appl.getName())) {
        return OR.make( (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) LogicalExpression.fromTerm(appl.getArgument(0)), (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) LogicalExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return getle1();
      case 1: return getle2();
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v that is not a LogicalExpression throws ClassCastException.
      case 0: return setle1((LogicalExpression)v);
      case 1: return setle2((LogicalExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = getle1();
    children[1] = getle2();
    return children;
  }
  public Visitable setChildren(Visitable[] children) {
    // Only an array of exactly two children is accepted.
    if (children.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    LogicalExpression getle1= (LogicalExpression) children[0];
    LogicalExpression getle2= (LogicalExpression) children[1];
    return  make(getle1,getle2); 
  }

  // mixes the arity and the children's hash codes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // Per-class seed: NEQ and XOR use other values here, which keeps the hashes of different node
    // kinds over the same children apart.
    b = -1629950208;
    c = getArity();
    // le1's hash is shifted left 8 before it is added, so OR(x,y) and OR(y,x) usually hash
    // differently.
    a += getle1().hashCode()<<8;
    a += getle2().hashCode()<<0;

    // Three wrapping rounds of subtract, shift and xor mix a, b and c, and the final c is the
    // hash.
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
