/*
 * Holds an immutable "not equal" test between two scalar expressions as one node of a term tree.
 * make stores the two children and computes and caches a hash from them. It then passes the new
 * instance to the shared factory and returns what the factory gives back. Setters and the visitor
 * replacement methods never change a node; they build a new one through make. The node converts to
 * and from an ATerm application named NEQ, prints as NEQ(x,y) and exposes its two children by
 * index for generic traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NEQ extends LogicalExpression implements Visitable  {

  private NEQ() {}
  private int hashCode;
  /**
   * This instance is used only by fromTerm, to read the symbol name without building a real node.
   */
  private static NEQ proto = new NEQ();
  private ScalarExpression _e1;
  private ScalarExpression _e2;

  public static NEQ make(ScalarExpression _e1, ScalarExpression _e2) {
    NEQ newProto = new NEQ();
    {{newProto.initHashCode(_e1,_e2);}}
    return (NEQ) factory.build(newProto);

  }

  private void init(ScalarExpression _e1, ScalarExpression _e2, int hashCode) {
    this._e1=_e1;
    this._e2=_e2;
    this.hashCode = hashCode;
  }
  private void initHashCode(ScalarExpression _e1, ScalarExpression _e2) {
    this._e1=_e1;
    this._e2=_e2;
    // The fields are assigned first because hashFunction reads them through gete1 and gete2; a
    // null child makes it throw NullPointerException.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NEQ";
  }

  private int getArity() {
    return 2;
  }
  
  public SharedObject duplicate() {
    // Returns this rather than a copy, since the setters build new nodes instead of changing an
    // existing one.
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  
    buffer.append("NEQ(");
    _e1.toStringBuilder(buffer);
    buffer.append(",");
    _e2.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;

    if (ao == this) { return 0; }

    int c;
    // Symbol names are compared first as strings, so any NEQ sorts before any NOT ('E' < 'O')
    // whatever their children.
    if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
    NEQ tco = (NEQ)ao;
    if ((c=_e1.compareToLPO(tco._e1)) != 0) {return c;}
    if ((c=_e2.compareToLPO(tco._e2)) != 0) {return c;}
    // Reached only when both children compare as equal but the two nodes are different instances.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }
    // Orders by cached hash first, for example 5 against 9 gives -1, and falls back to name and
    // children only when the hashes match.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    else{
      int c;
      if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
      NEQ tco = (NEQ)ao;
      if ((c=_e1.compareTo(tco._e1)) != 0) {return c;}
      if ((c=_e2.compareTo(tco._e2)) != 0) {return c;}
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {return hashCode;}
  public final boolean equivalent(SharedObject o) {
    if(o instanceof NEQ) {
      NEQ peer = (NEQ) o;
      // Children are compared by reference, so two nodes match only when they hold the very same
      // child objects.
      return peer._e1==this._e1 && peer._e2==this._e2;
    } else {
      return false;
    }
  }

  public boolean isNEQ() {return true;}

  public ScalarExpression gete1()  { return _e1;}
  /**
   * Returns a new node built by make, and this node keeps its old e1.
   */
  public LogicalExpression sete1( ScalarExpression set_arg) {return make(set_arg, _e2);}

  public ScalarExpression gete2()  { return _e2;}
  public LogicalExpression sete2( ScalarExpression set_arg) {return make(_e1, set_arg);}
  public aterm.ATerm toATerm() {
     // The false argument makes the function symbol unquoted; both children are converted
     // recursively.
     return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] {gete1().toATerm(), gete2().toATerm()});
  }
  public static com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Gives null for anything that is not an application named NEQ; argument 0 becomes e1 and
      // argument 1 becomes e2.
      if(proto.symbolName().equals(appl.getName())) {
        return NEQ.make( (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression) ScalarExpression.fromTerm(appl.getArgument(0)), (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression) ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return gete1();
      case 1: return gete2();
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v that is not a ScalarExpression throws ClassCastException.
      case 0: return sete1((ScalarExpression)v);
      case 1: return sete2((ScalarExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = gete1();
    children[1] = gete2();
    return children;
  }
  public Visitable setChildren(Visitable[] children) {
    // Exactly two children are required, and any other length throws before any cast is made.
    if (children.length != 2) {
      throw new IndexOutOfBoundsException();
    }
    ScalarExpression gete1= (ScalarExpression) children[0];
    ScalarExpression gete2= (ScalarExpression) children[1];
    return  make(gete1,gete2); 
  }

  // mixes the arity and the children's hash codes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // This is a seed that differs per class: OR and XOR use other values here, so nodes of
    // different kinds over the same children tend to get different hashes.
    b = 100975872;
    c = getArity();
    // e1's hash is shifted left by 8 before it is added, so swapping the operands usually changes
    // the result.
    a += gete1().hashCode()<<8;
    a += gete2().hashCode()<<0;

    // These steps mix the three words with wrapping int arithmetic; c after the last step is the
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
