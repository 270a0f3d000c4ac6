/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): the
 * state of one query -- its layout (hierarchies on the Column, Row and Slice axes), each
 * hierarchy's member selection and drilled members, filters, sorts, subtotals and null
 * suppression -- the grid of cells it gives over DemoCube, and its XML forms (toXml, which
 * loadQuery and restoreState read back, and the representation).
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

import com.torvevia.multidimensional.stubs.mdas.DemoCube.Member;

final class QueryState
{
    static final String COLUMN = "Column";
    static final String ROW = "Row";
    static final String SLICE = "Slice";
    static final String[] AXES = {COLUMN, ROW, SLICE};

    static final class Filter
    {
        final List<String> members = new ArrayList<String>();
        String expression;
    }

    static final class Sort
    {
        String kind; // caption, name or value
        String target; // hierarchy (caption, name) or the sorted axis (value)
        boolean ascending;
        final List<String> tuple = new ArrayList<String>(); // value: the tuple of the other axis
    }

    static final class SubTotal
    {
        String axis;
        String caption;
        boolean atStart;
        String operation;
    }

    /** One line of an axis: its members, or the caption of a subtotal line. */
    static final class Tuple
    {
        final List<Member> members;
        final String subtotal;

        Tuple(final List<Member> members, final String subtotal)
        {
            this.members = members;
            this.subtotal = subtotal;
        }
    }

    static final class Grid
    {
        List<Tuple> columns;
        List<Tuple> rows;
        Double[][] cells; // [row][column]
    }

    final DemoCube cube;
    /** Committed values of the cube's [Year] variable, owned by the cube. */
    private final List<String> yearVariable;
    final String uniqueIdentifier;
    String name;
    final Map<String, List<String>> axes = new LinkedHashMap<String, List<String>>();
    final Map<String, List<String>> selections = new LinkedHashMap<String, List<String>>();
    final Set<String> expanded = new LinkedHashSet<String>();
    final Map<String, Filter> filters = new LinkedHashMap<String, Filter>();
    final Map<String, Sort> sorts = new LinkedHashMap<String, Sort>();
    final Map<String, SubTotal> subtotals = new LinkedHashMap<String, SubTotal>();
    final Set<String> suppressed = new HashSet<String>();
    private int sequence;

    QueryState(final DemoCube cube, final List<String> yearVariable, final String uniqueIdentifier, final String name)
    {
        this.cube = cube;
        this.yearVariable = yearVariable;
        this.uniqueIdentifier = uniqueIdentifier;
        this.name = name;
        for (final String axis : AXES)
        {
            axes.put(axis, new ArrayList<String>());
        }
        axes.get(COLUMN).add(DemoCube.MEASURES);
    }

    String nextName(final String prefix)
    {
        return prefix + " " + (++sequence);
    }

    DemoCube.Hierarchy hierarchy(final String uniqueName)
    {
        final DemoCube.Hierarchy h = cube.hierarchy(uniqueName);
        if (h == null)
        {
            throw new IllegalArgumentException("Unknown hierarchy: " + uniqueName);
        }
        return h;
    }

    /** The axis holding the hierarchy, or null when it is on none. */
    String axisOf(final String hierarchy)
    {
        for (final Map.Entry<String, List<String>> axis : axes.entrySet())
        {
            if (axis.getValue().contains(hierarchy))
            {
                return axis.getKey();
            }
        }
        return null;
    }

    void move(final String hierarchy, final String axis, final int index)
    {
        hierarchy(hierarchy);
        remove(hierarchy);
        final List<String> target = axes.get(axis);
        target.add(index < 0 || index > target.size() ? target.size() : index, hierarchy);
    }

    void remove(final String hierarchy)
    {
        for (final List<String> axis : axes.values())
        {
            axis.remove(hierarchy);
        }
    }

