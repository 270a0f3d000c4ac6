/*
 * Maps an ATerm onto one of three variants: DEFAULT_FORMAT_STRING, FormatString or
 * VOID_FORMAT_STRING. fromString and fromStream turn text or a stream into an ATerm through the
 * inherited atermFactory and delegate to fromTerm, which returns the first variant that accepts
 * the term. The fs accessors throw unless a variant overrides them, so the string is readable only
 * from a variant that supplies it.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.DEFAULT_FORMAT_STRING;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.VOID_FORMAT_STRING;

import java.io.IOException;
import java.io.InputStream;

public abstract class FormatStringExpression extends mdxAbstractType {
  public boolean isDEFAULT_FORMAT_STRING() {return false;}
  public boolean isFormatString() {return false;}
  public boolean isVOID_FORMAT_STRING() {return false;}

  /**
   * getfs throws UnsupportedOperationException rather than returning null when a variant does not
   * override it, so test the variant before calling it.
   */
  public  String getfs() { throw new UnsupportedOperationException("This FormatStringExpression has no fs"); }
  public  FormatStringExpression setfs( String _arg) { throw new UnsupportedOperationException("This FormatStringExpression has no fs"); }

  public static FormatStringExpression fromTerm(ATerm trm) {
    FormatStringExpression tmp;
    // Variants are tried in the order DEFAULT_FORMAT_STRING, FormatString, VOID_FORMAT_STRING, and
    // the first non-null result wins.
    tmp = DEFAULT_FORMAT_STRING.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = FormatString.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = VOID_FORMAT_STRING.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a FormatStringExpression " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by FormatStringExpression **/
  public static FormatStringExpression fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by FormatStringExpression **/
  public static FormatStringExpression fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public FormatStringExpression reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
