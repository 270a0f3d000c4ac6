/*
 * Defines the abstract root of the scalar-expression term variants and turns ATerm values into
 * them. Each isX query answers false and each field accessor throws UnsupportedOperationException
 * at this level, so a caller tests the kind with an isX method before using the matching getter or
 * setter, which a variant subclass can override. fromString and fromStream both turn their input
 * into an ATerm through atermFactory and hand it to fromTerm. fromTerm asks each variant's own
 * fromTerm in a fixed order and returns the first non-null answer. List operations length and
 * reverse are refused here.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Abs;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Aggregate;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Avg;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CoalesceEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Covariance;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.CustomGroup;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.DIVIDE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalMember;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.EvalTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Exp;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.InStr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Int;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MINUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MULT;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Max;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Median;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberCaption;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberUniqueName;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Min;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.NULL;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Power;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Round;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqr;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sqrt;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDev;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.StdDevP;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Sum;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VOID_SCALAR;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Var;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.VarP;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every query and accessor below is only a default; the objects fromTerm actually returns are
 * instances of the concrete classes in the scalarexpression package.
 */
public abstract class ScalarExpression extends mdxAbstractType  {

    /**
     * Returns false here; a subclass overrides a kind test to report true for its own variant,
     * letting callers branch on the kind without instanceof.
     */
    public boolean isEvalMember() { return false; }


    public boolean isEvalTuple() { return false; }


    public boolean isEvalProperty() { return false; }


    public boolean isMemberUniqueName() { return false; }


    public boolean isMemberName() { return false; }


    public boolean isMemberCaption() { return false; }


    public boolean isMemberProperty() { return false; }


    public boolean isMDXLiteral() { return false; }


    /**
     * The four arithmetic kinds PLUS, MINUS, DIVIDE and MULT are separate variants with separate
     * tests, so checking one says nothing about the others.
     */
    public boolean isPLUS() { return false; }


    public boolean isMINUS() { return false; }


    public boolean isDIVIDE() { return false; }


    public boolean isMULT() { return false; }


    public boolean isAggregate() { return false; }


    public boolean isCustomGroup() { return false; }


    public boolean isAvg() { return false; }


    public boolean isCoalesceEmpty() { return false; }


    public boolean isCount() { return false; }


    public boolean isCovariance() { return false; }


    public boolean isInStr() { return false; }


    public boolean isMax() { return false; }


    public boolean isMedian() { return false; }


    public boolean isMin() { return false; }


    public boolean isPower() { return false; }


    public boolean isRank() { return false; }


    public boolean isRound() { return false; }


    public boolean isScalarIIF() { return false; }


    public boolean isSqr() { return false; }


    public boolean isStdDev() { return false; }


    public boolean isStdDevP() { return false; }


    public boolean isSum() { return false; }


    public boolean isVar() { return false; }


    public boolean isVarP() { return false; }


    public boolean isExp() { return false; }


    public boolean isSqrt() { return false; }


    public boolean isAbs() { return false; }


    public boolean isInt() { return false; }


    /**
     * NULL and VOID_SCALAR are distinct variants with distinct tests, so a check for one does not
     * cover the other.
     */
    public boolean isNULL() { return false; }


    public boolean isVOID_SCALAR() { return false; }


    /**
     * Refers to the scalarexpression Error variant that fromTerm tries last, not to
     * java.lang.Error.
     */
    public boolean isError() { return false; }


    /**
     * Field accessors come in get/set pairs that throw UnsupportedOperationException naming the
     * field. For example, calling gete2 on a node without that field fails with the message "This
     * ScalarExpression has no e2".
     */
    public ScalarExpression gete2() {
    throw new UnsupportedOperationException("This ScalarExpression has no e2");
  }
    /**
     * Setters are typed to return a ScalarExpression rather than void, so a caller keeps the value
     * the call returns.
     */
    public ScalarExpression sete2( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no e2");
  }


    public ScalarExpression gets2() {
    throw new UnsupportedOperationException("This ScalarExpression has no s2");
  }
    public ScalarExpression sets2( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no s2");
  }


    /**
     * exprs is typed as a ScalarExpressionList rather than a single child, so its elements are
     * reached through that list type's head and tail accessors.
     */
    public ScalarExpressionList getexprs() {
    throw new UnsupportedOperationException("This ScalarExpression has no exprs");
  }
    public ScalarExpression setexprs( ScalarExpressionList _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no exprs");
  }


    /**
     * s and set are separate accessors, both typed SetExpression; overriding one in a subclass
     * does not make the other one work.
     */
    public SetExpression gets() {
    throw new UnsupportedOperationException("This ScalarExpression has no s");
  }
    public ScalarExpression sets( SetExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no s");
  }


    /**
     * member and memberExpression are likewise separate accessors of the same MemberExpression
     * type, each throwing until a subclass overrides it.
     */
    public MemberExpression getmember() {
    throw new UnsupportedOperationException("This ScalarExpression has no member");
  }
    public ScalarExpression setmember( MemberExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no member");
  }


