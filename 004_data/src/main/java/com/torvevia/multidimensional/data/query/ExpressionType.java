/*
 * Defines a closed set of expression kinds. Each constant carries a fixed integer code and a
 * display string. Codes run without gaps from 0 to 230 in declaration order. getInteger hands out
 * a constant's code, and getEnum turns a code back into its constant through one switch case per
 * code. toString returns the string, which is spelled exactly as the constant's identifier. For
 * every constant, taking its code and passing it to getEnum gives back the same constant. Any int
 * outside 0 to 230 makes getEnum throw IllegalArgumentException.
 */
package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * Beyond what every Java enum gets from the language, the members here are the static getEnum
 * lookup, getInteger and an overridden toString. Nothing in the shown code reassigns either field
 * after the constructor runs, so each constant's code and string stay fixed for the life of the
 * program.
 */
public enum ExpressionType implements SOFAEnum {

	/**
	 * Each constant hands its code and its name string to the private constructor. The code equals
	 * the constant's position in this list, so BETWEEN is both ordinal 0 and code 0. getEnum never
	 * reads ordinal(), so that match is kept only by writing the numbers by hand. Reordering
	 * constants without changing their codes leaves getEnum correct but makes ordinal() and the
	 * code disagree.
	 */
	BETWEEN(0, "BETWEEN"),
	OUTSIDE(1, "OUTSIDE"),
	NATIVE(2, "NATIVE"),
	CURRENTSET(3, "CURRENTSET"),
	CORRELATION(4, "CORRELATION"),
	COVARIANCE(5, "COVARIANCE"),
	COVARIANCEN(6, "COVARIANCEN"),
	LINREGVARIANCE(7, "LINREGVARIANCE"),
	LINREGR2(8, "LINREGR2"),
	LINREGSLOPE(9, "LINREGSLOPE"),
	LINREGINTERCEPT(10, "LINREGINTERCEPT"),
	LINREGPOINT(11, "LINREGPOINT"),
	NAMETOSET(12, "NAMETOSET"),
	NONEMPTYCROSSJOIN(13, "NONEMPTYCROSSJOIN"),
	TUPLEREF(14, "TUPLEREF"),
	TOGGLEDRILLSTATERECURSIVE(15, "TOGGLEDRILLSTATERECURSIVE"),
	TOGGLEDRILLSTATE(16, "TOGGLEDRILLSTATE"),
	PARALLELPERIOD(17, "PARALLELPERIOD"),
	MEMBER_IS_NULL(18, "MEMBER_IS_NULL"),
	TUPLE_IS_NULL(19, "TUPLE_IS_NULL"),
	LEVEL_IS_NULL(20, "LEVEL_IS_NULL"),
	IS_LEVEL(21, "IS_LEVEL"),
	IS_SET(22, "IS_SET"),
	IS_TUPLE(23, "IS_TUPLE"),
	IS_MEMBER(24, "IS_MEMBER"),
	ADDCALCULATEDMEMBERS(25, "ADDCALCULATEDMEMBERS"),
	GENERATE(26, "GENERATE"),
	GENERATEALL(27, "GENERATEALL"),
	DRILLDOWNLEVELTOPNOLEVEL(28, "DRILLDOWNLEVELTOPNOLEVEL"),
	DRILLDOWNLEVELBOTTOMNOLEVEL(29, "DRILLDOWNLEVELBOTTOMNOLEVEL"),
	DRILLDOWNLEVELBOTTOM(30, "DRILLDOWNLEVELBOTTOM"),
	DRILLDOWNLEVELTOP(31, "DRILLDOWNLEVELTOP"),
	/**
	 * ASC, DESC, BASC and BDESC take the four consecutive codes 32 to 35, just before ORDER at 36.
	 * They are four separate constants, and getEnum resolves each code to its own entry:
	 * getEnum(34) returns BASC, never ASC.
	 */
	ASC(32, "ASC"),
	DESC(33, "DESC"),
	BASC(34, "BASC"),
	BDESC(35, "BDESC"),
	ORDER(36, "ORDER"),
	FILTER(37, "FILTER"),
	TOPSUM(38, "TOPSUM"),
	BOTTOMSUM(39, "BOTTOMSUM"),
	TOPPERCENT(40, "TOPPERCENT"),
	BOTTOMPERCENT(41, "BOTTOMPERCENT"),
	CURRENT(42, "CURRENT"),
	SET(43, "SET"),
	EXTRACT(44, "EXTRACT"),
	DIMENSIONS(45, "DIMENSIONS"),
	DIMENSION(46, "DIMENSION"),
	PERIODSTODATE(47, "PERIODSTODATE"),
	COALESCEEMPTY(48, "COALESCEEMPTY"),
	OPENINGPERIOD(49, "OPENINGPERIOD"),
	CLOSINGPERIOD(50, "CLOSINGPERIOD"),
	DEFAULTMEMBER(51, "DEFAULTMEMBER"),
	TUPLE_VALUE(52, "TUPLE_VALUE"),
	DRILLDOWNMEMBERTOPRECURSIVE(53, "DRILLDOWNMEMBERTOPRECURSIVE"),
	DRILLDOWNMEMBERTOP(54, "DRILLDOWNMEMBERTOP"),
	DRILLDOWNMEMBERBOTTOMRECURSIVE(55, "DRILLDOWNMEMBERBOTTOMRECURSIVE"),
	DRILLDOWNMEMBERBOTTOM(56, "DRILLDOWNMEMBERBOTTOM"),
	UNIONALL(57, "UNIONALL"),
	UNION(58, "UNION"),
	SUBSET(59, "SUBSET"),
	LASTPERIODS(60, "LASTPERIODS"),
	HIERARCHIZEPOST(61, "HIERARCHIZEPOST"),
	HIERARCHIZE(62, "HIERARCHIZE"),
	EXCEPTALL(63, "EXCEPTALL"),
	EXCEPT(64, "EXCEPT"),
	DRILLUPMEMBER(65, "DRILLUPMEMBER"),
	DRILLDOWNMEMBER(66, "DRILLDOWNMEMBER"),
	DRILLDOWNMEMBERRECURSIVE(67, "DRILLDOWNMEMBERRECURSIVE"),
	DRILLDOWNLEVEL(68, "DRILLDOWNLEVEL"),
	DRILLDOWNLEVELIDX(69, "DRILLDOWNLEVELIDX"),
	DRILLUPLEVEL(70, "DRILLUPLEVEL"),
	BOTTOMCOUNT(71, "BOTTOMCOUNT"),
	TOPCOUNT(72, "TOPCOUNT"),
	ISEMPTY(73, "ISEMPTY"),
	ISGENERATION(74, "ISGENERATION"),
	ISLEAF(75, "ISLEAF"),
	ISSIBLING(76, "ISSIBLING"),
	ISANCESTOR(77, "ISANCESTOR"),
	LASTSIBLING(78, "LASTSIBLING"),
	FIRSTSIBLING(79, "FIRSTSIBLING"),
	LASTCHILD(80, "LASTCHILD"),
	FIRSTCHILD(81, "FIRSTCHILD"),
	LAG(82, "LAG"),
	LEAD(83, "LEAD"),
	ITEM(84, "ITEM"),
	SIBLINGS(85, "SIBLINGS"),
	MEMBER_VALUE(86, "MEMBER_VALUE"),
	TAIL(87, "TAIL"),
	DISTINCT(88, "DISTINCT"),
	CROSSJOIN(89, "CROSSJOIN"),
	LEVEL(90, "LEVEL"),
	STRIPCALCULATEDMEMBERS(91, "STRIPCALCULATEDMEMBERS"),
	INTERSECT(92, "INTERSECT"),
	INTERSECTALL(93, "INTERSECTALL"),
	/**
	 * ADD_FLAG through PERCENT_FLAG hold codes 94 to 98. These are different constants from ADD
	 * (158), SUBTRACT (159), TIMES (160), DIVIDE (161) and PERCENT (144). Both == and equals treat
	 * each such pair as unequal, and no two of these codes coincide.
	 */
	ADD_FLAG(94, "ADD_FLAG"),
	SUB_FLAG(95, "SUB_FLAG"),
	DIVIDE_FLAG(96, "DIVIDE_FLAG"),
	TIMES_FLAG(97, "TIMES_FLAG"),
	PERCENT_FLAG(98, "PERCENT_FLAG"),
	ROLLUPCHILDREN(99, "ROLLUPCHILDREN"),
	RANK(100, "RANK"),
	VAR(101, "VAR"),
	VARP(102, "VARP"),
	STDEV(103, "STDEV"),
	STDEVP(104, "STDEVP"),
	MEDIAN(105, "MEDIAN"),
	AVG(106, "AVG"),
	COUNT_SET_VALID(107, "COUNT_SET_VALID"),
	COUNT_SET_ALL(108, "COUNT_SET_ALL"),
	COUNT_DIMS(109, "COUNT_DIMS"),
	COUNT_LEVELS(110, "COUNT_LEVELS"),
	DISTINCTCOUNT(111, "DISTINCTCOUNT"),
	IIF(112, "IIF"),
	ORDINAL(113, "ORDINAL"),
	DESCENDANTS(114, "DESCENDANTS"),
	/**
	 * The five constants from SELF to SELF_BEFORE_AFTER hold the consecutive codes 115 to 122,
	 * with AFTER, BEFORE, LEAVES and the combined forms between them. getEnum(118), for instance,
	 * returns LEAVES.
	 */
	SELF(115, "SELF"),
	AFTER(116, "AFTER"),
	BEFORE(117, "BEFORE"),
	LEAVES(118, "LEAVES"),
	BEFORE_AND_AFTER(119, "BEFORE_AND_AFTER"),
	SELF_AND_AFTER(120, "SELF_AND_AFTER"),
	SELF_AND_BEFORE(121, "SELF_AND_BEFORE"),
	SELF_BEFORE_AFTER(122, "SELF_BEFORE_AFTER"),
	LEVEL_DIM_STRING(123, "LEVEL_DIM_STRING"),
	MEMBER_STRING(124, "MEMBER_STRING"),
	ANCESTOR(125, "ANCESTOR"),
	COUSIN(126, "COUSIN"),
	NEXTMEMBER(127, "NEXTMEMBER"),
	PREVMEMBER(128, "PREVMEMBER"),
	ALLMEMBERS(129, "ALLMEMBERS"),
	ANCESTORS(130, "ANCESTORS"),
	ASCENDANTS(131, "ASCENDANTS"),
	AXIS(132, "AXIS"),
	CHILDREN(133, "CHILDREN"),
	HEAD(134, "HEAD"),
	CURRENTMEMBER(135, "CURRENTMEMBER"),
	LEVELS(136, "LEVELS"),
	MEMBERS(137, "MEMBERS"),
	SETREF(138, "SETREF"),
	PARENT(139, "PARENT"),
	TUPLE(140, "TUPLE"),
	/**
	 * UNDEFINED is an ordinary constant sitting at code 141 in the middle of the range. getEnum
	 * returns it only for 141. An unknown code is not mapped to UNDEFINED; it falls into getEnum's
	 * default branch and throws instead.
	 */
	UNDEFINED(141, "UNDEFINED"),
	VALUE(142, "VALUE"),
	BOOLVAL(143, "BOOLVAL"),
	PERCENT(144, "PERCENT"),
	EQUALTO(145, "EQUALTO"),
	NOTEQUALTO(146, "NOTEQUALTO"),
	LESSTHAN(147, "LESSTHAN"),
	LESSTHANOREQUALTO(148, "LESSTHANOREQUALTO"),
	GREATERTHAN(149, "GREATERTHAN"),
	GREATERTHANOREQUALTO(150, "GREATERTHANOREQUALTO"),
	AND(151, "AND"),
	OR(152, "OR"),
	NOT(153, "NOT"),
	XOR(154, "XOR"),
	EQV(155, "EQV"),
	IMP(156, "IMP"),
	NEGATE(157, "NEGATE"),
	ADD(158, "ADD"),
	SUBTRACT(159, "SUBTRACT"),
	TIMES(160, "TIMES"),
	DIVIDE(161, "DIVIDE"),
	INTDIVIDE(162, "INTDIVIDE"),
	EXPONENT(163, "EXPONENT"),
	ABS(164, "ABS"),
	COS(165, "COS"),
	SIN(166, "SIN"),
	TAN(167, "TAN"),
	ATAN(168, "ATAN"),
	ACOS(169, "ACOS"),
	ASIN(170, "ASIN"),
	LOG(171, "LOG"),
	SQRT(172, "SQRT"),
	MOD(173, "MOD"),
	INT(174, "INT"),
	SGN(175, "SGN"),
	EXP(176, "EXP"),
	MIN(177, "MIN"),
	MAX(178, "MAX"),
	SUM(179, "SUM"),
	EPOWER(180, "EPOWER"),
	REMAINDER(181, "REMAINDER"),
	FIX(182, "FIX"),
	ROUND(183, "ROUND"),
	COUNT_LEVEL(184, "COUNT_LEVEL"),
	/**
	 * NULL_VALUE is likewise a normal constant with code 185. It is returned by getEnum(185) and
	 * never stands in for a Java null.
	 */
	NULL_VALUE(185, "NULL_VALUE"),
	CURRENTDIMENSIONFILTEREDSET(186, "CURRENTDIMENSIONFILTEREDSET"),
	CURRENTDIMENSIONSET(187, "CURRENTDIMENSIONSET"),
	CURRENTAXISFILTEREDSET(188, "CURRENTAXISFILTEREDSET"),
	CURRENTAXISSET(189, "CURRENTAXISSET"),
	OPEN_BRACKET(190, "OPEN_BRACKET"),
	POSITIVE(191, "POSITIVE"),
	MEMBER_TO_TUPLE(192, "MEMBER_TO_TUPLE"),
	DIM_STRING(193, "DIM_STRING"),
	LEVEL_STRING(194, "LEVEL_STRING"),
	RANGE(195, "RANGE"),
	CALCS(196, "CALCS"),
	PARAMETER(197, "PARAMETER"),
	NOCALCS(198, "NOCALCS"),
	SET_STRING(199, "SET_STRING"),
	GENERATESET(200, "GENERATESET"),
	SETCONDITION(201, "SETCONDITION"),
	NAME(202, "NAME"),
	UNIQUENAME(203, "UNIQUENAME"),
	PROPERTY(204, "PROPERTY"),
	CAPTION(205, "CAPTION"),
	BRACKETED(206, "BRACKETED"),
	SEARCH_STRING(207, "SEARCH_STRING"),
	EXISTS(208, "EXISTS"),
	LEVEL_LITERAL(209, "LEVEL_LITERAL"),
	YEARSTODATE(210, "YEARSTODATE"),
	QUARTERSTODATE(211, "QUARTERSTODATE"),
	MONTHSTODATE(212, "MONTHSTODATE"),
	WEEKSTODATE(213, "WEEKSTODATE"),
	NOINHERIT(214, "NOINHERIT"),
	INHERIT(215, "INHERIT"),
	SHOWTUPLE(216, "SHOWTUPLE"),
	HIDETUPLE(217, "HIDETUPLE"),
	GETNAME(218, "GETNAME"),
	GETUNIQUENAME(219, "GETUNIQUENAME"),
	GETCAPTION(220, "GETCAPTION"),
	MEMBER(221, "MEMBER"),
	H_T_D(222, "H_T_D"),
	Y_T_D(223, "Y_T_D"),
	S_T_D(224, "S_T_D"),
	P_T_D(225, "P_T_D"),
	Q_T_D(226, "Q_T_D"),
	M_T_D(227, "M_T_D"),
	W_T_D(228, "W_T_D"),
	D_T_D(229, "D_T_D"),
	/**
	 * AGGREGATE closes the list with the highest code, 230. A constant appended after it would
	 * naturally take 231. It also needs a new case 231 in getEnum: without one, getEnum(231) still
	 * throws even though the constant exists. The semicolon here ends the constant list and must
	 * stay after the last constant.
	 */
	AGGREGATE(230, "AGGREGATE");