    void swapHierarchies(final String first, final String second)
    {
        final String firstAxis = axisOf(first);
        final String secondAxis = axisOf(second);
        if (firstAxis == null || secondAxis == null)
        {
            throw new IllegalArgumentException("Both hierarchies must be on an axis: " + first + ", " + second);
        }
        final List<String> a = axes.get(firstAxis);
        final List<String> b = axes.get(secondAxis);
        final int i = a.indexOf(first);
        final int j = b.indexOf(second);
        a.set(i, second);
        b.set(j, first);
    }

    void swapAxes(final String first, final String second)
    {
        final List<String> a = new ArrayList<String>(axes.get(first));
        axes.get(first).clear();
        axes.get(first).addAll(axes.get(second));
        axes.get(second).clear();
        axes.get(second).addAll(a);
    }

    /** Selected members of a hierarchy: as set, else its root members. */
    List<Member> selection(final String hierarchy)
    {
        final List<String> names = selections.get(hierarchy);
        final List<Member> members = new ArrayList<Member>();
        if (names == null)
        {
            members.addAll(hierarchy(hierarchy).roots);
        }
        else
        {
            for (final String n : names)
            {
                members.add(cube.member(n));
            }
        }
        return members;
    }

    List<String> selectionNames(final String hierarchy)
    {
        final List<String> names = new ArrayList<String>();
        for (final Member m : selection(hierarchy))
        {
            names.add(m.uniqueName);
        }
        return names;
    }

    /** Checks that every name is a member of the hierarchy; returns the first that is not, else null. */
    String unknownMember(final String hierarchy, final Collection<String> names)
    {
        for (final String n : names)
        {
            final Member m = cube.member(n);
            if (m == null || !m.hierarchy.equals(hierarchy))
            {
                return n;
            }
        }
        return null;
    }

    /** The members a hierarchy shows on its axis: the selection with drilled members' children, sorted. */
    List<Member> visible(final String hierarchy)
    {
        final List<Member> members = new ArrayList<Member>();
        addVisible(selection(hierarchy), members);
        for (final Sort sort : sorts.values())
        {
            if (hierarchy.equals(sort.target) && !"value".equals(sort.kind))
            {
                final boolean byCaption = "caption".equals(sort.kind);
                Comparator<Member> order = new Comparator<Member>()
                {
                    public int compare(final Member a, final Member b)
                    {
                        return byCaption ? a.caption.compareTo(b.caption) : a.uniqueName.compareTo(b.uniqueName);
                    }
                };
                Collections.sort(members, sort.ascending ? order : Collections.reverseOrder(order));
            }
        }
        return members;
    }

    private void addVisible(final List<Member> members, final List<Member> out)
    {
        for (final Member m : members)
        {
            out.add(m);
            if (expanded.contains(m.uniqueName))
            {
                addVisible(m.children, out);
            }
        }
    }

    private List<Tuple> tuples(final String axis)
    {
        List<List<Member>> product = new ArrayList<List<Member>>();
        product.add(new ArrayList<Member>());
        for (final String hierarchy : axes.get(axis))
        {
            final List<List<Member>> next = new ArrayList<List<Member>>();
            for (final List<Member> prefix : product)
            {
                for (final Member m : visible(hierarchy))
                {
                    final List<Member> tuple = new ArrayList<Member>(prefix);
                    tuple.add(m);
                    next.add(tuple);
                }
            }
            product = next;
        }
        final List<Tuple> tuples = new ArrayList<Tuple>();
        for (final List<Member> members : product)
        {
            tuples.add(new Tuple(members, null));
        }
        return tuples;
    }

