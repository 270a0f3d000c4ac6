package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
   * 
   Represents the ancestor of a given member at a given level
   */
	public final class Ancestor extends MemberExpression implements Visitable  {
  private Ancestor() {}
  private int hashCode;
  /**
   * Used only by fromTerm to compare symbol names.
   */
  private static Ancestor proto = new Ancestor();
  private MemberExpression _member;
  private Level _level;

  /**
   * Constructor that builds a term from its children
   * The uniqueness of each construction is ensured
   */
  public static Ancestor make(MemberExpression _member, Level _level) {
      // use a proto as a skeleton and cast it
        Ancestor newProto = new Ancestor();
      // The hash is computed before build because the factory indexes candidates by it.
      newProto.initHashCode( _member, _level );
      return (Ancestor) factory.build(newProto);
  
  }
  /**
   * Initializer for the children and a precomputed hashcode
   */
  private void init(MemberExpression _member, Level _level, int hashCode) {
    this._member = _member;
    this._level = _level;
    this.hashCode = hashCode;
  }


  /**
   * Hashcode initializer for the children
   * Stores the hashcode into the hashCode field
   * Does not perform a sharing on each child
   */
  private void initHashCode(MemberExpression _member, Level _level) {
    this._member = _member;
    this._level = _level;
    // Fields are assigned first because hashFunction reads them.
    this.hashCode = hashFunction();
  }


  /**
   * Gets the name of the symbol
   * @return  the name of the symbol
   */
    @Override
    public String symbolName() {
  return "Ancestor";
  }


  /**
   * Gets the arity of the symbol named "Ancestor"
   * @return  the arity of the symbol named "Ancestor"
   */
  private int getArity() {
  return 2;
  }

  

public  SharedObject duplicate()  { 
    return this;
}


  
   @Override
   public void toStringBuilder(StringBuilder buffer)  {
    // Produces Ancestor(member,level). Both children must be non-null.
    buffer.append("Ancestor");
    buffer.append("("); 
    _member.toStringBuilder(buffer);
    buffer.append(","); 
    _level.toStringBuilder(buffer);
    buffer.append(")"); 
  }

    /**
     * Orders by symbol name, then member, then level. It throws rather than return 0 for distinct
     * instances with equal children.
     */
    @Override
    public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    // Equal names guarantee the other term is an Ancestor.
    Ancestor tco = (Ancestor) ao;
    int  _memberCmp= _member.compareToLPO(tco._member); 
    if(_memberCmp != 0) {
  return _memberCmp;
    } 
    int  _levelCmp= _level.compareToLPO(tco._level); 
    if(_levelCmp != 0) {
  return _levelCmp;
    } 
    throw new RuntimeException("Unable to compare");
  }

    /**
     * Orders by stored hash first, so the order is stable but unrelated to the LPO order. The full
     * comparison is used only when hashes collide.
     */
    @Override
    public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    if(this.hashCode() != ao.hashCode()) { 
      return this.hashCode() < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    Ancestor tco = (Ancestor) ao;
    int  _memberCmp= _member.compareTo(tco._member); 
    if(_memberCmp != 0) {
  return _memberCmp;
    } 
    int  _levelCmp= _level.compareTo(tco._level); 
    if(_levelCmp != 0) {
  return _levelCmp;
    } 
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Returns the hashcode of the function
   * @return the hashcode
   */
  @Override
  public final int hashCode() {
  return hashCode;
  }


  /**
   * Returns true if 'obj' is equivalent to this
   * @return true if 'obj' is equivalent to this
   */
  public final boolean equivalent(SharedObject obj) {
  if (obj instanceof Ancestor) {  
    Ancestor peer = (Ancestor) obj;
    // Reference comparison of children, relying on the children being shared terms.
    return  (_member==peer._member) &&   (_level==peer._level);}
    return false;
  }

    /**
   * Returns true if this term is built with the symbol named "Ancestor"
   * @return true if this term is built with the symbol named "Ancestor"
   */
  @Override
  public boolean isAncestor()  {
return true;
  }

    @Override
    public MemberExpression getmember()  {
  return _member;
  }
    @Override
    public  MemberExpression setmember(MemberExpression set_arg) { 
    // Returns a new shared term and leaves this one unchanged.
    return   make(set_arg, _level);
  }
    @Override
    public Level getlevel()  {
  return _level;
  }
    @Override
    public  MemberExpression setlevel(Level set_arg) { 
    return   make(_member, set_arg);
  }
  /**
   * Returns a ATerm representation of this term.
   */
  @Override
  public ATerm toATerm() {
    // Serialises as a two-argument, unquoted application whose argument order matches fromTerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { 

 getmember().toATerm() ,
 getlevel().toATerm() 

});


   }

  /**
   * Returns null unless the term is an application named Ancestor. A nested child that fails to
   * parse is passed to make as whatever its own fromTerm returned.
   */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
        ATermAppl appl = (ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
              return    make(
     
 MemberExpression.fromTerm(appl.getArgument(0))  ,
       
 Level.fromTerm(appl.getArgument(1))  );
}}
   return null;
  }
  /**
   * Returns the number of children of this term.
   */
  public int getChildCount()  {
    return 2;
  }

  /**
   * Returns the  child at a given index.
   * @param index the index of the child
   */
  public Visitable getChildAt(int index) {
   switch(index) {
      case 0 : return _member;
      case 1 : return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns a copy of this term where the  child at the
   * given index has been replaced by a new child.
   * @param index the index of the modified child
   * @param v the new child to set
   */
  public Visitable setChildAt(int index,Visitable v) {
   switch(index) {
      // A wrong child type fails with ClassCastException.
      case 0 : return make((MemberExpression) v, _level);
      case 1 : return make(_member, (Level) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a copy of this term with a list of children
   * If the number of children in the list is different from the arity, it raises an exception
   * @param childs the children of the new term
   */
  public Visitable setChildren(Visitable[] childs) {
    // Only a two-element array is accepted.
    if(childs.length == 2) {
        return make((MemberExpression) childs[0], (Level) childs[1]);
    } else {
        throw new IndexOutOfBoundsException();
   }
  }

  /**
   * Returns the children of this term.
   */
  public Visitable[] getChildren() {
    return new Visitable[] { _member, _level };
  }

  /**
   * Compute the hashcode of the term.
   * @return the hashcode
   */
  protected  int hashFunction() { 
    int a, b, c;
    a = 0x9e3779b9;
    b = 1089762816;
    c = getArity();
    // The member is shifted 8 bits so that swapping member and level usually gives a different
    // hash.
    a += (_member.hashCode() << 8);
    a += _level.hashCode();
// Wrapping int mixing rounds. Their order and shifts define the hash, which the factory depends
// on.
a -= b; a -= c; a ^= (c>>13);
b -= c; b -= a; b ^= (a<<8);
c -= a; c -= b; c ^= (b>>13);
a -= b; a -= c; a ^= (c>>12);
b -= c; b -= a; b ^= (a<<16);
c -= a; c -= b; c ^= (b>>5);
a -= b; a -= c; a ^= (c>>3);
b -= c; b -= a; b ^= (a<<10);
c -= a; c -= b; c ^= (b>>15);
	return c;
  }

}
