/*
 * MDX expression language, as MDXPrinter prints it, parsed into the Tom terms of
 * com.torvevia.multidimensional.data.tom.mdx.types.
 *
 * Entry rules: setExpression, scalarExpression, logicalExpression, tupleExpression; each must
 * consume the whole text. Keywords are matched without regard to case: the lexer reads the text
 * through a stream that upper-cases what it looks at (AntlrUtils), while token texts keep the
 * original case. Whether "X.Members" (and the like) names a hierarchy, a level or a dimension is
 * decided by the TokenMatcher given to the parser.
 */
grammar MDX;

options {
  backtrack = true;
  memoize = true;
}

@header {
package com.torvevia.multidimensional.data.tom.mdx.antlr;

import com.torvevia.multidimensional.data.parser.TokenMatcher;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.*;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.*;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.*;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.*;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.*;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.VOID_LEVEL;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.*;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.*;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.*;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.*;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.*;
}

@lexer::header {
package com.torvevia.multidimensional.data.tom.mdx.antlr;
}

@lexer::members {
  /** First character the lexer could not match; the parser raises it once the text is read. */
  RecognitionException firstError;

  @Override
  public void reportError(RecognitionException e) {
    if (firstError == null) {
      firstError = e;
    }
  }
}

@members {
  private TokenMatcher tokenMatcher;

  public void setTokenMatcher(TokenMatcher tokenMatcher) {
    this.tokenMatcher = tokenMatcher;
  }

  private boolean isHierarchy(String name) {
    return tokenMatcher != null && tokenMatcher.matchHierarchy(name);
  }

  private boolean isLevel(String name) {
    return tokenMatcher != null && tokenMatcher.matchLevel(name);
  }

  /** A level known by its name only; its depth is not in the text. */
  private static Level level(String name) {
    return com.torvevia.multidimensional.data.tom.mdx.types.level.Level.make(name, 0);
  }

  private static Hierarchy hierarchy(String name) {
    return com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy.make(name);
  }

  private static Dimension dimension(String name) {
    return com.torvevia.multidimensional.data.tom.mdx.types.dimension.Dimension.make(name);
  }

  private static Literal literal(ScalarType type, String value) {
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(type, value);
  }

  /** A quoted text without its quotes; doubled quotes stand for one. */
  private static String unquote(String text) {
    String q = text.substring(0, 1);
    return text.substring(1, text.length() - 1).replace(q + q, q);
  }

  /** name.Members: the members of a hierarchy, of a level or of a dimension. */
  private SetExpression members(String name) {
    if (isHierarchy(name)) {
      return HierarchyMembers.make(hierarchy(name));
    }
    if (isLevel(name)) {
      return Members.make(level(name));
    }
    return DimensionMembers.make(dimension(name));
  }

  private SetExpression allMembers(String name) {
    if (isHierarchy(name)) {
      return AllHierarchyMembers.make(hierarchy(name));
    }
    if (isLevel(name)) {
      return AllMembers.make(level(name));
    }
    return AllDimensionMembers.make(dimension(name));
  }

  private MemberExpression currentMember(String name) {
    if (isHierarchy(name)) {
      return CurrentMember.make(hierarchy(name));
    }
    return DimensionCurrentMember.make(dimension(name));
  }

  private MemberExpression defaultMember(String name) {
    if (isHierarchy(name)) {
      return DefaultMember.make(hierarchy(name));
    }
    return DimensionDefaultMember.make(dimension(name));
  }

  private static TupleExpression tuple(java.util.List<MemberExpression> members) {
    TupleExpression t = EmptyTuple.make();
    for (int i = members.size() - 1; i >= 0; i--) {
      t = ConsTuple.make(members.get(i), t);
    }
    return t;
  }

  private static ScalarExpressionList scalarList(java.util.List<ScalarExpression> exprs) {
    ScalarExpressionList l = EmptyScalarExpressionList.make();
    for (int i = exprs.size() - 1; i >= 0; i--) {
      l = ConsScalarExpressionList.make(exprs.get(i), l);
    }
    return l;
  }

  private static DimensionList dimensionList(java.util.List<Dimension> dims) {
    DimensionList l = EmptyDimensionList.make();
    for (int i = dims.size() - 1; i >= 0; i--) {
      l = ConsDimensionList.make(dims.get(i), l);
    }
    return l;
  }

  /**
   * {a, b, ...}: members and tuples side by side are listed in one enumerated set; a set among
   * them stands for itself, and the pieces are joined in order with Union.
   */
  private static SetExpression enumerated(java.util.List<Object> elements) {
    SetExpression s = null;
    SetExpression listed = null;
    for (int i = elements.size() - 1; i >= 0; i--) {
      Object e = elements.get(i);
      if (e instanceof SetExpression) {
        s = union((SetExpression) e, union(listed, s));
        listed = null;
      } else {
        TupleExpression t = e instanceof MemberExpression
            ? ConsTuple.make((MemberExpression) e, EmptyTuple.make()) : (TupleExpression) e;
        listed = ConsEnumeratedSet.make(t, listed == null ? EmptyEnumeratedSet.make() : listed);
      }
    }
    return union(listed, s);
  }

  private static SetExpression union(SetExpression a, SetExpression b) {
    return a == null ? b : b == null ? a : Union.make(a, b);
  }

  private static SetExpression levelMembers(Level level, boolean all) {
    return all ? (SetExpression) AllMembers.make(level) : (SetExpression) Members.make(level);
  }

  private static ScalarExpression orVoid(ScalarExpression e) {
    return e == null ? VOID_SCALAR.make() : e;
  }

  /** A Descendants without its flag means SELF. */
  private static DescFlag orSelf(DescFlag f) {
    return f == null ? SELF.make() : f;
  }

  private void checkLexer() throws RecognitionException {
    RecognitionException e = ((MDXLexer) input.getTokenSource()).firstError;
    if (e != null) {
      throw e;
    }
  }

  // Errors are not repaired: the first one stops the parse.
  @Override
  protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow)
      throws RecognitionException {
    throw new MismatchedTokenException(ttype, input);
  }

  @Override
  public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow)
      throws RecognitionException {
    throw e;
  }
}

