package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;

import java.io.IOException;
import java.io.InputStream;

/**
 * Whether Count includes empty cells. Every is* test answers false and every slot accessor throws here; each constructor
 * overrides its own test and slots.
 */
public abstract class CountFlag extends mdxAbstractType {
  public boolean isINCLUDEEMPTY() {
    return false;
  }

  public boolean isEXCLUDEEMPTY() {
    return false;
  }


  /** Tries each constructor in turn; a term none of them accepts throws IllegalArgumentException. */
  public static CountFlag fromTerm(ATerm trm) {
    CountFlag tmp;
    // There are only two constructors. A term that is neither throws below rather than defaulting
    // to either flag.
    tmp = INCLUDEEMPTY.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = EXCLUDEEMPTY.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a CountFlag " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by CountFlag **/
  public static CountFlag fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by CountFlag **/
  public static CountFlag fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * CountFlag is not a list, so length and reverse throw unless a subclass overrides them.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public CountFlag reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
