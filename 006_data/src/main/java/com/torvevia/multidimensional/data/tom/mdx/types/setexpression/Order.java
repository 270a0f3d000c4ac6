/*
 * Represents an immutable set-expression node with three children: a source set, a scalar key
 * expression and an order flag. Nodes are made only through make, which stores the children,
 * computes the hash once and returns what factory.build gives back. Every setter and setChildAt
 * builds a new node the same way instead of changing this one. toATerm and fromTerm convert to and
 * from an ATerm application named "Order", with children in set, expr, flag order. The Visitable
 * methods expose the same three slots as indexes 0 to 2.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class Order extends SetExpression implements Visitable {

  /**
   * Hash cached once by initHashCode and returned unchanged by hashCode(), so the children must
   * not change after construction.
   */
  private int hashCode;
  /**
   * Private so outside code can get nodes only through make.
   */
  private Order() {}
  
  /**
   * Prototype with null children; fromTerm uses it only to read symbolName.
   */
  private static Order proto = new Order();
  /**
   * A null child fails with NullPointerException inside hashFunction, before factory.build is
   * reached.
   */
  public static Order make(SetExpression _set, ScalarExpression _expr, OrderFlag _orderFlag) {      Order newProto = new Order() ;
     newProto.initHashCode( _set, _expr, _orderFlag);
    return ( Order )factory.build(newProto);
  }

  /**
   * Takes a precomputed hash instead of calling hashFunction, so the value passed must equal what
   * hashFunction gives for these children, or hashCode and compareTo disagree.
   */
  private void init(SetExpression _set, ScalarExpression _expr, OrderFlag _orderFlag, int hashCode) {
    this._set = _set;
    this._expr = _expr;
    this._orderFlag = _orderFlag;
    this.hashCode = hashCode;
  }
 /**
  * The children are assigned before hashFunction runs because it reads them through the fields.
  */
 private void initHashCode(SetExpression _set, ScalarExpression _expr, OrderFlag _orderFlag) {
    this._set = _set;
    this._expr = _expr;
    this._orderFlag = _orderFlag;
    this.hashCode = hashFunction();
  }

  
  public String symbolName() {
    return "Order";
  }
  
  /**
   * The value 3 feeds both the ATerm function symbol in toATerm and the starting c in
   * hashFunction.
   */
  private int getArity() {
    return 3;
  }

  /**
   * Returns this node itself, which works because no shown method alters a node after make.
   */
  public SharedObject duplicate() {
    return ( Order )this;
  }
  
  /**
   * Writes, for example, Order(a,b,c), with each child rendered by its own toStringBuilder and no
   * spaces.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Order" + "(");
      getset().toStringBuilder(buffer);
                                  buffer.append(",");
                                    getexpr().toStringBuilder(buffer);
                                  buffer.append(",");
                                    getorderFlag().toStringBuilder(buffer);
                              buffer.append(")");
    return;
  }

  /**
   * Orders by symbol name first, then child by child. For example, an Order against a
   * PeriodsToDate returns a negative value, since "Order" sorts before "PeriodsToDate". The cast
   * to Order is reached only after the names match, and a non-mdxAbstractType argument throws
   * ClassCastException.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    Order rhs = ( Order )o;
    int _setCmp = this._set.compareToLPO(rhs._set);
    if (_setCmp != 0) { return _setCmp; }
    int _exprCmp = this._expr.compareToLPO(rhs._expr);
    if (_exprCmp != 0) { return _exprCmp; }
    int _orderFlagCmp = this._orderFlag.compareToLPO(rhs._orderFlag);
    if (_orderFlagCmp != 0) { return _orderFlagCmp; }
    
    // Reached only when all three children compare equal yet the two nodes are different objects.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Nodes with different hash codes are ranked by signed int value alone; hashes -4 and 7 give -1
   * without looking at names or children. Only hash ties fall through to the name and child
   * comparisons.
   */
  public int compareTo(Object o) {
    mdxAbstractType rhsa = (mdxAbstractType) o;
    if (rhsa == this) { return 0; }
    if (this.hashCode() != rhsa.hashCode()) {
      return (this.hashCode() < rhsa.hashCode()) ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo( rhsa.symbolName() );
    if (symbCmp != 0) { return symbCmp; }
    Order rhs = ( Order )o;
    int _setCmp = this._set.compareTo(rhs._set);
    if (_setCmp != 0) { return _setCmp; }
    int _exprCmp = this._expr.compareTo(rhs._expr);
    if (_exprCmp != 0) { return _exprCmp; }
    int _orderFlagCmp = this._orderFlag.compareTo(rhs._orderFlag);
    if (_orderFlagCmp != 0) { return _orderFlagCmp; }
    
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared with ==, so two nodes are equivalent only when they hold the very same
   * child objects, not merely equal ones.
   */
  public final boolean equivalent(SharedObject peer) {
    if (peer instanceof  Order) {
      Order _peer = ( Order )peer;
      return ( (_set ==_peer._set) && (_expr ==_peer._expr) && (_orderFlag ==_peer._orderFlag)  );
    }
    return false;
  }
  
  public boolean isOrder() {
    return true;
  }

  private SetExpression _set;
  public SetExpression getset(){
    return this._set;
  }
  
  /**
   * Returns a new node with only the set replaced; this node keeps its old set.
   */
  public SetExpression setset(SetExpression _set) {
    return make(_set ,this._expr ,this._orderFlag );
  }
  private ScalarExpression _expr;
  public ScalarExpression getexpr(){
    return this._expr;
  }
  
  public SetExpression setexpr(ScalarExpression _expr) {
    return make(this._set ,_expr ,this._orderFlag );
  }
  private OrderFlag _orderFlag;
  public OrderFlag getorderFlag(){
    return this._orderFlag;
  }
  
  public SetExpression setorderFlag(OrderFlag _orderFlag) {
    return make(this._set ,this._expr ,_orderFlag );
  }
  
  /**
   * Children go in set, expr, orderFlag order, the same order fromTerm reads them back.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                     new aterm.ATerm[] {            getset().toATerm(),                                                                         getexpr().toATerm(),                                                                         getorderFlag().toATerm()});
  }

  /**
   * Returns null when trm is not an application or its name is not "Order". Otherwise each
   * argument is decoded by its sort's own fromTerm and the node is rebuilt through make. Only the
   * name is checked here.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make( (com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)  com.torvevia.multidimensional.data.tom.mdx.types.SetExpression.fromTerm(appl.getArgument(0)) ,                     (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression)  com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(1)) ,                     (com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag)  com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag.fromTerm(appl.getArgument(2)) );
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Slots are 0 for the set, 1 for the expression and 2 for the flag, matching toATerm and
   * setChildAt; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return this._set;
      case 1: return this._expr;
      case 2: return this._orderFlag;
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Casts the child to the sort of its slot, so a child of the wrong sort throws
   * ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable child) {
    switch (index) {
      case 0:
        return make((SetExpression) child, this._expr, this._orderFlag);
      case 1:
        return make(this._set, (ScalarExpression) child, this._orderFlag);
      case 2:
        return make(this._set, this._expr, (OrderFlag) child);
      
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts exactly three children in slot order; any other length throws
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] children) {
  if(children.length ==3) {
    return make((SetExpression) children[0], (ScalarExpression) children[1], (OrderFlag) children[2]);
      } else {
          throw new IndexOutOfBoundsException();
        }
  }

  /**
   * Returns a fresh array on each call, so writing into it leaves this node unchanged.
   */
  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[3];
    args[0] = this._set;
    args[1] = this._expr;
    args[2] = this._orderFlag;
    return args;
  }

  // mixes the arity and the children's hash codes into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 819395328;
    c = getArity();
    // i counts down from 2, so the set's hash is shifted left 16 bits, the expression's 8 and the
    // flag's 0 before each is added into a. Bits pushed past bit 31 are lost.
    int i=2;
    a += (this._set.hashCode() << (8 * i--) );
    a += (this._expr.hashCode() << (8 * i--) );
    a += (this._orderFlag.hashCode() << (8 * i--) );
    // Three rounds of subtract, subtract and xor-shift spread the input bits across a, b and c; c
    // after the last round is the result.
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