@rulecatch {
  catch (RecognitionException re) {
    throw re;
  }
}

// ---------------------------------------------------------------- entry rules

setExpression returns [SetExpression s]
  : e=set EOF { checkLexer(); $s = $e.s; }
  ;

scalarExpression returns [ScalarExpression s]
  : e=scalar EOF { checkLexer(); $s = $e.s; }
  ;

logicalExpression returns [LogicalExpression s]
  : e=logical EOF { checkLexer(); $s = $e.s; }
  ;

tupleExpression returns [TupleExpression s]
  : e=tuple EOF { checkLexer(); $s = $e.s; }
  ;

// ---------------------------------------------------------------- names

name returns [String s]
  : segment ('.' segment)* { $s = $text; }
  ;

segment
  : BRACKETED | KEY | ID
  ;

// ---------------------------------------------------------------- sets

set returns [SetExpression s]
  : '*' { $s = AllSet.make(); }
  | '{' '}' { $s = EmptySet.make(); }
  | '{' m1=member ':' m2=member '}' { $s = Interval.make($m1.m, $m2.m); }
  | '{' l=elements '}' { $s = enumerated($l.l); }
  | 'ADDCALCULATEDMEMBERS' '(' a=set ')' { $s = AddCalculatedMembers.make($a.s); }
  | 'ANCESTORS' '(' m=member ','
      ( k=INT { $s = AncestorsByDistance.make($m.m, Integer.parseInt($k.text)); }
      | lv=level { $s = Ancestors.make($m.m, $lv.l); }
      ) ')'
  | 'ASCENDANTS' '(' m=member ')' { $s = Ascendants.make($m.m); }
  | 'BOTTOMCOUNT' '(' a=set ',' k=INT (',' e=scalar)? ')' { $s = BottomCount.make($a.s, Integer.parseInt($k.text), orVoid($e.s)); }
  | 'BOTTOMPERCENT' '(' a=set ',' v=literal ',' e=scalar ')' { $s = BottomPercent.make($a.s, $v.l, $e.s); }
  | 'BOTTOMSUM' '(' a=set ',' v=literal ',' e=scalar ')' { $s = BottomSum.make($a.s, $v.l, $e.s); }
  | 'CROSSJOIN' '(' a=set ',' b=set ')' { $s = Crossjoin.make($a.s, $b.s); }
  | 'DESCENDANTS' '(' d=descendants { $s = $d.s; }
  | 'DISTINCT' '(' a=set ')' { $s = Distinct.make($a.s); }
  | 'DRILLDOWNLEVEL' '(' a=set (',' lv=level)? ')' { $s = DrillDownLevel.make($a.s, $lv.l == null ? VOID_LEVEL.make() : $lv.l); }
  | 'DRILLUPLEVEL' '(' a=set ',' lv=level ')' { $s = DrillUpLevel.make($a.s, $lv.l); }
  | 'DRILLDOWNMEMBER' '(' a=set ',' b=set (',' r='RECURSIVE')? ')'
      { $s = DrillDownMember.make($a.s, $b.s, $r == null ? (RecursiveFlag) VOID_RECURSIVE.make() : (RecursiveFlag) RECURSIVE.make()); }
  | 'DRILLUPMEMBER' '(' a=set ',' b=set ')' { $s = DrillUpMember.make($a.s, $b.s); }
  | 'EXCEPT' '(' a=set ',' b=set ')' { $s = Except.make($a.s, $b.s); }
  | 'EXTRACT' '(' a=set ',' dl=dimensions ')' { $s = Extract.make($a.s, $dl.l); }
  | 'FILTER' '(' a=set ',' c=logical ')' { $s = Filter.make($a.s, $c.s); }
  | 'GENERATE' '(' a=set ',' b=set (',' all='ALL')? ')'
      { $s = Generate.make($a.s, $b.s, $all == null ? (AllFlag) VOID_ALL.make() : (AllFlag) ALL.make()); }
  | 'HEAD' '(' a=set ',' k=INT ')' { $s = Head.make($a.s, Integer.parseInt($k.text)); }
  | 'HIERARCHIZE' '(' a=set (',' post='POST')? ')'
      { $s = Hierarchize.make($a.s, $post == null ? (HierarchicalOrder) CHILDREN_FOLLOW_PARENT.make() : (HierarchicalOrder) PARENT_FOLLOWS_CHILDREN.make()); }
  | 'INTERSECT' '(' a=set ',' b=set ')' { $s = Intersect.make($a.s, $b.s); }
  | 'LASTPERIODS' '(' k=INT ',' m=member ')' { $s = LastPeriods.make(Integer.parseInt($k.text), $m.m); }
  | 'LEAVES' '(' dm=dimension ')' { $s = Leaves.make($dm.d); }
  | 'NONEMPTY' '(' a=set
      ( ')' { $s = NonEmpty.make($a.s); }
      | ',' e=scalar ')' { $s = NonEmptyWithScalar.make($a.s, $e.s); }
      | ',' b=set ')' { $s = NonEmptyWithSet.make($a.s, $b.s); }
      )
  | 'ORDER' '(' a=set ',' e=scalar (',' o=orderFlag)? ')' { $s = Order.make($a.s, $e.s, $o.f == null ? VOID_ORDER.make() : $o.f); }
  | 'PERIODSTODATE' '(' (lv=level (',' m=member)?)? ')'
      { $s = PeriodsToDate.make($lv.l == null ? VOID_LEVEL.make() : $lv.l, $m.m == null ? VOID_MEMBER.make() : $m.m); }
  | 'IIF' '(' c=logical ',' a=set ',' b=set ')' { $s = SetIIF.make($c.s, $a.s, $b.s); }
  | 'STRIPCALCULATEDMEMBERS' '(' a=set ')' { $s = StripCalculatedMembers.make($a.s); }
  | 'SUBSET' '(' a=set ',' e=scalar (',' e2=scalar)? ')' { $s = Subset.make($a.s, $e.s, orVoid($e2.s)); }
  | 'TAIL' '(' a=set (',' k=INT)? ')' { $s = Tail.make($a.s, $k == null ? 1 : Integer.parseInt($k.text)); }
  | 'TOPCOUNT' '(' a=set ',' k=INT (',' e=scalar)? ')' { $s = TopCount.make($a.s, Integer.parseInt($k.text), orVoid($e.s)); }
  | 'TOPPERCENT' '(' a=set ',' v=literal ',' e=scalar ')' { $s = TopPercent.make($a.s, $v.l, $e.s); }
  | 'TOPSUM' '(' a=set ',' v=literal ',' e=scalar ')' { $s = TopSum.make($a.s, $v.l, $e.s); }
  | 'UNION' '(' a=set ',' b=set ')' { $s = Union.make($a.s, $b.s); }
  | 'VISUALTOTALS' '(' a=set ')' { $s = VisualTotals.make($a.s); }
  | m=member '.' x=memberSet[$m.m, $m.text] { $s = $x.s; }
  | n=name { $s = com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set.make($n.s); }
  ;