    private Double value(final Tuple row, final Tuple column)
    {
        Member measure = null;
        final List<Collection<Member>> constraints = new ArrayList<Collection<Member>>();
        final List<Member> onAxes = new ArrayList<Member>(row.members);
        onAxes.addAll(column.members);
        for (final Member m : onAxes)
        {
            if (DemoCube.MEASURES.equals(m.hierarchy))
            {
                measure = m;
            }
            else
            {
                constraints.add(Collections.singletonList(m));
            }
        }
        for (final String hierarchy : axes.get(SLICE))
        {
            if (!DemoCube.MEASURES.equals(hierarchy))
            {
                constraints.add(selection(hierarchy));
            }
        }
        final Map<String, List<Member>> filterMembers = new LinkedHashMap<String, List<Member>>();
        for (final Filter filter : filters.values())
        {
            for (final String n : filter.members)
            {
                final Member m = cube.member(n);
                if (!filterMembers.containsKey(m.hierarchy))
                {
                    filterMembers.put(m.hierarchy, new ArrayList<Member>());
                }
                filterMembers.get(m.hierarchy).add(m);
            }
        }
        for (final Map.Entry<String, List<Member>> group : filterMembers.entrySet())
        {
            if (DemoCube.MEASURES.equals(group.getKey()))
            {
                measure = measure == null ? group.getValue().get(0) : measure;
            }
            else
            {
                constraints.add(group.getValue());
            }
        }
        if (!yearVariable.isEmpty())
        {
            final List<Member> years = new ArrayList<Member>();
            for (final String n : yearVariable)
            {
                years.add(cube.member(n));
            }
            constraints.add(years);
        }
        return cube.value(measure == null ? selection(DemoCube.MEASURES).get(0) : measure, constraints);
    }

    Grid grid()
    {
        final Grid grid = new Grid();
        grid.columns = tuples(COLUMN);
        grid.rows = tuples(ROW);
        fill(grid);
        for (final Sort sort : sorts.values())
        {
            if ("value".equals(sort.kind))
            {
                sortByValue(grid, sort);
            }
        }
        if (suppressed.contains(ROW) || suppressed.contains(COLUMN))
        {
            suppress(grid);
        }
        for (final SubTotal subtotal : subtotals.values())
        {
            addSubTotal(grid, subtotal);
        }
        return grid;
    }

    private void fill(final Grid grid)
    {
        grid.cells = new Double[grid.rows.size()][grid.columns.size()];
        for (int r = 0; r < grid.rows.size(); r++)
        {
            for (int c = 0; c < grid.columns.size(); c++)
            {
                grid.cells[r][c] = value(grid.rows.get(r), grid.columns.get(c));
            }
        }
    }

    private void sortByValue(final Grid grid, final Sort sort)
    {
        final boolean rows = ROW.equals(sort.target);
        final List<Tuple> keys = rows ? grid.columns : grid.rows;
        int key = -1;
        for (int i = 0; i < keys.size() && key < 0; i++)
        {
            final Set<String> names = new HashSet<String>();
            for (final Member m : keys.get(i).members)
            {
                names.add(m.uniqueName);
            }
            key = names.equals(new HashSet<String>(sort.tuple)) ? i : -1;
        }
        if (key < 0)
        {
            return;
        }
        final int k = key;
        final List<Tuple> sorted = new ArrayList<Tuple>(rows ? grid.rows : grid.columns);
        final List<Tuple> original = rows ? grid.rows : grid.columns;
        final Double[][] cells = grid.cells;
        Collections.sort(sorted, new Comparator<Tuple>()
        {
            public int compare(final Tuple a, final Tuple b)
            {
                final Double va = rows ? cells[original.indexOf(a)][k] : cells[k][original.indexOf(a)];
                final Double vb = rows ? cells[original.indexOf(b)][k] : cells[k][original.indexOf(b)];
                final int order = va == null ? (vb == null ? 0 : 1) : vb == null ? -1 : va.compareTo(vb);
                return sort.ascending || va == null || vb == null ? order : -order;
            }
        });
        if (rows)
        {
            grid.rows = sorted;
        }
        else
        {
            grid.columns = sorted;
        }
        fill(grid);
    }