	/**
	 * Inverse of getInteger: it maps a code back to its constant by matching the int against one
	 * case per constant. For example, getEnum(0) returns BETWEEN, getEnum(112) returns IIF and
	 * getEnum(230) returns AGGREGATE. The result depends only on the case labels, not on
	 * declaration order or ordinal(). Any change to a constant's code therefore has to be mirrored
	 * here. The method never returns null: it either returns a constant or throws.
	 */
	public static ExpressionType getEnum(int val) {
		switch (val) {
			// Every case label repeats the code written in that constant's declaration above, so
			// case 0 pairs with BETWEEN(0, "BETWEEN"). If the two lists drift apart,
			// getEnum(c.getInteger()) stops returning c for the affected constants.
			case 0: return ExpressionType.BETWEEN;
			case 1: return ExpressionType.OUTSIDE;
			case 2: return ExpressionType.NATIVE;
			case 3: return ExpressionType.CURRENTSET;
			case 4: return ExpressionType.CORRELATION;
			case 5: return ExpressionType.COVARIANCE;
			case 6: return ExpressionType.COVARIANCEN;
			case 7: return ExpressionType.LINREGVARIANCE;
			case 8: return ExpressionType.LINREGR2;
			case 9: return ExpressionType.LINREGSLOPE;
			case 10: return ExpressionType.LINREGINTERCEPT;
			case 11: return ExpressionType.LINREGPOINT;
			case 12: return ExpressionType.NAMETOSET;
			case 13: return ExpressionType.NONEMPTYCROSSJOIN;
			case 14: return ExpressionType.TUPLEREF;
			case 15: return ExpressionType.TOGGLEDRILLSTATERECURSIVE;
			case 16: return ExpressionType.TOGGLEDRILLSTATE;
			case 17: return ExpressionType.PARALLELPERIOD;
			case 18: return ExpressionType.MEMBER_IS_NULL;
			case 19: return ExpressionType.TUPLE_IS_NULL;
			case 20: return ExpressionType.LEVEL_IS_NULL;
			case 21: return ExpressionType.IS_LEVEL;
			case 22: return ExpressionType.IS_SET;
			case 23: return ExpressionType.IS_TUPLE;
			case 24: return ExpressionType.IS_MEMBER;
			case 25: return ExpressionType.ADDCALCULATEDMEMBERS;
			case 26: return ExpressionType.GENERATE;
			case 27: return ExpressionType.GENERATEALL;
			case 28: return ExpressionType.DRILLDOWNLEVELTOPNOLEVEL;
			case 29: return ExpressionType.DRILLDOWNLEVELBOTTOMNOLEVEL;
			case 30: return ExpressionType.DRILLDOWNLEVELBOTTOM;
			case 31: return ExpressionType.DRILLDOWNLEVELTOP;
			case 32: return ExpressionType.ASC;
			case 33: return ExpressionType.DESC;
			case 34: return ExpressionType.BASC;
			case 35: return ExpressionType.BDESC;
			case 36: return ExpressionType.ORDER;
			case 37: return ExpressionType.FILTER;
			case 38: return ExpressionType.TOPSUM;
			case 39: return ExpressionType.BOTTOMSUM;
			case 40: return ExpressionType.TOPPERCENT;
			case 41: return ExpressionType.BOTTOMPERCENT;
			case 42: return ExpressionType.CURRENT;
			case 43: return ExpressionType.SET;
			case 44: return ExpressionType.EXTRACT;
			case 45: return ExpressionType.DIMENSIONS;
			case 46: return ExpressionType.DIMENSION;
			case 47: return ExpressionType.PERIODSTODATE;
			case 48: return ExpressionType.COALESCEEMPTY;
			case 49: return ExpressionType.OPENINGPERIOD;
			case 50: return ExpressionType.CLOSINGPERIOD;
			case 51: return ExpressionType.DEFAULTMEMBER;
			case 52: return ExpressionType.TUPLE_VALUE;
			case 53: return ExpressionType.DRILLDOWNMEMBERTOPRECURSIVE;
			case 54: return ExpressionType.DRILLDOWNMEMBERTOP;
			case 55: return ExpressionType.DRILLDOWNMEMBERBOTTOMRECURSIVE;
			case 56: return ExpressionType.DRILLDOWNMEMBERBOTTOM;
			case 57: return ExpressionType.UNIONALL;
			case 58: return ExpressionType.UNION;
			case 59: return ExpressionType.SUBSET;
			case 60: return ExpressionType.LASTPERIODS;
			case 61: return ExpressionType.HIERARCHIZEPOST;
			case 62: return ExpressionType.HIERARCHIZE;
			case 63: return ExpressionType.EXCEPTALL;
			case 64: return ExpressionType.EXCEPT;
			case 65: return ExpressionType.DRILLUPMEMBER;
			case 66: return ExpressionType.DRILLDOWNMEMBER;
			case 67: return ExpressionType.DRILLDOWNMEMBERRECURSIVE;
			case 68: return ExpressionType.DRILLDOWNLEVEL;
			case 69: return ExpressionType.DRILLDOWNLEVELIDX;
			case 70: return ExpressionType.DRILLUPLEVEL;
			case 71: return ExpressionType.BOTTOMCOUNT;
			case 72: return ExpressionType.TOPCOUNT;
			case 73: return ExpressionType.ISEMPTY;
			case 74: return ExpressionType.ISGENERATION;
			case 75: return ExpressionType.ISLEAF;
			case 76: return ExpressionType.ISSIBLING;
			case 77: return ExpressionType.ISANCESTOR;
			case 78: return ExpressionType.LASTSIBLING;
			case 79: return ExpressionType.FIRSTSIBLING;
			case 80: return ExpressionType.LASTCHILD;
			case 81: return ExpressionType.FIRSTCHILD;
			case 82: return ExpressionType.LAG;
			case 83: return ExpressionType.LEAD;
			case 84: return ExpressionType.ITEM;
			case 85: return ExpressionType.SIBLINGS;
			case 86: return ExpressionType.MEMBER_VALUE;
			case 87: return ExpressionType.TAIL;
			case 88: return ExpressionType.DISTINCT;
			case 89: return ExpressionType.CROSSJOIN;
			case 90: return ExpressionType.LEVEL;
			case 91: return ExpressionType.STRIPCALCULATEDMEMBERS;
			case 92: return ExpressionType.INTERSECT;
			case 93: return ExpressionType.INTERSECTALL;
			case 94: return ExpressionType.ADD_FLAG;
			case 95: return ExpressionType.SUB_FLAG;
			case 96: return ExpressionType.DIVIDE_FLAG;
			case 97: return ExpressionType.TIMES_FLAG;
			case 98: return ExpressionType.PERCENT_FLAG;
			case 99: return ExpressionType.ROLLUPCHILDREN;
			case 100: return ExpressionType.RANK;
			case 101: return ExpressionType.VAR;
			case 102: return ExpressionType.VARP;
			case 103: return ExpressionType.STDEV;
			case 104: return ExpressionType.STDEVP;
			case 105: return ExpressionType.MEDIAN;
			case 106: return ExpressionType.AVG;
			case 107: return ExpressionType.COUNT_SET_VALID;
			case 108: return ExpressionType.COUNT_SET_ALL;
			case 109: return ExpressionType.COUNT_DIMS;
			case 110: return ExpressionType.COUNT_LEVELS;
			case 111: return ExpressionType.DISTINCTCOUNT;
			case 112: return ExpressionType.IIF;
			case 113: return ExpressionType.ORDINAL;
			case 114: return ExpressionType.DESCENDANTS;
			case 115: return ExpressionType.SELF;
			case 116: return ExpressionType.AFTER;
			case 117: return ExpressionType.BEFORE;
			case 118: return ExpressionType.LEAVES;
			case 119: return ExpressionType.BEFORE_AND_AFTER;
			case 120: return ExpressionType.SELF_AND_AFTER;
			case 121: return ExpressionType.SELF_AND_BEFORE;
			case 122: return ExpressionType.SELF_BEFORE_AFTER;
			case 123: return ExpressionType.LEVEL_DIM_STRING;
			case 124: return ExpressionType.MEMBER_STRING;
			case 125: return ExpressionType.ANCESTOR;
			case 126: return ExpressionType.COUSIN;
			case 127: return ExpressionType.NEXTMEMBER;
			case 128: return ExpressionType.PREVMEMBER;
			case 129: return ExpressionType.ALLMEMBERS;
			case 130: return ExpressionType.ANCESTORS;
			case 131: return ExpressionType.ASCENDANTS;
			case 132: return ExpressionType.AXIS;
			case 133: return ExpressionType.CHILDREN;
			case 134: return ExpressionType.HEAD;
			case 135: return ExpressionType.CURRENTMEMBER;
			case 136: return ExpressionType.LEVELS;
			case 137: return ExpressionType.MEMBERS;
			case 138: return ExpressionType.SETREF;
			case 139: return ExpressionType.PARENT;
			case 140: return ExpressionType.TUPLE;
			case 141: return ExpressionType.UNDEFINED;
			case 142: return ExpressionType.VALUE;
			case 143: return ExpressionType.BOOLVAL;
			case 144: return ExpressionType.PERCENT;
			case 145: return ExpressionType.EQUALTO;
			case 146: return ExpressionType.NOTEQUALTO;
			case 147: return ExpressionType.LESSTHAN;
			case 148: return ExpressionType.LESSTHANOREQUALTO;
			case 149: return ExpressionType.GREATERTHAN;
			case 150: return ExpressionType.GREATERTHANOREQUALTO;
			case 151: return ExpressionType.AND;
			case 152: return ExpressionType.OR;
			case 153: return ExpressionType.NOT;
			case 154: return ExpressionType.XOR;
			case 155: return ExpressionType.EQV;
			case 156: return ExpressionType.IMP;
			case 157: return ExpressionType.NEGATE;
			case 158: return ExpressionType.ADD;
			case 159: return ExpressionType.SUBTRACT;
			case 160: return ExpressionType.TIMES;
			case 161: return ExpressionType.DIVIDE;
			case 162: return ExpressionType.INTDIVIDE;
			case 163: return ExpressionType.EXPONENT;
			case 164: return ExpressionType.ABS;
			case 165: return ExpressionType.COS;
			case 166: return ExpressionType.SIN;
			case 167: return ExpressionType.TAN;
			case 168: return ExpressionType.ATAN;
			case 169: return ExpressionType.ACOS;
			case 170: return ExpressionType.ASIN;
			case 171: return ExpressionType.LOG;
			case 172: return ExpressionType.SQRT;
			case 173: return ExpressionType.MOD;
			case 174: return ExpressionType.INT;
			case 175: return ExpressionType.SGN;
			case 176: return ExpressionType.EXP;
			case 177: return ExpressionType.MIN;
			case 178: return ExpressionType.MAX;
			case 179: return ExpressionType.SUM;
			case 180: return ExpressionType.EPOWER;
			case 181: return ExpressionType.REMAINDER;
			case 182: return ExpressionType.FIX;
			case 183: return ExpressionType.ROUND;
			case 184: return ExpressionType.COUNT_LEVEL;
			case 185: return ExpressionType.NULL_VALUE;
			case 186: return ExpressionType.CURRENTDIMENSIONFILTEREDSET;
			case 187: return ExpressionType.CURRENTDIMENSIONSET;
			case 188: return ExpressionType.CURRENTAXISFILTEREDSET;
			case 189: return ExpressionType.CURRENTAXISSET;
			case 190: return ExpressionType.OPEN_BRACKET;
			case 191: return ExpressionType.POSITIVE;
			case 192: return ExpressionType.MEMBER_TO_TUPLE;
			case 193: return ExpressionType.DIM_STRING;
			case 194: return ExpressionType.LEVEL_STRING;
			case 195: return ExpressionType.RANGE;
			case 196: return ExpressionType.CALCS;
			case 197: return ExpressionType.PARAMETER;
			case 198: return ExpressionType.NOCALCS;
			case 199: return ExpressionType.SET_STRING;
			case 200: return ExpressionType.GENERATESET;
			case 201: return ExpressionType.SETCONDITION;
			case 202: return ExpressionType.NAME;
			case 203: return ExpressionType.UNIQUENAME;
			case 204: return ExpressionType.PROPERTY;
			case 205: return ExpressionType.CAPTION;
			case 206: return ExpressionType.BRACKETED;
			case 207: return ExpressionType.SEARCH_STRING;
			case 208: return ExpressionType.EXISTS;
			case 209: return ExpressionType.LEVEL_LITERAL;
			case 210: return ExpressionType.YEARSTODATE;
			case 211: return ExpressionType.QUARTERSTODATE;
			case 212: return ExpressionType.MONTHSTODATE;
			case 213: return ExpressionType.WEEKSTODATE;
			case 214: return ExpressionType.NOINHERIT;
			case 215: return ExpressionType.INHERIT;
			case 216: return ExpressionType.SHOWTUPLE;
			case 217: return ExpressionType.HIDETUPLE;
			case 218: return ExpressionType.GETNAME;
			case 219: return ExpressionType.GETUNIQUENAME;
			case 220: return ExpressionType.GETCAPTION;
			case 221: return ExpressionType.MEMBER;
			case 222: return ExpressionType.H_T_D;
			case 223: return ExpressionType.Y_T_D;
			case 224: return ExpressionType.S_T_D;
			case 225: return ExpressionType.P_T_D;
			case 226: return ExpressionType.Q_T_D;
			case 227: return ExpressionType.M_T_D;
			case 228: return ExpressionType.W_T_D;
			case 229: return ExpressionType.D_T_D;
			case 230: return ExpressionType.AGGREGATE;
			// Reached for any negative int or any int above 230, such as getEnum(-1) or
			// getEnum(231). The exception carries no message, so a caller that wants to report the
			// bad code has to catch the exception and add the value itself.
			default: throw new IllegalArgumentException();
		}
	}