/** The sets named after a member or a name: m.Children, name.Members, m.Level.Members... */
memberSet[MemberExpression m, String name] returns [SetExpression s]
  : 'CHILDREN' { $s = Children.make($m); }
  | 'SIBLINGS' { $s = Siblings.make($m); }
  | 'MEMBERS' { $s = members($name); }
  | 'ALLMEMBERS' { $s = allMembers($name); }
  | 'LEVEL' '.' a=membersKeyword { $s = levelMembers(MemberLevel.make($m), $a.all); }
  | 'LEVELS' '(' k=INT ')' '.' a=membersKeyword { $s = levelMembers(HierarchyLevel.make(hierarchy($name), Integer.parseInt($k.text)), $a.all); }
  | 'HIERARCHY' '.' 'LEVELS' '(' k=INT ')' '.' a=membersKeyword { $s = levelMembers(HierarchyLevel.make(MemberHierarchy.make($m), Integer.parseInt($k.text)), $a.all); }
  | 'HIERARCHY' '.' 'MEMBERS' { $s = HierarchyMembers.make(MemberHierarchy.make($m)); }
  | 'HIERARCHY' '.' 'ALLMEMBERS' { $s = AllHierarchyMembers.make(MemberHierarchy.make($m)); }
  | 'DIMENSION' '.' 'MEMBERS' { $s = DimensionMembers.make(MemberDimension.make($m)); }
  | 'DIMENSION' '.' 'ALLMEMBERS' { $s = AllDimensionMembers.make(MemberDimension.make($m)); }
  ;

