/*
 * Part of the stand-in for the remote analysis (MDAS) server that the 017 client talks to over
 * CORBA (the real server can't be had). The one small cube it serves: cube "Sales" with the
 * hierarchies [Measures], [Region], [Product] and [Year], and a fact table of 16 rows (country x
 * product x year) whose values are summed for any member combination.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DemoCube
{
    static final String NAME = "Sales";
    static final String MEASURES = "[Measures]";

    static final class Member
    {
        final String hierarchy;
        final String uniqueName;
        final String caption;
        final int level;
        final Member parent;
        final List<Member> children = new ArrayList<Member>();

        Member(final String hierarchy, final String caption, final Member parent)
        {
            this.hierarchy = hierarchy;
            this.uniqueName = hierarchy + ".[" + caption + "]";
            this.caption = caption;
            this.parent = parent;
            this.level = parent == null ? 0 : parent.level + 1;
        }

        boolean isSelfOrAncestorOf(final Member other)
        {
            for (Member m = other; m != null; m = m.parent)
            {
                if (m == this)
                {
                    return true;
                }
            }
            return false;
        }
    }

    static final class Hierarchy
    {
        final String uniqueName;
        final String caption;
        final String[] levels;
        final List<Member> roots = new ArrayList<Member>();

        Hierarchy(final String uniqueName, final String caption, final String... levels)
        {
            this.uniqueName = uniqueName;
            this.caption = caption;
            this.levels = levels;
        }

        /** Members in tree order (each member followed by its descendants). */
        List<Member> allMembers()
        {
            final List<Member> all = new ArrayList<Member>();
            addTree(roots, all);
            return all;
        }

        private static void addTree(final List<Member> members, final List<Member> out)
        {
            for (final Member m : members)
            {
                out.add(m);
                addTree(m.children, out);
            }
        }
    }

    private final Map<String, Hierarchy> hierarchies = new LinkedHashMap<String, Hierarchy>();
    private final Map<String, Member> members = new LinkedHashMap<String, Member>();
    /** One fact per leaf combination: region leaf, product leaf, year leaf, amount, quantity. */
    private final List<Object[]> facts = new ArrayList<Object[]>();

    DemoCube()
    {
        final Hierarchy measures = add(new Hierarchy(MEASURES, "Measures", "Measures"));
        member(measures, "Amount", null);
        member(measures, "Quantity", null);
        final Hierarchy region = add(new Hierarchy("[Region]", "Region", "(All)", "Continent", "Country"));
        final Member allRegions = member(region, "All Regions", null);
        final Member europe = member(region, "Europe", allRegions);
        member(region, "France", europe);
        member(region, "Germany", europe);
        final Member america = member(region, "America", allRegions);
        member(region, "USA", america);
        member(region, "Canada", america);
        final Hierarchy product = add(new Hierarchy("[Product]", "Product", "(All)", "Category"));
        final Member allProducts = member(product, "All Products", null);
        member(product, "Bikes", allProducts);
        member(product, "Accessories", allProducts);
        final Hierarchy year = add(new Hierarchy("[Year]", "Year", "(All)", "Year"));
        final Member allYears = member(year, "All Years", null);
        member(year, "2023", allYears);
        member(year, "2024", allYears);

        final List<Member> countries = leaves(region);
        final List<Member> products = leaves(product);
        final List<Member> years = leaves(year);
        for (int c = 0; c < countries.size(); c++)
        {
            for (int p = 0; p < products.size(); p++)
            {
                for (int y = 0; y < years.size(); y++)
                {
                    facts.add(new Object[] {countries.get(c), products.get(p), years.get(y),
                            Double.valueOf(100 * (c + 1) + 10 * (p + 1) + y + 1),
                            Double.valueOf((c + 1) * (p + 1) + y)});
                }
            }
        }
    }

    private Hierarchy add(final Hierarchy h)
    {
        hierarchies.put(h.uniqueName, h);
        return h;
    }

    private Member member(final Hierarchy h, final String caption, final Member parent)
    {
        final Member m = new Member(h.uniqueName, caption, parent);
        (parent == null ? h.roots : parent.children).add(m);
        members.put(m.uniqueName, m);
        return m;
    }

    static List<Member> leaves(final Hierarchy h)
    {
        final List<Member> leaves = new ArrayList<Member>();
        for (final Member m : h.allMembers())
        {
            if (m.children.isEmpty())
            {
                leaves.add(m);
            }
        }
        return leaves;
    }

    Collection<Hierarchy> hierarchies()
    {
        return hierarchies.values();
    }

    Hierarchy hierarchy(final String uniqueName)
    {
        return hierarchies.get(uniqueName);
    }

    Member member(final String uniqueName)
    {
        return members.get(uniqueName);
    }

    /**
     * The measure summed over the facts that lie under one member of every constraint (each
     * constraint is a set of members of one hierarchy); null when no fact matches.
     */
    Double value(final Member measure, final List<Collection<Member>> constraints)
    {
        final int column = measure.caption.equals("Amount") ? 3 : 4;
        double sum = 0;
        boolean found = false;
        for (final Object[] fact : facts)
        {
            if (matches(fact, constraints))
            {
                sum += ((Double) fact[column]).doubleValue();
                found = true;
            }
        }
        return found ? Double.valueOf(sum) : null;
    }

    private static boolean matches(final Object[] fact, final List<Collection<Member>> constraints)
    {
        for (final Collection<Member> constraint : constraints)
        {
            boolean any = false;
            for (final Member m : constraint)
            {
                for (int i = 0; i < 3 && !any; i++)
                {
                    any = m.isSelfOrAncestorOf((Member) fact[i]);
                }
            }
            if (!any)
            {
                return false;
            }
        }
        return true;
    }
}
