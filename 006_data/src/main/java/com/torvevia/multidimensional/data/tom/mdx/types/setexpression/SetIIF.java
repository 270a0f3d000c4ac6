/*
 * Represents an immutable conditional set node holding a logical condition and two alternative set
 * expressions. make stores the three children, computes the hash and passes the candidate to
 * factory.build; every setter and setChildAt returns a new node through make. toATerm and fromTerm
 * convert to and from an ATerm application named "SetIIF" with condition, e1, e2 as arguments 0 to
 * 2. The Visitable methods use the same order. Comparison and equivalence inspect the children
 * directly.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class SetIIF extends SetExpression implements Visitable {

  /**
   * Computed from the children when the node is built, then returned unchanged by hashCode().
   */
  private int hashCode;
  private SetIIF() {}
  
  /**
   * Null-child instance used only so the static fromTerm can call symbolName.
   */
  private static SetIIF proto = new SetIIF();
  /**
   * Any null child causes a NullPointerException when hashFunction reads its hash.
   */
  public static SetIIF make(LogicalExpression _condition, SetExpression _e1, SetExpression _e2) {      SetIIF newProto = new SetIIF() ;
     newProto.initHashCode( _condition, _e1, _e2);
    return ( SetIIF )factory.build(newProto);
  }

  /**
   * Accepts an already computed hash, which must agree with hashFunction for the same children.
   */
  private void init(LogicalExpression _condition, SetExpression _e1, SetExpression _e2, int hashCode) {
    this._condition = _condition;
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashCode;
  }
 /**
  * The fields are assigned before the hash is computed because hashFunction reads the fields, not
  * the parameters.
  */
 private void initHashCode(LogicalExpression _condition, SetExpression _e1, SetExpression _e2) {
    this._condition = _condition;
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashFunction();
  }

  
  public String symbolName() {
    return "SetIIF";
  }
  
  /**
   * The 3 here drives both the ATerm arity and the seed for c in hashFunction.
   */
  private int getArity() {
    return 3;
  }

  /**
   * The node itself is returned, since no shown method mutates it.
   */
  public SharedObject duplicate() {
    return ( SetIIF )this;
  }
  
  /**
   * Renders, for example, SetIIF(cond,x,y) in condition, e1, e2 order.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("SetIIF" + "(");
      getcondition().toStringBuilder(buffer);
                                  buffer.append(",");
                                    gete1().toStringBuilder(buffer);
                                  buffer.append(",");
                                    gete2().toStringBuilder(buffer);
                              buffer.append(")");
    return;
  }

  /**
   * Symbol names are compared first; against an Order the result is positive because "SetIIF"
   * sorts after "Order". Children are then compared in condition, e1, e2 order.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    SetIIF rhs = ( SetIIF )o;
    int _conditionCmp = this._condition.compareToLPO(rhs._condition);
    if (_conditionCmp != 0) { return _conditionCmp; }
    int _e1Cmp = this._e1.compareToLPO(rhs._e1);
    if (_e1Cmp != 0) { return _e1Cmp; }
    int _e2Cmp = this._e2.compareToLPO(rhs._e2);
    if (_e2Cmp != 0) { return _e2Cmp; }
    
    // Hit only if condition, e1 and e2 all compare equal on two distinct nodes.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Differing hashes settle the order by signed value, so hashes 0 and -1 give 1. Names and
   * children are consulted only when the hashes tie.
   */
  public int compareTo(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    if (this.hashCode() != rhsa.hashCode()) {
      return (this.hashCode() < rhsa.hashCode()) ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    SetIIF rhs = ( SetIIF )o;
    int _conditionCmp = this._condition.compareTo(rhs._condition);
    if (_conditionCmp != 0) { return _conditionCmp; }
    int _e1Cmp = this._e1.compareTo(rhs._e1);
    if (_e1Cmp != 0) { return _e1Cmp; }
    int _e2Cmp = this._e2.compareTo(rhs._e2);
    if (_e2Cmp != 0) { return _e2Cmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Every child must be the identical object for a match; children that are equal but separate
   * objects do not match.
   */
  public final boolean equivalent(SharedObject peer) {
    if (peer instanceof  SetIIF) {
      SetIIF _peer = ( SetIIF )peer;
      return ( (_condition ==_peer._condition) && (_e1 ==_peer._e1) && (_e2 ==_peer._e2)  );
    }
    return false;
  }
  
  public boolean isSetIIF() {
    return true;
  }

  private LogicalExpression _condition;
  public LogicalExpression getcondition(){
    return this._condition;
  }
  
  public SetExpression setcondition(LogicalExpression _condition) {
    return make(_condition ,this._e1 ,this._e2 );
  }
  private SetExpression _e1;
  public SetExpression gete1(){
    return this._e1;
  }
  
  /**
   * Returns a new node with e1 replaced; the condition and e2 carry over.
   */
  public SetExpression sete1(SetExpression _e1) {
    return make(this._condition ,_e1 ,this._e2 );
  }
  private SetExpression _e2;
  public SetExpression gete2(){
    return this._e2;
  }
  
  public SetExpression sete2(SetExpression _e2) {
    return make(this._condition ,this._e1 ,_e2 );
  }
  
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                     new aterm.ATerm[] {            getcondition().toATerm(),                                                                         gete1().toATerm(),                                                                         gete2().toATerm()});
  }

  /**
   * Returns null unless trm is an application named "SetIIF". Argument 0 is decoded as a
   * LogicalExpression, and arguments 1 and 2 as SetExpressions.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make( (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression)  com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression.fromTerm(appl.getArgument(0)) ,                     (com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(1)) ,                     (com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(2)) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Slot 0 is the condition, slot 1 is e1 and slot 2 is e2; other indexes throw
   * IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._condition;
      case 1: return this._e1;
      case 2: return this._e2;
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Slots 1 and 2 both cast to SetExpression, so passing the wrong index with a set silently
   * replaces the other branch rather than failing.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        return make((LogicalExpression) child, this._e1, this._e2);
      case 1:
        return make(this._condition, (SetExpression) child, this._e2);
      case 2:
        return make(this._condition, this._e1, (SetExpression) child);
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly three children, condition first; a wrong sort in a slot throws
   * ClassCastException.
   */
  public Visitable setChildren(Visitable[] children) {
  if(children.length ==3) {
    return make((LogicalExpression) children[0], (SetExpression) children[1], (SetExpression) children[2]);
      } else {
          throw new IndexOutOfBoundsException();
        }
  }

  /**
   * Each call allocates a new array, so changing it does not affect the node.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[3];
    args[0] = this._condition;
    args[1] = this._e1;
    args[2] = this._e2;
    return args;
  }

  // mixes the arity and the children's hash codes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -985952768;
    c = getArity();
    // With i starting at 2, the condition's hash is shifted left 16 bits, e1's 8 and e2's 0, so
    // swapping e1 and e2 usually changes the hash.
    int i=2;
    a += (this._condition.hashCode() << (8 * i--) );
    a += (this._e1.hashCode() << (8 * i--) );
    a += (this._e2.hashCode() << (8 * i--) );
    // Three rounds of subtract, subtract and xor-shift spread the inputs across a, b and c; c is
    // the final value.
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