    private void suppress(final Grid grid)
    {
        final List<Tuple> rows = new ArrayList<Tuple>();
        final List<Tuple> columns = new ArrayList<Tuple>();
        for (int r = 0; r < grid.rows.size(); r++)
        {
            boolean empty = true;
            for (int c = 0; c < grid.columns.size(); c++)
            {
                empty &= grid.cells[r][c] == null;
            }
            if (!empty || !suppressed.contains(ROW))
            {
                rows.add(grid.rows.get(r));
            }
        }
        for (int c = 0; c < grid.columns.size(); c++)
        {
            boolean empty = true;
            for (int r = 0; r < grid.rows.size(); r++)
            {
                empty &= grid.cells[r][c] == null;
            }
            if (!empty || !suppressed.contains(COLUMN))
            {
                columns.add(grid.columns.get(c));
            }
        }
        grid.rows = rows;
        grid.columns = columns;
        fill(grid);
    }

    private static void addSubTotal(final Grid grid, final SubTotal subtotal)
    {
        final boolean rows = ROW.equals(subtotal.axis);
        final int lines = rows ? grid.rows.size() : grid.columns.size();
        final int across = rows ? grid.columns.size() : grid.rows.size();
        final Double[] totals = new Double[across];
        for (int i = 0; i < across; i++)
        {
            final List<Double> values = new ArrayList<Double>();
            for (int l = 0; l < lines; l++)
            {
                final Tuple t = rows ? grid.rows.get(l) : grid.columns.get(l);
                final Double v = rows ? grid.cells[l][i] : grid.cells[i][l];
                if (t.subtotal == null && v != null)
                {
                    values.add(v);
                }
            }
            totals[i] = aggregate(subtotal.operation, values);
        }
        final int at = subtotal.atStart ? 0 : lines;
        final Tuple line = new Tuple(Collections.<Member>emptyList(), subtotal.caption);
        final Double[][] cells;
        if (rows)
        {
            grid.rows.add(at, line);
            cells = new Double[lines + 1][];
            for (int r = 0, src = 0; r <= lines; r++)
            {
                cells[r] = r == at ? totals : grid.cells[src++];
            }
        }
        else
        {
            grid.columns.add(at, line);
            cells = new Double[grid.rows.size()][lines + 1];
            for (int r = 0; r < grid.rows.size(); r++)
            {
                for (int c = 0, src = 0; c <= lines; c++)
                {
                    cells[r][c] = c == at ? totals[r] : grid.cells[r][src++];
                }
            }
        }
        grid.cells = cells;
    }

    private static Double aggregate(final String operation, final List<Double> values)
    {
        if (values.isEmpty())
        {
            return "CNT".equals(operation) ? Double.valueOf(0) : null;
        }
        double result = "MAX".equals(operation) ? Double.NEGATIVE_INFINITY : "MIN".equals(operation) ? Double.POSITIVE_INFINITY : 0;
        for (final Double v : values)
        {
            result = "MAX".equals(operation) ? Math.max(result, v) : "MIN".equals(operation) ? Math.min(result, v) : result + v;
        }
        return "CNT".equals(operation) ? values.size() : "AVG".equals(operation) ? result / values.size() : result;
    }

    /** The state document: what loadQuery and restoreState read back. */
    String toXml()
    {
        final Xml xml = new Xml().open("query", "name", name, "cube", DemoCube.NAME);
        for (final String axis : AXES)
        {
            xml.open("axis", "type", axis);
            for (final String h : axes.get(axis))
            {
                xml.empty("hierarchy", "name", h);
            }
            xml.close("axis");
        }
        for (final Map.Entry<String, List<String>> selection : selections.entrySet())
        {
            xml.open("selection", "hierarchy", selection.getKey());
            members(xml, selection.getValue());
            xml.close("selection");
        }
        for (final String m : expanded)
        {
            xml.empty("expanded", "member", m);
        }
        for (final Map.Entry<String, Filter> f : filters.entrySet())
        {
            xml.open("filter", "name", f.getKey(), "expression", f.getValue().expression);
            members(xml, f.getValue().members);
            xml.close("filter");
        }
        for (final Map.Entry<String, Sort> s : sorts.entrySet())
        {
            final Sort sort = s.getValue();
            xml.open("sort", "name", s.getKey(), "kind", sort.kind, "target", sort.target, "ascending", sort.ascending);
            members(xml, sort.tuple);
            xml.close("sort");
        }
        for (final Map.Entry<String, SubTotal> s : subtotals.entrySet())
        {
            final SubTotal t = s.getValue();
            xml.empty("subtotal", "name", s.getKey(), "axis", t.axis, "caption", t.caption, "atStart", t.atStart,
                    "operation", t.operation);
        }
        for (final String axis : suppressed)
        {
            xml.empty("suppressNulls", "axis", axis);
        }
        return xml.empty("sequence", "value", sequence).close("query").toString();
    }

