package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 * Fixed set of expression kinds, each pairing an int code with a display name. The constructor is
 * private, so the constants below are the only instances. Nothing overrides equals or hashCode, so
 * two values are equal only when they are the same constant, and == is the usual way to compare
 * them.
 */
public class ExpressionType implements SOFAEnum {

	/**
	 * Codes run from 0 to 230 with no gaps or repeats, each constant one above the one before.
	 * Every code must also appear in getEnum, mapped back to its own constant. A constant with no
	 * case there makes getEnum throw for its code. Two constants sharing a code make getEnum
	 * return only the one named in that case. A new constant should take 231 and get a matching
	 * case.
	 */
	public static final ExpressionType BETWEEN = new ExpressionType(0, "BETWEEN");
	public static final ExpressionType OUTSIDE = new ExpressionType(1, "OUTSIDE");
	public static final ExpressionType NATIVE = new ExpressionType(2, "NATIVE");
	public static final ExpressionType CURRENTSET = new ExpressionType(3, "CURRENTSET");
	public static final ExpressionType CORRELATION = new ExpressionType(4, "CORRELATION");
	public static final ExpressionType COVARIANCE = new ExpressionType(5, "COVARIANCE");
	public static final ExpressionType COVARIANCEN = new ExpressionType(6, "COVARIANCEN");
	public static final ExpressionType LINREGVARIANCE = new ExpressionType(7, "LINREGVARIANCE");
	public static final ExpressionType LINREGR2 = new ExpressionType(8, "LINREGR2");
	public static final ExpressionType LINREGSLOPE = new ExpressionType(9, "LINREGSLOPE");
	public static final ExpressionType LINREGINTERCEPT = new ExpressionType(10, "LINREGINTERCEPT");
	public static final ExpressionType LINREGPOINT = new ExpressionType(11, "LINREGPOINT");
	public static final ExpressionType NAMETOSET = new ExpressionType(12, "NAMETOSET");
	public static final ExpressionType NONEMPTYCROSSJOIN = new ExpressionType(13, "NONEMPTYCROSSJOIN");
	public static final ExpressionType TUPLEREF = new ExpressionType(14, "TUPLEREF");
	public static final ExpressionType TOGGLEDRILLSTATERECURSIVE = new ExpressionType(15, "TOGGLEDRILLSTATERECURSIVE");
	public static final ExpressionType TOGGLEDRILLSTATE = new ExpressionType(16, "TOGGLEDRILLSTATE");
	public static final ExpressionType PARALLELPERIOD = new ExpressionType(17, "PARALLELPERIOD");
	public static final ExpressionType MEMBER_IS_NULL = new ExpressionType(18, "MEMBER_IS_NULL");
	public static final ExpressionType TUPLE_IS_NULL = new ExpressionType(19, "TUPLE_IS_NULL");
	public static final ExpressionType LEVEL_IS_NULL = new ExpressionType(20, "LEVEL_IS_NULL");
	public static final ExpressionType IS_LEVEL = new ExpressionType(21, "IS_LEVEL");
	public static final ExpressionType IS_SET = new ExpressionType(22, "IS_SET");
	public static final ExpressionType IS_TUPLE = new ExpressionType(23, "IS_TUPLE");
	public static final ExpressionType IS_MEMBER = new ExpressionType(24, "IS_MEMBER");
	public static final ExpressionType ADDCALCULATEDMEMBERS = new ExpressionType(25, "ADDCALCULATEDMEMBERS");
	public static final ExpressionType GENERATE = new ExpressionType(26, "GENERATE");
	public static final ExpressionType GENERATEALL = new ExpressionType(27, "GENERATEALL");
	public static final ExpressionType DRILLDOWNLEVELTOPNOLEVEL = new ExpressionType(28, "DRILLDOWNLEVELTOPNOLEVEL");
	public static final ExpressionType DRILLDOWNLEVELBOTTOMNOLEVEL = new ExpressionType(29, "DRILLDOWNLEVELBOTTOMNOLEVEL");
	public static final ExpressionType DRILLDOWNLEVELBOTTOM = new ExpressionType(30, "DRILLDOWNLEVELBOTTOM");
	public static final ExpressionType DRILLDOWNLEVELTOP = new ExpressionType(31, "DRILLDOWNLEVELTOP");
	public static final ExpressionType ASC = new ExpressionType(32, "ASC");
	public static final ExpressionType DESC = new ExpressionType(33, "DESC");
	public static final ExpressionType BASC = new ExpressionType(34, "BASC");
	public static final ExpressionType BDESC = new ExpressionType(35, "BDESC");
	public static final ExpressionType ORDER = new ExpressionType(36, "ORDER");
	public static final ExpressionType FILTER = new ExpressionType(37, "FILTER");
	public static final ExpressionType TOPSUM = new ExpressionType(38, "TOPSUM");
	public static final ExpressionType BOTTOMSUM = new ExpressionType(39, "BOTTOMSUM");
	public static final ExpressionType TOPPERCENT = new ExpressionType(40, "TOPPERCENT");
	public static final ExpressionType BOTTOMPERCENT = new ExpressionType(41, "BOTTOMPERCENT");
	public static final ExpressionType CURRENT = new ExpressionType(42, "CURRENT");
	public static final ExpressionType SET = new ExpressionType(43, "SET");
	public static final ExpressionType EXTRACT = new ExpressionType(44, "EXTRACT");
	public static final ExpressionType DIMENSIONS = new ExpressionType(45, "DIMENSIONS");
	public static final ExpressionType DIMENSION = new ExpressionType(46, "DIMENSION");
	public static final ExpressionType PERIODSTODATE = new ExpressionType(47, "PERIODSTODATE");
	public static final ExpressionType COALESCEEMPTY = new ExpressionType(48, "COALESCEEMPTY");
	public static final ExpressionType OPENINGPERIOD = new ExpressionType(49, "OPENINGPERIOD");
	public static final ExpressionType CLOSINGPERIOD = new ExpressionType(50, "CLOSINGPERIOD");
	public static final ExpressionType DEFAULTMEMBER = new ExpressionType(51, "DEFAULTMEMBER");
	public static final ExpressionType TUPLE_VALUE = new ExpressionType(52, "TUPLE_VALUE");
	public static final ExpressionType DRILLDOWNMEMBERTOPRECURSIVE = new ExpressionType(53, "DRILLDOWNMEMBERTOPRECURSIVE");
	public static final ExpressionType DRILLDOWNMEMBERTOP = new ExpressionType(54, "DRILLDOWNMEMBERTOP");
	public static final ExpressionType DRILLDOWNMEMBERBOTTOMRECURSIVE = new ExpressionType(55, "DRILLDOWNMEMBERBOTTOMRECURSIVE");
	public static final ExpressionType DRILLDOWNMEMBERBOTTOM = new ExpressionType(56, "DRILLDOWNMEMBERBOTTOM");
	public static final ExpressionType UNIONALL = new ExpressionType(57, "UNIONALL");
	public static final ExpressionType UNION = new ExpressionType(58, "UNION");
	public static final ExpressionType SUBSET = new ExpressionType(59, "SUBSET");
	public static final ExpressionType LASTPERIODS = new ExpressionType(60, "LASTPERIODS");
	public static final ExpressionType HIERARCHIZEPOST = new ExpressionType(61, "HIERARCHIZEPOST");
	public static final ExpressionType HIERARCHIZE = new ExpressionType(62, "HIERARCHIZE");
	public static final ExpressionType EXCEPTALL = new ExpressionType(63, "EXCEPTALL");
	public static final ExpressionType EXCEPT = new ExpressionType(64, "EXCEPT");
	public static final ExpressionType DRILLUPMEMBER = new ExpressionType(65, "DRILLUPMEMBER");
	public static final ExpressionType DRILLDOWNMEMBER = new ExpressionType(66, "DRILLDOWNMEMBER");
	public static final ExpressionType DRILLDOWNMEMBERRECURSIVE = new ExpressionType(67, "DRILLDOWNMEMBERRECURSIVE");
	public static final ExpressionType DRILLDOWNLEVEL = new ExpressionType(68, "DRILLDOWNLEVEL");
	public static final ExpressionType DRILLDOWNLEVELIDX = new ExpressionType(69, "DRILLDOWNLEVELIDX");
	public static final ExpressionType DRILLUPLEVEL = new ExpressionType(70, "DRILLUPLEVEL");
	public static final ExpressionType BOTTOMCOUNT = new ExpressionType(71, "BOTTOMCOUNT");
	public static final ExpressionType TOPCOUNT = new ExpressionType(72, "TOPCOUNT");
	public static final ExpressionType ISEMPTY = new ExpressionType(73, "ISEMPTY");
	public static final ExpressionType ISGENERATION = new ExpressionType(74, "ISGENERATION");
	public static final ExpressionType ISLEAF = new ExpressionType(75, "ISLEAF");
	public static final ExpressionType ISSIBLING = new ExpressionType(76, "ISSIBLING");
	public static final ExpressionType ISANCESTOR = new ExpressionType(77, "ISANCESTOR");
	public static final ExpressionType LASTSIBLING = new ExpressionType(78, "LASTSIBLING");
	public static final ExpressionType FIRSTSIBLING = new ExpressionType(79, "FIRSTSIBLING");
	public static final ExpressionType LASTCHILD = new ExpressionType(80, "LASTCHILD");
	public static final ExpressionType FIRSTCHILD = new ExpressionType(81, "FIRSTCHILD");
	public static final ExpressionType LAG = new ExpressionType(82, "LAG");
	public static final ExpressionType LEAD = new ExpressionType(83, "LEAD");
	public static final ExpressionType ITEM = new ExpressionType(84, "ITEM");
	public static final ExpressionType SIBLINGS = new ExpressionType(85, "SIBLINGS");
	public static final ExpressionType MEMBER_VALUE = new ExpressionType(86, "MEMBER_VALUE");
	public static final ExpressionType TAIL = new ExpressionType(87, "TAIL");
	public static final ExpressionType DISTINCT = new ExpressionType(88, "DISTINCT");
	public static final ExpressionType CROSSJOIN = new ExpressionType(89, "CROSSJOIN");
	public static final ExpressionType LEVEL = new ExpressionType(90, "LEVEL");
	public static final ExpressionType STRIPCALCULATEDMEMBERS = new ExpressionType(91, "STRIPCALCULATEDMEMBERS");
	public static final ExpressionType INTERSECT = new ExpressionType(92, "INTERSECT");
	public static final ExpressionType INTERSECTALL = new ExpressionType(93, "INTERSECTALL");
	/**
	 * These *_FLAG constants have their own codes, separate from ADD (158), SUBTRACT (159), DIVIDE
	 * (161), TIMES (160) and PERCENT (144). getEnum never maps one name onto the other, so code
	 * that handles one of a pair does not cover its partner.
	 */
	public static final ExpressionType ADD_FLAG = new ExpressionType(94, "ADD_FLAG");
	public static final ExpressionType SUB_FLAG = new ExpressionType(95, "SUB_FLAG");
	public static final ExpressionType DIVIDE_FLAG = new ExpressionType(96, "DIVIDE_FLAG");
	public static final ExpressionType TIMES_FLAG = new ExpressionType(97, "TIMES_FLAG");
	public static final ExpressionType PERCENT_FLAG = new ExpressionType(98, "PERCENT_FLAG");
	public static final ExpressionType ROLLUPCHILDREN = new ExpressionType(99, "ROLLUPCHILDREN");
	public static final ExpressionType RANK = new ExpressionType(100, "RANK");
	public static final ExpressionType VAR = new ExpressionType(101, "VAR");
	public static final ExpressionType VARP = new ExpressionType(102, "VARP");
	public static final ExpressionType STDEV = new ExpressionType(103, "STDEV");
	public static final ExpressionType STDEVP = new ExpressionType(104, "STDEVP");
	public static final ExpressionType MEDIAN = new ExpressionType(105, "MEDIAN");
	public static final ExpressionType AVG = new ExpressionType(106, "AVG");
	public static final ExpressionType COUNT_SET_VALID = new ExpressionType(107, "COUNT_SET_VALID");
	public static final ExpressionType COUNT_SET_ALL = new ExpressionType(108, "COUNT_SET_ALL");
	public static final ExpressionType COUNT_DIMS = new ExpressionType(109, "COUNT_DIMS");
	public static final ExpressionType COUNT_LEVELS = new ExpressionType(110, "COUNT_LEVELS");
	public static final ExpressionType DISTINCTCOUNT = new ExpressionType(111, "DISTINCTCOUNT");
	public static final ExpressionType IIF = new ExpressionType(112, "IIF");
	public static final ExpressionType ORDINAL = new ExpressionType(113, "ORDINAL");
	public static final ExpressionType DESCENDANTS = new ExpressionType(114, "DESCENDANTS");
	public static final ExpressionType SELF = new ExpressionType(115, "SELF");
	public static final ExpressionType AFTER = new ExpressionType(116, "AFTER");
	public static final ExpressionType BEFORE = new ExpressionType(117, "BEFORE");
	public static final ExpressionType LEAVES = new ExpressionType(118, "LEAVES");
	public static final ExpressionType BEFORE_AND_AFTER = new ExpressionType(119, "BEFORE_AND_AFTER");
	public static final ExpressionType SELF_AND_AFTER = new ExpressionType(120, "SELF_AND_AFTER");
	public static final ExpressionType SELF_AND_BEFORE = new ExpressionType(121, "SELF_AND_BEFORE");
	public static final ExpressionType SELF_BEFORE_AFTER = new ExpressionType(122, "SELF_BEFORE_AFTER");
	public static final ExpressionType LEVEL_DIM_STRING = new ExpressionType(123, "LEVEL_DIM_STRING");
	public static final ExpressionType MEMBER_STRING = new ExpressionType(124, "MEMBER_STRING");
	public static final ExpressionType ANCESTOR = new ExpressionType(125, "ANCESTOR");
	public static final ExpressionType COUSIN = new ExpressionType(126, "COUSIN");
	public static final ExpressionType NEXTMEMBER = new ExpressionType(127, "NEXTMEMBER");
	public static final ExpressionType PREVMEMBER = new ExpressionType(128, "PREVMEMBER");
	public static final ExpressionType ALLMEMBERS = new ExpressionType(129, "ALLMEMBERS");
	public static final ExpressionType ANCESTORS = new ExpressionType(130, "ANCESTORS");
	public static final ExpressionType ASCENDANTS = new ExpressionType(131, "ASCENDANTS");
	public static final ExpressionType AXIS = new ExpressionType(132, "AXIS");
	public static final ExpressionType CHILDREN = new ExpressionType(133, "CHILDREN");
	public static final ExpressionType HEAD = new ExpressionType(134, "HEAD");
	public static final ExpressionType CURRENTMEMBER = new ExpressionType(135, "CURRENTMEMBER");
	public static final ExpressionType LEVELS = new ExpressionType(136, "LEVELS");
	public static final ExpressionType MEMBERS = new ExpressionType(137, "MEMBERS");
	public static final ExpressionType SETREF = new ExpressionType(138, "SETREF");
	public static final ExpressionType PARENT = new ExpressionType(139, "PARENT");
	public static final ExpressionType TUPLE = new ExpressionType(140, "TUPLE");
	public static final ExpressionType UNDEFINED = new ExpressionType(141, "UNDEFINED");
	public static final ExpressionType VALUE = new ExpressionType(142, "VALUE");
	public static final ExpressionType BOOLVAL = new ExpressionType(143, "BOOLVAL");
	public static final ExpressionType PERCENT = new ExpressionType(144, "PERCENT");
	public static final ExpressionType EQUALTO = new ExpressionType(145, "EQUALTO");
	public static final ExpressionType NOTEQUALTO = new ExpressionType(146, "NOTEQUALTO");
	public static final ExpressionType LESSTHAN = new ExpressionType(147, "LESSTHAN");
	public static final ExpressionType LESSTHANOREQUALTO = new ExpressionType(148, "LESSTHANOREQUALTO");
	public static final ExpressionType GREATERTHAN = new ExpressionType(149, "GREATERTHAN");
	public static final ExpressionType GREATERTHANOREQUALTO = new ExpressionType(150, "GREATERTHANOREQUALTO");
	public static final ExpressionType AND = new ExpressionType(151, "AND");
	public static final ExpressionType OR = new ExpressionType(152, "OR");
	public static final ExpressionType NOT = new ExpressionType(153, "NOT");
	public static final ExpressionType XOR = new ExpressionType(154, "XOR");
	public static final ExpressionType EQV = new ExpressionType(155, "EQV");
	public static final ExpressionType IMP = new ExpressionType(156, "IMP");
	public static final ExpressionType NEGATE = new ExpressionType(157, "NEGATE");
	public static final ExpressionType ADD = new ExpressionType(158, "ADD");
	public static final ExpressionType SUBTRACT = new ExpressionType(159, "SUBTRACT");
	public static final ExpressionType TIMES = new ExpressionType(160, "TIMES");
	public static final ExpressionType DIVIDE = new ExpressionType(161, "DIVIDE");
	public static final ExpressionType INTDIVIDE = new ExpressionType(162, "INTDIVIDE");
	public static final ExpressionType EXPONENT = new ExpressionType(163, "EXPONENT");
	public static final ExpressionType ABS = new ExpressionType(164, "ABS");
	public static final ExpressionType COS = new ExpressionType(165, "COS");
	public static final ExpressionType SIN = new ExpressionType(166, "SIN");
	public static final ExpressionType TAN = new ExpressionType(167, "TAN");
	public static final ExpressionType ATAN = new ExpressionType(168, "ATAN");
	public static final ExpressionType ACOS = new ExpressionType(169, "ACOS");
	public static final ExpressionType ASIN = new ExpressionType(170, "ASIN");
	public static final ExpressionType LOG = new ExpressionType(171, "LOG");
	public static final ExpressionType SQRT = new ExpressionType(172, "SQRT");
	public static final ExpressionType MOD = new ExpressionType(173, "MOD");
	public static final ExpressionType INT = new ExpressionType(174, "INT");
	public static final ExpressionType SGN = new ExpressionType(175, "SGN");
	public static final ExpressionType EXP = new ExpressionType(176, "EXP");
	public static final ExpressionType MIN = new ExpressionType(177, "MIN");
	public static final ExpressionType MAX = new ExpressionType(178, "MAX");
	public static final ExpressionType SUM = new ExpressionType(179, "SUM");
	public static final ExpressionType EPOWER = new ExpressionType(180, "EPOWER");
	public static final ExpressionType REMAINDER = new ExpressionType(181, "REMAINDER");
	public static final ExpressionType FIX = new ExpressionType(182, "FIX");
	public static final ExpressionType ROUND = new ExpressionType(183, "ROUND");
	/**
	 * COUNT_LEVEL (184) and COUNT_LEVELS (110) are separate constants with separate codes, and so
	 * are pairs such as YEARSTODATE (210) and Y_T_D (223). getEnum keeps them apart, so they are
	 * not interchangeable.
	 */
	public static final ExpressionType COUNT_LEVEL = new ExpressionType(184, "COUNT_LEVEL");
	public static final ExpressionType NULL_VALUE = new ExpressionType(185, "NULL_VALUE");
	public static final ExpressionType CURRENTDIMENSIONFILTEREDSET = new ExpressionType(186, "CURRENTDIMENSIONFILTEREDSET");
	public static final ExpressionType CURRENTDIMENSIONSET = new ExpressionType(187, "CURRENTDIMENSIONSET");
	public static final ExpressionType CURRENTAXISFILTEREDSET = new ExpressionType(188, "CURRENTAXISFILTEREDSET");
	public static final ExpressionType CURRENTAXISSET = new ExpressionType(189, "CURRENTAXISSET");
	public static final ExpressionType OPEN_BRACKET = new ExpressionType(190, "OPEN_BRACKET");
	public static final ExpressionType POSITIVE = new ExpressionType(191, "POSITIVE");
	public static final ExpressionType MEMBER_TO_TUPLE = new ExpressionType(192, "MEMBER_TO_TUPLE");
	public static final ExpressionType DIM_STRING = new ExpressionType(193, "DIM_STRING");
	public static final ExpressionType LEVEL_STRING = new ExpressionType(194, "LEVEL_STRING");
	public static final ExpressionType RANGE = new ExpressionType(195, "RANGE");
	public static final ExpressionType CALCS = new ExpressionType(196, "CALCS");
	public static final ExpressionType PARAMETER = new ExpressionType(197, "PARAMETER");
	public static final ExpressionType NOCALCS = new ExpressionType(198, "NOCALCS");
	public static final ExpressionType SET_STRING = new ExpressionType(199, "SET_STRING");
	public static final ExpressionType GENERATESET = new ExpressionType(200, "GENERATESET");
	public static final ExpressionType SETCONDITION = new ExpressionType(201, "SETCONDITION");
	public static final ExpressionType NAME = new ExpressionType(202, "NAME");
	public static final ExpressionType UNIQUENAME = new ExpressionType(203, "UNIQUENAME");
	public static final ExpressionType PROPERTY = new ExpressionType(204, "PROPERTY");
	public static final ExpressionType CAPTION = new ExpressionType(205, "CAPTION");
	public static final ExpressionType BRACKETED = new ExpressionType(206, "BRACKETED");
	public static final ExpressionType SEARCH_STRING = new ExpressionType(207, "SEARCH_STRING");
	public static final ExpressionType EXISTS = new ExpressionType(208, "EXISTS");
	public static final ExpressionType LEVEL_LITERAL = new ExpressionType(209, "LEVEL_LITERAL");
	public static final ExpressionType YEARSTODATE = new ExpressionType(210, "YEARSTODATE");
	public static final ExpressionType QUARTERSTODATE = new ExpressionType(211, "QUARTERSTODATE");
	public static final ExpressionType MONTHSTODATE = new ExpressionType(212, "MONTHSTODATE");
	public static final ExpressionType WEEKSTODATE = new ExpressionType(213, "WEEKSTODATE");
	public static final ExpressionType NOINHERIT = new ExpressionType(214, "NOINHERIT");
	public static final ExpressionType INHERIT = new ExpressionType(215, "INHERIT");
	public static final ExpressionType SHOWTUPLE = new ExpressionType(216, "SHOWTUPLE");
	public static final ExpressionType HIDETUPLE = new ExpressionType(217, "HIDETUPLE");
	public static final ExpressionType GETNAME = new ExpressionType(218, "GETNAME");
	public static final ExpressionType GETUNIQUENAME = new ExpressionType(219, "GETUNIQUENAME");
	public static final ExpressionType GETCAPTION = new ExpressionType(220, "GETCAPTION");
	public static final ExpressionType MEMBER = new ExpressionType(221, "MEMBER");
	/**
	 * This is the highest code. getEnum's last case and its range, 0 through 230, end here.
	 */
	public static final ExpressionType H_T_D = new ExpressionType(222, "H_T_D");
	public static final ExpressionType Y_T_D = new ExpressionType(223, "Y_T_D");
	public static final ExpressionType S_T_D = new ExpressionType(224, "S_T_D");
	public static final ExpressionType P_T_D = new ExpressionType(225, "P_T_D");
	public static final ExpressionType Q_T_D = new ExpressionType(226, "Q_T_D");
	public static final ExpressionType M_T_D = new ExpressionType(227, "M_T_D");
	public static final ExpressionType W_T_D = new ExpressionType(228, "W_T_D");
	public static final ExpressionType D_T_D = new ExpressionType(229, "D_T_D");
	public static final ExpressionType AGGREGATE = new ExpressionType(230, "AGGREGATE");

