/*
 * Stand-in for the cube store of an XMLA OLAP server (SSAS, BPC, Extended Analytics, Oracle or Teradata
 * XMLA provider): catalog Demo, cube Sales with the dimensions Time (Year > Quarter), Product
 * (Category > Product) and Market (Region > City), the measures Sales (double), Units (int) and
 * Cost (currency), one named set, display folders, one member property, and the fact table
 * sales-facts.csv that every cell value is aggregated from. It also produces the schema rowsets.
 */
package com.torvevia.multidimensional.stubs.xmla;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DemoCube {

    static final String CATALOG = "Demo";
    static final String CUBE = "Sales";
    static final int TYPE_REGULAR = 1, TYPE_ALL = 2, TYPE_MEASURE = 3, TYPE_FORMULA = 4;

    static final class Hier {
        final String name, uname, caption, folder;
        final int dimensionType, ordinal;
        final List<Level> levels = new ArrayList<>();
        final List<Member> members = new ArrayList<>(); // hierarchical (pre-order) order
        Member defaultMember;

        Hier(String name, String caption, String folder, int dimensionType, int ordinal) {
            this.name = name;
            this.uname = "[" + name + "]";
            this.caption = caption;
            this.folder = folder;
            this.dimensionType = dimensionType;
            this.ordinal = ordinal;
        }

        boolean isMeasures() {
            return dimensionType == 2;
        }
    }

    static final class Level {
        final Hier hier;
        final String name, uname;
        final int depth;
        final List<Member> members = new ArrayList<>();
        final Map<String, Map<String, String>> properties = new LinkedHashMap<>(); // name -> member uname -> value

        Level(Hier hier, String name) {
            this.hier = hier;
            this.name = name;
            this.uname = hier.uname + ".[" + name + "]";
            this.depth = hier.levels.size();
        }
    }

    static final class Member {
        final Hier hier;
        final Level level;
        final Member parent;
        final String name, uname, caption;
        final int type;
        final List<Member> children = new ArrayList<>();
        int ordinal;          // position in the hierarchy's pre-order list (calculated members: after all)
        int measureIndex = -1; // column of the fact table for stored measures
        String xsdType = "xsd:double";
        String formatString;
        Object formula;       // parse tree of a calculated member
        int solveOrder;

        Member(Hier hier, Level level, Member parent, String name, String uname, String caption, int type) {
            this.hier = hier;
            this.level = level;
            this.parent = parent;
            this.name = name;
            this.uname = uname;
            this.caption = caption;
            this.type = type;
        }

        boolean isCalculated() {
            return formula != null;
        }

        int depth() {
            return level == null ? (parent == null ? 0 : parent.depth() + 1) : level.depth;
        }

        boolean isAncestorOrSelfOf(Member m) {
            for (Member x = m; x != null; x = x.parent) {
                if (x == this) {
                    return true;
                }
            }
            return false;
        }
    }

    /** One row of the fact table: the leaf member of each non-measure hierarchy and the measure values. */
    static final class Fact {
        final Member[] leaves;
        final double[] values;

        Fact(Member[] leaves, double[] values) {
            this.leaves = leaves;
            this.values = values;
        }
    }

    final List<Hier> hierarchies = new ArrayList<>(); // Measures first, then Time, Product, Market
    final Hier measures, time, product, market;
    final List<Fact> facts = new ArrayList<>();
    final Map<String, String[]> namedSets = new LinkedHashMap<>(); // name -> {expression, caption, folder, dimensions}

    DemoCube() {
        measures = new Hier("Measures", "Measures", "", 2, 0);
        Level ml = level(measures, "MeasuresLevel");
        addMeasure(ml, "Sales", "xsd:double", "#,##0.00", 1);
        addMeasure(ml, "Units", "xsd:int", "#,##0", 0);
        addMeasure(ml, "Cost", "xsd:decimal", "Currency", 2);
        measures.defaultMember = measures.members.get(0);
        hierarchies.add(measures);

        time = dimension("Time", "Time", "", 1, "All Time", new String[] {"Year", "Quarter"},
                new String[][] {{"2023", "Q1", "Q2", "Q3", "Q4"}, {"2024", "Q1", "Q2", "Q3", "Q4"}});
        product = dimension("Product", "Product", "", 3, "All Products", new String[] {"Category", "Product"},
                new String[][] {{"Drinks", "Beer", "Wine", "Juice"}, {"Food", "Bread", "Cheese"}});
        market = dimension("Market", "Market", "Geography", 3, "All Markets", new String[] {"Region", "City"},
                new String[][] {{"East", "Boston", "New York"}, {"West", "Seattle", "Denver"}});

        Map<String, String> packages = new LinkedHashMap<>();
        String[][] pk = {{"Beer", "Bottle"}, {"Wine", "Bottle"}, {"Juice", "Carton"}, {"Bread", "Bag"}, {"Cheese", "Wrap"}};
        for (String[] p : pk) {
            packages.put(find(product, p[0]).uname, p[1]);
        }
        product.levels.get(2).properties.put("Package", packages);

        namedSets.put("Top Sellers", new String[] {"{[Product].[Drinks].[Beer], [Product].[Drinks].[Wine]}",
            "Top Sellers", "Highlights", "[Product]"});
        loadFacts();
    }

    private static Level level(Hier h, String name) {
        Level l = new Level(h, name);
        h.levels.add(l);
        return l;
    }

    private void addMeasure(Level ml, String name, String xsdType, String format, int column) {
        Member m = new Member(measures, ml, null, name, "[Measures].[" + name + "]", name, TYPE_MEASURE);
        m.measureIndex = column;
        m.xsdType = xsdType;
        m.formatString = format;
        add(m);
    }

    private Hier dimension(String name, String caption, String folder, int type, String allName, String[] levels,
            String[][] tree) {
        Hier h = new Hier(name, caption, folder, type, hierarchies.size());
        hierarchies.add(h);
        Level all = level(h, "(All)");
        Member allMember = new Member(h, all, null, allName, h.uname + ".[" + allName + "]", allName, TYPE_ALL);
        add(allMember);
        h.defaultMember = allMember;
        Level top = level(h, levels[0]);
        Level leaf = level(h, levels[1]);
        for (String[] branch : tree) {
            Member p = new Member(h, top, allMember, branch[0], h.uname + ".[" + branch[0] + "]", branch[0],
                    TYPE_REGULAR);
            add(p);
            for (int i = 1; i < branch.length; i++) {
                add(new Member(h, leaf, p, branch[i], p.uname + ".[" + branch[i] + "]", branch[i], TYPE_REGULAR));
            }
        }
        return h;
    }

    private static void add(Member m) {
        m.ordinal = m.hier.members.size();
        m.hier.members.add(m);
        m.level.members.add(m);
        if (m.parent != null) {
            m.parent.children.add(m);
        }
    }

    static Member find(Hier h, String name) {
        for (Member m : h.members) {
            if (m.name.equalsIgnoreCase(name)) {
                return m;
            }
        }
        return null;
    }

    private void loadFacts() {
        InputStream in = DemoCube.class.getResourceAsStream("sales-facts.csv");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(";");
                String[] yq = f[0].split("\\.");
                Member quarter = null;
                for (Member q : find(time, yq[0]).children) {
                    if (q.name.equals(yq[1])) {
                        quarter = q;
                    }
                }
                facts.add(new Fact(new Member[] {quarter, find(product, f[1]), find(market, f[2])},
                        new double[] {Double.parseDouble(f[3]), Double.parseDouble(f[4]), Double.parseDouble(f[5])}));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the fact table", e);
        }
    }

    /** Sum of a stored measure over the fact rows below the given coordinates (one member per non-measure hierarchy). */
    Double aggregate(Member measure, Member[] coords) {
        double sum = 0;
        boolean any = false;
        for (Fact f : facts) {
            boolean match = true;
            for (int i = 0; i < coords.length && match; i++) {
                match = coords[i] == null || coords[i].isAncestorOrSelfOf(f.leaves[i]);
            }
            if (match) {
                sum += f.values[measure.measureIndex];
                any = true;
            }
        }
        return any ? Double.valueOf(sum) : null;
    }

    // ---------------------------------------------------------------- schema rowsets

    /** The rows of a schema rowset, unfiltered; null when the rowset is unknown. */
    List<Map<String, String>> rowset(String requestType, String url) {
        List<Map<String, String>> rows = new ArrayList<>();
        switch (requestType) {
            case "DISCOVER_DATASOURCES":
                rows.add(row("DataSourceName", "Demo XMLA", "DataSourceDescription", "XMLA server stand-in",
                        "URL", url, "DataSourceInfo", "Provider=Demo;Data Source=local", "ProviderName", "Demo XMLA Provider",
                        "ProviderType", "MDP", "AuthenticationMode", "Authenticated"));
                break;
            case "DBSCHEMA_CATALOGS":
                rows.add(row("CATALOG_NAME", CATALOG, "DESCRIPTION", "Demo catalog", "ROLES", "",
                        "DATE_MODIFIED", "2024-01-01T00:00:00"));
                break;
            case "MDSCHEMA_CUBES":
                // Only the Sales cube itself is listed, with CUBE_SOURCE 1. SSAS can also list
                // each dimension as a cube of its own, with CUBE_SOURCE 2, when the request's
                // CUBE_SOURCE restriction asks for it; no such rows exist here.
                rows.add(row(cube(), "CUBE_TYPE", "CUBE", "CUBE_CAPTION", CUBE, "DESCRIPTION", "Demo sales cube",
                        "LAST_SCHEMA_UPDATE", "2024-01-01T00:00:00", "LAST_DATA_UPDATE", "2024-01-01T00:00:00",
                        "IS_DRILLTHROUGH_ENABLED", "true", "IS_LINKABLE", "false", "IS_WRITE_ENABLED", "false",
                        "IS_SQL_ENABLED", "false", "CUBE_SOURCE", "1"));
                break;
            case "MDSCHEMA_DIMENSIONS":
                for (Hier h : hierarchies) {
                    rows.add(row(dim(h), "DIMENSION_NAME", h.name, "DIMENSION_CAPTION", h.caption, "DIMENSION_ORDINAL",
                            "" + h.ordinal, "DIMENSION_TYPE", "" + h.dimensionType, "DIMENSION_CARDINALITY",
                            "" + h.members.size(), "DEFAULT_HIERARCHY", h.uname, "DESCRIPTION", "",
                            "IS_VIRTUAL", "false", "IS_READWRITE", "false", "DIMENSION_UNIQUE_SETTINGS", "1",
                            "DIMENSION_IS_VISIBLE", "true"));
                }
                break;
            case "MDSCHEMA_HIERARCHIES":
                for (Hier h : hierarchies) {
                    rows.add(row(dim(h), "HIERARCHY_NAME", h.name, "HIERARCHY_UNIQUE_NAME", h.uname, "HIERARCHY_CAPTION",
                            h.caption, "DIMENSION_TYPE", "" + h.dimensionType, "HIERARCHY_CARDINALITY", "" + h.members.size(),
                            "DEFAULT_MEMBER", h.defaultMember.uname, "ALL_MEMBER", h.isMeasures() ? null : h.members.get(0).uname,
                            "DESCRIPTION", "", "STRUCTURE", "0", "IS_VIRTUAL", "false", "IS_READWRITE", "false",
                            "DIMENSION_UNIQUE_SETTINGS", "1", "DIMENSION_IS_VISIBLE", "true", "HIERARCHY_ORDINAL",
                            "" + h.ordinal, "DIMENSION_IS_SHARED", "true", "HIERARCHY_IS_VISIBLE", "true",
                            "HIERARCHY_ORIGIN", "1", "HIERARCHY_DISPLAY_FOLDER", h.folder, "INSTANCE_SELECTION", "0"));
                }
                break;
            case "MDSCHEMA_LEVELS":
                for (Hier h : hierarchies) {
                    for (Level l : h.levels) {
                        rows.add(row(hier(h), "LEVEL_NAME", l.name, "LEVEL_UNIQUE_NAME", l.uname, "LEVEL_CAPTION", l.name,
                                "LEVEL_NUMBER", "" + l.depth, "LEVEL_CARDINALITY", "" + l.members.size(), "LEVEL_TYPE",
                                l.depth == 0 && !h.isMeasures() ? "1" : "0", "DESCRIPTION", "", "CUSTOM_ROLLUP_SETTINGS", "0",
                                "LEVEL_UNIQUE_SETTINGS", "0", "LEVEL_IS_VISIBLE", "true", "LEVEL_DBTYPE", "130",
                                "LEVEL_KEY_CARDINALITY", "1", "LEVEL_ORIGIN", "1"));
                    }
                }
                break;
            case "MDSCHEMA_MEMBERS":
                for (Hier h : hierarchies) {
                    for (Member m : h.members) {
                        rows.add(memberRow(m));
                    }
                }
                break;
            case "MDSCHEMA_MEASURES":
                for (Member m : measures.members) {
                    rows.add(row(cube(), "MEASURE_NAME", m.name, "MEASURE_UNIQUE_NAME", m.uname, "MEASURE_CAPTION", m.caption,
                            "MEASURE_AGGREGATOR", "1", "DATA_TYPE", dbType(m.xsdType), "NUMERIC_PRECISION", "16",
                            "NUMERIC_SCALE", "-1", "DESCRIPTION", "", "MEASURE_IS_VISIBLE", "true", "MEASUREGROUP_NAME", CUBE,
                            "MEASURE_DISPLAY_FOLDER", "Units".equals(m.name) ? "" : "Amounts",
                            "DEFAULT_FORMAT_STRING", m.formatString));
                }
                break;
            case "MDSCHEMA_MEASUREGROUPS":
                rows.add(row(cube(), "MEASUREGROUP_NAME", CUBE, "MEASUREGROUP_CAPTION", CUBE, "DESCRIPTION", "Sales facts",
                        "IS_WRITE_ENABLED", "false"));
                break;
            case "MDSCHEMA_MEASUREGROUP_DIMENSIONS":
                for (Hier h : hierarchies) {
                    if (!h.isMeasures()) {
                        rows.add(row(cube(), "MEASUREGROUP_NAME", CUBE, "MEASUREGROUP_CARDINALITY", "ONE",
                                "DIMENSION_UNIQUE_NAME", h.uname, "DIMENSION_CARDINALITY", "MANY", "DIMENSION_IS_VISIBLE",
                                "true", "DIMENSION_IS_FACT_DIMENSION", "false", "DIMENSION_GRANULARITY",
                                h.levels.get(h.levels.size() - 1).uname));
                    }
                }
                break;
            case "MDSCHEMA_SETS":
                for (Map.Entry<String, String[]> s : namedSets.entrySet()) {
                    String[] v = s.getValue();
                    rows.add(row(cube(), "SET_NAME", s.getKey(), "SCOPE", "1", "DESCRIPTION", "", "EXPRESSION", v[0],
                            "DIMENSIONS", v[3], "SET_CAPTION", v[1], "SET_DISPLAY_FOLDER", v[2]));
                }
                break;
            case "MDSCHEMA_PROPERTIES":
                for (Hier h : hierarchies) {
                    for (Level l : h.levels) {
                        for (String p : l.properties.keySet()) {
                            rows.add(row(hier(h), "LEVEL_UNIQUE_NAME", l.uname, "PROPERTY_NAME", p, "PROPERTY_CAPTION", p,
                                    "PROPERTY_TYPE", "1", "DATA_TYPE", "130", "DESCRIPTION", "", "PROPERTY_CONTENT_TYPE",
                                    "0", "PROPERTY_ORIGIN", "1", "PROPERTY_IS_VISIBLE", "true", "LANGUAGE", "-1"));
                        }
                    }
                }
                break;
            default:
                return null;
        }
        return rows;
    }

    Map<String, String> memberRow(Member m) {
        return row(hier(m.hier), "LEVEL_UNIQUE_NAME", m.level.uname, "LEVEL_NUMBER", "" + m.depth(), "MEMBER_ORDINAL",
                "" + m.ordinal, "MEMBER_NAME", m.name, "MEMBER_UNIQUE_NAME", m.uname, "MEMBER_TYPE", "" + m.type,
                "MEMBER_CAPTION", m.caption, "CHILDREN_CARDINALITY", "" + m.children.size(), "PARENT_LEVEL",
                "" + (m.parent == null ? 0 : m.parent.depth()), "PARENT_UNIQUE_NAME", m.parent == null ? null : m.parent.uname,
                "PARENT_COUNT", m.parent == null ? "0" : "1", "DESCRIPTION", "", "MEMBER_KEY", m.name,
                "IS_PLACEHOLDERMEMBER", "false", "IS_DATAMEMBER", "false");
    }

    static String dbType(String xsdType) {
        switch (xsdType) {
            case "xsd:int": return "3";
            case "xsd:decimal": return "6";
            default: return "5";
        }
    }

    private static String[] cube() {
        return new String[] {"CATALOG_NAME", CATALOG, "SCHEMA_NAME", "", "CUBE_NAME", CUBE};
    }

    private static String[] dim(Hier h) {
        return concat(cube(), "DIMENSION_UNIQUE_NAME", h.uname);
    }

    private static String[] hier(Hier h) {
        return concat(dim(h), "HIERARCHY_UNIQUE_NAME", h.uname);
    }

    private static String[] concat(String[] a, String... b) {
        String[] r = new String[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static Map<String, String> row(String[] head, String... pairs) {
        return row(concat(head, pairs));
    }

    private static Map<String, String> row(String... pairs) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                r.put(pairs[i], pairs[i + 1]);
            }
        }
        return r;
    }
}
