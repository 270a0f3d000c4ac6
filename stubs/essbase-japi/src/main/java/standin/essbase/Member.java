/* Stand-in for the Essbase Java API and server (not served): in-memory outline, data and MDX evaluator. */
package standin.essbase;

import java.util.ArrayList;
import java.util.List;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.base.IEssValueAny;
import com.essbase.api.metadata.IEssMember;

/** An outline member. A shared member keeps its own place in the tree and reads its base's data. */
public class Member implements IEssMember
{
    /** The member properties every outline member answers, with their data types. */
    private static final String[] PROPERTIES = { "MemberName", "GenerationNumber", "ChildCount", "Shared" };
    private static final IEssValueAny.EEssDataType[] TYPES = { IEssValueAny.EEssDataType.STRING,
        IEssValueAny.EEssDataType.LONG, IEssValueAny.EEssDataType.LONG, IEssValueAny.EEssDataType.BOOL };

    final String name;
    final String alias;
    final Member parent;
    final Outline.Dimension dimension;
    final List<Member> children = new ArrayList<Member>();
    Member base;
    /** The consolidation operator: 1 (+), -1 (-) or 0 (~, not consolidated into the parent). */
    int sign = 1;
    /** The formula of a calculated member (WITH MEMBER), null for outline members. */
    Mdx.Node formula;

    Member(String name, String alias, Member parent, Outline.Dimension dimension)
    {
        this.name = name;
        this.alias = alias;
        this.parent = parent;
        this.dimension = dimension;
        if ( parent != null )
        {
            parent.children.add(this);
        }
    }

    Member base()
    {
        return base == null ? this : base;
    }

    boolean isShared()
    {
        return base != null;
    }

    int generation()
    {
        return parent == null ? 1 : parent.generation() + 1;
    }

    /** This member's descendants in outline order, itself first when asked. */
    void collect(List<? super Member> into, boolean self)
    {
        if ( self )
        {
            into.add(this);
        }
        for ( Member child : children )
        {
            child.collect(into, true);
        }
    }

    String alias(String table)
    {
        return "Long Names".equals(table) ? name + " - " + alias : alias;
    }

    public String getName()
    {
        return name;
    }

    public String getDimensionName()
    {
        return dimension.name;
    }

    public String getAlias(String aliasTable)
    {
        return alias(aliasTable);
    }

    public int getGenerationNumber()
    {
        return generation();
    }

    public int getChildCount()
    {
        return children.size();
    }

    public String getUniqueName()
    {
        return isShared() ? "[" + parent.name + "].[" + name + "]" : name;
    }

    public IEssIterator getChildMembers()
    {
        return new Session.Iter(children);
    }

    public String getParentMemberName()
    {
        return parent == null ? "" : parent.name;
    }

    public boolean isDimensionRootMember()
    {
        return parent == null;
    }

    /**
     * Only these four property names are answered here, and index throws 1060000 for any other
     * name, while a member on a real Essbase server reports many more properties.
     */
    public String[] getPropertyNames()
    {
        return PROPERTIES.clone();
    }

    public IEssValueAny.EEssDataType getPropertyDataType(String property) throws EssException
    {
        return TYPES[index(property)];
    }

    public IEssValueAny getPropertyValueAny(String property) throws EssException
    {
        switch ( index(property) )
        {
        case 0:
            return new Value(name);
        case 1:
            return new Value((long) generation());
        case 2:
            return new Value((long) children.size());
        default:
            return new Value(isShared());
        }
    }

    private int index(String property) throws EssException
    {
        for ( int i = 0; i < PROPERTIES.length; i++ )
        {
            if ( PROPERTIES[i].equalsIgnoreCase(property) )
            {
                return i;
            }
        }
        throw new EssException("Property " + property + " does not exist for member " + name, 1060000);
    }

    @Override
    public String toString()
    {
        return name;
    }

    /** One property value: text, long or boolean; a null text stands for "no value". */
    static class Value implements IEssValueAny
    {
        private final Object value;

        Value(Object value)
        {
            this.value = value;
        }

        public String getString()
        {
            return value == null ? null : value.toString();
        }

        public long getLong() throws EssException
        {
            if ( value instanceof Number )
            {
                return ((Number) value).longValue();
            }
            throw new EssException("Value " + value + " is not a number", 1020000);
        }

        public boolean getBoolean() throws EssException
        {
            if ( value instanceof Boolean )
            {
                return (Boolean) value;
            }
            throw new EssException("Value " + value + " is not a boolean", 1020000);
        }

        @Override
        public String toString()
        {
            return String.valueOf(value);
        }
    }
}
