/*
 * Abstract base for lists of scalar expressions, shaped as cons cells with a head and a tail or as
 * an empty list. Head and tail accessors throw and both kind tests answer false at this level.
 * fromTerm tries the cons form, then the empty form, then a third variant with the same simple
 * name, and throws if none accepts the term.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.ConsScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.EmptyScalarExpressionList;

import java.io.IOException;
import java.io.InputStream;

public abstract class ScalarExpressionList extends mdxAbstractType  {

    public boolean isConsScalarExpressionList() { return false; }


    public boolean isEmptyScalarExpressionList() { return false; }


    /**
     * The tail is itself a ScalarExpressionList, so walking a list means following tails until the
     * empty variant is reached.
     */
    public ScalarExpressionList getTailScalarExpressionList() {
    throw new UnsupportedOperationException("This ScalarExpressionList has no TailScalarExpressionList");
  }
    public ScalarExpressionList setTailScalarExpressionList( ScalarExpressionList _arg ) {
    throw new UnsupportedOperationException("This ScalarExpressionList has no TailScalarExpressionList");
  }


    /**
     * The head is a single ScalarExpression; its setter returns the list type, not the element
     * type.
     */
    public ScalarExpression getHeadScalarExpressionList() {
    throw new UnsupportedOperationException("This ScalarExpressionList has no HeadScalarExpressionList");
  }
    public ScalarExpressionList setHeadScalarExpressionList( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpressionList has no HeadScalarExpressionList");
  }


  public static ScalarExpressionList fromTerm(ATerm trm) {
    ScalarExpressionList tmp;


    if ((tmp = ConsScalarExpressionList.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = EmptyScalarExpressionList.fromTerm(trm)) != null) {
      return tmp;
    }
    // Written fully qualified because inside this file the simple name ScalarExpressionList means
    // this enclosing abstract class.
    if ((tmp = com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.ScalarExpressionList.fromTerm(trm)) != null) {
      return tmp;
    }

    throw new IllegalArgumentException("This is not a ScalarExpressionList " + trm);
  }

  public static ScalarExpressionList fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  public static ScalarExpressionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * length and reverse throw at this level; a list subclass has to override them to supply a count
   * or a reversed list.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  public ScalarExpressionList reverse()  {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }
}