membersKeyword returns [boolean all]
  : 'MEMBERS' { $all = false; }
  | 'ALLMEMBERS' { $all = true; }
  ;

descendants returns [SetExpression s]
  : m=member
      ( ')' { $s = DescendantsWithMember.make($m.m); }
      | ',' k=INT (',' f=descFlag)? ')' { $s = DescendantsByDistance.make($m.m, Integer.parseInt($k.text), orSelf($f.f)); }
      | ',' lv=level (',' f=descFlag)? ')' { $s = Descendants.make($m.m, $lv.l, orSelf($f.f)); }
      )
  | a=set ','
      ( k=INT (',' f=descFlag)? ')' { $s = DescendantsByDistanceWithSet.make($a.s, Integer.parseInt($k.text), orSelf($f.f)); }
      | lv=level (',' f=descFlag)? ')' { $s = DescendantsWithSet.make($a.s, $lv.l, orSelf($f.f)); }
      )
  ;

/** The elements of {...}: members, tuples or sets. */
elements returns [java.util.List<Object> l]
@init { $l = new java.util.ArrayList<Object>(); }
  : e=element { $l.add($e.o); } (',' e=element { $l.add($e.o); })*
  ;

element returns [Object o]
  : (member (',' | '}'))=> m=member { $o = $m.m; }
  | (tupleList (',' | '}'))=> t=tupleList { $o = $t.t; }
  | a=set { $o = $a.s; }
  ;

