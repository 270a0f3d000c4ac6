package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;

import java.io.IOException;
import java.io.InputStream;

/**
 * Whether Generate keeps duplicates (ALL) or not (VOID_ALL). Every is* test answers false and every slot accessor throws here; each constructor
 * overrides its own test and slots.
 */
public abstract class AllFlag extends mdxAbstractType {
  public boolean isALL() {
    return false;
  }

  public boolean isVOID_ALL() {
    return false;
  }


  /** Tries each constructor in turn; a term none of them accepts throws IllegalArgumentException. */
  public static AllFlag fromTerm(ATerm trm) {
    AllFlag tmp;
    // ALL is tried before VOID_ALL. A null from a constructor's fromTerm means the term is not of
    // that shape, and the first non-null result is returned.
    tmp = ALL.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = VOID_ALL.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a AllFlag " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by AllFlag **/
  public static AllFlag fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by AllFlag **/
  public static AllFlag fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * AllFlag is not a list, so length and reverse always throw IllegalArgumentException.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public AllFlag reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
