/*
 * Stand-in for the MDX engine of an XMLA OLAP server (SSAS, BPC, Extended Analytics, Oracle or Teradata
 * XMLA provider): parses a statement with olap4j's MDX parser, evaluates it over DemoCube and writes the
 * reply in the XMLA mddataset layout (or, for DRILLTHROUGH, as rows of the fact table). Constructs it
 * cannot evaluate raise MdxException naming the construct.
 */
package com.torvevia.multidimensional.stubs.xmla;

import com.torvevia.multidimensional.stubs.xmla.DemoCube.Fact;
import com.torvevia.multidimensional.stubs.xmla.DemoCube.Hier;
import com.torvevia.multidimensional.stubs.xmla.DemoCube.Level;
import com.torvevia.multidimensional.stubs.xmla.DemoCube.Member;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.olap4j.mdx.AxisNode;
import org.olap4j.mdx.CallNode;
import org.olap4j.mdx.IdentifierNode;
import org.olap4j.mdx.IdentifierSegment;
import org.olap4j.mdx.LiteralNode;
import org.olap4j.mdx.NameSegment;
import org.olap4j.mdx.ParseTreeNode;
import org.olap4j.mdx.PropertyValueNode;
import org.olap4j.mdx.Quoting;
import org.olap4j.mdx.SelectNode;
import org.olap4j.mdx.Syntax;
import org.olap4j.mdx.WithMemberNode;
import org.olap4j.mdx.WithSetNode;
import org.olap4j.mdx.parser.impl.DefaultMdxParserImpl;

final class MdxEvaluator {