    private static void members(final Xml xml, final List<String> members)
    {
        for (final String m : members)
        {
            xml.empty("member", "name", m);
        }
    }

    /** Replaces this state with the one a toXml document describes. */
    void load(final String document)
    {
        final Element root = Xml.parse(document);
        name = root.getAttribute("name");
        for (final Element axis : Xml.children(root, "axis"))
        {
            final List<String> hierarchies = axes.get(axis.getAttribute("type"));
            hierarchies.clear();
            for (final Element h : Xml.children(axis, "hierarchy"))
            {
                hierarchies.add(hierarchy(h.getAttribute("name")).uniqueName);
            }
        }
        selections.clear();
        for (final Element s : Xml.children(root, "selection"))
        {
            selections.put(s.getAttribute("hierarchy"), memberNames(s));
        }
        expanded.clear();
        for (final Element e : Xml.children(root, "expanded"))
        {
            expanded.add(e.getAttribute("member"));
        }
        filters.clear();
        for (final Element f : Xml.children(root, "filter"))
        {
            final Filter filter = new Filter();
            filter.expression = f.getAttribute("expression");
            filter.members.addAll(memberNames(f));
            filters.put(f.getAttribute("name"), filter);
        }
        sorts.clear();
        for (final Element s : Xml.children(root, "sort"))
        {
            final Sort sort = new Sort();
            sort.kind = s.getAttribute("kind");
            sort.target = s.getAttribute("target");
            sort.ascending = Boolean.parseBoolean(s.getAttribute("ascending"));
            sort.tuple.addAll(memberNames(s));
            sorts.put(s.getAttribute("name"), sort);
        }
        subtotals.clear();
        for (final Element s : Xml.children(root, "subtotal"))
        {
            final SubTotal t = new SubTotal();
            t.axis = s.getAttribute("axis");
            t.caption = s.getAttribute("caption");
            t.atStart = Boolean.parseBoolean(s.getAttribute("atStart"));
            t.operation = s.getAttribute("operation");
            subtotals.put(s.getAttribute("name"), t);
        }
        suppressed.clear();
        for (final Element s : Xml.children(root, "suppressNulls"))
        {
            suppressed.add(s.getAttribute("axis"));
        }
        for (final Element s : Xml.children(root, "sequence"))
        {
            sequence = Integer.parseInt(s.getAttribute("value"));
        }
    }

    private List<String> memberNames(final Element parent)
    {
        final List<String> names = new ArrayList<String>();
        for (final Element m : Xml.children(parent, "member"))
        {
            if (cube.member(m.getAttribute("name")) == null)
            {
                throw new IllegalArgumentException("Unknown member: " + m.getAttribute("name"));
            }
            names.add(m.getAttribute("name"));
        }
        return names;
    }