/** A set that does not start with a member: what .Item and .Current apply to. */
setAtom returns [SetExpression s]
  : n=name { $s = com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set.make($n.s); }
  | '{' l=elements '}' { $s = enumerated($l.l); }
  ;

// ---------------------------------------------------------------- tuples

tuple returns [TupleExpression s]
  : t=tupleList { $s = $t.t; }
  | a=setAtom '.' x=setTuple[$a.s] { $s = $x.t; }
  | m=member { $s = ConsTuple.make($m.m, EmptyTuple.make()); }
  ;

setTuple[SetExpression set] returns [TupleExpression t]
  : 'CURRENT' { $t = Current.make($set); }
  | 'ITEM' '(' k=INT ')' { $t = Item.make($set, Integer.parseInt($k.text)); }
  ;

tupleList returns [TupleExpression t]
@init { java.util.List<MemberExpression> l = new java.util.ArrayList<MemberExpression>(); }
  : '(' ( ')' { $t = EmptyTuple.make(); }
        | m=member { l.add($m.m); } (',' m=member { l.add($m.m); })* ')' { $t = tuple(l); }
        )
  ;

// ---------------------------------------------------------------- members

member returns [MemberExpression m]
  : p=memberPrimary { $m = $p.m; }
    ( '.' 'PARENT' { $m = Parent.make($m); }
    | '.' 'FIRSTCHILD' { $m = FirstChild.make($m); }
    | '.' 'LASTCHILD' { $m = LastChild.make($m); }
    | '.' 'FIRSTSIBLING' { $m = FirstSibling.make($m); }
    | '.' 'LASTSIBLING' { $m = LastSibling.make($m); }
    | '.' 'NEXTMEMBER' { $m = NextMember.make($m); }
    | '.' 'PREVMEMBER' { $m = PrevMember.make($m); }
    | '.' 'UNKNOWNMEMBER' { $m = UnknownMember.make($m); }
    | '.' 'LAG' '(' i=signedInt ')' { $m = Lag.make($m, $i.i); }
    | '.' 'LEAD' '(' i=signedInt ')' { $m = Lead.make($m, $i.i); }
    | '.' 'HIERARCHY' '.' 'CURRENTMEMBER' { $m = CurrentMember.make(MemberHierarchy.make($m)); }
    | '.' 'HIERARCHY' '.' 'DEFAULTMEMBER' { $m = DefaultMember.make(MemberHierarchy.make($m)); }
    | '.' 'DIMENSION' '.' 'CURRENTMEMBER' { $m = DimensionCurrentMember.make(MemberDimension.make($m)); }
    | '.' 'DIMENSION' '.' 'DEFAULTMEMBER' { $m = DimensionDefaultMember.make(MemberDimension.make($m)); }
    )*
  ;

memberPrimary returns [MemberExpression m]
  : 'ANCESTOR' '(' a=member ','
      ( k=INT { $m = AncestorByDistance.make($a.m, Integer.parseInt($k.text)); }
      | lv=level { $m = Ancestor.make($a.m, $lv.l); }
      ) ')'
  | 'CLOSINGPERIOD' '(' (lv=level (',' a=member)?)? ')'
      { $m = ClosingPeriod.make($lv.l == null ? VOID_LEVEL.make() : $lv.l, $a.m == null ? VOID_MEMBER.make() : $a.m); }
  | 'OPENINGPERIOD' '(' (lv=level (',' a=member)?)? ')'
      { $m = OpeningPeriod.make($lv.l == null ? VOID_LEVEL.make() : $lv.l, $a.m == null ? VOID_MEMBER.make() : $a.m); }
  | 'PARALLELPERIOD' '(' (lv=level (',' e=scalar (',' a=member)?)?)? ')'
      { $m = ParallelPeriod.make($lv.l == null ? VOID_LEVEL.make() : $lv.l, orVoid($e.s), $a.m == null ? VOID_MEMBER.make() : $a.m); }
  | 'COUSIN' '(' a=member ',' b=member ')' { $m = Cousin.make($a.m, $b.m); }
  | t=tupleList '.' 'ITEM' '(' k=INT ')' { $m = TupleItem.make($t.t, Integer.parseInt($k.text)); }
  | sa=setAtom '.' x=setMember[$sa.s] { $m = $x.m; }
  | n=name '.' 'CURRENTMEMBER' { $m = currentMember($n.s); }
  | n=name '.' 'DEFAULTMEMBER' { $m = defaultMember($n.s); }
  | n=name { $m = Member.make($n.s); }
  ;

