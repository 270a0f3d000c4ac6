/*
 * Abstract base for the scalar type tag, with a string variant and a numeric variant. fromTerm
 * tries the string variant, then the numeric one, and throws IllegalArgumentException if neither
 * accepts the term; fromString and fromStream parse their input into an ATerm first.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.STRING_TYPE;

import java.io.IOException;
import java.io.InputStream;

public abstract class ScalarType extends mdxAbstractType  {

    /**
     * Both kind tests answer false here, so only the variant subclasses can report a kind.
     */
    public boolean isSTRING_TYPE() { return false; }


    public boolean isNUMERIC_TYPE() { return false; }


  public static ScalarType fromTerm(ATerm trm) {
    ScalarType tmp;


    if ((tmp = STRING_TYPE.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = NUMERIC_TYPE.fromTerm(trm)) != null) {
      return tmp;
    }

    throw new IllegalArgumentException("This is not a ScalarType " + trm);
  }

  public static ScalarType fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  public static ScalarType fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * A type tag is never a list, so length and reverse both throw naming the runtime class.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ScalarType reverse()  {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }
}