    /** The representation: the grid with its axes, the slice, filters, sorts and subtotals. */
    String representation()
    {
        final Grid grid = grid();
        final Xml xml = new Xml().open("crosstab", "query", name, "id", uniqueIdentifier, "cube", DemoCube.NAME);
        axis(xml, COLUMN, grid.columns);
        axis(xml, ROW, grid.rows);
        xml.open("slice");
        for (final String h : axes.get(SLICE))
        {
            for (final Member m : selection(h))
            {
                member(xml, m);
            }
        }
        xml.close("slice");
        for (final Map.Entry<String, Filter> f : filters.entrySet())
        {
            xml.open("filter", "name", f.getKey(), "expression", f.getValue().expression);
            for (final String m : f.getValue().members)
            {
                member(xml, cube.member(m));
            }
            xml.close("filter");
        }
        for (final Map.Entry<String, Sort> s : sorts.entrySet())
        {
            xml.empty("sort", "name", s.getKey(), "kind", s.getValue().kind, "target", s.getValue().target,
                    "ascending", s.getValue().ascending);
        }
        xml.open("cells");
        for (int r = 0; r < grid.rows.size(); r++)
        {
            for (int c = 0; c < grid.columns.size(); c++)
            {
                xml.empty("cell", "row", r, "column", c, "value", format(grid.cells[r][c]));
            }
        }
        return xml.close("cells").close("crosstab").toString();
    }

    private void axis(final Xml xml, final String type, final List<Tuple> tuples)
    {
        xml.open("axis", "type", type, "hierarchies", String.join(",", axes.get(type)));
        for (int i = 0; i < tuples.size(); i++)
        {
            final Tuple t = tuples.get(i);
            xml.open("tuple", "index", i, "subtotal", t.subtotal);
            for (final Member m : t.members)
            {
                member(xml, m);
            }
            xml.close("tuple");
        }
        xml.close("axis");
    }

    private void member(final Xml xml, final Member m)
    {
        xml.empty("member", "hierarchy", m.hierarchy, "name", m.uniqueName, "caption", m.caption, "level", m.level,
                "drilled", m.children.isEmpty() ? null : String.valueOf(expanded.contains(m.uniqueName)));
    }

    static String format(final Double value)
    {
        if (value == null)
        {
            return "";
        }
        return value.doubleValue() == Math.rint(value.doubleValue()) ? String.valueOf(value.longValue()) : value.toString();
    }

    /** The cells as CSV: a header line, then one line per row tuple. */
    String csv()
    {
        final Grid grid = grid();
        final StringBuilder out = new StringBuilder();
        final List<String> header = new ArrayList<String>();
        for (final String h : axes.get(ROW))
        {
            header.add(hierarchy(h).caption);
        }
        for (final Tuple column : grid.columns)
        {
            header.add(captions(column, " / "));
        }
        line(out, header);
        for (int r = 0; r < grid.rows.size(); r++)
        {
            final Tuple row = grid.rows.get(r);
            final List<String> fields = new ArrayList<String>();
            if (row.subtotal != null)
            {
                fields.add(row.subtotal);
                for (int i = 1; i < axes.get(ROW).size(); i++)
                {
                    fields.add("");
                }
            }
            else
            {
                for (final Member m : row.members)
                {
                    fields.add(m.caption);
                }
            }
            for (int c = 0; c < grid.columns.size(); c++)
            {
                fields.add(format(grid.cells[r][c]));
            }
            line(out, fields);
        }
        return out.toString();
    }

    private static String captions(final Tuple tuple, final String separator)
    {
        if (tuple.subtotal != null)
        {
            return tuple.subtotal;
        }
        final List<String> captions = new ArrayList<String>();
        for (final Member m : tuple.members)
        {
            captions.add(m.caption);
        }
        return String.join(separator, captions);
    }

    private static void line(final StringBuilder out, final List<String> fields)
    {
        for (int i = 0; i < fields.size(); i++)
        {
            final String f = fields.get(i);
            out.append(i == 0 ? "" : ",").append(f.contains(",") || f.contains("\"") ? '"' + f.replace("\"", "\"\"") + '"' : f);
        }
        out.append("\r\n");
    }

    static List<String> list(final String... names)
    {
        return new ArrayList<String>(Arrays.asList(names));
    }
}