    public TupleExpression gettuple() {
    throw new UnsupportedOperationException("This ScalarExpression has no tuple");
  }
    public ScalarExpression settuple( TupleExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no tuple");
  }


    /**
     * typed carries a TypedFlag, not a boolean, so its value is inspected through that type's own
     * API.
     */
    public TypedFlag gettyped() {
    throw new UnsupportedOperationException("This ScalarExpression has no typed");
  }
    public ScalarExpression settyped( TypedFlag _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no typed");
  }


    public SetExpression getset() {
    throw new UnsupportedOperationException("This ScalarExpression has no set");
  }
    public ScalarExpression setset( SetExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no set");
  }


    public Hierarchy gethierarchy() {
    throw new UnsupportedOperationException("This ScalarExpression has no hierarchy");
  }
    public ScalarExpression sethierarchy( Hierarchy _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no hierarchy");
  }


    public MemberExpression getmemberExpression() {
    throw new UnsupportedOperationException("This ScalarExpression has no memberExpression");
  }
    public ScalarExpression setmemberExpression( MemberExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no memberExpression");
  }


    public DimensionProperty getproperty() {
    throw new UnsupportedOperationException("This ScalarExpression has no property");
  }
    public ScalarExpression setproperty( DimensionProperty _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no property");
  }


    public Literal getliteral() {
    throw new UnsupportedOperationException("This ScalarExpression has no literal");
  }
    public ScalarExpression setliteral( Literal _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no literal");
  }


    /**
     * condition holds a LogicalExpression, the only accessor here whose child is a logical rather
     * than a scalar, set or member expression.
     */
    public LogicalExpression getcondition() {
    throw new UnsupportedOperationException("This ScalarExpression has no condition");
  }
    public ScalarExpression setcondition( LogicalExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no condition");
  }


    /**
     * s1 and s2, like e, e1 and e2, are independent scalar children; each name needs its own
     * override before it can be used.
     */
    public ScalarExpression gets1() {
    throw new UnsupportedOperationException("This ScalarExpression has no s1");
  }
    public ScalarExpression sets1( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no s1");
  }


    /**
     * cf carries a CountFlag, a separate type from the typed accessor's TypedFlag.
     */
    public CountFlag getcf() {
    throw new UnsupportedOperationException("This ScalarExpression has no cf");
  }
    public ScalarExpression setcf( CountFlag _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no cf");
  }


    public ScalarExpression gete() {
    throw new UnsupportedOperationException("This ScalarExpression has no e");
  }
    public ScalarExpression sete( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no e");
  }


    public ScalarExpression gete1() {
    throw new UnsupportedOperationException("This ScalarExpression has no e1");
  }
    public ScalarExpression sete1( ScalarExpression _arg ) {
    throw new UnsupportedOperationException("This ScalarExpression has no e1");
  }


  /**
   * Tries each variant's parser in the order written and returns the first non-null result, so a
   * null from a variant's fromTerm means the term is not of that kind. If two variants could
   * accept the same term, the one listed earlier wins, so reordering these checks can change which
   * node is built.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    ScalarExpression tmp;


    if ((tmp = EvalMember.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = EvalTuple.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = EvalProperty.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MemberUniqueName.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MemberName.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MemberCaption.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MemberProperty.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MDXLiteral.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = PLUS.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MINUS.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = DIVIDE.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = MULT.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Aggregate.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = CustomGroup.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Avg.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = CoalesceEmpty.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Count.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Covariance.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = InStr.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Max.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Median.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Min.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Power.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Rank.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Round.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = ScalarIIF.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Sqr.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = StdDev.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = StdDevP.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Sum.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Var.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = VarP.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Exp.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Sqrt.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Abs.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = Int.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = NULL.fromTerm(trm)) != null) {
      return tmp;
    }
    if ((tmp = VOID_SCALAR.fromTerm(trm)) != null) {
      return tmp;
    }
    // Written fully qualified because the simple name Error would otherwise resolve to
    // java.lang.Error, which is imported implicitly.
    if ((tmp = com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error.fromTerm(trm)) != null) {
      return tmp;
    }

    // Reached only when every variant above returned null; the term is appended to the message to
    // show what failed to match.
    throw new IllegalArgumentException("This is not a ScalarExpression " + trm);
  }

  /**
   * Parses the text into an ATerm first, so input is classified only after parsing succeeds.
   */
  public static ScalarExpression fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /**
   * Reads one term from the stream and classifies it like fromString; an IOException from reading
   * reaches the caller unchanged.
   */
  public static ScalarExpression fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * Scalar expressions are not list nodes, so length throws IllegalArgumentException with the
   * runtime class name, for instance naming the Sum class when called on a Sum node.
   */
  public int length() {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  /**
   * Fails the same way as length; no variant of this type is treated as a list here.
   */
  public ScalarExpression reverse()  {
    throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }
}