/** set.Item(i) is a member; set.Item(i).Item(j) and set.Current.Item(j) pick in a tuple. */
setMember[SetExpression set] returns [MemberExpression m]
  : 'ITEM' '(' k=INT ')' '.' 'ITEM' '(' j=INT ')' { $m = TupleItem.make(Item.make($set, Integer.parseInt($k.text)), Integer.parseInt($j.text)); }
  | 'ITEM' '(' k=INT ')' { $m = SetItem.make($set, Integer.parseInt($k.text)); }
  | 'CURRENT' '.' 'ITEM' '(' j=INT ')' { $m = TupleItem.make(Current.make($set), Integer.parseInt($j.text)); }
  ;

signedInt returns [int i]
  : k=INT { $i = Integer.parseInt($k.text); }
  | '-' k=INT { $i = -Integer.parseInt($k.text); }
  ;

// ---------------------------------------------------------------- levels, hierarchies, dimensions

level returns [Level l]
  : m=member
      ( '.' 'LEVEL' { $l = MemberLevel.make($m.m); }
      | '.' 'HIERARCHY' '.' 'LEVELS' '(' k=INT ')' { $l = HierarchyLevel.make(MemberHierarchy.make($m.m), Integer.parseInt($k.text)); }
      | '.' 'LEVELS' '(' k=INT ')' { $l = HierarchyLevel.make(hierarchy($m.text), Integer.parseInt($k.text)); }
      | { $l = level($m.text); }
      )
  ;

hierarchy returns [Hierarchy h]
  : m=member
      ( '.' 'HIERARCHY' { $h = MemberHierarchy.make($m.m); }
      | { $h = hierarchy($m.text); }
      )
  ;

dimension returns [Dimension d]
  : m=member
      ( '.' 'DIMENSION' { $d = MemberDimension.make($m.m); }
      | { $d = dimension($m.text); }
      )
  ;

dimensions returns [DimensionList l]
@init { java.util.List<Dimension> dims = new java.util.ArrayList<Dimension>(); }
  : d=dimension { dims.add($d.d); } (',' d=dimension { dims.add($d.d); })* { $l = dimensionList(dims); }
  ;

// ---------------------------------------------------------------- flags and literals

descFlag returns [DescFlag f]
  : 'SELF' { $f = SELF.make(); }
  | 'AFTER' { $f = AFTER.make(); }
  | 'BEFORE' { $f = BEFORE.make(); }
  | 'BEFORE_AND_AFTER' { $f = BEFORE_AND_AFTER.make(); }
  | 'SELF_AND_AFTER' { $f = SELF_AND_AFTER.make(); }
  | 'SELF_AND_BEFORE' { $f = SELF_AND_BEFORE.make(); }
  | 'SELF_BEFORE_AFTER' { $f = SELF_BEFORE_AFTER.make(); }
  | 'LEAVES' { $f = LEAVES.make(); }
  ;

orderFlag returns [OrderFlag f]
  : 'ASC' { $f = ASC.make(); }
  | 'DESC' { $f = DESC.make(); }
  | 'BASC' { $f = BASC.make(); }
  | 'BDESC' { $f = BDESC.make(); }
  ;

