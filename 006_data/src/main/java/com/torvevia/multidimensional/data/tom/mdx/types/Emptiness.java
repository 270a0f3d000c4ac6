/*
 * Maps an ATerm onto one of two flag variants, NON_EMPTY or WITH_EMPTY, through fromTerm.
 * fromString and fromStream first turn text or a stream into an ATerm with the inherited
 * atermFactory. No field accessors are declared, only the two is tests, which return false unless
 * a variant overrides them.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.NON_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.WITH_EMPTY;

import java.io.IOException;
import java.io.InputStream;

public abstract class Emptiness extends mdxAbstractType {
  public boolean isNON_EMPTY() {return false;}
  public boolean isWITH_EMPTY() {return false;}

  

  public static Emptiness fromTerm(ATerm trm) {
    Emptiness tmp;
    // NON_EMPTY is asked first. A null result passes the term on to WITH_EMPTY, and a second null
    // ends in the exception.
    tmp = NON_EMPTY.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = WITH_EMPTY.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a Emptiness " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by Emptiness **/
  public static Emptiness fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by Emptiness **/
  public static Emptiness fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public Emptiness reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