    /** An MDX statement the stand-in cannot parse or evaluate; the server turns it into a SOAP fault. */
    static final class MdxException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        MdxException(String message) {
            super(message);
        }
    }

    /** A set of tuples (each tuple: one member per hierarchy it spans). */
    static final class TupleSet {
        final List<List<Member>> tuples;

        TupleSet(List<List<Member>> tuples) {
            this.tuples = tuples;
        }
    }

    /**
     * The RETURN column list and the FIRSTROWSET number are matched only to be dropped.
     * Drillthrough here always writes every level column of each non-measure hierarchy and every
     * measure, whereas SSAS returns just the columns listed after RETURN. MAXROWS, in group 1, is
     * honoured.
     */
    private static final Pattern DRILLTHROUGH = Pattern.compile(
            "^\\s*DRILLTHROUGH\\s+(?:MAXROWS\\s+(\\d+)\\s+)?(?:FIRSTROWSET\\s+\\d+\\s+)?(.*?)(?:\\s+RETURN\\s+.*)?$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PROPERTIES_CALL = Pattern.compile("\\.\\s*Properties\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern DIMENSION_PROPERTY = Pattern.compile("\\.\\s*Dimension\\b", Pattern.CASE_INSENSITIVE);
    private static final Set<String> PROPERTIES = new HashSet<>(Arrays.asList("MEMBERS", "ALLMEMBERS", "CHILDREN",
            "PARENT", "FIRSTCHILD", "LASTCHILD", "SIBLINGS", "CURRENTMEMBER", "DEFAULTMEMBER", "LEVEL", "HIERARCHY",
            "DIMENSION", "NAME", "UNIQUENAME", "CAPTION", "ORDINAL", "COUNT", "PREVMEMBER", "NEXTMEMBER", "FIRSTSIBLING",
            "LASTSIBLING", "VALUE", "MEMBER_CAPTION"));

    private final DemoCube cube;
    private final Map<String, Member> calcMembers = new HashMap<>();
    private final List<Member> calcList = new ArrayList<>();
    private final Map<String, ParseTreeNode> setExprs = new HashMap<>();
    private final Map<String, TupleSet> setValues = new HashMap<>();
    /** Members given visual totals by VisualTotals: member -> its topmost descendants in the set. */
    private final Map<Member, List<Member>> visualParts = new HashMap<>();
    /** The members a subselect (FROM (SELECT ...)) keeps of each hierarchy it names. */
    private final Map<Hier, Set<Member>> subcube = new HashMap<>();
    private int depth;

    MdxEvaluator(DemoCube cube) {
        this.cube = cube;
        for (Map.Entry<String, String[]> s : cube.namedSets.entrySet()) {
            setExprs.put(s.getKey().toLowerCase(Locale.ROOT), parser().parseExpression(s.getValue()[0]));
        }
    }

    private static DefaultMdxParserImpl parser() {
        return new DefaultMdxParserImpl();
    }

    /** Evaluates a statement and returns the content of the reply's return element. */
    String execute(String mdx) {
        Matcher dt = DRILLTHROUGH.matcher(mdx);
        if (dt.matches()) {
            int maxRows = dt.group(1) == null ? Integer.MAX_VALUE : Integer.parseInt(dt.group(1));
            return drillthrough(parse(dt.group(2)), maxRows);
        }
        return select(parse(mdx));
    }

    private static SelectNode parse(String mdx) {
        try {
            // olap4j 1.2.0's parser fails on the method call .Properties("x") (PROPERTIES is a keyword there)
            // and on .Dimension in a chain after a method call (DIMENSION too); .Hierarchy gives the same here
            mdx = DIMENSION_PROPERTY.matcher(mdx).replaceAll(".Hierarchy");
            return parser().parseSelect(PROPERTIES_CALL.matcher(mdx).replaceAll(".XmlaProperties("));
        } catch (RuntimeException e) {
            StringBuilder m = new StringBuilder("MDX syntax error");
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t.getMessage() != null && m.indexOf(t.getMessage()) < 0) {
                    m.append(": ").append(t.getMessage());
                }
            }
            throw new MdxException(m.toString());
        }
    }

    // ---------------------------------------------------------------- SELECT

    private Member[] prepare(SelectNode select) {
        if (select.getFrom() instanceof SelectNode) { // a subselect: its axes' members restrict their hierarchies
            SelectNode sub = (SelectNode) select.getFrom();
            Member[] subCtx = prepare(sub);
            Map<Hier, Set<Member>> restricted = new HashMap<>();
            for (AxisNode a : sub.getAxisList()) {
                for (List<Member> t : toSet(eval(a.getExpression(), subCtx)).tuples) {
                    for (Member m : t) {
                        if (!m.hier.isMeasures()) {
                            restricted.computeIfAbsent(m.hier, k -> new HashSet<>()).add(m);
                        }
                    }
                }
            }
            subcube.putAll(restricted);
        } else {
            String from = select.getFrom() == null ? "" : select.getFrom().toString().replace("[", "").replace("]", "");
            if (!from.equalsIgnoreCase(DemoCube.CUBE)) {
                throw new MdxException("The cube '" + from + "' does not exist; only [" + DemoCube.CUBE + "] is served");
            }
        }
        for (ParseTreeNode w : select.getWithList()) {
            if (w instanceof WithMemberNode) {
                defineMember((WithMemberNode) w);
            } else if (w instanceof WithSetNode) {
                WithSetNode s = (WithSetNode) w;
                setExprs.put(name(s.getIdentifier()).toLowerCase(Locale.ROOT), s.getExpression());
            } else {
                throw new MdxException("Unsupported MDX construct: " + w);
            }
        }
        Member[] ctx = new Member[cube.hierarchies.size()];
        for (Hier h : cube.hierarchies) {
            ctx[h.ordinal] = h.defaultMember;
        }
        return ctx;
    }

    private void defineMember(WithMemberNode w) {
        List<IdentifierSegment> segs = w.getIdentifier().getSegmentList();
        Hier h = hierarchy(segs.get(0).getName());
        if (h == null || segs.size() < 2) {
            throw new MdxException("Cannot place the calculated member " + w.getIdentifier());
        }
        Member parent = h.isMeasures() ? null : h.members.get(0);
        if (segs.size() > 2) {
            Object p = resolve(segs.subList(0, segs.size() - 1));
            if (!(p instanceof Member)) {
                throw new MdxException("Unknown parent of the calculated member " + w.getIdentifier());
            }
            parent = (Member) p;
        }
        Level level = parent == null ? h.levels.get(0) : h.levels.get(Math.min(parent.depth() + 1, h.levels.size() - 1));
        String name = segs.get(segs.size() - 1).getName();
        String uname = w.getIdentifier().toString();
        Member m = new Member(h, level, parent, name, uname, name, DemoCube.TYPE_FORMULA);
        m.ordinal = h.members.size() + calcList.size();
        m.formula = w.getExpression();
        // Of the member properties only SOLVE_ORDER and a FORMAT_STRING written as a literal are
        // kept. A FORMAT_STRING given as an expression, and every other property such as VISIBLE
        // or NON_EMPTY_BEHAVIOR, is ignored here, while SSAS evaluates a format expression for
        // each cell.
        for (PropertyValueNode p : w.getMemberPropertyList()) {
            if (p.getName().equalsIgnoreCase("SOLVE_ORDER")) {
                m.solveOrder = ((Number) ((LiteralNode) p.getExpression()).getValue()).intValue();
            } else if (p.getName().equalsIgnoreCase("FORMAT_STRING") && p.getExpression() instanceof LiteralNode) {
                m.formatString = String.valueOf(((LiteralNode) p.getExpression()).getValue());
            }
        }
        calcMembers.put(uname.toLowerCase(Locale.ROOT), m);
        calcList.add(m);
    }

    private String select(SelectNode select) {
        Member[] ctx = prepare(select);
        AxisNode filter = select.getFilterAxis();
        List<List<Member>> slicer = Collections.singletonList(Collections.<Member>emptyList());
        if (filter != null && filter.getExpression() != null) {
            slicer = toSet(eval(filter.getExpression(), ctx)).tuples;
            if (slicer.size() == 1) {
                ctx = override(ctx, slicer.get(0));
                slicer = Collections.singletonList(Collections.<Member>emptyList());
            }
        }
        for (ParseTreeNode w : select.getWithList()) { // named sets: once, in the slicer's context, before the cells
            if (w instanceof WithSetNode) {
                resolve(((WithSetNode) w).getIdentifier().getSegmentList(), ctx);
            }
        }
        List<AxisNode> axisNodes = new ArrayList<>(select.getAxisList());
        axisNodes.sort(Comparator.comparingInt(a -> a.getAxis().axisOrdinal()));
        int n = axisNodes.size();
        List<List<List<Member>>> axes = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (axisNodes.get(i).getAxis().axisOrdinal() != i) {
                throw new MdxException("Axis numbers must be consecutive from 0; got " + axisNodes.get(i).getAxis());
            }
            axes.add(toSet(eval(axisNodes.get(i).getExpression(), ctx)).tuples);
        }
        for (int i = 0; i < n; i++) {
            if (axisNodes.get(i).isNonEmpty()) {
                List<List<Member>> kept = new ArrayList<>();
                for (List<Member> t : axes.get(i)) {
                    if (anyNonEmpty(override(ctx, t), axes, i, 0, slicer)) {
                        kept.add(t);
                    }
                }
                axes.set(i, kept);
            }
        }
        // hierarchies per axis, from the first tuple (or from the expression's members when empty)
        List<List<Hier>> axisHiers = new ArrayList<>();
        Set<Hier> used = new HashSet<>();
        for (List<List<Member>> axis : axes) {
            List<Hier> hs = new ArrayList<>();
            // An axis that ends up empty, after NON EMPTY or from an empty set, records no
            // hierarchies, so those hierarchies are then written on the slicer axis. SSAS knows an
            // axis's hierarchies from its set expression and reports them on that axis even when
            // it holds no tuples.
            if (!axis.isEmpty()) {
                for (Member m : axis.get(0)) {
                    hs.add(m.hier);
                }
            }
            used.addAll(hs);
            axisHiers.add(hs);
        }
        List<Hier> slicerHiers = new ArrayList<>();
        List<Member> slicerTuple = new ArrayList<>();
        for (Hier h : cube.hierarchies) {
            if (!used.contains(h)) {
                slicerHiers.add(h);
                slicerTuple.add(slicerMember(h, ctx, slicer));
            }
        }

        StringBuilder x = new StringBuilder();
        x.append("<root xmlns=\"urn:schemas-microsoft-com:xml-analysis:mddataset\"")
            .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
            .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        x.append("<OlapInfo><CubeInfo><Cube><CubeName>").append(DemoCube.CUBE).append("</CubeName></Cube></CubeInfo><AxesInfo>");
        for (int i = 0; i <= n; i++) {
            x.append("<AxisInfo name=\"").append(i < n ? "Axis" + i : "SlicerAxis").append("\">");
            for (Hier h : i < n ? axisHiers.get(i) : slicerHiers) {
                x.append("<HierarchyInfo name=\"").append(esc(h.uname)).append("\"/>");
            }
            x.append("</AxisInfo>");
        }
        List<String> cellProps = new ArrayList<>();
        for (IdentifierNode id : select.getCellPropertyList()) {
            cellProps.add(name(id).toUpperCase(Locale.ROOT));
        }
        if (cellProps.isEmpty()) {
            cellProps.addAll(Arrays.asList("VALUE", "FORMATTED_VALUE", "CELL_ORDINAL"));
        }
        x.append("</AxesInfo><CellInfo>");
        // Only VALUE, FORMATTED_VALUE and FORMAT_STRING are declared and written for each cell,
        // with CELL_ORDINAL always as an attribute. Any other requested cell property, such as
        // FORE_COLOR, BACK_COLOR or FONT_NAME, is dropped here, while SSAS returns it.
        if (cellProps.contains("VALUE")) {
            x.append("<Value name=\"VALUE\"/>");
        }
        if (cellProps.contains("FORMATTED_VALUE")) {
            x.append("<FmtValue name=\"FORMATTED_VALUE\"/>");
        }
        if (cellProps.contains("FORMAT_STRING")) {
            x.append("<FormatString name=\"FORMAT_STRING\"/>");
        }
        x.append("</CellInfo></OlapInfo><Axes>");
        for (int i = 0; i < n; i++) {
            writeAxis(x, "Axis" + i, axes.get(i), axisNodes.get(i).getDimensionProperties());
        }
        writeAxis(x, "SlicerAxis", slicerHiers.isEmpty() ? Collections.<List<Member>>emptyList()
                : Collections.singletonList(slicerTuple), Collections.<IdentifierNode>emptyList());
        x.append("</Axes><CellData>");
        int total = 1;
        for (List<List<Member>> axis : axes) {
            total *= axis.size();
        }
        int[] pos = new int[n];
        for (int ordinal = 0; ordinal < total; ordinal++) {
            Member[] c = ctx;
            for (int i = 0; i < n; i++) {
                c = override(c, axes.get(i).get(pos[i]));
            }
            writeCell(x, ordinal, c, slicer, cellProps);
            for (int i = 0; i < n && ++pos[i] == axes.get(i).size(); i++) {
                pos[i] = 0;
            }
        }
        x.append("</CellData></root>");
        return x.toString();
    }

    private static Member slicerMember(Hier h, Member[] ctx, List<List<Member>> slicer) {
        Member common = null;
        for (List<Member> t : slicer) {
            Member m = ctx[h.ordinal];
            for (Member s : t) {
                if (s.hier == h) {
                    m = s;
                }
            }
            if (common != null && common != m) {
                return h.defaultMember;
            }
            common = m;
        }
        return common;
    }

    private boolean anyNonEmpty(Member[] ctx, List<List<List<Member>>> axes, int skip, int i, List<List<Member>> slicer) {
        if (i == axes.size()) {
            return cellValue(ctx, slicer) != null;
        }
        if (i == skip) {
            return anyNonEmpty(ctx, axes, skip, i + 1, slicer);
        }
        for (List<Member> t : axes.get(i)) {
            if (anyNonEmpty(override(ctx, t), axes, skip, i + 1, slicer)) {
                return true;
            }
        }
        return false;
    }

    private void writeAxis(StringBuilder x, String name, List<List<Member>> tuples, List<IdentifierNode> props) {
        x.append("<Axis name=\"").append(name).append("\"><Tuples>");
        for (int t = 0; t < tuples.size(); t++) {
            x.append("<Tuple>");
            List<Member> tuple = tuples.get(t);
            for (int p = 0; p < tuple.size(); p++) {
                Member m = tuple.get(p);
                long info = Math.min(m.children.size(), 0xFFFF);
                if (t + 1 < tuples.size() && tuples.get(t + 1).get(p).parent == m) {
                    info |= 0x10000;
                }
                if (t > 0 && m.parent != null && tuples.get(t - 1).get(p).parent == m.parent) {
                    info |= 0x20000;
                }
                x.append("<Member Hierarchy=\"").append(esc(m.hier.uname)).append("\">");
                elem(x, "UName", m.uname);
                elem(x, "Caption", m.caption);
                elem(x, "LName", m.level.uname);
                elem(x, "LNum", "" + m.depth());
                elem(x, "DisplayInfo", "" + info);
                for (IdentifierNode id : props) {
                    writeProperty(x, m, id);
                }
                x.append("</Member>");
            }
            x.append("</Tuple>");
        }
        x.append("</Tuples></Axis>");
    }

    private void writeProperty(StringBuilder x, Member m, IdentifierNode id) {
        List<IdentifierSegment> segs = id.getSegmentList();
        String prop = segs.get(segs.size() - 1).getName();
        if (segs.size() > 1) { // a member property of one level: [Dim].[Level].[Property]
            Object owner = resolve(segs.subList(0, segs.size() - 1));
            Hier h = owner instanceof Level ? ((Level) owner).hier : owner instanceof Hier ? (Hier) owner : null;
            if (h != m.hier) {
                return;
            }
            Map<String, String> values = m.level.properties.get(prop);
            String tag = encode(id.toString());
            x.append('<').append(tag).append(" xsi:type=\"xsd:string\">")
                .append(esc(values == null || values.get(m.uname) == null ? "" : values.get(m.uname)))
                .append("</").append(tag).append('>');
            return;
        }
        String v = m.level.properties.containsKey(prop) ? m.level.properties.get(prop).get(m.uname) : intrinsic(m, prop);
        if (v != null) {
            elem(x, encode(prop), v);
        }
    }

    private String intrinsic(Member m, String prop) {
        switch (prop.toUpperCase(Locale.ROOT)) {
            case "PARENT_UNIQUE_NAME": return m.parent == null ? "" : m.parent.uname;
            case "PARENT_LEVEL": return "" + (m.parent == null ? 0 : m.parent.depth());
            case "PARENT_COUNT": return m.parent == null ? "0" : "1";
            case "MEMBER_TYPE": return "" + m.type;
            case "CHILDREN_CARDINALITY": return "" + m.children.size();
            case "MEMBER_NAME": return m.name;
            case "MEMBER_UNIQUE_NAME": return m.uname;
            case "MEMBER_CAPTION": case "CAPTION": return m.caption;
            case "NAME": case "KEY": return m.name;
            case "MEMBER_KEY": case "MEMBER_VALUE": return m.name;
            case "LEVEL_NUMBER": return "" + m.depth();
            case "LEVEL_UNIQUE_NAME": return m.level.uname;
            case "HIERARCHY_UNIQUE_NAME": case "DIMENSION_UNIQUE_NAME": return m.hier.uname;
            case "CUBE_NAME": return DemoCube.CUBE;
            case "IS_DATAMEMBER": return "false";
            case "SKIPPED_LEVELS": return "0";
            case "DESCRIPTION": return "";
            default: return null;
        }
    }

    private void writeCell(StringBuilder x, int ordinal, Member[] ctx, List<List<Member>> slicer, List<String> props) {
        Object v;
        String error = null;
        try {
            v = cellValue(ctx, slicer);
        } catch (MdxException e) {
            v = null;
            error = e.getMessage();
        }
        if (v == null && error == null) {
            return;
        }
        x.append("<Cell CellOrdinal=\"").append(ordinal).append("\">");
        String format = formatString(ctx);
        if (error != null) {
            x.append("<Value><Error><ErrorCode>3238658057</ErrorCode><Description>").append(esc(error))
                .append("</Description></Error></Value>");
        } else {
            String type = xsdType(v, ctx);
            if (props.contains("VALUE")) {
                x.append("<Value xsi:type=\"").append(type).append("\">").append(esc(text(v, type))).append("</Value>");
            }
            if (props.contains("FORMATTED_VALUE")) {
                elem(x, "FmtValue", formatted(v, type, format));
            }
        }
        if (props.contains("FORMAT_STRING") && format != null) {
            elem(x, "FormatString", format);
        }
        x.append("</Cell>");
    }

    private static String formatString(Member[] ctx) {
        Member best = ctx[0];
        for (Member m : ctx) {
            if (m.isCalculated() && m.formatString != null && (!best.isCalculated() || m.solveOrder > best.solveOrder)) {
                best = m;
            }
        }
        return best.formatString;
    }

    private static String xsdType(Object v, Member[] ctx) {
        if (v instanceof String) {
            return "xsd:string";
        }
        if (v instanceof Boolean) {
            return "xsd:boolean";
        }
        if (v instanceof Integer) {
            return "xsd:int";
        }
        for (Member m : ctx) {
            if (m.isCalculated()) {
                return "xsd:double";
            }
        }
        return ctx[0].xsdType;
    }

    private static String text(Object v, String type) {
        if (!(v instanceof Number)) {
            return String.valueOf(v);
        }
        double d = ((Number) v).doubleValue();
        switch (type) {
            case "xsd:int": return Long.toString(Math.round(d));
            case "xsd:decimal": return BigDecimal.valueOf(d).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            default:
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
        }
    }

    /**
     * Formatting always uses US separators, and Currency always a dollar sign, where SSAS follows
     * the session's locale. Only #,##0 (or an xsd:int value), Currency and Percent are recognised.
     * Any other format string, including a custom one such as 0.0, gives two decimals with
     * grouping: 1234.5 becomes 1,234.50. SSAS applies the format string as written.
     */
    private static String formatted(Object v, String type, String format) {
        if (!(v instanceof Number)) {
            return String.valueOf(v);
        }
        double d = ((Number) v).doubleValue();
        if ("xsd:int".equals(type) || "#,##0".equals(format)) {
            return String.format(Locale.US, "%,d", Math.round(d));
        }
        if ("Currency".equalsIgnoreCase(format)) {
            return String.format(Locale.US, "$%,.2f", d);
        }
        if ("Percent".equalsIgnoreCase(format)) {
            return String.format(Locale.US, "%.2f%%", d * 100);
        }
        return String.format(Locale.US, "%,.2f", d);
    }

    // ---------------------------------------------------------------- DRILLTHROUGH

    private String drillthrough(SelectNode select, int maxRows) {
        Member[] ctx = prepare(select);
        if (select.getFilterAxis() != null && select.getFilterAxis().getExpression() != null) {
            ctx = override(ctx, single(toSet(eval(select.getFilterAxis().getExpression(), ctx)), "WHERE"));
        }
        for (AxisNode a : select.getAxisList()) {
            ctx = override(ctx, single(toSet(eval(a.getExpression(), ctx)), "axis " + a.getAxis()));
        }
        for (Member m : ctx) {
            if (m.isCalculated()) {
                throw new MdxException("DRILLTHROUGH cannot be used on the calculated member " + m.uname);
            }
        }
        StringBuilder x = new StringBuilder("<root xmlns=\"urn:schemas-microsoft-com:xml-analysis:rowset\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        int rows = 0;
        for (Fact f : cube.facts) {
            boolean match = true;
            for (int i = 1; i < ctx.length && match; i++) { // within the cell and within the subselect's members
                Set<Member> kept = subcube.get(cube.hierarchies.get(i));
                match = ctx[i].isAncestorOrSelfOf(f.leaves[i - 1]) && (kept == null || within(f.leaves[i - 1], kept));
            }
            if (!match || rows++ >= maxRows) {
                continue;
            }
            x.append("<row>");
            for (int i = 1; i < ctx.length; i++) {
                Hier h = cube.hierarchies.get(i);
                List<Member> path = path(f.leaves[i - 1]);
                for (Member m : path.subList(1, path.size())) {
                    dtColumn(x, "[$" + h.name + "].[" + m.level.name + "]", "xsd:string", m.name);
                }
            }
            for (Member m : cube.measures.members) {
                dtColumn(x, "[" + DemoCube.CUBE + "].[" + m.name + "]", m.xsdType, text(f.values[m.measureIndex], m.xsdType));
            }
            x.append("</row>");
        }
        return x.append("</root>").toString();
    }

    private static void dtColumn(StringBuilder x, String column, String type, String value) {
        String tag = encode(column).replace("$", "_x0024_");
        x.append('<').append(tag).append(" xsi:type=\"").append(type).append("\">").append(esc(value))
            .append("</").append(tag).append('>');
    }

    private static List<Member> single(TupleSet s, String where) {
        if (s.tuples.size() != 1) {
            throw new MdxException("DRILLTHROUGH needs exactly one tuple on " + where + ", got " + s.tuples.size());
        }
        return s.tuples.get(0);
    }

    // ---------------------------------------------------------------- cell values

    private Object cellValue(Member[] ctx, List<List<Member>> slicer) {
        if (slicer.size() == 1) {
            return cellValue(override(ctx, slicer.get(0)));
        }
        Double sum = null;
        for (List<Member> t : slicer) {
            sum = add(sum, num(cellValue(override(ctx, t))));
        }
        return sum;
    }

    Object cellValue(Member[] ctx) {
        Member calc = null;
        for (Member m : ctx) {
            if (m.isCalculated() && (calc == null || m.solveOrder > calc.solveOrder)) {
                calc = m;
            }
        }
        if (calc == null) {
            for (Member m : ctx) {
                List<Member> parts = visualParts.get(m);
                Set<Member> kept = subcube.get(m.hier);
                if (parts == null && kept != null && !within(m, kept)) { // a total of the subcube's members below m
                    parts = topmost(m, kept);
                }
                if (parts != null) {
                    Double sum = null;
                    for (Member p : parts) {
                        sum = add(sum, num(cellValue(override(ctx, Collections.singletonList(p)))));
                    }
                    return sum;
                }
            }
            return cube.aggregate(ctx[0], Arrays.copyOfRange(ctx, 1, ctx.length));
        }
        if (++depth > 64) {
            depth = 0;
            throw new MdxException("Infinite recursion while evaluating " + calc.uname);
        }
        try {
            return scalar((ParseTreeNode) calc.formula, ctx);
        } finally {
            depth = Math.max(0, depth - 1);
        }
    }

    private static Member[] override(Member[] ctx, List<Member> tuple) {
        Member[] c = ctx.clone();
        for (Member m : tuple) {
            c[m.hier.ordinal] = m;
        }
        return c;
    }

    private Object scalar(ParseTreeNode node, Member[] ctx) {
        return value(eval(node, ctx), ctx);
    }

    private Object value(Object o, Member[] ctx) {
        if (o instanceof Member) {
            return cellValue(override(ctx, Collections.singletonList((Member) o)));
        }
        if (o instanceof List) {
            @SuppressWarnings("unchecked")
            List<Member> t = (List<Member>) o;
            return cellValue(override(ctx, t));
        }
        if (o instanceof TupleSet && ((TupleSet) o).tuples.size() == 1) {
            return cellValue(override(ctx, ((TupleSet) o).tuples.get(0)));
        }
        if (o instanceof TupleSet || o instanceof Level || o instanceof Hier) {
            throw new MdxException("A scalar value was expected, got a " + o.getClass().getSimpleName());
        }
        return o;
    }

    private static Double num(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1.0 : 0.0;
        }
        try {
            return Double.valueOf(v.toString());
        } catch (NumberFormatException e) {
            throw new MdxException("A number was expected, got '" + v + "'");
        }
    }

    private static Double add(Double a, Double b) {
        return a == null ? b : b == null ? a : Double.valueOf(a + b);
    }

    private static boolean bool(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        Double d = num(v);
        return d != null && d != 0;
    }

    // ---------------------------------------------------------------- expressions

    private Object eval(ParseTreeNode node, Member[] ctx) {
        if (node instanceof IdentifierNode) {
            return resolve(((IdentifierNode) node).getSegmentList(), ctx);
        }
        if (node instanceof LiteralNode) {
            Object v = ((LiteralNode) node).getValue();
            return v instanceof BigDecimal ? Double.valueOf(((BigDecimal) v).doubleValue()) : v;
        }
        if (!(node instanceof CallNode)) {
            throw new MdxException("Unsupported MDX construct: " + node);
        }
        CallNode call = (CallNode) node;
        String op = call.getOperatorName();
        List<ParseTreeNode> args = call.getArgList();
        switch (call.getSyntax()) {
            case Braces: {
                List<List<Member>> all = new ArrayList<>();
                for (ParseTreeNode a : args) {
                    all.addAll(toSet(eval(a, ctx)).tuples);
                }
                return new TupleSet(all);
            }
            case Parentheses:
                if (args.size() == 1) {
                    return eval(args.get(0), ctx);
                }
                List<Member> tuple = new ArrayList<>();
                for (ParseTreeNode a : args) {
                    tuple.addAll(toTuple(eval(a, ctx)));
                }
                return tuple;
            case Infix:
                return infix(op, args, ctx);
            case Prefix:
                if (op.equalsIgnoreCase("NOT")) {
                    return !bool(scalar(args.get(0), ctx));
                }
                if (op.equals("-")) {
                    Double d = num(scalar(args.get(0), ctx));
                    return d == null ? null : -d;
                }
                break;
            case Property:
            case Method:
                return property(op.toUpperCase(Locale.ROOT), eval(args.get(0), ctx), args.subList(1, args.size()), ctx);
            case Function:
                return function(op.toUpperCase(Locale.ROOT), args, ctx);
            default:
                break;
        }
        throw new MdxException("Unsupported MDX construct: " + call.getSyntax() + " " + op);
    }

    private Object infix(String op, List<ParseTreeNode> args, Member[] ctx) {
        if (op.equals(":")) {
            Member a = toMember(eval(args.get(0), ctx)), b = toMember(eval(args.get(1), ctx));
            List<Member> level = a.level.members;
            int i = level.indexOf(a), j = level.indexOf(b);
            if (i < 0 || j < 0 || a.level != b.level) {
                throw new MdxException("The range " + a.uname + ":" + b.uname + " needs two members of one level");
            }
            List<List<Member>> r = new ArrayList<>();
            for (int k = Math.min(i, j); k <= Math.max(i, j); k++) {
                r.add(Collections.singletonList(level.get(k)));
            }
            return new TupleSet(r);
        }
        String o = op.toUpperCase(Locale.ROOT);
        if (o.equals("AND") || o.equals("OR") || o.equals("XOR")) {
            boolean a = bool(scalar(args.get(0), ctx));
            if (o.equals("AND") && !a) {
                return false;
            }
            if (o.equals("OR") && a) {
                return true;
            }
            boolean b = bool(scalar(args.get(1), ctx));
            return o.equals("XOR") ? a ^ b : b;
        }
        Object left = eval(args.get(0), ctx), right = eval(args.get(1), ctx);
        if (o.equals("IS")) {
            return left == right;
        }
        if (left instanceof TupleSet && right instanceof TupleSet) {
            switch (o) {
                case "+": return union(toSet(left), toSet(right), false);
                case "-": return except(toSet(left), toSet(right));
                case "*": return crossJoin(Arrays.asList(toSet(left), toSet(right)));
                default: break;
            }
        }
        Object a = value(left, ctx), b = value(right, ctx);
        if (o.equals("||") || (o.equals("+") && (a instanceof String || b instanceof String))) {
            return (a == null ? "" : a.toString()) + (b == null ? "" : b.toString());
        }
        switch (o) {
            case "=": case "<>": case "<": case ">": case "<=": case ">=": {
                if (a instanceof String || b instanceof String) {
                    int c = String.valueOf(a == null ? "" : a).compareTo(String.valueOf(b == null ? "" : b));
                    return compare(o, c);
                }
                Double x = num(a), y = num(b);
                return compare(o, Double.compare(x == null ? 0 : x, y == null ? 0 : y));
            }
            case "+": case "-": {
                Double x = num(a), y = num(b);
                if (x == null && y == null) {
                    return null;
                }
                double xv = x == null ? 0 : x, yv = y == null ? 0 : y;
                return o.equals("+") ? xv + yv : xv - yv;
            }
            case "*": {
                Double x = num(a), y = num(b);
                return x == null || y == null ? null : Double.valueOf(x * y);
            }
            case "/": {
                Double x = num(a), y = num(b);
                // A zero divisor gives an empty cell here, as does an empty operand; SSAS gives
                // infinity when a nonzero number is divided by zero.
                return x == null || y == null || y == 0 ? null : Double.valueOf(x / y);
            }
            default:
                throw new MdxException("Unsupported MDX construct: operator " + op);
        }
    }

    private static boolean compare(String op, int c) {
        switch (op) {
            case "=": return c == 0;
            case "<>": return c != 0;
            case "<": return c < 0;
            case ">": return c > 0;
            case "<=": return c <= 0;
            default: return c >= 0;
        }
    }

    private Object property(String name, Object target, List<ParseTreeNode> args, Member[] ctx) {
        if (target instanceof TupleSet) {
            TupleSet s = (TupleSet) target;
            switch (name) {
                case "COUNT": return Integer.valueOf(s.tuples.size());
                case "ITEM": {
                    // The index must be a number here. SSAS also accepts Item with strings that
                    // name the members of the wanted tuple; such strings fail in num with an
                    // MdxException.
                    int i = num(scalar(args.get(0), ctx)).intValue();
                    return i < s.tuples.size() ? s.tuples.get(i) : Collections.<Member>emptyList();
                }
                default:
                    if (s.tuples.size() == 1 && s.tuples.get(0).size() == 1) {
                        target = s.tuples.get(0).get(0);
                    }
            }
        }
        if (target instanceof List && name.equals("COUNT")) {
            return Integer.valueOf(((List<?>) target).size());
        }
        if (target instanceof List && name.equals("ITEM")) {
            return ((List<?>) target).get(num(scalar(args.get(0), ctx)).intValue());
        }
        if (target instanceof Hier) {
            Hier h = (Hier) target;
            switch (name) {
                case "MEMBERS": return members(kept(h.members));
                case "ALLMEMBERS": {
                    List<Member> all = new ArrayList<>(h.members);
                    for (Member c : calcList) {
                        if (c.hier == h) {
                            all.add(c);
                        }
                    }
                    return members(kept(all));
                }
                case "CURRENTMEMBER": return ctx[h.ordinal];
                case "DEFAULTMEMBER": return h.defaultMember;
                case "CHILDREN": return members(kept(h.isMeasures() ? h.members : h.members.get(0).children));
                case "LEVELS": {
                    if (args.isEmpty()) {
                        return h.levels;
                    }
                    Object a = scalar(args.get(0), ctx);
                    if (a instanceof String) {
                        for (Level l : h.levels) {
                            if (l.name.equalsIgnoreCase((String) a)) {
                                return l;
                            }
                        }
                        throw new MdxException("Unknown level " + a);
                    }
                    return h.levels.get(num(a).intValue());
                }
                case "NAME": return h.name;
                case "UNIQUENAME": return h.uname;
                case "CAPTION": return h.caption;
                case "DIMENSION": case "HIERARCHY": return h;
                default: break;
            }
        } else if (target instanceof Level) {
            Level l = (Level) target;
            switch (name) {
                case "MEMBERS": return members(kept(l.members));
                case "ALLMEMBERS": {
                    List<Member> all = new ArrayList<>(l.members);
                    for (Member c : calcList) {
                        if (c.level == l) {
                            all.add(c);
                        }
                    }
                    return members(kept(all));
                }
                case "ORDINAL": return Integer.valueOf(l.depth);
                case "NAME": case "CAPTION": return l.name;
                case "UNIQUENAME": return l.uname;
                case "HIERARCHY": case "DIMENSION": return l.hier;
                default: break;
            }
        } else if (target instanceof Member || (target instanceof List && ((List<?>) target).size() == 1)) {
            Member m = toMember(target);
            List<Member> siblings = m.parent == null ? m.level.members : m.parent.children;
            switch (name) {
                case "CHILDREN": return members(kept(m.children));
                case "PARENT": return m.parent;
                case "FIRSTCHILD": return m.children.isEmpty() ? null : m.children.get(0);
                case "LASTCHILD": return m.children.isEmpty() ? null : m.children.get(m.children.size() - 1);
                case "SIBLINGS": return members(kept(siblings));
                case "FIRSTSIBLING": return siblings.get(0);
                case "LASTSIBLING": return siblings.get(siblings.size() - 1);
                case "PREVMEMBER": return lag(m, 1);
                case "NEXTMEMBER": return lag(m, -1);
                case "LAG": return lag(m, num(scalar(args.get(0), ctx)).intValue());
                case "LEAD": return lag(m, -num(scalar(args.get(0), ctx)).intValue());
                case "LEVEL": return m.level;
                case "HIERARCHY": case "DIMENSION": return m.hier;
                case "NAME": return m.name;
                case "UNIQUENAME": return m.uname;
                case "CAPTION": case "MEMBER_CAPTION": return m.caption;
                case "VALUE": return value(m, ctx);
                case "MEMBERS": return members(kept(m.hier.members));
                case "CURRENTMEMBER": return ctx[m.hier.ordinal];
                case "DEFAULTMEMBER": return m.hier.defaultMember;
                case "XMLAPROPERTIES": {
                    String p = String.valueOf(scalar(args.get(0), ctx));
                    Map<String, String> values = m.level.properties.get(p);
                    String v = values != null ? values.get(m.uname) : intrinsic(m, p);
                    if (v == null) {
                        throw new MdxException("The property '" + p + "' does not exist for " + m.uname);
                    }
                    return v;
                }
                default: break;
            }
        }
        throw new MdxException("Unsupported MDX construct: ." + name + " on "
                + (target == null ? "an empty member" : target.getClass().getSimpleName()));
    }

    private static Member lag(Member m, int n) {
        List<Member> level = m.level.members;
        int i = level.indexOf(m) - n;
        return i >= 0 && i < level.size() ? level.get(i) : null;
    }

    private static TupleSet members(List<Member> ms) {
        List<List<Member>> r = new ArrayList<>();
        for (Member m : ms) {
            r.add(Collections.singletonList(m));
        }
        return new TupleSet(r);
    }

    private Object function(String f, List<ParseTreeNode> args, Member[] ctx) {
        switch (f) {
            case "CROSSJOIN": case "NONEMPTYCROSSJOIN": {
                List<TupleSet> sets = new ArrayList<>();
                // Every argument is evaluated as a set. The optional trailing count of
                // NonEmptyCrossJoin, which in SSAS gives the number of leading sets to return,
                // therefore fails here as a number where a set was expected.
                for (ParseTreeNode a : args) {
                    sets.add(toSet(eval(a, ctx)));
                }
                TupleSet r = crossJoin(sets);
                return f.equals("CROSSJOIN") ? r : nonEmpty(r, null, ctx);
            }
            case "HIERARCHIZE":
                return hierarchize(set(args, 0, ctx), args.size() > 1 && "POST".equals(flag(args.get(1))));
            case "UNION": {
                boolean all = "ALL".equals(flag(args.get(args.size() - 1)));
                TupleSet r = set(args, 0, ctx);
                for (int i = 1; i < args.size() - (all ? 1 : 0); i++) {
                    r = union(r, set(args, i, ctx), all);
                }
                return r;
            }
            // The optional ALL flag is ignored and the difference is always made distinct, whereas
            // SSAS keeps duplicates when ALL is given.
            case "EXCEPT": return except(set(args, 0, ctx), set(args, 1, ctx));
            case "INTERSECT": {
                // As with EXCEPT, a third ALL argument is ignored and the result is always
                // distinct; SSAS keeps duplicates with ALL.
                Set<List<Member>> b = new HashSet<>(set(args, 1, ctx).tuples);
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    if (b.contains(t)) {
                        r.add(t);
                    }
                }
                return distinct(new TupleSet(r));
            }
            case "DISTINCT": return distinct(set(args, 0, ctx));
            case "SUBSET": case "HEAD": case "TAIL": {
                List<List<Member>> s = set(args, 0, ctx).tuples;
                int n = args.size() > (f.equals("SUBSET") ? 2 : 1)
                        ? num(scalar(args.get(args.size() - 1), ctx)).intValue() : f.equals("SUBSET") ? s.size() : 1;
                int start = f.equals("SUBSET") ? num(scalar(args.get(1), ctx)).intValue()
                        : f.equals("TAIL") ? s.size() - n : 0;
                start = Math.max(0, Math.min(start, s.size()));
                return new TupleSet(new ArrayList<>(s.subList(start, Math.max(start, Math.min(s.size(), start + n)))));
            }
            case "DESCENDANTS": return descendants(args, ctx);
            case "DRILLDOWNMEMBER": return drillDownMember(set(args, 0, ctx), set(args, 1, ctx),
                    args.size() > 2 && "RECURSIVE".equals(flag(args.get(2))));
            case "DRILLDOWNLEVEL": return drillDownLevel(args, ctx);
            case "DRILLUPMEMBER": {
                Set<Member> up = memberSet(set(args, 1, ctx));
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    boolean below = false;
                    for (Member m : t) {
                        for (Member a = m.parent; a != null && !below; a = a.parent) {
                            below = up.contains(a);
                        }
                    }
                    if (!below) {
                        r.add(t);
                    }
                }
                return new TupleSet(r);
            }
            case "DRILLUPLEVEL": {
                TupleSet s = set(args, 0, ctx);
                int limit = args.size() > 1 ? ((Level) eval(args.get(1), ctx)).depth : maxDepth(s, 0) - 1;
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : s.tuples) {
                    if (t.get(0).depth() <= limit) {
                        r.add(t);
                    }
                }
                return new TupleSet(r);
            }
            case "FILTER": {
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    if (bool(scalar(args.get(1), override(ctx, t)))) {
                        r.add(t);
                    }
                }
                return new TupleSet(r);
            }
            case "ORDER": return order(set(args, 0, ctx), args.get(1), args.size() > 2 ? flag(args.get(2)) : "ASC", ctx);
            case "TOPCOUNT": case "BOTTOMCOUNT": {
                TupleSet s = set(args, 0, ctx);
                if (args.size() > 2) {
                    s = order(s, args.get(2), f.equals("TOPCOUNT") ? "BDESC" : "BASC", ctx);
                }
                int n = num(scalar(args.get(1), ctx)).intValue();
                return new TupleSet(new ArrayList<>(s.tuples.subList(0, Math.min(n, s.tuples.size()))));
            }
            case "VISUALTOTALS": { // the pattern (captions of the totals) is not applied
                TupleSet s = set(args, 0, ctx);
                List<Member> all = new ArrayList<>();
                for (List<Member> t : s.tuples) {
                    all.addAll(t);
                }
                for (Member m : all) {
                    List<Member> parts = topmost(m, all);
                    if (!parts.isEmpty()) {
                        visualParts.put(m, parts);
                    }
                }
                return s;
            }
            case "NONEMPTY": return nonEmpty(set(args, 0, ctx), args.size() > 1 ? set(args, 1, ctx) : null, ctx);
            case "ADDCALCULATEDMEMBERS": {
                TupleSet s = set(args, 0, ctx);
                List<List<Member>> r = new ArrayList<>(s.tuples);
                Set<Level> levels = new HashSet<>();
                for (List<Member> t : s.tuples) {
                    levels.add(t.get(0).level);
                }
                for (Member c : calcList) {
                    if (levels.contains(c.level)) {
                        r.add(Collections.singletonList(c));
                    }
                }
                return new TupleSet(r);
            }
            case "STRIPCALCULATEDMEMBERS": {
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    boolean calc = false;
                    for (Member m : t) {
                        calc |= m.isCalculated();
                    }
                    if (!calc) {
                        r.add(t);
                    }
                }
                return new TupleSet(r);
            }
            case "GENERATE": {
                TupleSet r = new TupleSet(new ArrayList<>());
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    // Only the set form of Generate is evaluated, and any third argument keeps
                    // duplicates as ALL would. SSAS answers the string form, Generate(set, string
                    // [, delimiter]), with the strings joined; here the string fails in toSet as a
                    // value where a set was expected.
                    r = union(r, toSet(eval(args.get(1), override(ctx, t))), args.size() > 2);
                }
                return r;
            }
            case "EXTRACT": {
                Set<Hier> hs = new HashSet<>();
                for (int i = 1; i < args.size(); i++) {
                    Object h = eval(args.get(i), ctx);
                    hs.add(h instanceof Hier ? (Hier) h : toMember(h).hier);
                }
                List<List<Member>> r = new ArrayList<>();
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    List<Member> e = new ArrayList<>();
                    for (Member m : t) {
                        if (hs.contains(m.hier)) {
                            e.add(m);
                        }
                    }
                    r.add(e);
                }
                return distinct(new TupleSet(r));
            }
            case "ANCESTOR": case "ANCESTORS": {
                Member m = toMember(eval(args.get(0), ctx));
                Object to = eval(args.get(1), ctx);
                int target = to instanceof Level ? ((Level) to).depth : m.depth() - num(to).intValue();
                Member a = m;
                while (a != null && a.depth() > target) {
                    a = a.parent;
                }
                if (f.equals("ANCESTOR")) {
                    return a;
                }
                return members(a == null ? Collections.<Member>emptyList() : Collections.singletonList(a));
            }
            case "ASCENDANTS": {
                List<Member> r = new ArrayList<>();
                for (Member a = toMember(eval(args.get(0), ctx)); a != null; a = a.parent) {
                    r.add(a);
                }
                return members(r);
            }
            case "COUNT": {
                TupleSet s = set(args, 0, ctx);
                if (args.size() > 1 && "EXCLUDEEMPTY".equals(flag(args.get(1)))) {
                    s = nonEmpty(s, null, ctx);
                }
                return Integer.valueOf(s.tuples.size());
            }
            case "SUM": case "AGGREGATE": case "AVG": case "MIN": case "MAX": {
                Double acc = null;
                int n = 0;
                for (List<Member> t : set(args, 0, ctx).tuples) {
                    Member[] c = override(ctx, t);
                    Double v = num(args.size() > 1 ? scalar(args.get(1), c) : cellValue(c));
                    if (v == null) {
                        continue;
                    }
                    n++;
                    acc = acc == null ? v : f.equals("MIN") ? Math.min(acc, v) : f.equals("MAX") ? Math.max(acc, v) : acc + v;
                }
                return f.equals("AVG") && acc != null ? Double.valueOf(acc / n) : acc;
            }
            case "RANK": {
                List<Member> t = toTuple(eval(args.get(0), ctx));
                // The rank is the 1-based position of the tuple in the set as given, or 0 when the
                // tuple is absent. A third, numeric argument is ignored here, while SSAS then
                // ranks by that value and gives tied tuples the same rank.
                int i = set(args, 1, ctx).tuples.indexOf(t);
                return Integer.valueOf(i + 1);
            }
            case "IIF":
                return bool(scalar(args.get(0), ctx)) ? eval(args.get(1), ctx) : eval(args.get(2), ctx);
            case "ISEMPTY":
                return scalar(args.get(0), ctx) == null;
            case "ISGENERATION": { // generations counted from the leaf level (0) of a regular hierarchy
                Member m = toMember(eval(args.get(0), ctx));
                return m.hier.levels.size() - 1 - m.depth() == num(scalar(args.get(1), ctx)).intValue();
            }
            case "ISLEAF":
                return toMember(eval(args.get(0), ctx)).children.isEmpty();
            case "COALESCEEMPTY":
                for (ParseTreeNode a : args) {
                    Object v = scalar(a, ctx);
                    if (v != null) {
                        return v;
                    }
                }
                return null;
            case "ABS": case "INT": case "ROUND": case "SQRT": case "SQR": {
                Double d = num(scalar(args.get(0), ctx));
                if (d == null) {
                    return null;
                }
                switch (f) {
                    case "ABS": return Math.abs(d);
                    case "INT": return Math.floor(d);
                    case "ROUND": {
                        int digits = args.size() > 1 ? num(scalar(args.get(1), ctx)).intValue() : 0;
                        return BigDecimal.valueOf(d).setScale(digits, RoundingMode.HALF_EVEN).doubleValue();
                    }
                    default: return Math.sqrt(d);
                }
            }
            case "STRTOMEMBER": case "STRTOSET": case "STRTOTUPLE":
                // A second argument such as CONSTRAINED is ignored, so the string may hold any MDX
                // expression; with CONSTRAINED, SSAS accepts only member names.
                return eval(parser().parseExpression(String.valueOf(scalar(args.get(0), ctx))), ctx);
            case "MEMBERS": // Members("[Dim].[Member]")
                return eval(parser().parseExpression(String.valueOf(scalar(args.get(0), ctx))), ctx);
            default:
                throw new MdxException("Unsupported MDX construct: function " + f);
        }
    }

    private TupleSet set(List<ParseTreeNode> args, int i, Member[] ctx) {
        if (i >= args.size()) {
            throw new MdxException("A set argument is missing");
        }
        return toSet(eval(args.get(i), ctx));
    }

    private static String flag(ParseTreeNode n) {
        if (n instanceof IdentifierNode && ((IdentifierNode) n).getSegmentList().size() == 1) {
            return ((IdentifierNode) n).getSegmentList().get(0).getName().toUpperCase(Locale.ROOT);
        }
        if (n instanceof LiteralNode && ((LiteralNode) n).getValue() instanceof String) {
            return ((String) ((LiteralNode) n).getValue()).toUpperCase(Locale.ROOT);
        }
        return null;
    }

    private static TupleSet crossJoin(List<TupleSet> sets) {
        List<List<Member>> r = Collections.singletonList(Collections.<Member>emptyList());
        for (TupleSet s : sets) {
            List<List<Member>> next = new ArrayList<>();
            for (List<Member> a : r) {
                for (List<Member> b : s.tuples) {
                    List<Member> t = new ArrayList<>(a);
                    t.addAll(b);
                    next.add(t);
                }
            }
            r = next;
        }
        return new TupleSet(r);
    }

    private static TupleSet union(TupleSet a, TupleSet b, boolean all) {
        List<List<Member>> r = new ArrayList<>(a.tuples);
        r.addAll(b.tuples);
        return all ? new TupleSet(r) : distinct(new TupleSet(r));
    }

    private static TupleSet except(TupleSet a, TupleSet b) {
        Set<List<Member>> out = new HashSet<>(b.tuples);
        List<List<Member>> r = new ArrayList<>();
        for (List<Member> t : a.tuples) {
            if (!out.contains(t)) {
                r.add(t);
            }
        }
        return distinct(new TupleSet(r));
    }

    private static TupleSet distinct(TupleSet s) {
        return new TupleSet(new ArrayList<>(new LinkedHashSet<>(s.tuples)));
    }

    private static Set<Member> memberSet(TupleSet s) {
        Set<Member> r = new HashSet<>();
        for (List<Member> t : s.tuples) {
            r.addAll(t);
        }
        return r;
    }

    private static int maxDepth(TupleSet s, int pos) {
        int d = 0;
        for (List<Member> t : s.tuples) {
            d = Math.max(d, t.get(pos).depth());
        }
        return d;
    }

    private static TupleSet hierarchize(TupleSet s, boolean post) {
        List<List<Member>> r = new ArrayList<>(s.tuples);
        r.sort((a, b) -> {
            for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
                Member x = a.get(i), y = b.get(i);
                if (x != y) {
                    if (post && x.isAncestorOrSelfOf(y)) {
                        return 1;
                    }
                    if (post && y.isAncestorOrSelfOf(x)) {
                        return -1;
                    }
                    return Integer.compare(preorder(x), preorder(y));
                }
            }
            return 0;
        });
        return new TupleSet(r);
    }

    /** Pre-order position; a calculated member sorts after its parent's stored descendants. */
    private static int preorder(Member m) {
        return m.ordinal;
    }

    private TupleSet descendants(List<ParseTreeNode> args, Member[] ctx) {
        TupleSet roots = set(args, 0, ctx);
        String fl = args.size() > 2 ? flag(args.get(2)) : null;
        Object to = args.size() > 1 ? eval(args.get(1), ctx) : null;
        if (to == null) {
            fl = fl == null ? "SELF_BEFORE_AFTER" : fl;
        }
        List<List<Member>> r = new ArrayList<>();
        for (List<Member> t : roots.tuples) {
            Member m = t.get(0);
            int target = to instanceof Level ? ((Level) to).depth : to == null ? m.depth() : m.depth() + num(to).intValue();
            String mode = fl == null ? "SELF" : fl;
            collect(m, target, mode, r);
        }
        r.removeIf(t -> kept(t).isEmpty());
        return new TupleSet(r);
    }

    private static void collect(Member m, int target, String mode, List<List<Member>> out) {
        int d = m.depth();
        boolean take;
        switch (mode) {
            case "SELF": take = d == target; break;
            case "AFTER": take = d > target; break;
            case "BEFORE": take = d < target; break;
            case "SELF_AND_AFTER": take = d >= target; break;
            case "SELF_AND_BEFORE": take = d <= target; break;
            case "SELF_BEFORE_AFTER": take = true; break;
            case "LEAVES": take = m.children.isEmpty() && d <= target; break;
            default: throw new MdxException("Unsupported MDX construct: Descendants flag " + mode);
        }
        if (take) {
            out.add(Collections.singletonList(m));
        }
        if (d < target || mode.contains("AFTER")) {
            for (Member c : m.children) {
                collect(c, target, mode, out);
            }
        }
    }

    private static TupleSet drillDownMember(TupleSet s, TupleSet targets, boolean recursive) {
        Set<Member> drill = memberSet(targets);
        List<List<Member>> r = new ArrayList<>();
        for (int i = 0; i < s.tuples.size(); i++) {
            List<Member> next = i + 1 < s.tuples.size() ? s.tuples.get(i + 1) : null;
            expand(s.tuples.get(i), drill, recursive, next, r, true);
        }
        return new TupleSet(r);
    }

    private static void expand(List<Member> t, Set<Member> drill, boolean recursive, List<Member> next,
            List<List<Member>> out, boolean top) {
        out.add(t);
        for (int p = 0; p < t.size(); p++) {
            Member m = t.get(p);
            if (!drill.contains(m) || (top && next != null && next.size() == t.size() && next.get(p).parent == m)) {
                continue;
            }
            for (Member c : m.children) {
                List<Member> ct = new ArrayList<>(t);
                ct.set(p, c);
                if (recursive) {
                    expand(ct, drill, true, null, out, false);
                } else {
                    out.add(ct);
                }
            }
            return;
        }
    }

    private TupleSet drillDownLevel(List<ParseTreeNode> args, Member[] ctx) {
        TupleSet s = set(args, 0, ctx);
        int pos = 0;
        Integer depth = null;
        if (args.size() > 1 && !(args.get(1) instanceof CallNode && ((CallNode) args.get(1)).getSyntax() == Syntax.Empty)) {
            Level l = (Level) eval(args.get(1), ctx);
            depth = l.depth;
            if (!s.tuples.isEmpty()) {
                for (int p = 0; p < s.tuples.get(0).size(); p++) {
                    if (s.tuples.get(0).get(p).hier == l.hier) {
                        pos = p;
                    }
                }
            }
        } else if (args.size() > 2) {
            pos = num(scalar(args.get(2), ctx)).intValue();
        }
        int target = depth != null ? depth : maxDepth(s, pos);
        List<List<Member>> r = new ArrayList<>();
        for (int i = 0; i < s.tuples.size(); i++) {
            List<Member> t = s.tuples.get(i);
            r.add(t);
            Member m = t.get(pos);
            List<Member> next = i + 1 < s.tuples.size() ? s.tuples.get(i + 1) : null;
            if (m.depth() == target && !(next != null && next.get(pos).parent == m)) {
                for (Member c : m.children) {
                    List<Member> ct = new ArrayList<>(t);
                    ct.set(pos, c);
                    r.add(ct);
                }
            }
        }
        return new TupleSet(r);
    }

    private TupleSet nonEmpty(TupleSet s, TupleSet with, Member[] ctx) {
        List<List<Member>> r = new ArrayList<>();
        for (List<Member> t : s.tuples) {
            Member[] c = override(ctx, t);
            boolean found = false;
            for (List<Member> w : with == null ? Collections.singletonList(Collections.<Member>emptyList()) : with.tuples) {
                if (cellValue(override(c, w)) != null) {
                    found = true;
                    break;
                }
            }
            if (found) {
                r.add(t);
            }
        }
        return new TupleSet(r);
    }

    private TupleSet order(TupleSet s, ParseTreeNode expr, String flag, Member[] ctx) {
        boolean desc = flag != null && flag.endsWith("DESC");
        boolean breakHierarchy = flag != null && flag.startsWith("B");
        Map<List<Member>, Object> values = new HashMap<>();
        Comparator<Object> byValue = (x, y) -> { // numbers by value; a key that is no number (a name) as text
            int c = x instanceof String || y instanceof String
                    ? String.valueOf(x == null ? "" : x).compareToIgnoreCase(String.valueOf(y == null ? "" : y))
                    : Double.compare(x == null ? Double.NEGATIVE_INFINITY : (Double) x,
                            y == null ? Double.NEGATIVE_INFINITY : (Double) y);
            return desc ? -c : c;
        };
        java.util.function.Function<List<Member>, Object> val = t -> values.computeIfAbsent(t, k -> {
            Object v = scalar(expr, override(ctx, k));
            try {
                return num(v);
            } catch (MdxException e) {
                return v.toString();
            }
        });
        List<List<Member>> r = new ArrayList<>(s.tuples);
        if (breakHierarchy) {
            r.sort((a, b) -> byValue.compare(val.apply(a), val.apply(b)));
        } else {
            r.sort((a, b) -> {
                Member x = a.get(0), y = b.get(0);
                if (x == y) {
                    return byValue.compare(val.apply(a), val.apply(b));
                }
                if (x.isAncestorOrSelfOf(y)) {
                    return -1;
                }
                if (y.isAncestorOrSelfOf(x)) {
                    return 1;
                }
                List<Member> px = path(x), py = path(y);
                int i = 0;
                while (i < px.size() && i < py.size() && px.get(i) == py.get(i)) {
                    i++;
                }
                List<Member> ta = new ArrayList<>(a), tb = new ArrayList<>(b);
                ta.set(0, px.get(i));
                tb.set(0, py.get(i));
                int c = byValue.compare(val.apply(ta), val.apply(tb));
                return c != 0 ? c : Integer.compare(px.get(i).ordinal, py.get(i).ordinal);
            });
        }
        return new TupleSet(r);
    }

    private static boolean within(Member m, Set<Member> kept) {
        for (Member a = m; a != null; a = a.parent) {
            if (kept.contains(a)) {
                return true;
            }
        }
        return false;
    }

    /** The members a subselect keeps: those at or below a kept member, their ancestors, calculated members. */
    private List<Member> kept(List<Member> ms) {
        List<Member> r = new ArrayList<>();
        for (Member m : ms) {
            Set<Member> kept = subcube.get(m.hier);
            if (kept == null || m.isCalculated() || within(m, kept) || !topmost(m, kept).isEmpty()) {
                r.add(m);
            }
        }
        return r;
    }

    /** The members of the collection strictly below m that have no other member of it between them and m. */
    private static List<Member> topmost(Member m, Collection<Member> members) {
        List<Member> r = new ArrayList<>();
        for (Member d : members) {
            boolean top = d != m && m.isAncestorOrSelfOf(d) && !r.contains(d);
            for (Member a = d.parent; a != m && a != null && top; a = a.parent) {
                top = !members.contains(a);
            }
            if (top) {
                r.add(d);
            }
        }
        return r;
    }

    private static List<Member> path(Member m) {
        List<Member> p = new ArrayList<>();
        for (Member a = m; a != null; a = a.parent) {
            p.add(0, a);
        }
        return p;
    }

    // ---------------------------------------------------------------- conversions and names

    private TupleSet toSet(Object o) {
        if (o instanceof TupleSet) {
            return (TupleSet) o;
        }
        if (o instanceof Member) {
            return members(Collections.singletonList((Member) o));
        }
        if (o instanceof List) {
            @SuppressWarnings("unchecked")
            List<Member> t = (List<Member>) o;
            return new TupleSet(t.isEmpty() ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(t)));
        }
        if (o instanceof Hier) {
            return members(Collections.singletonList(((Hier) o).defaultMember));
        }
        if (o instanceof Level) {
            return members(kept(((Level) o).members));
        }
        if (o == null) {
            return new TupleSet(new ArrayList<>());
        }
        throw new MdxException("A set was expected, got the value '" + o + "'");
    }

    private List<Member> toTuple(Object o) {
        if (o instanceof Member) {
            return Collections.singletonList((Member) o);
        }
        if (o instanceof List) {
            @SuppressWarnings("unchecked")
            List<Member> t = (List<Member>) o;
            return t;
        }
        if (o instanceof TupleSet && ((TupleSet) o).tuples.size() == 1) {
            return ((TupleSet) o).tuples.get(0);
        }
        if (o instanceof Hier) {
            return Collections.singletonList(((Hier) o).defaultMember);
        }
        throw new MdxException("A member or tuple was expected, got " + (o == null ? "an empty member" : o));
    }

    private Member toMember(Object o) {
        List<Member> t = toTuple(o);
        if (t.size() != 1) {
            throw new MdxException("A member was expected, got a tuple of " + t.size());
        }
        return t.get(0);
    }

    private Hier hierarchy(String name) {
        for (Hier h : cube.hierarchies) {
            if (h.name.equalsIgnoreCase(name)) {
                return h;
            }
        }
        return null;
    }

    private static String name(IdentifierNode id) {
        List<IdentifierSegment> segs = id.getSegmentList();
        return segs.get(segs.size() - 1).getName();
    }

    private Object resolve(List<IdentifierSegment> segs) {
        return resolve(segs, null);
    }

    private Object resolve(List<IdentifierSegment> segs, Member[] ctx) {
        IdentifierSegment last = segs.get(segs.size() - 1);
        if (segs.size() > 1 && last.getQuoting() == Quoting.UNQUOTED
                && PROPERTIES.contains(last.getName().toUpperCase(Locale.ROOT))) {
            return property(last.getName().toUpperCase(Locale.ROOT), resolve(segs.subList(0, segs.size() - 1), ctx),
                    Collections.<ParseTreeNode>emptyList(), ctx);
        }
        String text = new IdentifierNode(segs).toString().toLowerCase(Locale.ROOT);
        if (calcMembers.containsKey(text)) {
            return calcMembers.get(text);
        }
        if (segs.size() == 1) {
            String key = last.getName().toLowerCase(Locale.ROOT);
            if (setExprs.containsKey(key)) {
                if (!setValues.containsKey(key)) {
                    setValues.put(key, toSet(eval(setExprs.get(key), ctx == null ? prepareContext() : ctx)));
                }
                return setValues.get(key);
            }
        }
        Hier h = hierarchy(segName(segs.get(0)));
        int i = 1;
        if (h == null) {
            if (segs.size() == 1) { // a bare member name, e.g. [Sales]
                for (Hier x : cube.hierarchies) {
                    Member m = DemoCube.find(x, segName(last));
                    if (m != null) {
                        return m;
                    }
                }
            }
            throw new MdxException("The object " + new IdentifierNode(segs) + " does not exist in the cube");
        }
        if (segs.size() == 1) {
            return h;
        }
        Level level = null;
        for (Level l : h.levels) {
            if (l.name.equalsIgnoreCase(segName(segs.get(1)))) {
                level = l;
            }
        }
        if (level == null && segName(segs.get(1)).equalsIgnoreCase(h.name)) {
            if (segs.size() == 2) {
                return h;
            }
            i = 2; // [Time].[Time].[2023]
            for (Level l : h.levels) {
                if (l.name.equalsIgnoreCase(segName(segs.get(2)))) {
                    level = l;
                    i = 3;
                }
            }
        } else if (level != null) {
            i = 2;
        }
        if (level != null && i == segs.size()) {
            return level;
        }
        Member m = null;
        String first = segName(segs.get(i));
        for (Member x : level != null ? level.members : h.members) {
            if (x.name.equalsIgnoreCase(first) && (m == null || x.depth() < m.depth())) {
                m = x;
            }
        }
        for (int k = i + 1; k < segs.size() && m != null; k++) {
            Member child = null;
            for (Member c : m.children) {
                if (c.name.equalsIgnoreCase(segName(segs.get(k)))) {
                    child = c;
                }
            }
            m = child;
        }
        if (m == null) {
            throw new MdxException("The member " + new IdentifierNode(segs) + " does not exist in the cube");
        }
        return m;
    }

    private Member[] prepareContext() {
        Member[] ctx = new Member[cube.hierarchies.size()];
        for (Hier h : cube.hierarchies) {
            ctx[h.ordinal] = h.defaultMember;
        }
        return ctx;
    }

    private static String segName(IdentifierSegment s) {
        if (s.getName() != null) {
            return s.getName();
        }
        StringBuilder b = new StringBuilder();
        for (NameSegment k : s.getKeyParts()) {
            b.append(b.length() == 0 ? "" : ",").append(k.getName());
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- XML helpers

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    static void elem(StringBuilder x, String name, String value) {
        x.append('<').append(name).append('>').append(esc(value)).append("</").append(name).append('>');
    }

    /** XML element name for an MDX name: brackets and spaces encoded as XMLA does. */
    static String encode(String name) {
        // Only brackets and spaces are encoded here, and drillthrough columns also get the dollar
        // sign encoded. XMLA encodes, in the same _xHHHH_ form, every character that an XML
        // element name does not allow, so a comma or parenthesis in a name stays as it is here.
        return name.replace("[", "_x005B_").replace("]", "_x005D_").replace(" ", "_x0020_");
    }
}
