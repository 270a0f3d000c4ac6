/* Stand-in for the Essbase Java API and server (not served): in-memory outline, data and MDX evaluator. */
package standin.essbase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssDimension;
import com.essbase.api.metadata.IEssGeneration;
import com.essbase.api.metadata.IEssMember;

/**
 * The outline of Sample.Basic and its data. Year (time), Measures (accounts, Profit = Sales - COGS),
 * Market and Product (Diet holds a shared Diet Cola and, as in Essbase's Sample.Basic, does not
 * consolidate into Product (~), so Product counts each leaf once). The fact table holds the leaf
 * values; consolidations are computed. One leaf combination has no facts, so it reads #Missing.
 */
public class Outline implements IEssCubeOutline
{
    static final String CUBE = "Basic";

    /** month, market, product, sales, cogs */
    private static final String[] FACTS = {
        "Jan,NY,Cola,120,50", "Jan,NY,Diet Cola,80,30", "Jan,Boston,Cola,90,40", "Jan,Boston,Diet Cola,60,25",
        "Jan,CA,Cola,150,70", "Jan,CA,Diet Cola,70,30", "Feb,NY,Cola,110,45", "Feb,NY,Diet Cola,85,35",
        "Feb,Boston,Cola,95,42", "Feb,Boston,Diet Cola,55,20", "Feb,CA,Cola,160,75", "Feb,CA,Diet Cola,75,33",
        "Apr,NY,Cola,130,55", "Apr,NY,Diet Cola,90,38", "Apr,Boston,Cola,100,44", "Apr,Boston,Diet Cola,65,28",
        "Apr,CA,Cola,170,80", "Apr,CA,Diet Cola,72,31", "May,NY,Cola,125,52", "May,NY,Diet Cola,88,36",
        "May,Boston,Cola,105,46", "May,Boston,Diet Cola,62,26", "May,CA,Cola,165,78" };

    private static final Outline INSTANCE = new Outline();

    private final List<Dimension> dimensions = new ArrayList<Dimension>();
    private final Map<String, Member> byName = new HashMap<String, Member>();
    private final Map<String, double[]> facts = new HashMap<String, double[]>();

    static Outline get()
    {
        return INSTANCE;
    }

    /**
     * The outline and its facts are fixed in code and built once for INSTANCE, so every session
     * and cube shares one unchanging copy; a real outline is read from the server's cube and can
     * be edited there.
     */
    private Outline()
    {
        Dimension year = dimension("Year", IEssDimension.EEssDimensionCategory.TIME, "Year", "Quarter", "Month");
        add(add(year.root, "Qtr1", "Quarter 1"), "Jan", "January", "Feb", "February");
        add(add(year.root, "Qtr2", "Quarter 2"), "Apr", "April", "May", "May");
        Dimension measures = dimension("Measures", IEssDimension.EEssDimensionCategory.ACCOUNTS, "Measures",
                                       "Gen2", "Gen3");
        Member profit = add(measures.root, "Profit", "Gross Profit");
        add(profit, "Sales", "Total Sales", "COGS", "Cost of Goods Sold");
        member("COGS").sign = -1;
        Dimension market = dimension("Market", IEssDimension.EEssDimensionCategory.NONE, "Market", "Region", "City");
        add(add(market.root, "East", "Eastern Region"), "NY", "New York", "Boston", "Boston");
        add(add(market.root, "West", "Western Region"), "CA", "California");
        Dimension product = dimension("Product", IEssDimension.EEssDimensionCategory.NONE, "Product", "Family", "SKU");
        add(add(product.root, "Colas", "Colas"), "Cola", "Cola", "Diet Cola", "Diet Cola");
        Member diet = add(product.root, "Diet", "Diet Drinks");
        diet.sign = 0;
        Member shared = new Member("Diet Cola", "Diet Cola", diet, product);
        shared.base = member("Diet Cola");
        for ( String row : FACTS )
        {
            String[] f = row.split(",");
            facts.put(f[0] + "|" + f[1] + "|" + f[2], new double[] { Double.parseDouble(f[3]), Double.parseDouble(f[4]) });
        }
    }

