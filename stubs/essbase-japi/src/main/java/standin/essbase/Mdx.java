/* Stand-in for the Essbase Java API and server (not served): in-memory outline, data and MDX evaluator. */
package standin.essbase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssValueAny;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;

/**
 * Parses and evaluates the MDX subset the Essbase driver sends: WITH SET, WITH MEMBER, SELECT [NON
 * EMPTY] set [DIMENSION] PROPERTIES ... ON n, FROM [Sample].[Basic], WHERE tuple. Sets are {..},
 * tuples, members, X.Members, X.Children, Hierarchize, CrossJoin, Descendants, Union, Except,
 * Distinct, Intersect, DrillDownMember, Generate (with Set.Current.Item(n) and CurrentMember),
 * Ascendants, Ancestor, IIF, Filter, NonEmptySubset, Subset, Tail, Order (BASC/BDESC, by value or by
 * member.[PROPERTY]), TopCount, BottomCount. Values are arithmetic, comparisons, AND/OR/NOT, IIF,
 * IsEmpty, Count, NonEmptyCount, Contains, Rank, IsGeneration and cells named by members or tuples,
 * all evaluated at the current cell (the slicer for axis sets, the tuple being visited inside
 * Filter, Order, Generate ...). Anything else fails with an EssException naming it. Axis 0 of the
 * result is always the slicer; cell ordinals run with the first query axis fastest.
 */
public class Mdx
{
    private static final int SYNTAX_ERROR = 1260046;

    /** A parsed expression: a word, a bracketed name, a number, a string, a call or an operator. */
    static class Node
    {
        final String kind;
        final String text;
        final List<Node> args = new ArrayList<Node>();

        Node(String kind, String text)
        {
            this.kind = kind;
            this.text = text;
        }
    }

    /** A generation of a dimension, named as [Dim].[GenName]. */
    private static class Level
    {
        final Outline.Dimension dimension;
        final int generation;

        Level(Outline.Dimension dimension, int generation)
        {
            this.dimension = dimension;
            this.generation = generation;
        }
    }

    private final Outline outline = Outline.get();
    private final String aliasTable;
    private final List<String> tokens = new ArrayList<String>();
    private int pos;
    private final Map<String, Member> calculated = new HashMap<String, Member>();
    /** Named sets (WITH SET) and, while Generate runs over one, its current tuple. */
    private final Map<String, Node> sets = new HashMap<String, Node>();
    private final Map<String, Member[]> current = new HashMap<String, Member[]>();
    private final Map<Member, Integer> order = new HashMap<Member, Integer>();
    /** The cell (one member of each dimension) at which values, CurrentMember and named sets are evaluated. */
    private Member[] context = new Member[outline.dimensions().size()];

    Mdx(String mdx, String aliasTable) throws EssException
    {
        this.aliasTable = aliasTable;
        tokenize(mdx);
        List<Member> all = new ArrayList<Member>();
        for ( Outline.Dimension dimension : outline.dimensions() )
        {
            dimension.root.collect(all, true);
        }
        for ( Member member : all )
        {
            order.put(member, order.size());
        }
    }

    private void tokenize(String mdx) throws EssException
    {
        int i = 0;
        while ( i < mdx.length() )
        {
            char c = mdx.charAt(i);
            int start = i;
            if ( Character.isWhitespace(c) )
            {
                i++;
                continue;
            }
            if ( c == '[' )
            {
                StringBuilder name = new StringBuilder("[");
                for ( i++; i < mdx.length(); i++ )
                {
                    if ( mdx.charAt(i) == ']' )
                    {
                        if ( i + 1 < mdx.length() && mdx.charAt(i + 1) == ']' )
                        {
                            i++;
                        }
                        else
                        {
                            break;
                        }
                    }
                    name.append(mdx.charAt(i));
                }
                if ( i++ >= mdx.length() )
                {
                    throw new EssException("Unterminated name in MDX", SYNTAX_ERROR);
                }
                tokens.add(name.toString());
            }
            else if ( c == '\'' || c == '"' )
            {
                i = mdx.indexOf(c, i + 1);
                if ( i < 0 )
                {
                    throw new EssException("Unterminated string in MDX", SYNTAX_ERROR);
                }
                tokens.add(mdx.substring(start, ++i));
            }
            else if ( Character.isLetterOrDigit(c) || c == '_' || c == '&' || c == '@' )
            {
                while ( i < mdx.length() && (Character.isLetterOrDigit(mdx.charAt(i)) || "_.&@".indexOf(mdx.charAt(i)) >= 0
                        && !(mdx.charAt(i) == '.' && !Character.isDigit(c))) )
                {
                    i++;
                }
                tokens.add(mdx.substring(start, i));
            }
            else
            {
                String two = i + 1 < mdx.length() ? mdx.substring(i, i + 2) : "";
                i += two.equals("<>") || two.equals("<=") || two.equals(">=") ? 2 : 1;
                tokens.add(mdx.substring(start, i));
            }
        }
    }

