/*
 * Wraps a single SetExpression child in an immutable node of the same set-expression family, so
 * these nodes can nest to any depth. make sets the child, caches the hash and passes the instance
 * to factory.build. setset and setChildAt return new nodes through make. Printing, ATerm
 * conversion and both orderings recurse into the child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NonEmpty extends SetExpression 
                            implements Visitable {
  
  private NonEmpty() {
  }

  public static NonEmpty make(SetExpression _set) {
    NonEmpty newProto = new NonEmpty();

    // hashCode returns only the value cached here, so it must be set before factory.build is
    // called.
    newProto.initHashCode(_set);
    return (NonEmpty) factory.build(newProto);
  }

  /**
   * Lets fromTerm compare the incoming name with NonEmpty without creating a node through make.
   */
  private static NonEmpty proto = new NonEmpty();

  private int hashCode; // cached hash code 
  private SetExpression _set; 
  private void init(SetExpression _set, int hashCode) {
    this._set = _set;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set) {
    this._set = _set;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NonEmpty";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Returns this. After make, nothing here writes to _set or hashCode again, so sharing the
   * instance gives the same state as copying it.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append( "NonEmpty" ); 
    buffer.append( '(' );
    _set.toStringBuilder(buffer);
    buffer.append( ')' );
  }

  /*
  * The hashCode method
  */
  protected int hashFunction() {
     int a, b, c;
     // perform the mixing operation
     // on a,b,c
     a = -1640531527;
     // Same mixing as the other set-expression classes, but b starts from this class's own
     // constant. A NonEmpty and a Members whose child hashes match therefore still begin from
     // different states.
     b = 1963771648;
     c = getArity();
     a += _set.hashCode();
     a -= b; a -= c; a ^=  (c >> 13);
     b -= c; b -= a; b ^= (a << 8);
     c -= a; c -= b; c ^=  (b >> 13);
     a -= b; a -= c; a ^=  (c >> 12);
     b -= c; b -= a; b ^= (a << 16);
     c -= a; c -= b; c ^=  (b >> 5);
     a -= b; a -= c; a ^=  (c >> 3);
     b -= c; b -= a; b ^= (a << 10);
     c -= a; c -= b; c ^=  (b >> 15);
     return c;
  }

  /**
   * Compares two shared objects.
   * First compare hashcodes,
   * then symbols, then each subterm.
   */
  public int compareTo(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { 
      return 0;
    }
    // Nodes with different hashes are ordered by hash alone, whatever their symbols or children.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    else {
      // Reached only with equal symbol names, so ao is a NonEmpty; the comparison then recurses
      // through the nested set's own compareTo.
      NonEmpty tco = (NonEmpty) ao;
      int _setCmp = _set.compareTo(tco._set);
      if(_setCmp != 0) { 
        return _setCmp ;
      }

      else {
        // Thrown when the two distinct nodes wrap sets that compare equal.
        throw new RuntimeException("Unable to compare");
      }
    }
  }

  /**
   * Ignores hashes, so the order depends only on structure: NonEmpty sorts before
   * NonEmptyWithScalar because it is a proper prefix of that name.
   */
  public int compareToLPO(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) { 
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    else {
      NonEmpty tco = (NonEmpty) ao;
      int _setCmp = _set.compareToLPO(tco._set);
      if(_setCmp != 0) { 
        return _setCmp ;
      }

      else {
        throw new RuntimeException("Unable to compare");
      }
    }
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Reference comparison of the child: equivalence holds only when both nodes wrap the very same
   * SetExpression instance.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof NonEmpty) {
      NonEmpty peer = (NonEmpty) obj;
      return
        this._set == peer._set;
    } else {
      return false; 
    }
  }

  public boolean isNonEmpty() {
    return true;
  }

  public SetExpression getset() {
    return _set;
  }

  public SetExpression setset(SetExpression set_arg) {
    return NonEmpty.make(set_arg);
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] { getset().toATerm() });
  }
 
  /**
   * Parses argument 0 through SetExpression.fromTerm, which handles nested set terms; a
   * non-application or any other name yields null.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()))
        return NonEmpty.make(
            (SetExpression) SetExpression.fromTerm(appl.getArgument(0)));
    }
    return null;
  }

  
  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _set;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return NonEmpty.make((SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Any array length other than 1 throws IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1)
      return NonEmpty.make((SetExpression) childs[0]);
    else
      throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[1];
    args[0] = _set;
    return args;
  }  

} // class NonEmpty
