/*
 * Holds one Level child in an immutable, hashed set-expression node. make fills a fresh instance,
 * fixes its hash once and returns what factory.build gives for it. Every setter and
 * child-replacing method goes back through make instead of changing fields. The node prints as
 * Members(level), converts to and from ATerm form, orders itself against other nodes, and exposes
 * its child to visitors by index.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Members extends SetExpression 
                           implements Visitable {
  
  private Members() {
  }

  public static Members make(Level _level) {
    Members newProto = new Members();

    // The hash is fixed before factory.build runs, since hashCode only returns the cached field
    // and never recomputes it.
    newProto.initHashCode(_level);
    return (Members) factory.build(newProto);
  }

  /**
   * Only fromTerm uses this instance, to read the symbol name without going through make.
   */
  private static Members proto = new Members();

  private int hashCode; // cached hash code 
  private Level _level; 
  private void init(Level _level, int hashCode) {
    this._level = _level;
    this.hashCode = hashCode;
  }
  private void initHashCode(Level _level) {
    this._level = _level;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Members";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append( "Members" ); 
    buffer.append( '(' );
    _level.toStringBuilder(buffer);
    buffer.append( ')' );
  }

  /*
  * The hashCode method
  */
  protected int hashFunction() {
     // c starts at the arity and b at a constant that differs in each of these set-expression
     // classes. The level's hash is added into a, then nine subtract-and-xor-shift steps mix the
     // three values and c is returned. Int arithmetic wraps on overflow, and >> keeps the sign
     // bit.
     int a, b, c;
     // perform the mixing operation
     // on a,b,c
     a = -1640531527;
     b = -1233447168;
     c = getArity();
     a += _level.hashCode();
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
    // Hash order decides first: hashes 5 and 9 give -1 without looking at symbols or children.
    if(hashCode() != ao.hashCode()) {
      return (hashCode() < ao.hashCode())?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    else {
      // Equal symbol names mean ao is also a Members, so this cast holds.
      Members tco = (Members) ao;
      int _levelCmp = _level.compareTo(tco._level);
      if(_levelCmp != 0) { 
        return _levelCmp ;
      }

      else {
        // Reached when two distinct instances hold levels that compare equal; this throws rather
        // than returning 0.
        throw new RuntimeException("Unable to compare");
      }
    }
  }

  /**
   * Skips the hash and orders by symbol name, then by level; Members sorts before NonEmpty because
   * "M" precedes "N".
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
      Members tco = (Members) ao;
      int _levelCmp = _level.compareToLPO(tco._level);
      if(_levelCmp != 0) { 
        return _levelCmp ;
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
   * Compares the level by reference, so two Members holding distinct but structurally equal Level
   * objects are not equivalent.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Members) {
      Members peer = (Members) obj;
      return
        this._level == peer._level;
    } else {
      return false; 
    }
  }

  public boolean isMembers() {
    return true;
  }

  public Level getlevel() {
    return _level;
  }

  public SetExpression setlevel(Level set_arg) {
    return Members.make(set_arg);
  }

  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
          new ATerm[] { getlevel().toATerm() });
  }
 
  /**
   * Returns null if trm is not an application or its name is not Members; the argument count is
   * not checked and only argument 0 is read.
   */
  public static SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName()))
        return Members.make(
            (Level) Level.fromTerm(appl.getArgument(0)));
    }
    return null;
  }

  
  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a new node instead of changing this one; a v that is not a Level fails the cast.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      case 0: return Members.make((Level) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1)
      return Members.make((Level) childs[0]);
    else
      throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] args = new Visitable[1];
    args[0] = _level;
    return args;
  }  

} // class Members
