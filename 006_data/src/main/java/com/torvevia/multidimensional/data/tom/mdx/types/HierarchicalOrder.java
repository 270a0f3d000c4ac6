/*
 * Maps an ATerm onto one of two ordering flags, CHILDREN_FOLLOW_PARENT or PARENT_FOLLOWS_CHILDREN.
 * fromString and fromStream parse text or a stream into an ATerm with the inherited atermFactory
 * and pass it to fromTerm. A term that neither variant accepts raises IllegalArgumentException.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN;

import java.io.IOException;
import java.io.InputStream;

public abstract class HierarchicalOrder extends mdxAbstractType {
  /**
   * Both tests return false here; only a variant that overrides one of them answers true.
   */
  public boolean isCHILDREN_FOLLOW_PARENT() {return false;}
  public boolean isPARENT_FOLLOWS_CHILDREN() {return false;}

  

  public static HierarchicalOrder fromTerm(ATerm trm) {
    HierarchicalOrder tmp;
    // CHILDREN_FOLLOW_PARENT is tried first, and a null result hands the term to
    // PARENT_FOLLOWS_CHILDREN.
    tmp = CHILDREN_FOLLOW_PARENT.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = PARENT_FOLLOWS_CHILDREN.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a HierarchicalOrder " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by HierarchicalOrder **/
  public static HierarchicalOrder fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by HierarchicalOrder **/
  public static HierarchicalOrder fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public HierarchicalOrder reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