    private Dimension dimension(String name, IEssDimension.EEssDimensionCategory category, String... generations)
    {
        Dimension dimension = new Dimension(name, category, generations);
        dimension.root = new Member(name, name, null, dimension);
        byName.put(name, dimension.root);
        dimensions.add(dimension);
        return dimension;
    }

    /** Adds children given as name, alias pairs; returns the first. */
    private Member add(Member parent, String... namesAndAliases)
    {
        Member first = null;
        for ( int i = 0; i < namesAndAliases.length; i += 2 )
        {
            Member member = new Member(namesAndAliases[i], namesAndAliases[i + 1], parent, parent.dimension);
            byName.put(member.name, member);
            first = first == null ? member : first;
        }
        return first;
    }

    List<Dimension> dimensions()
    {
        return dimensions;
    }

    Dimension dimension(String name)
    {
        for ( Dimension dimension : dimensions )
        {
            if ( dimension.name.equalsIgnoreCase(name) )
            {
                return dimension;
            }
        }
        return null;
    }

    Member member(String name)
    {
        for ( Map.Entry<String, Member> entry : byName.entrySet() )
        {
            if ( entry.getKey().equalsIgnoreCase(name) )
            {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * The value at one member of each dimension (null for #Missing): a leaf combination reads the
     * fact table, anything above it is the signed sum of its children (sign 0 for ~ children).
     */
    Double value(Member[] coordinates)
    {
        for ( int i = 0; i < coordinates.length; i++ )
        {
            Member member = coordinates[i].base();
            if ( !member.children.isEmpty() )
            {
                Double sum = null;
                for ( Member child : member.children )
                {
                    Member[] next = coordinates.clone();
                    next[i] = child;
                    Double value = value(next);
                    if ( value != null && child.sign != 0 )
                    {
                        sum = (sum == null ? 0 : sum) + child.sign * value;
                    }
                }
                return sum;
            }
        }
        double[] row = facts.get(coordinates[0].base().name + "|" + coordinates[2].base().name + "|"
                                 + coordinates[3].base().name);
        return row == null ? null : row[coordinates[1].base().name.equals("Sales") ? 0 : 1];
    }

    /**
     * Always true, and close below does nothing, so this outline stays usable after close; a real
     * outline is released by close and has to be opened again.
     */
    public boolean isOpen()
    {
        return true;
    }

    public void close()
    {
    }

    public IEssDimension findDimension(String name) throws EssException
    {
        Dimension dimension = dimension(name);
        if ( dimension == null )
        {
            throw new EssException("Dimension " + name + " does not exist", 1060000);
        }
        return dimension;
    }

    public IEssMember findMember(String name) throws EssException
    {
        Member member = member(name);
        if ( member == null )
        {
            throw new EssException("Member " + name + " does not exist", 1060000);
        }
        return member;
    }

    /**
     * Both answers are fixed here: duplicate member names are never allowed and lookups ignore
     * case. A real outline reports the settings it was built with.
     */
    public boolean isNonUniqueMemberNameEnabled()
    {
        return false;
    }

    public boolean isCaseSensitive()
    {
        return false;
    }

    /**
     * Two fixed alias table names; a real cube lists the alias tables defined for it on the
     * server.
     */
    public String[] getAliasTableNames()
    {
        return new String[] { "Default", "Long Names" };
    }

    static class Dimension implements IEssDimension
    {
        final String name;
        final EEssDimensionCategory category;
        final String[] generations;
        Member root;

        Dimension(String name, EEssDimensionCategory category, String[] generations)
        {
            this.name = name;
            this.category = category;
            this.generations = generations;
        }

        public String getName()
        {
            return name;
        }

        public EEssDimensionCategory getCategory()
        {
            return category;
        }

        public IEssIterator getGenerations()
        {
            List<IEssGeneration> list = new ArrayList<IEssGeneration>();
            for ( int i = 0; i < generations.length; i++ )
            {
                final int number = i + 1;
                list.add(new IEssGeneration()
                {
                    public int getNumber()
                    {
                        return number;
                    }

                    public String getName()
                    {
                        return generations[number - 1];
                    }
                });
            }
            return new Session.Iter(list);
        }

        public IEssMember getDimensionRootMember()
        {
            return root;
        }
    }
}