countFlag returns [CountFlag f]
  : 'INCLUDEEMPTY' { $f = INCLUDEEMPTY.make(); }
  | 'EXCLUDEEMPTY' { $f = EXCLUDEEMPTY.make(); }
  ;

/** A literal slot (TopPercent, TopSum...): a string loses its quotes, as MDXPrinter adds them. */
literal returns [Literal l]
  : n=number { $l = literal(NUMERIC_TYPE.make(), $n.text); }
  | q=STRING { $l = literal(STRING_TYPE.make(), unquote($q.text)); }
  ;

number
  : '-'? (INT | DECIMAL)
  ;

// ---------------------------------------------------------------- scalar expressions

scalar returns [ScalarExpression s]
  : a=term { $s = $a.s; }
    ( '+' b=term { $s = PLUS.make($s, $b.s); }
    | '-' b=term { $s = MINUS.make($s, $b.s); }
    )*
  ;

term returns [ScalarExpression s]
  : a=factor { $s = $a.s; }
    ( '*' b=factor { $s = MULT.make($s, $b.s); }
    | '/' b=factor { $s = DIVIDE.make($s, $b.s); }
    )*
  ;

factor returns [ScalarExpression s]
  : a=scalarPrimary { $s = $a.s; } ( '^' b=scalarPrimary { $s = Power.make($s, $b.s); } )?
  ;

scalarPrimary returns [ScalarExpression s]
  : '(' e=scalar ')' { $s = $e.s; }
  | t=tupleList { $s = EvalTuple.make($t.t); }
  | n=number { $s = MDXLiteral.make(literal(NUMERIC_TYPE.make(), $n.text)); }
  | q=STRING { $s = MDXLiteral.make(literal(STRING_TYPE.make(), $q.text)); }
  | 'NULL' { $s = NULL.make(); }
  | 'ERROR' '(' ')' { $s = com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error.make(); }
  | 'AGGREGATE' '(' a=set (',' e=scalar)? ')' { $s = Aggregate.make($a.s, orVoid($e.s)); }
  | 'AVG' '(' a=set (',' e=scalar)? ')' { $s = Avg.make($a.s, orVoid($e.s)); }
  | 'MAX' '(' a=set (',' e=scalar)? ')' { $s = Max.make($a.s, orVoid($e.s)); }
  | 'MIN' '(' a=set (',' e=scalar)? ')' { $s = Min.make($a.s, orVoid($e.s)); }
  | 'MEDIAN' '(' a=set (',' e=scalar)? ')' { $s = Median.make($a.s, orVoid($e.s)); }
  | 'STDDEV' '(' a=set (',' e=scalar)? ')' { $s = StdDev.make($a.s, orVoid($e.s)); }
  | 'STDDEVP' '(' a=set (',' e=scalar)? ')' { $s = StdDevP.make($a.s, orVoid($e.s)); }
  | 'SUM' '(' a=set (',' e=scalar)? ')' { $s = Sum.make($a.s, orVoid($e.s)); }
  | 'VAR' '(' a=set (',' e=scalar)? ')' { $s = Var.make($a.s, orVoid($e.s)); }
  | 'VARP' '(' a=set (',' e=scalar)? ')' { $s = VarP.make($a.s, orVoid($e.s)); }
  | 'COUNT' '(' a=set (',' cf=countFlag)? ')' { $s = Count.make($a.s, $cf.f == null ? INCLUDEEMPTY.make() : $cf.f); }
  | 'COALESCEEMPTY' '(' l=scalars ')' { $s = CoalesceEmpty.make($l.l); }
  | 'COVARIANCE' '(' a=set ',' l=scalars ')' { $s = Covariance.make($a.s, $l.l); }
  | 'INSTR' '(' e=scalar ',' e2=scalar ')' { $s = InStr.make($e.s, $e2.s); }
  | 'ROUND' '(' e=scalar ')' { $s = Round.make($e.s); }
  | 'SQR' '(' e=scalar ')' { $s = Sqr.make($e.s); }
  | 'SQRT' '(' e=scalar ')' { $s = Sqrt.make($e.s); }
  | 'EXP' '(' e=scalar ')' { $s = Exp.make($e.s); }
  | 'ABS' '(' e=scalar ')' { $s = Abs.make($e.s); }
  | 'INT' '(' e=scalar ')' { $s = Int.make($e.s); }
  | 'IIF' '(' c=logical ',' e=scalar ',' e2=scalar ')' { $s = ScalarIIF.make($c.s, $e.s, $e2.s); }
  | 'RANK' '(' tp=tuple ',' a=set ')' { $s = Rank.make($tp.s, $a.s); }
  | 'CUSTOMGROUP' '(' e=scalar ',' e2=scalar ')' { $s = CustomGroup.make($e.s, $e2.s); }
  | m=member
      ( '.' 'UNIQUENAME' { $s = MemberUniqueName.make($m.m); }
      | '.' 'NAME' { $s = MemberName.make($m.m); }
      | '.' 'MEMBER_CAPTION' { $s = MemberCaption.make($m.m); }
      | '.' 'PROPERTIES' '(' p=STRING (',' typed='TYPED')? ')'
          { $s = MemberProperty.make($m.m, com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty.make(unquote($p.text)),
                $typed == null ? (TypedFlag) VOID_TYPED.make() : (TypedFlag) TYPED.make()); }
      | { $s = EvalMember.make($m.m); }
      )
  ;