    private String peek()
    {
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private boolean accept(String word)
    {
        if ( peek().equalsIgnoreCase(word) )
        {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String word) throws EssException
    {
        if ( !accept(word) )
        {
            throw new EssException("Syntax error in MDX: expected " + word + " but found '" + peek() + "'", SYNTAX_ERROR);
        }
    }

    /**
     * expression := conjunction (OR conjunction)*; conjunction := negation (AND negation)*;
     * negation := NOT negation | comparison; comparison := sum [('='|'<>'|'<'|'>'|'<='|'>=') sum]
     */
    private Node expression() throws EssException
    {
        Node left = conjunction();
        while ( peek().equalsIgnoreCase("OR") )
        {
            pos++;
            left = operator("OR", left, conjunction());
        }
        return left;
    }

    private Node conjunction() throws EssException
    {
        Node left = negation();
        while ( peek().equalsIgnoreCase("AND") )
        {
            pos++;
            left = operator("AND", left, negation());
        }
        return left;
    }

    private Node negation() throws EssException
    {
        if ( accept("NOT") )
        {
            Node node = new Node("op", "NOT");
            node.args.add(negation());
            return node;
        }
        Node left = sum();
        if ( Arrays.asList("=", "<>", "<", ">", "<=", ">=").contains(peek()) )
        {
            return operator(tokens.get(pos++), left, sum());
        }
        return left;
    }

    /** sum := term (('+'|'-') term)*; term := factor (('*'|'/') factor)* */
    private Node sum() throws EssException
    {
        Node left = term();
        while ( peek().equals("+") || peek().equals("-") )
        {
            left = operator(tokens.get(pos++), left, term());
        }
        return left;
    }

    private Node term() throws EssException
    {
        Node left = factor();
        while ( peek().equals("*") || peek().equals("/") )
        {
            left = operator(tokens.get(pos++), left, factor());
        }
        return left;
    }

    private static Node operator(String op, Node left, Node right)
    {
        Node node = new Node("op", op);
        node.args.add(left);
        node.args.add(right);
        return node;
    }

    private Node factor() throws EssException
    {
        String token = peek();
        Node node;
        if ( accept("{") || accept("(") )
        {
            node = new Node(token.equals("{") ? "set" : "tuple", token);
            if ( !peek().equals(token.equals("{") ? "}" : ")") )
            {
                do
                {
                    node.args.add(expression());
                }
                while ( accept(",") );
            }
            expect(token.equals("{") ? "}" : ")");
            if ( node.kind.equals("tuple") && node.args.size() == 1 )
            {
                node = node.args.get(0);
            }
        }
        else if ( accept("-") )
        {
            node = operator("-", new Node("number", "0"), factor());
        }
        else if ( token.startsWith("'") || token.startsWith("\"") )
        {
            pos++;
            return new Node("string", token.substring(1, token.length() - 1));
        }
        else if ( token.length() > 0 && Character.isDigit(token.charAt(0)) )
        {
            pos++;
            return new Node("number", token);
        }
        else if ( token.startsWith("[") || token.length() > 0 && Character.isLetter(token.charAt(0)) )
        {
            pos++;
            if ( !token.startsWith("[") && accept("(") )
            {
                node = new Node("call", token.toUpperCase(Locale.ENGLISH));
                if ( !peek().equals(")") )
                {
                    do
                    {
                        node.args.add(expression());
                    }
                    while ( accept(",") );
                }
                expect(")");
            }
            else
            {
                node = new Node("name", token.startsWith("[") ? token.substring(1) : token);
            }
        }
        else
        {
            throw new EssException("Syntax error in MDX at '" + token + "'", SYNTAX_ERROR);
        }
        // member.Members, member.Children, [a].[b] ...
        while ( accept(".") )
        {
            String next = tokens.get(pos++);
            if ( next.startsWith("[") && node.kind.equals("name") )
            {
                node = new Node("name", node.text + "\u0000" + next.substring(1));
            }
            else
            {
                Node call = new Node("call", next.toUpperCase(Locale.ENGLISH));
                call.args.add(node);
                node = call;
                if ( accept("(") )
                {
                    // method arguments: set.Item(0)
                    do
                    {
                        call.args.add(expression());
                    }
                    while ( accept(",") );
                    expect(")");
                }
            }
        }
        return node;
    }

    /** Runs the query. */
    IEssMdDataSet execute() throws EssException
    {
        if ( accept("WITH") )
        {
            for ( boolean set = false; (set = accept("SET")) || accept("MEMBER"); )
            {
                Node name = factor();
                if ( set )
                {
                    expect("AS");
                    sets.put(name.text.toUpperCase(Locale.ENGLISH),
                             peek().startsWith("'") ? reparse(tokens.get(pos++)) : expression());
                    continue;
                }
                expect("AS");
                Node formula = peek().startsWith("'") ? reparse(tokens.get(pos++)) : expression();
                String[] path = name.text.split("\u0000");
                Outline.Dimension dimension = outline.dimension(path[0]);
                if ( dimension == null || path.length < 2 )
                {
                    throw new EssException("Calculated member " + name.text + " names no dimension", SYNTAX_ERROR);
                }
                Member member = new Member(path[path.length - 1], path[path.length - 1], null, dimension);
                member.formula = formula;
                calculated.put(name.text.toUpperCase(Locale.ENGLISH), member);
                while ( accept(",") && accept("SOLVE_ORDER") )
                {
                    expect("=");
                    pos++;
                }
            }
        }
        expect("SELECT");
        List<Axis> axes = new ArrayList<Axis>();
        List<Node> axisSets = new ArrayList<Node>();
        while ( !peek().equalsIgnoreCase("FROM") )
        {
            boolean nonEmpty = accept("NON") && (accept("EMPTY") || true);
            axisSets.add(expression());
            List<String> properties = new ArrayList<String>();
            accept("DIMENSION");
            if ( accept("PROPERTIES") )
            {
                do
                {
                    String[] path = factor().text.split("\u0000");
                    properties.add(path[path.length - 1].toUpperCase(Locale.ENGLISH));
                }
                while ( accept(",") );
            }
            expect("ON");
            String on = tokens.get(pos++).toUpperCase(Locale.ENGLISH);
            int number = on.equals("COLUMNS") ? 0 : on.equals("ROWS") ? 1 : on.equals("PAGES") ? 2 : -1;
            if ( on.equals("AXIS") )
            {
                expect("(");
                on = tokens.get(pos++);
                expect(")");
            }
            number = number >= 0 ? number : Integer.parseInt(on);
            axes.add(new Axis(number, null, properties, nonEmpty));
            accept(",");
        }
        expect("FROM");
        StringBuilder cube = new StringBuilder();
        while ( pos < tokens.size() && !peek().equalsIgnoreCase("WHERE") && !peek().equalsIgnoreCase("CELL") )
        {
            cube.append(tokens.get(pos++).replace("[", ""));
        }
        if ( !cube.toString().equalsIgnoreCase("Sample.Basic") )
        {
            throw new EssException("Cube " + cube + " does not exist", 1051030);
        }
        Node where = accept("WHERE") ? expression() : null;
        if ( accept("CELL") )
        {
            expect("PROPERTIES");
            while ( pos < tokens.size() )
            {
                pos++;
            }
        }
        if ( pos < tokens.size() )
        {
            throw new EssException("Syntax error in MDX at '" + peek() + "'", SYNTAX_ERROR);
        }
        // the axis sets are evaluated in the context of the slicer
        List<Member> slicer = new ArrayList<Member>();
        for ( Outline.Dimension dimension : outline.dimensions() )
        {
            context[outline.dimensions().indexOf(dimension)] = dimension.root;
        }
        for ( Member[] tuple : where == null ? new ArrayList<Member[]>() : toSet(evaluate(where)) )
        {
            slicer.addAll(Arrays.asList(tuple));
            context = place(context, tuple);
        }
        for ( int i = 0; i < axes.size(); i++ )
        {
            axes.get(i).tuples = toSet(evaluate(axisSets.get(i)));
        }
        Collections.sort(axes, new Comparator<Axis>()
        {
            public int compare(Axis a, Axis b)
            {
                return a.number - b.number;
            }
        });
        return new DataSet(axes, slicer);
    }

    private Node reparse(String quoted) throws EssException
    {
        Mdx inner = new Mdx(quoted.substring(1, quoted.length() - 1), aliasTable);
        return inner.expression();
    }

    /** Evaluates a set-valued or member-valued expression: a Member, a Member[] tuple or a List of tuples. */
    private Object evaluate(Node node) throws EssException
    {
        if ( node.kind.equals("name") )
        {
            return resolve(node.text);
        }
        if ( node.kind.equals("set") )
        {
            List<Member[]> set = new ArrayList<Member[]>();
            for ( Node arg : node.args )
            {
                set.addAll(toSet(evaluate(arg)));
            }
            return set;
        }
        if ( node.kind.equals("tuple") )
        {
            List<Member> tuple = new ArrayList<Member>();
            for ( Node arg : node.args )
            {
                tuple.addAll(Arrays.asList(toSet(evaluate(arg)).get(0)));
            }
            return tuple.toArray(new Member[0]);
        }
        if ( node.kind.equals("call") )
        {
            return call(node);
        }
        if ( node.kind.equals("number") )
        {
            return Integer.valueOf(node.text);
        }
        throw new EssException("MDX construct " + node.text + " is not supported here", SYNTAX_ERROR);
    }

    private Object call(Node node) throws EssException
    {
        String f = node.text;
        if ( f.equals("IIF") )
        {
            return evaluate(node.args.get(truth(scalar(node.args.get(0))) ? 1 : 2));
        }
        Object first = node.args.isEmpty() ? null : evaluate(node.args.get(0));
        if ( f.equals("MEMBERS") || f.equals("ALLMEMBERS") )
        {
            List<Member> members = new ArrayList<Member>();
            if ( first instanceof Level )
            {
                Level level = (Level) first;
                for ( Member member : all(level.dimension.root) )
                {
                    if ( member.generation() == level.generation )
                    {
                        members.add(member);
                    }
                }
            }
            else
            {
                members = all(((Member) first).dimension.root);
            }
            return tuples(members);
        }
        if ( f.equals("CHILDREN") )
        {
            return tuples(((Member) first).children);
        }
        if ( f.equals("PARENT") )
        {
            Member parent = ((Member) first).parent;
            return parent == null ? new ArrayList<Member[]>() : parent;
        }
        if ( f.equals("HIERARCHIZE") )
        {
            List<Member[]> set = new ArrayList<Member[]>(toSet(first));
            Collections.sort(set, new Comparator<Member[]>()
            {
                public int compare(Member[] a, Member[] b)
                {
                    for ( int i = 0; i < a.length && i < b.length; i++ )
                    {
                        int d = position(a[i]) - position(b[i]);
                        if ( d != 0 )
                        {
                            return d;
                        }
                    }
                    return 0;
                }
            });
            return set;
        }
        if ( f.equals("CROSSJOIN") )
        {
            List<Member[]> set = new ArrayList<Member[]>();
            for ( Member[] a : toSet(first) )
            {
                for ( Member[] b : toSet(evaluate(node.args.get(1))) )
                {
                    Member[] tuple = Arrays.copyOf(a, a.length + b.length);
                    System.arraycopy(b, 0, tuple, a.length, b.length);
                    set.add(tuple);
                }
            }
            return set;
        }
        if ( f.equals("UNION") || f.equals("EXCEPT") || f.equals("DISTINCT") )
        {
            LinkedHashSet<List<Member>> result = new LinkedHashSet<List<Member>>();
            for ( Member[] tuple : toSet(first) )
            {
                result.add(Arrays.asList(tuple));
            }
            for ( Member[] tuple : node.args.size() > 1 ? toSet(evaluate(node.args.get(1))) : new ArrayList<Member[]>() )
            {
                if ( f.equals("UNION") )
                {
                    result.add(Arrays.asList(tuple));
                }
                else
                {
                    result.remove(Arrays.asList(tuple));
                }
            }
            List<Member[]> set = new ArrayList<Member[]>();
            for ( List<Member> tuple : result )
            {
                set.add(tuple.toArray(new Member[0]));
            }
            return set;
        }
        if ( f.equals("DESCENDANTS") )
        {
            return descendants(node, (Member) first);
        }
        if ( f.equals("GENERATE") )
        {
            // the second set is evaluated once per tuple of the first, which its .Current reads
            Node over = node.args.get(0).kind.equals("set") && node.args.get(0).args.size() == 1
                ? node.args.get(0).args.get(0) : node.args.get(0);
            boolean all = node.args.size() > 2 && node.args.get(2).text.equalsIgnoreCase("ALL");
            LinkedHashSet<List<Member>> distinct = new LinkedHashSet<List<Member>>();
            List<Member[]> set = new ArrayList<Member[]>();
            Member[] saved = context;
            for ( Member[] tuple : toSet(first) )
            {
                current.put(over.text.toUpperCase(Locale.ENGLISH), tuple);
                context = place(saved, tuple);
                for ( Member[] each : toSet(evaluate(node.args.get(1))) )
                {
                    if ( all || distinct.add(Arrays.asList(each)) )
                    {
                        set.add(each);
                    }
                }
            }
            context = saved;
            current.remove(over.text.toUpperCase(Locale.ENGLISH));
            return set;
        }
        if ( f.equals("CURRENT") )
        {
            Member[] tuple = current.get(node.args.get(0).text.toUpperCase(Locale.ENGLISH));
            if ( tuple == null )
            {
                throw new EssException("Set " + node.args.get(0).text + " is not being iterated", SYNTAX_ERROR);
            }
            return tuple;
        }
        if ( f.equals("ITEM") )
        {
            // set.Item(n) is a tuple, tuple.Item(n) a member
            int index = (Integer) evaluate(node.args.get(1));
            return first instanceof List ? toSet(first).get(index) : toSet(first).get(0)[index];
        }
        if ( f.startsWith("[") )
        {
            // member.[PROPERTY]
            return new ResultMember((Member) first, null).getPropertyValueAny(f.substring(1)).getString();
        }
        if ( f.equals("DIMENSION") )
        {
            return ((Member) first).dimension;
        }
        if ( f.equals("CURRENTMEMBER") || f.equals("DEFAULTMEMBER") )
        {
            // of a dimension, named by itself or by one of its members
            Outline.Dimension dimension = first instanceof Member ? ((Member) first).dimension : (Outline.Dimension) first;
            return f.equals("DEFAULTMEMBER") ? dimension.root : context[outline.dimensions().indexOf(dimension)];
        }
        if ( f.equals("ASCENDANTS") )
        {
            List<Member> members = new ArrayList<Member>();
            for ( Member member = (Member) first; member != null; member = member.parent )
            {
                members.add(member);
            }
            return tuples(members);
        }
        if ( f.equals("INTERSECT") )
        {
            // the tuples of the first set that the second holds, in the order of the first, without duplicates
            List<List<Member>> second = new ArrayList<List<Member>>();
            for ( Member[] tuple : toSet(evaluate(node.args.get(1))) )
            {
                second.add(Arrays.asList(tuple));
            }
            LinkedHashSet<List<Member>> result = new LinkedHashSet<List<Member>>();
            for ( Member[] tuple : toSet(first) )
            {
                if ( second.contains(Arrays.asList(tuple)) )
                {
                    result.add(Arrays.asList(tuple));
                }
            }
            List<Member[]> set = new ArrayList<Member[]>();
            for ( List<Member> tuple : result )
            {
                set.add(tuple.toArray(new Member[0]));
            }
            return set;
        }
        if ( f.equals("FILTER") || f.equals("NONEMPTYSUBSET") )
        {
            // the tuples at which the condition holds, or at which the value is not #Missing
            List<Member[]> set = new ArrayList<Member[]>();
            for ( Member[] tuple : toSet(first) )
            {
                Object value = at(tuple, node.args.get(1));
                if ( f.equals("FILTER") ? truth(value) : toNumber(value) != null )
                {
                    set.add(tuple);
                }
            }
            return set;
        }
        if ( f.equals("TAIL") )
        {
            List<Member[]> set = toSet(first);
            int count = node.args.size() > 1 ? integer(node.args.get(1)) : 1;
            return new ArrayList<Member[]>(set.subList(Math.max(0, set.size() - count), set.size()));
        }
        if ( f.equals("SUBSET") )
        {
            List<Member[]> set = toSet(first);
            int start = Math.min(integer(node.args.get(1)), set.size());
            int end = node.args.size() > 2 ? Math.min(start + integer(node.args.get(2)), set.size()) : set.size();
            return new ArrayList<Member[]>(set.subList(start, end));
        }
        if ( f.equals("ORDER") || f.equals("TOPCOUNT") || f.equals("BOTTOMCOUNT") )
        {
            // sorted by the value (a number or a member property) of the expression at each tuple,
            // breaking the hierarchy; #Missing values are ignored, they come last; TopCount and
            // BottomCount keep the first n
            String flag = f.equals("TOPCOUNT") ? "BDESC" : f.equals("BOTTOMCOUNT") ? "BASC"
                : node.args.size() > 2 ? node.args.get(2).text.toUpperCase(Locale.ENGLISH) : "BASC";
            if ( !flag.equals("BASC") && !flag.equals("BDESC") )
            {
                throw new EssException("Order " + flag + " is not supported", SYNTAX_ERROR);
            }
            final List<Member[]> set = new ArrayList<Member[]>(toSet(first));
            Node expression = node.args.get(f.equals("ORDER") ? 1 : 2);
            final Map<Member[], Object> values = new HashMap<Member[], Object>();
            for ( Member[] tuple : set )
            {
                values.put(tuple, at(tuple, expression));
            }
            final int sign = flag.equals("BDESC") ? -1 : 1;
            Collections.sort(set, new Comparator<Member[]>()
            {
                public int compare(Member[] a, Member[] b)
                {
                    Object x = values.get(a);
                    Object y = values.get(b);
                    return x == null || y == null ? (x == null ? 1 : 0) - (y == null ? 1 : 0) : x instanceof String
                        ? sign * ((String) x).compareTo((String) y) : sign * Double.compare((Double) x, (Double) y);
                }
            });
            return f.equals("ORDER") ? set : new ArrayList<Member[]>(set.subList(0, Math.min(integer(node.args.get(1)), set.size())));
        }
        if ( f.equals("ANCESTOR") )
        {
            Member ancestor = (Member) first;
            Object level = evaluate(node.args.get(1));
            int up = level instanceof Level ? ancestor.generation() - ((Level) level).generation : (Integer) level;
            for ( int i = 0; i < up && ancestor != null; i++ )
            {
                ancestor = ancestor.parent;
            }
            return ancestor == null ? new ArrayList<Member[]>() : ancestor;
        }
        if ( f.equals("DRILLDOWNMEMBER") )
        {
            // each member of the first set, followed by its children when the second set holds it
            List<Member[]> targets = toSet(evaluate(node.args.get(1)));
            List<Member[]> set = new ArrayList<Member[]>();
            for ( Member[] tuple : toSet(first) )
            {
                set.add(tuple);
                for ( Member[] target : targets )
                {
                    if ( target[0] == tuple[0] )
                    {
                        set.addAll(tuples(tuple[0].children));
                        break;
                    }
                }
            }
            return set;
        }
        throw new EssException("MDX function " + f + " is not supported", SYNTAX_ERROR);
    }

    private List<Member[]> descendants(Node node, Member member) throws EssException
    {
        int target = -1;
        if ( node.args.size() > 1 )
        {
            Object level = evaluate(node.args.get(1));
            target = level instanceof Level ? ((Level) level).generation : member.generation() + (Integer) level;
        }
        String flag = node.args.size() > 2 ? node.args.get(2).text.toUpperCase(Locale.ENGLISH)
                                           : target < 0 ? "SELF_BEFORE_AFTER" : "SELF";
        List<Member> members = new ArrayList<Member>();
        for ( Member descendant : all(member) )
        {
            int g = descendant.generation();
            boolean self = g == target;
            boolean before = g < target;
            boolean after = g > target;
            boolean keep = flag.equals("SELF") ? self : flag.equals("AFTER") ? after : flag.equals("BEFORE") ? before
                : flag.equals("SELF_AND_AFTER") ? !before : flag.equals("SELF_AND_BEFORE") ? !after
                : flag.equals("LEAVES") ? descendant.children.isEmpty() : true;
            if ( keep )
            {
                members.add(descendant);
            }
        }
        return tuples(members);
    }

    private int integer(Node node) throws EssException
    {
        return toNumber(scalar(node)).intValue();
    }

    private int position(Member member)
    {
        Integer position = order.get(member);
        return position == null ? order.size() : position;
    }

    private static List<Member> all(Member root)
    {
        List<Member> members = new ArrayList<Member>();
        root.collect(members, true);
        return members;
    }

    private static List<Member[]> tuples(List<Member> members)
    {
        List<Member[]> set = new ArrayList<Member[]>();
        for ( Member member : members )
        {
            set.add(new Member[] { member });
        }
        return set;
    }

    @SuppressWarnings("unchecked")
    private static List<Member[]> toSet(Object value) throws EssException
    {
        if ( value instanceof Member )
        {
            return tuples(Arrays.asList((Member) value));
        }
        if ( value instanceof Member[] )
        {
            return new ArrayList<Member[]>(Arrays.asList(new Member[][] { (Member[]) value }));
        }
        if ( value instanceof List )
        {
            return (List<Member[]>) value;
        }
        throw new EssException("MDX expression does not give a set", SYNTAX_ERROR);
    }

    /** A name: a calculated member, a level [Dim].[Generation], or a member (a path is followed where it can be). */
    private Object resolve(String text) throws EssException
    {
        Member calc = calculated.get(text.toUpperCase(Locale.ENGLISH));
        if ( calc != null )
        {
            return calc;
        }
        Node set = sets.get(text.toUpperCase(Locale.ENGLISH));
        if ( set != null )
        {
            return evaluate(set);
        }
        String[] path = text.split("\u0000");
        Outline.Dimension dimension = outline.dimension(path[0]);
        if ( path.length == 2 && dimension != null )
        {
            for ( int g = 0; g < dimension.generations.length; g++ )
            {
                if ( dimension.generations[g].equalsIgnoreCase(path[1]) )
                {
                    return new Level(dimension, g + 1);
                }
            }
        }
        Member member = outline.member(path[0]);
        for ( int i = 1; member != null && i < path.length; i++ )
        {
            Member next = null;
            for ( Member child : member.children )
            {
                next = child.name.equalsIgnoreCase(path[i]) ? child : next;
            }
            member = next != null ? next : outline.member(path[i]);
        }
        if ( member == null )
        {
            throw new EssException("Unknown member " + text.replace("\u0000", "."), 1260014);
        }
        return member;
    }

    /** The value of a cell; calculated members evaluate their formula at the cell. */
    private Double value(Member[] coordinates) throws EssException
    {
        for ( int i = 0; i < coordinates.length; i++ )
        {
            if ( coordinates[i].formula != null )
            {
                return number(coordinates[i].formula, coordinates, i);
            }
        }
        return outline.value(coordinates);
    }

    private Double number(Node node, Member[] coordinates, int replaced) throws EssException
    {
        Member[] saved = context;
        context = coordinates.clone();
        context[replaced] = outline.dimensions().get(replaced).root;
        try
        {
            return toNumber(scalar(node));
        }
        finally
        {
            context = saved;
        }
    }

    /**
     * The value of a numeric or logical expression at the context: a Double (null for #Missing) or a
     * Boolean. #Missing follows Essbase: X + #Missing = X, X * #Missing = #Missing, X = #Missing only
     * when X is #Missing, and in the other comparisons it counts as 0.
     */
    private Object scalar(Node node) throws EssException
    {
        if ( node.kind.equals("number") )
        {
            return Double.valueOf(node.text);
        }
        if ( node.kind.equals("op") && node.text.equals("NOT") )
        {
            return !truth(scalar(node.args.get(0)));
        }
        if ( node.kind.equals("op") && node.text.equals("AND") )
        {
            return truth(scalar(node.args.get(0))) && truth(scalar(node.args.get(1)));
        }
        if ( node.kind.equals("op") && node.text.equals("OR") )
        {
            return truth(scalar(node.args.get(0))) || truth(scalar(node.args.get(1)));
        }
        if ( node.kind.equals("op") )
        {
            Double a = toNumber(scalar(node.args.get(0)));
            Double b = toNumber(scalar(node.args.get(1)));
            double x = a == null ? 0 : a;
            double y = b == null ? 0 : b;
            String op = node.text;
            if ( op.equals("=") || op.equals("<>") )
            {
                return op.equals("=") == (a == null || b == null ? a == b : x == y);
            }
            return op.equals("+") ? (a == null ? b : b == null ? a : (Object) (x + y))
                : op.equals("-") ? (a == null && b == null ? null : (Object) (x - y))
                : op.equals("*") ? (a == null || b == null ? null : (Object) (x * y))
                : op.equals("/") ? (a == null || b == null || y == 0 ? null : (Object) (x / y))
                : op.equals("<") ? x < y : op.equals(">") ? x > y : op.equals("<=") ? x <= y : (Object) (x >= y);
        }
        String f = node.kind.equals("call") ? node.text : "";
        if ( f.equals("COUNT") )
        {
            return (double) toSet(evaluate(node.args.get(0))).size();
        }
        if ( f.equals("NONEMPTYCOUNT") )
        {
            // the tuples whose value (or the value of the expression at them) is not #Missing
            int count = 0;
            for ( Member[] tuple : toSet(evaluate(node.args.get(0))) )
            {
                count += at(tuple, node.args.size() > 1 ? node.args.get(1) : null) != null ? 1 : 0;
            }
            return (double) count;
        }
        if ( f.equals("ISEMPTY") )
        {
            return toNumber(scalar(node.args.get(0))) == null;
        }
        if ( f.equals("IIF") )
        {
            return scalar(node.args.get(truth(scalar(node.args.get(0))) ? 1 : 2));
        }
        if ( f.equals("CONTAINS") || f.equals("RANK") )
        {
            // Contains(tuple, set): whether the set holds it; Rank(tuple, set): its 1-based position, 0 when absent
            List<Member> tuple = Arrays.asList(toSet(evaluate(node.args.get(0))).get(0));
            List<List<Member>> set = new ArrayList<List<Member>>();
            for ( Member[] each : toSet(evaluate(node.args.get(1))) )
            {
                set.add(Arrays.asList(each));
            }
            return f.equals("CONTAINS") ? (Object) set.contains(tuple) : (Object) (double) (set.indexOf(tuple) + 1);
        }
        if ( f.equals("ISGENERATION") )
        {
            Double generation = toNumber(scalar(node.args.get(1)));
            return generation != null && ((Member) evaluate(node.args.get(0))).generation() == generation;
        }
        Object target = evaluate(node);
        Member[] tuple = target instanceof Member ? new Member[] { (Member) target } : target instanceof Member[]
            ? (Member[]) target : null;
        if ( tuple == null && !(target instanceof String) )
        {
            throw new EssException("MDX expression is not a number", SYNTAX_ERROR);
        }
        return tuple == null ? target : value(place(context, tuple));
    }

    /** The value at the context with a tuple put in: of the expression, or of the cell when there is none. */
    private Object at(Member[] tuple, Node expression) throws EssException
    {
        Member[] saved = context;
        context = place(context, tuple);
        try
        {
            return expression == null ? value(context) : scalar(expression);
        }
        finally
        {
            context = saved;
        }
    }

    private Member[] place(Member[] coordinates, Member[] tuple)
    {
        Member[] at = coordinates.clone();
        for ( Member member : tuple )
        {
            at[outline.dimensions().indexOf(member.dimension)] = member;
        }
        return at;
    }

    private static Double toNumber(Object value)
    {
        return value instanceof Boolean ? Double.valueOf((Boolean) value ? 1 : 0) : (Double) value;
    }

    /** IF(#Missing) is IF(0). */
    private static boolean truth(Object value)
    {
        Double number = toNumber(value);
        return number != null && number != 0;
    }

    /** One axis: its number, its tuples and the properties asked for its members. */
    private class Axis implements IEssMdAxis
    {
        final int number;
        List<Member[]> tuples;
        final List<String> properties;
        final boolean nonEmpty;
        final boolean slicer;

        Axis(int number, List<Member[]> tuples, List<String> properties, boolean nonEmpty)
        {
            this(number, tuples, properties, nonEmpty, false);
        }

        Axis(int number, List<Member[]> tuples, List<String> properties, boolean nonEmpty, boolean slicer)
        {
            this.number = number;
            this.tuples = tuples;
            this.properties = properties;
            this.nonEmpty = nonEmpty;
            this.slicer = slicer;
        }

        public boolean isSlicerAxis()
        {
            return slicer;
        }

        public int getTupleCount()
        {
            return tuples.size();
        }

        public IEssMdMember[] getAllTupleMembers(int tuple)
        {
            Member[] members = tuples.get(tuple);
            IEssMdMember[] result = new IEssMdMember[members.length];
            for ( int i = 0; i < members.length; i++ )
            {
                result[i] = new ResultMember(members[i], properties);
            }
            return result;
        }

        public int getDimensionCount()
        {
            return tuples.isEmpty() ? 0 : tuples.get(0).length;
        }

        public IEssMdMember[] getAllDimensions()
        {
            IEssMdMember[] result = new IEssMdMember[getDimensionCount()];
            for ( int i = 0; i < result.length; i++ )
            {
                result[i] = new ResultMember(tuples.get(0)[i].dimension.root, properties);
            }
            return result;
        }
    }

    /** The result: the slicer axis first, then the query axes; cells computed when the query runs. */
    private class DataSet implements IEssMdDataSet
    {
        private final Axis[] axes;
        private final Double[] cells;

        DataSet(List<Axis> queryAxes, List<Member> where) throws EssException
        {
            List<Member> slicer = new ArrayList<Member>(where);
            for ( Outline.Dimension dimension : outline.dimensions() )
            {
                boolean used = false;
                for ( Member member : where )
                {
                    used |= member.dimension == dimension;
                }
                for ( Axis axis : queryAxes )
                {
                    for ( Member[] tuple : axis.tuples )
                    {
                        for ( Member member : tuple )
                        {
                            used |= member.dimension == dimension;
                        }
                    }
                }
                if ( !used )
                {
                    slicer.add(dimension.root);
                }
            }
            List<Member[]> slicerTuples = new ArrayList<Member[]>();
            slicerTuples.add(slicer.toArray(new Member[0]));
            axes = new Axis[queryAxes.size() + 1];
            axes[0] = new Axis(-1, slicerTuples, new ArrayList<String>(), false, true);
            for ( int i = 0; i < queryAxes.size(); i++ )
            {
                axes[i + 1] = queryAxes.get(i);
            }
            for ( int i = 1; i < axes.length; i++ )
            {
                if ( axes[i].nonEmpty )
                {
                    List<Member[]> kept = new ArrayList<Member[]>();
                    for ( int t = 0; t < axes[i].tuples.size(); t++ )
                    {
                        if ( anyValue(i, t) )
                        {
                            kept.add(axes[i].tuples.get(t));
                        }
                    }
                    axes[i].tuples = kept;
                }
            }
            int count = 1;
            for ( int i = 1; i < axes.length; i++ )
            {
                count *= axes[i].tuples.size();
            }
            cells = new Double[axes.length > 1 ? count : 1];
            for ( int ordinal = 0; ordinal < cells.length; ordinal++ )
            {
                cells[ordinal] = value(coordinates(ordinal, -1, 0));
            }
        }

        /** Whether tuple t of axis a has a value at any position of the other axes. */
        private boolean anyValue(int a, int t) throws EssException
        {
            int count = 1;
            for ( int i = 1; i < axes.length; i++ )
            {
                count *= i == a ? 1 : axes[i].tuples.size();
            }
            for ( int ordinal = 0; ordinal < count; ordinal++ )
            {
                if ( value(coordinates(ordinal, a, t)) != null )
                {
                    return true;
                }
            }
            return false;
        }

        /** The member of each dimension at an ordinal (axis fixed at tuple t, or none when fixed < 0). */
        private Member[] coordinates(int ordinal, int fixed, int t)
        {
            List<Outline.Dimension> dimensions = outline.dimensions();
            Member[] at = new Member[dimensions.size()];
            for ( Member member : axes[0].tuples.get(0) )
            {
                at[dimensions.indexOf(member.dimension)] = member;
            }
            for ( int i = 1; i < axes.length; i++ )
            {
                int size = i == fixed ? 1 : axes[i].tuples.size();
                int index = i == fixed ? t : ordinal % size;
                ordinal /= size;
                for ( Member member : axes[i].tuples.get(index) )
                {
                    at[dimensions.indexOf(member.dimension)] = member;
                }
            }
            for ( int i = 0; i < at.length; i++ )
            {
                at[i] = at[i] == null ? dimensions.get(i).root : at[i];
            }
            return at;
        }

        public IEssMdAxis[] getAllAxes()
        {
            return axes.clone();
        }

        public int getCellCount()
        {
            return cells.length;
        }

        public boolean isMissingCell(int ordinal)
        {
            return cells[ordinal] == null;
        }

        public double getCellValue(int ordinal) throws EssException
        {
            if ( cells[ordinal] == null )
            {
                throw new EssException("Cell " + ordinal + " is #Missing", 1020000);
            }
            return cells[ordinal];
        }
    }

    /** A member of a result tuple with the member properties the driver reads. */
    private class ResultMember implements IEssMdMember
    {
        private final Member member;
        private final List<String> properties;

        ResultMember(Member member, List<String> properties)
        {
            this.member = member;
            this.properties = properties;
        }

        public String getName()
        {
            return member.name;
        }

        public boolean isCalced()
        {
            return member.formula != null;
        }

        public IEssMdMember getDimension()
        {
            return new ResultMember(member.dimension.root, properties);
        }

        public String[] getPropertyNames()
        {
            return properties.toArray(new String[0]);
        }

        public IEssValueAny getPropertyValueAny(String name) throws EssException
        {
            String property = name.toUpperCase(Locale.ENGLISH);
            if ( property.equals("MEMBER_NAME") )
            {
                return new Member.Value(member.name);
            }
            if ( property.equals("MEMBER_UNIQUE_NAME") )
            {
                return new Member.Value(member.getUniqueName());
            }
            if ( property.equals("MEMBER_ALIAS") || property.equals("MEMBER_CAPTION") )
            {
                return new Member.Value(member.alias(aliasTable));
            }
            if ( property.equals("GEN_NUMBER") )
            {
                return new Member.Value((long) member.generation());
            }
            if ( property.equals("LEVEL_NUMBER") )
            {
                int height = 0;
                for ( Member descendant : all(member) )
                {
                    height = Math.max(height, descendant.generation() - member.generation());
                }
                return new Member.Value((long) height);
            }
            if ( property.equals("CHILDREN_COUNT") )
            {
                return new Member.Value((long) member.children.size());
            }
            if ( property.equals("SHARED_FLAG") )
            {
                return new Member.Value(member.isShared());
            }
            if ( property.equals("ANCESTOR_NAMES") )
            {
                StringBuilder names = new StringBuilder();
                for ( Member ancestor = member.parent; ancestor != null; ancestor = ancestor.parent )
                {
                    names.append('"').append(ancestor.name).append("\" ");
                }
                return new Member.Value(names.length() == 0 ? null : names.toString());
            }
            return member.getPropertyValueAny(name);
        }
    }
}
