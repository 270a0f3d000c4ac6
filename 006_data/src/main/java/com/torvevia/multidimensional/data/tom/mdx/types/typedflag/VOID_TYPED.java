/*
 * Zero-arity constant of the TypedFlag sort named "VOID_TYPED", kept as one shared instance. In
 * the static initializer the hash comes from a fixed seed and the arity, and only then is the
 * instance built through the factory; make() always hands out that instance. Ordering uses the
 * hash and then the symbol name. ATerm conversion reads and writes a no-argument application of
 * the same name, and the visitor methods treat the constant as a leaf with no children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.typedflag;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

public final class VOID_TYPED extends TypedFlag implements tom.library.sl.Visitable  {private static  int hashCode;private static  VOID_TYPED proto;private VOID_TYPED() {}
    /**
     * Runs three rounds of subtract and xor-shift mixing over a, b and c, where b holds this
     * class's seed and c the arity of 0. The final c is returned, so it differs from TYPED's hash
     * only through the seed.
     */
    protected static int hashFunction() {
      int a, b, c;
      {  // Set up the internal state
        a = 0x9e3779b9;  // the golden ratio; an arbitrary value
        b = 0xfb248e00;
        c = VOID_TYPED.getArity();
      }
       {
 a -= b; a -= c; a ^= (c >> 13); 
 b -= c; b -= a; b ^= (a << 8); 
 c -= a; c -= b; c ^= (b >> 13); 
 a -= b; a -= c; a ^= (c >> 12);  
 b -= c; b -= a; b ^= (a << 16); 
 c -= a; c -= b; c ^= (b >> 5); 
 a -= b; a -= c; a ^= (c >> 3);  
 b -= c; b -= a; b ^= (a << 10); 
 c -= a; c -= b; c ^= (b >> 15); 
} 
      return c;
    }

    public static  VOID_TYPED make() {
        return proto;
      }

    public String symbolName() {
        return "VOID_TYPED";
      }

    private static  int getArity() {
        return 0;
      }

    /**
     * No copy is made, because the shared instance has no state.
     */
    public shared.SharedObject duplicate() {
        return this;
      }

    public  void toStringBuilder(StringBuilder buffer) {
      buffer.append("VOID_TYPED(");
      buffer.append(	")");
      }

    /**
     * Symbol name alone decides the order. A different object that has the same name throws
     * instead of returning 0.
     */
    public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType)o;
      if(ao == (this)) {
        return 0;
      }

      int symbCmp = symbolName().compareTo(ao.symbolName()) ;
      if(symbCmp != 0) {
        return symbCmp;
      }
     throw new RuntimeException("Unable to compare");
    }

    /**
     * Orders by hash code first, so the lower value sorts first, and falls back to the symbol name
     * only when the hashes match.
     */
    public int compareTo(Object o) {
      mdxAbstractType ao = (mdxAbstractType)o;
      if(ao == this) {
        return 0;
      }

      // HC 
      if(hashCode() != ao.hashCode()) {
        return (hashCode() < ao.hashCode()?-1:1);
      }

      int symbCmp = symbolName().compareTo(ao.symbolName()) ;
      if(symbCmp != 0) {
        return symbCmp;
      }

      throw new RuntimeException("Unable to compare");
    }

    public final int hashCode() {
      return hashCode;
    }

    /**
     * True for any VOID_TYPED object, since there are no fields to compare.
     */
    public final boolean equivalent(shared.SharedObject obj) {
      
        if(obj instanceof VOID_TYPED) { 
          
          return true;
        } else {
          return false;
        }
    }

    public  boolean isVOID_TYPED() {
      return true;
    }
    
/**
 * Produces the application VOID_TYPED with an arity-0 function symbol and no arguments.
 */
public aterm.ATerm toATerm() {
aterm.ATerm res = atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false)
        ,new aterm.ATerm[] {});
return res;
}
/**
 * Any application named VOID_TYPED yields the shared instance, whatever its arguments; every other
 * term gives null.
 */
public static TypedFlag fromTerm(aterm.ATerm trm) {
if(trm instanceof aterm.ATermAppl) {
aterm.ATermAppl appl = (aterm.ATermAppl) trm;
if((VOID_TYPED.proto).symbolName().equals(appl.getName())) {
return 
  VOID_TYPED.make(
);
}
}
return null;
}
public int getChildCount() {
return 0;
}
/**
 * With no children, every index is out of range and throws.
 */
public tom.library.sl.Visitable getChildAt(int index) {
switch(index) {
default: throw new IndexOutOfBoundsException();
}
}
public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
switch(index) {
default: throw new IndexOutOfBoundsException();
}
}
/**
 * An empty array gives the shared instance, and any other length throws.
 */
public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
if(childs.length == 0) {
return VOID_TYPED.make(
);
} else {
throw new IndexOutOfBoundsException();
}
}
/**
 * Returns a new zero-length array on each call.
 */
public tom.library.sl.Visitable[] getChildren() {
tom.library.sl.Visitable[] res = new tom.library.sl.Visitable[0];
return res;
}

    static {
      // The hash is assigned first so that hashCode() is valid by the time the instance is passed
      // to factory.build.
      hashCode = hashFunction();
      proto = (VOID_TYPED) factory.build(new VOID_TYPED());
    }
  }