	/**
	 * Turns an int code back into its constant, the reverse of getInteger. For example,
	 * getEnum(37) returns FILTER and getEnum(230) returns AGGREGATE. For every constant c,
	 * getEnum(c.getInteger().intValue()) == c holds only while the switch lists each constant
	 * under its own code. The switch has to be edited by hand whenever a constant is added or
	 * renumbered.
	 */
	public static ExpressionType getEnum(int val) {
		switch (val) {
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
			// Any code outside 0 through 230, including negative ones, ends up here. The exception
			// carries no message, so a caller that wants to report the bad code must catch the
			// exception and add the code itself.
			default: throw new IllegalArgumentException();
		}
	}


	/**
	 * The code given at construction. Nothing in this class assigns it again, so a constant's code
	 * stays fixed for its lifetime.
	 */
	private int val;
	/**
	 * The display name. For every constant here it is spelled exactly like the field name.
	 */
	private final String name;

	/**
	 * Private, so instances can only come from the constant declarations above. The val and name
	 * passed in must match the case that getEnum uses for that code.
	 */
	private ExpressionType (int val, String name) {
		this.val = val;
		this.name = name;
	}

	/**
	 * Wraps the code in a fresh Integer object on every call. Two calls give Integers that are
	 * equal by equals but are distinct objects, so compare them with equals or intValue, not ==.
	 */
	public Integer getInteger() {
		return new Integer(val);
	}
	
	/**
	 * Returns the stored name, such as "NONEMPTYCROSSJOIN" for code 13. Nothing here turns a name
	 * back into a constant; getEnum accepts only the int code.
	 */
	public String toString() {
		return name;
	}
}
