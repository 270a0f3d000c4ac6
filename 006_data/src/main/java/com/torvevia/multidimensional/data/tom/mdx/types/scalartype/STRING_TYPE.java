/*
 * A nullary ScalarType constant named STRING_TYPE, kept as one shared instance. The factory builds
 * the prototype once, and make(), fromTerm and setChildren all return it, while duplicate returns
 * this. Its hash comes from a single hashFunction call made during class initialization.
 * Comparisons use that hash first and the symbol name second. toATerm and fromTerm map it to and
 * from an ATerm application with no arguments.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalartype;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class STRING_TYPE extends ScalarType implements Visitable  {

  private STRING_TYPE() {}

    /**
     * Declared before proto, so the cached hash is ready if factory.build consults hashCode()
     * while creating the prototype.
     */
    private static int hashCode = hashFunction();
    private static STRING_TYPE proto = (STRING_TYPE) STRING_TYPE.factory.build(new STRING_TYPE());

    public static STRING_TYPE make() {
        return proto;
    }

    @Override
    public String symbolName() {
        return "STRING_TYPE";
    }

    private static int getArity() {
        return 0;
    }

    public SharedObject duplicate() {
        return this;
    }

    public void toStringBuilder(java.lang.StringBuilder buffer) {
        buffer.append("STRING_TYPE(");
        buffer.append(")");
    }

    /**
     * Ranks only by symbol name. Two distinct objects that share the name throw a RuntimeException
     * instead of returning a result.
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if (ao == this) {
            return 0;
        }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {
            return symbCmp;
        }

        throw new RuntimeException("Unable to compare");
    }

    /**
     * The cached hash decides first, and names break ties. A tie on both, other than the same
     * instance, throws.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if (ao == this) {
            return 0;
        }        
        if (hashCode != ao.hashCode()) {
            return (hashCode < ao.hashCode()) ? -1 : 1;
        }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {
            return symbCmp;
        }
        throw new RuntimeException("Unable to compare");
    }

    public final int hashCode() {
        return hashCode;
    }

    /**
     * Every STRING_TYPE is equivalent to every other one, because there are no fields to compare.
     */
    public final boolean equivalent(SharedObject obj) {
        if (obj instanceof STRING_TYPE) {
            return true;
        } else {
            return false;
        }
    }

  public boolean isSTRING_TYPE()      { 
      return true; 
  }



  /**
   * Builds an unquoted function symbol of arity 0 and applies it to an empty argument array.
   */
  public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false),
                new ATerm[]{
                });
      }


      /**
       * Checks only the application name against the prototype's symbol. Arguments are ignored,
       * and anything else returns null.
       */
      public static ScalarType fromTerm(ATerm trm) {
          if (trm instanceof ATermAppl) {
              ATermAppl appl = (ATermAppl) trm;
              if (proto.symbolName().equals(appl.getName())) {
                  return STRING_TYPE.make();
              }
          }
          return null;
      }


    public int getChildCount() {
        int count = 0;
        return count;
    }

    public Visitable getChildAt(int index) {
        switch(index) {
            default: throw new IndexOutOfBoundsException();
        }
    }

    public Visitable setChildAt(int index, Visitable child) {
        switch(index) {
            default: throw new IndexOutOfBoundsException();
        }
    }

    /**
     * With no children allowed, an empty array returns the singleton and every other length
     * throws.
     */
    public Visitable setChildren(Visitable[] childs) {
        if (childs.length == 0) { 
            return make();
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public Visitable[] getChildren() {
        Visitable[] children = new Visitable[getChildCount()];
        return children;
    }


      /**
       * Same mixing rounds as NUMERIC_TYPE, with c starting at the arity 0. Only the seed assigned
       * to b differs between the two types.
       */
      protected static int hashFunction() {
          int a,b,c;
          // mix function over a 12 byte input block = 3 int
          a = -1640531527;
          b = -52289024;
          c = getArity();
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
