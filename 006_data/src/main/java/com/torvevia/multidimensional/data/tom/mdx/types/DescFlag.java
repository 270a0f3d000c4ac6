/*
 * Maps an ATerm onto one of ten flag variants, SELF through SUBTREE. The abstract type declares no
 * field accessors, only the is tests. fromString and fromStream parse text or a stream into an
 * ATerm with the inherited atermFactory and pass it to fromTerm, which tries each variant and
 * returns the first that accepts the term. A term that no variant accepts ends in an
 * IllegalArgumentException.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.DEEPEST;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.LEAVES;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_BEFORE_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SUBTREE;

import java.io.IOException;
import java.io.InputStream;

public abstract class DescFlag extends mdxAbstractType {
  /**
   * Each test returns false here; a flag variant answers true only by overriding its own test.
   */
  public boolean isSELF() {return false;}
  public boolean isAFTER() {return false;}
  public boolean isBEFORE() {return false;}
  public boolean isBEFORE_AND_AFTER() {return false;}
  public boolean isSELF_AND_AFTER() {return false;}
  public boolean isSELF_AND_BEFORE() {return false;}
  public boolean isSELF_BEFORE_AFTER() {return false;}
  public boolean isLEAVES() {return false;}
  public boolean isDEEPEST() {return false;}
  public boolean isSUBTREE() {return false;}

  

  public static DescFlag fromTerm(ATerm trm) {
    DescFlag tmp;
    // Variants are tried in this fixed order, and a null result means the variant rejected the
    // term. If two variants ever accepted the same term, the earlier one in this chain would win,
    // so reordering the chain can change results.
    tmp = SELF.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = AFTER.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = BEFORE.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = BEFORE_AND_AFTER.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = SELF_AND_AFTER.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = SELF_AND_BEFORE.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = SELF_BEFORE_AFTER.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = LEAVES.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = DEEPEST.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = SUBTREE.fromTerm(trm);
    if(tmp != null) { return tmp; }
    // Reached only after all ten variants return null; the term is appended to the message.
    throw new IllegalArgumentException("This is not a DescFlag " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by DescFlag **/
  public static DescFlag fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by DescFlag **/
  public static DescFlag fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * Flags are not lists, so length and reverse throw IllegalArgumentException unless overridden.
   */
  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public DescFlag reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
