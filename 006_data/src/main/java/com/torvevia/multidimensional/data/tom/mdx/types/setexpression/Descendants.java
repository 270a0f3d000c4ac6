/*
 * Represents an immutable set-expression term with three children: a member expression, a level
 * and a descendant flag. Outside the class, nodes come only from make, which stores the children,
 * caches a hash and passes the node to the shared factory. Setters and setChildAt never change
 * fields; they build a new node through make, so the cached hash always matches the children. The
 * node also converts to and from ATerm applications named by symbolName, prints itself
 * recursively, and exposes its children by index to tom.library.sl visitors.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Descendants extends SetExpression implements Visitable {
	/**
	 * Computed once by hashFunction when the node is made, and returned as is by hashCode; this is
	 * valid because the child fields are never reassigned afterwards.
	 */
	private int hashCode;

	private Descendants() {}

  /**
   * Holds null children and never goes through make; fromTerm uses it only to read the symbol
   * name.
   */
  private static Descendants proto = new Descendants();
  private MemberExpression _m;
  private Level _level;
  private DescFlag _descFlag;

  public static Descendants make(MemberExpression _m, Level _level, DescFlag _descFlag) {
    
    Descendants newProto = new Descendants();
    newProto.initHashCode(_m, _level, _descFlag);
    // initHashCode must run before build so that the candidate already carries its children and
    // hash; callers get the factory's result cast back to this type.
    return (Descendants) factory.build(newProto);
  }

  private void init(MemberExpression _m, Level _level, DescFlag _descFlag,int hashCode) {
    this._m = _m;
    this._level = _level;
    this._descFlag = _descFlag;
    this.hashCode = hashCode;
  }

  private void initHashCode(MemberExpression _m, Level _level, DescFlag _descFlag) {
    this._m = _m;
    this._level = _level;
    this._descFlag = _descFlag;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Descendants";
  }

  private int getArity() {
    return 3;
  }

  /**
   * A node never changes after make, so the instance itself serves as its copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Descendants(");
    _m.toStringBuilder(buffer);
    buffer.append(",");
    _level.toStringBuilder(buffer);
    buffer.append(",");
    _descFlag.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders first by symbol name as a string, then by each child's own compareToLPO in field order,
   * and the first nonzero result wins; a distinct object whose parts all compare equal throws.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Descendants tco = (Descendants) ao;
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) { return _mCmp ; }
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp ; }
    int _descFlagCmp = _descFlag.compareToLPO(tco._descFlag);
    if(_descFlagCmp != 0) { return _descFlagCmp ; }
throw new RuntimeException("Unable to compare");
}

public int compareTo(Object o) {
 mdxAbstractType ao = (mdxAbstractType) o;
if(ao == this) { return 0; }
// Hash order comes before names, so a node hashing to 5 sorts before one hashing to 9 whatever
// their symbols; names and children only break ties between equal hashes.
if(hashCode() != ao.hashCode()) { return (hashCode()<ao.hashCode()?-1:1); }int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
Descendants tco = (Descendants) ao;
int _mCmp = _m.compareTo(tco._m);
if(_mCmp != 0) { return _mCmp ; }
int _levelCmp = _level.compareTo(tco._level);
if(_levelCmp != 0) { return _levelCmp ; }
int _descFlagCmp = _descFlag.compareTo(tco._descFlag);
if(_descFlagCmp != 0) { return _descFlagCmp ; }
throw new RuntimeException("Unable to compare");
}

public final int hashCode() {
return hashCode;
}

/**
 * Children are compared by identity, so two nodes match only when they hold the very same child
 * objects.
 */
public final boolean equivalent(SharedObject obj) {
  if (obj instanceof Descendants) {
      Descendants peer = (Descendants) obj;
      return (_m==peer._m) && (_level==peer._level) && (_descFlag==peer._descFlag);
  }
  return false;
}

public boolean isDescendants() {
  return true;
}

public MemberExpression getm() {
return _m;  
}

/**
 * The new node comes from make; this node keeps its old member.
 */
public SetExpression setm(MemberExpression set_arg) {
   return make(set_arg,_level,_descFlag);
}
public Level getlevel() {
return _level;  
}

public SetExpression setlevel(Level set_arg) {
   return make(_m,set_arg,_descFlag);
}
public DescFlag getdescFlag() {
return _descFlag;  
}

public SetExpression setdescFlag(DescFlag set_arg) {
   return make(_m,_level,set_arg);
}
/**
 * The function symbol is symbolName with arity 3, and the arguments are the children's own ATerm
 * forms in field order.
 */
public ATerm toATerm() {
  return atermFactory.makeAppl(
       atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getm().toATerm(), getlevel().toATerm(), getdescFlag().toATerm() });
}

/**
 * Returns null when trm is not an application or its name differs from symbolName; otherwise each
 * child is rebuilt from arguments 0 to 2 by that child type's fromTerm.
 */
public static SetExpression fromTerm(ATerm trm) {
 if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
    if (proto.symbolName().equals(appl.getName())) {
      return make(MemberExpression.fromTerm(appl.getArgument(0)),Level.fromTerm(appl.getArgument(1)),DescFlag.fromTerm(appl.getArgument(2)));
    }
  }          
 return null;
}

public int getChildCount() {
return 3;
}

/**
 * Indexes follow field order (0 member, 1 level, 2 flag); any other index throws.
 */
public Visitable getChildAt(int index) {
switch(index) {
case 0:
return _m;
case 1:
return _level;
case 2:
return _descFlag;
default: throw new IndexOutOfBoundsException();
}}

/**
 * v must match the type of its slot, or the cast throws ClassCastException; the result is a new
 * node.
 */
public Visitable setChildAt(int index, Visitable v) {
switch(index) {
case 0:
return make((MemberExpression) v,_level,_descFlag);
case 1:
return make(_m,(Level) v,_descFlag);
case 2:
return make(_m,_level,(DescFlag) v);
default: throw new IndexOutOfBoundsException();
}}

public Visitable setChildren(Visitable[] childs) {
// Any array length other than three throws IndexOutOfBoundsException, and entries must be in slot
// order.
if (childs.length == 3) {
return make((MemberExpression) childs[0],(Level) childs[1],(DescFlag) childs[2]);
}else{throw new IndexOutOfBoundsException();}
}

public Visitable[] getChildren() {
// A fresh array is built on each call, so callers may change it without affecting the node.
Visitable[] childs = new Visitable[3];
childs[0] = _m;
childs[1] = _level;
childs[2] = _descFlag;
return childs;
}

protected int hashFunction() {
  int a, b, c;
  a = 0x9e3779b9; // the golden ratio; an arbitrary value 
  b = -791846912;
  c = getArity();
  // Child hashes are shifted by 16, 8 and 0 bits before summing, so swapping two children usually
  // changes the result; the arity seeds c, which the rounds below mix and return.
  a += _m.hashCode() << 16;
  a += _level.hashCode() << 8;
  a += _descFlag.hashCode();
  // ------------------------------------------- handle most of the key 
  a -= b; a -= c; a ^= (c >>13); b -= c; b -= a; b ^= (a << 8); 
  c -= a; c -= b; c ^= (b >>13); a -= b; a -= c; a ^= (c >>12); 
  b -= c; b -= a; b ^= (a << 16); c -= a; c -= b; c ^= (b >>5); 
  a -= b; a -= c; a ^= (c >>3); b -= c; b -= a; b ^= (a << 10); 
  c -= a; c -= b; c ^= (b >>15); 
  // ------------------------------------------- report the result 
  return c; 
}

}