scalars returns [ScalarExpressionList l]
@init { java.util.List<ScalarExpression> exprs = new java.util.ArrayList<ScalarExpression>(); }
  : e=scalar { exprs.add($e.s); } (',' e=scalar { exprs.add($e.s); })* { $l = scalarList(exprs); }
  ;

// ---------------------------------------------------------------- logical expressions

logical returns [LogicalExpression s]
  : a=conjunction { $s = $a.s; }
    ( 'OR' b=conjunction { $s = OR.make($s, $b.s); }
    | 'XOR' b=conjunction { $s = XOR.make($s, $b.s); }
    )*
  ;

conjunction returns [LogicalExpression s]
  : a=negation { $s = $a.s; } ( 'AND' b=negation { $s = AND.make($s, $b.s); } )*
  ;

negation returns [LogicalExpression s]
  : 'NOT' a=negation { $s = NOT.make($a.s); }
  | a=logicalPrimary { $s = $a.s; }
  ;

logicalPrimary returns [LogicalExpression s]
  : '(' lg=logical ')' { $s = $lg.s; }
  | 'ISEMPTY' '(' e=scalar ')' { $s = IsEmpty.make($e.s); }
  | 'ISLEAF' '(' m=member ')' { $s = IsLeaf.make($m.m); }
  | a=scalar '=' b=scalar { $s = EQ.make($a.s, $b.s); }
  | a=scalar '<>' b=scalar { $s = NEQ.make($a.s, $b.s); }
  | a=scalar '<=' b=scalar { $s = LE.make($a.s, $b.s); }
  | a=scalar '>=' b=scalar { $s = GE.make($a.s, $b.s); }
  | a=scalar '<' b=scalar { $s = LT.make($a.s, $b.s); }
  | a=scalar '>' b=scalar { $s = GT.make($a.s, $b.s); }
  ;

// ---------------------------------------------------------------- lexer (sees upper-cased text)

BRACKETED : '[' (~']' | ']' ']')* ']' ;
KEY       : '&' '[' (~']' | ']' ']')* ']' ;
INT       : '0'..'9'+ ;
DECIMAL   : '0'..'9'+ '.' '0'..'9'+ ('E' ('+' | '-')? '0'..'9'+)? ;
STRING    : '"' (~'"' | '"' '"')* '"'
          | '\'' (~'\'' | '\'' '\'')* '\''
          ;
ID        : ('A'..'Z' | '_' | '$') ('A'..'Z' | '0'..'9' | '_' | '$')* ;
WS        : (' ' | '\t' | '\r' | '\n')+ { skip(); } ;
