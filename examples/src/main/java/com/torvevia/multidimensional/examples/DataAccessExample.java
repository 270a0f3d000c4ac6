/*
 * Runs the data API end to end in one main method. It checks the argument count and prints the
 * drivers, catalogs and the cube's hierarchy levels. It then places a parsed set on one axis, a
 * hierarchy on another and a measure as the slice, prints the query text and walks the result
 * cells. hierarchy finds a hierarchy by unique name across all dimensions, and names joins a
 * tuple's member captions. The connection is opened before the try and closed in finally.
 */
package com.torvevia.multidimensional.examples;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.Tuple;

/**
 * The data API from its start, ConnectionManager: lists the drivers, opens the connection named
 * by the URI with the user and password, lists its catalogs and cubes, prints the dimensions,
 * hierarchies and levels of the cube, parses the MDX set expression with Cube.createSetExpression,
 * builds a cube view (the set on the rows, the columns hierarchy with its default members on the
 * columns, the measure as the slice filter), prints its query text and then its cells.
 * <p>
 * Arguments: uri user password rowsHierarchy setExpression columnsHierarchy sliceMeasure
 */
public class DataAccessExample
{
    public static void main(String[] args) throws Exception
    {
        // Any count other than seven prints the usage line and exits with status 2 before any
        // connection is made.
        if ( args.length != 7 )
        {
            System.err.println("usage: DataAccessExample <uri> <user> <password> <rows hierarchy> <set expression> "
                               + "<columns hierarchy> <slice measure>");
            System.exit(2);
        }
        for ( Driver driver : ConnectionManager.getDrivers() )
        {
            System.out.println("driver " + driver.getName() + " (" + driver.getCaption() + ")");
        }
        // The user and password are set on the specification before the connection is created from
        // it, so the connection is built with both.
        ConnectionSpecification spec = ConnectionManager.createConnectionSpecification(args[0]);
        spec.authenticateWithPassword(args[1], args[2]);
        Connection connection = ConnectionManager.createConnection(spec);
        // open is called outside the try, so if it throws, close is not called.
        connection.open();
        try
        {
            // A SERVER connection can list several catalogs. Any other type shows only its current
            // catalog, wrapped as a one-element list so both cases use the same loop.
            List<Catalog> catalogs = connection.getConnectionType() == ConnectionType.SERVER ? connection.getCatalogs()
                : Collections.singletonList(connection.getCatalog());
            for ( Catalog catalog : catalogs )
            {
                // Each cube name gets a leading space, so a catalog without cubes prints a line
                // that ends in "cubes".
                StringBuilder cubes = new StringBuilder();
                for ( Cube cube : catalog.getCubes() )
                {
                    cubes.append(' ').append(cube.getName());
                }
                System.out.println("catalog " + catalog.getUniqueName() + " cubes" + cubes);
            }
            // The cube the connection points at is opened before its dimensions are read.
            Cube cube = connection.getCube();
            cube.open();
            System.out.println("cube " + cube.getUniqueName());
            for ( Dimension dimension : cube.getDimensions() )
            {
                for ( Hierarchy hierarchy : dimension.getHierarchies() )
                {
                    StringBuilder levels = new StringBuilder();
                    for ( Level level : hierarchy.getLevels() )
                    {
                        levels.append(' ').append(level.getUniqueName());
                    }
                    System.out.println(dimension.getUniqueName() + " hierarchy " + hierarchy.getUniqueName() + " levels"
                                       + levels);
                }
            }

            // The cube parses args[4], so a bad expression fails here, before any view exists.
            SetExpression set = cube.createSetExpression(args[4]);
            System.out.println("set " + set);
            CubeView view = cube.createCubeView();
            // Axes are used by index: 1 takes the rows, 0 the columns and 2 the slice, so the list
            // needs at least three entries or get(2) throws.
            List<Axis> axes = view.getAxes();
            Hierarchy rows = hierarchy(cube, args[3]);
            // addAxisHierarchy at position 0 returns the axis hierarchy. Its view member set is
            // cleared and then refilled, so the rows hold only the members of the parsed set.
            MemberSet rowMembers = axes.get(1).addAxisHierarchy(rows, 0).getViewMemberSet();
            rowMembers.clear();
            rowMembers.addMembers(rows.createMemberSetFromExpression(set));
            // The columns hierarchy keeps the member set it was added with; an unknown args[5]
            // makes hierarchy throw IllegalArgumentException.
            axes.get(0).addAxisHierarchy(hierarchy(cube, args[5]), 0);
            Member slice = cube.getMeasure(args[6]);
            // The measure's own hierarchy goes on axis 2, and the measure is made its active
            // slice.
            axes.get(2).addAxisHierarchy(slice.getHierarchy(), 0).setActiveSlice(slice);

            // Built with empty properties and two null arguments, and printed before the query
            // runs.
            System.out.println(view.toQueryText(new Properties(), null, null));
            CubeViewResultSet result = view.query();
            DatasetCursor cursor = result.getDataset().getCursor();
            // Each cursor step is one cell, printed as tuple 0's captions, " x ", tuple 1's
            // captions, " = " and the formatted value.
            while ( cursor.next() )
            {
                System.out.println(names(cursor.getTuple(0)) + " x " + names(cursor.getTuple(1)) + " = "
                                   + cursor.getCell().getFormattedValue());
            }
        }
        finally
        {
            // Also runs when a lookup, the parse or the query throws.
            connection.close();
        }
    }

    /**
     * Searches every dimension's hierarchies in order, and the first exact, case-sensitive match
     * wins. With no match it throws IllegalArgumentException naming the hierarchy.
     */
    private static Hierarchy hierarchy(Cube cube, String uniqueName)
    {
        for ( Dimension dimension : cube.getDimensions() )
        {
            for ( Hierarchy hierarchy : dimension.getHierarchies() )
            {
                if ( hierarchy.getUniqueName().equals(uniqueName) )
                {
                    return hierarchy;
                }
            }
        }
        throw new IllegalArgumentException("no hierarchy " + uniqueName);
    }

    private static String names(Tuple tuple) throws Exception
    {
        StringBuilder names = new StringBuilder();
        // Captions are separated by commas with none at the start: members captioned A and B give
        // "A,B", and a tuple with no members gives an empty string.
        MemberCursor member = tuple.getMemberCursor();
        while ( member.next() )
        {
            names.append(names.length() == 0 ? "" : ",").append(member.getCaption());
        }
        return names.toString();
    }
}
