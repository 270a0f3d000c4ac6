package com.torvevia.multidimensional.data.admin.essbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;

/**
 * Parsing MDX expression text through the data API on a connected cube (the Essbase driver on its
 * in-process stand-in):
 * MDX text parsed by Cube.create*Expression prints back the same, and the parse resolves names
 * against the cube; plus toQueryText with the driver's default hints.
 */
public class EssbaseExpressionTest
{
    private Connection connection;
    private Cube cube;

    @Before
    public void connect() throws Exception
    {
        // Each test opens its own connection and the @After method closes it, so no state on the
        // cube carries over from one test to the next.
        connection = ConnectionManager.createConnection(ConnectionManager.createConnectionSpecification(
            "X:essbase://127.0.0.1;PROVIDER=ESSBASE11.X,CATALOG=Sample,CUBE=Basic,USER=admin,PASSWORD=password"));
        connection.open();
        cube = connection.getCube();
    }

    @After
    public void close()
    {
        connection.close();
    }

    @Test
    public void expressionsPrintBackTheirText() throws Exception
    {
        String set = "Crossjoin({[East],[West]}, Descendants([Qtr1], 1, SELF))";
        // Each string is written exactly as the printer emits it, brackets and spacing included,
        // so parsing then printing must give back the same characters.
        assertEquals(set, cube.createSetExpression(set).toString());
        String scalar = "(([Sales]-[COGS])/Sum({[Qtr1],[Qtr2]}, [Sales]))";
        assertEquals(scalar, cube.createScalarExpression(scalar).toString());
        String logical = "((([Sales] > 100) AND not(IsLeaf([Qtr1]))) OR IsEmpty([COGS]))";
        assertEquals(logical, cube.createLogicalExpression(logical).toString());

        // X.Members names a level or a hierarchy as the cube says: the 2 quarters, or all 7 members
        Hierarchy year = cube.getDimension("[Year]").getDefaultHierarchy();
        // The same Members suffix gives a different count depending on whether the cube resolves
        // the prefix as a level or as the hierarchy.
        assertEquals(2, year.createMemberSetFromExpression(cube.createSetExpression("[Year].[Quarter].Members"))
                            .query().getCount());
        assertEquals(7, year.createMemberSetFromExpression(cube.createSetExpression("[Year].Members"))
                             .query().getCount());
    }

    @Test
    public void badTextRaisesInvalidExpressionException()
    {
        String[] bad = { "{[East], ", "[Sales] +", "[Sales] > " };
        // The index picks the parse entry point: 0 set, 1 scalar, 2 logical. The strings and the
        // branches must stay in the same order.
        for ( int i = 0; i < bad.length; i++ )
        {
            try
            {
                if ( i == 0 )
                {
                    cube.createSetExpression(bad[i]);
                }
                else if ( i == 1 )
                {
                    cube.createScalarExpression(bad[i]);
                }
                else
                {
                    cube.createLogicalExpression(bad[i]);
                }
                fail(bad[i] + " must not parse");
            }
            catch ( InvalidExpressionException e )
            {
                // All three incomplete texts, whatever their kind, report the same error code.
                assertEquals("ODA-00148", e.getCode());
            }
        }
    }

    /** The driver chunks by default; toQueryText still gives the text without asking the server. */
    @Test
    public void queryTextWithTheDefaultHints() throws Exception
    {
        CubeView view = cube.createCubeView();
        view.getAxes().get(0).addAxisHierarchy(cube.getDimension("[Year]").getDefaultHierarchy(), 0);
        view.getAxes().get(1).addAxisHierarchy(cube.getDimension("[Market]").getDefaultHierarchy(), 0);
        Properties unchunked = new Properties();
        unchunked.put("NO_RANGE_CALCULATION", "true");
        // With no AXIS_EXTENTS hint the range {0,0} to {3,1} does not narrow the text, so it
        // equals the text built with range calculation turned off.
        String text = view.toQueryText(new Properties(), new int[] { 0, 0 }, new int[] { 3, 1 });
        assertEquals(view.toQueryText(unchunked, null, null), text);
        assertTrue(text, text.startsWith("SELECT  Hierarchize([Year].[Year].Members)"));

        // given the axis extents, the text is that of the chunk holding the range asked for
        Properties chunked = new Properties();
        chunked.put("AXIS_EXTENTS", new int[] { 7, 7 });
        chunked.put("QUERY_CHUNK_MAX_SIZE", "4");
        // With 7 positions on each axis and chunks of at most 4, the range 3 to 5 becomes
        // Subset(..., 3, 3): start at position 3 and take the 3 positions 3, 4 and 5.
        text = view.toQueryText(chunked, new int[] { 3, 3 }, new int[] { 5, 5 });
        assertTrue(text, text.startsWith("SELECT  Subset(Hierarchize([Year].[Year].Members), 3, 3)"));
    }
}