	/**
	 * Holds the numeric code passed by the constant's declaration. It is assigned only in the
	 * constructor and read only by getInteger, so it equals the number in that constant's
	 * declaration and the matching case label in getEnum.
	 */
	private int val;
	/**
	 * Holds the display string returned by toString. For every constant here it is identical to
	 * the identifier, so toString gives the same text as name(), and
	 * ExpressionType.valueOf(c.toString()) returns c for each constant.
	 */
	private final String name;

	/**
	 * Enum constructors run once per constant while the class initialises; the constructor is
	 * private, so no other instances can be created. It only copies its two arguments and performs
	 * no check that codes are unique or consecutive. Keeping codes distinct and in step with
	 * getEnum is left to whoever edits the declarations.
	 */
	private ExpressionType (int val, String name) {
		this.val = val;
		this.name = name;
	}

	/**
	 * Returns the code as a boxed Integer built with new Integer(val), which creates a fresh
	 * object on every call. Two calls on the same constant give objects that are equal by equals
	 * but not identical by ==. Compare results with equals or intValue(). Passing the unboxed
	 * value to getEnum gives back this same constant.
	 */
	public Integer getInteger() {
		return new Integer(val);
	}
	
	/**
	 * Overrides Enum.toString to return the stored string rather than the built-in name. Because
	 * each string matches its identifier, printing a constant shows the same text either way:
	 * TUPLE_IS_NULL prints as TUPLE_IS_NULL.
	 */
	public String toString() {
		return name;
	}
}
