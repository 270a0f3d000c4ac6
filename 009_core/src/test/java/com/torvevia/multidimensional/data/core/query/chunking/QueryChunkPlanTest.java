/*
 * Uses QueryChunkPlanFactory over a 10 by 10 cell query with a cell budget per chunk.
 * generateChunks must split a requested window into rectangles that cover it without overlap, each
 * with the MDX narrowed by Subset, and return the original query object when one chunk covers the
 * whole query. The last test joins chunk cursors through CompositeDatasetCursor and checks that a
 * chunk with no rows is passed over instead of ending the read.
 */
package com.torvevia.multidimensional.data.core.query.chunking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torvevia.multidimensional.data.core.result.CubeViewQuerySubsetBuilder;
import com.torvevia.multidimensional.data.core.result.composites.CompositeDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Members;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/** Splitting a requested range of a query's cells into chunk queries, and reading the chunks back. */
public class QueryChunkPlanTest
{
    /**
     * The whole result is 10 positions on axis 0 by 10 on axis 1, 100 cells.
     */
    private static final DatasetRangeSpecification TOTAL =
        DatasetRangeSpecificationFactory.createDatasetRangeSpecification(new int[] {10, 10});

    private static MDXQuery query()
    {
        // Selects all members of the year level against [Sales]. The chunk tests only look at how
        // Subset narrows it.
        return MemberSetQueryModelBuilder.createSelectQuery(EmptyCalculatedItemList.make(),
            Members.make(Level.make("[Time].[Year]", 1)), "[Sales]", EmptyDimensionPropertyList.make());
    }

    private static List<String> ranges(List<QueryChunkSpecification> chunks)
    {
        List<String> ranges = new ArrayList<String>();
        for (QueryChunkSpecification chunk : chunks)
        {
            ranges.add(chunk.getRange().toString());
        }
        return ranges;
    }

    /**
     * chunkSize is the number of cells one chunk may hold. No properties are set.
     */
    private static QueryChunkPlan plan(MDXQuery query, int chunkSize)
    {
        return QueryChunkPlanFactory.createChunkPlan(query, TOTAL, new Properties(), chunkSize,
            CubeViewQuerySubsetBuilder.getInstance());
    }

    @Test
    public void chunksTileTheRequestedWindow() throws Exception
    {
        MDXQuery query = query();
        // The window runs from corner (5,0) to (9,9) inclusive: positions 5 to 9 on axis 0 and all
        // ten on axis 1, 50 cells.
        DatasetRangeSpecification window =
            DatasetRangeSpecificationFactory.createDatasetRangeSpecification(new int[] {5, 0}, new int[] {9, 9});
        // 50 cells over a budget of 30 need two chunks. With 5 columns per row, 30 / 5 = 6 rows
        // fit in the first chunk.
        List<QueryChunkSpecification> chunks = plan(query, 30).generateChunks(window);

        // 30 cells a chunk: all 5 requested columns of axis 0 by 6, then 4, rows of axis 1
        List<String> expected = new ArrayList<String>();
        expected.add(DatasetRangeSpecificationFactory.createDatasetRangeSpecification(new int[] {5, 0}, new int[] {9, 5}).toString());
        expected.add(DatasetRangeSpecificationFactory.createDatasetRangeSpecification(new int[] {5, 6}, new int[] {9, 9}).toString());
        assertEquals(expected, ranges(chunks));
        // In the second chunk, Subset(set, start, count) keeps 5 positions from 5 on axis 0 and 4
        // from 6 on axis 1. The axis 1 set prints as the empty set {}.
        String mdx = MDXPrinter.getInstance().print(chunks.get(1).getQuery());
        assertTrue(mdx, mdx.contains("Subset([Time].[Year].Members, 5, 5)") && mdx.contains("Subset({}, 6, 4)"));
    }

    @Test
    public void oneChunkOverTheWholeQueryRunsTheQueryItself() throws Exception
    {
        MDXQuery query = query();
        // A budget of 100 equals the query's 100 cells, so one chunk covers everything and its
        // query is the very same object, not a narrowed copy.
        List<QueryChunkSpecification> chunks = plan(query, 100).generateChunks(TOTAL);
        assertEquals(1, chunks.size());
        assertSame(query, chunks.get(0).getQuery());

        // 40 cells hold 4 full rows of 10, so rows 0-3, 4-7 and 8-9 make 3 chunks.
        chunks = plan(query, 40).generateChunks(TOTAL);
        assertEquals(3, chunks.size());
    }

    /** A chunk whose cursor gives the number of rows asked for; only next() is called on it. */
    private static OdaDataset chunk(int rows)
    {
        // left counts down the rows still to give. It is a one-element array so the lambda can
        // change it.
        final int[] left = {rows};
        // Each call on the cursor proxy answers whether a row was left, then decrements. With rows
        // = 1 the calls give true, then false from then on.
        final Object cursor = Proxy.newProxyInstance(OdaDatasetCursor.class.getClassLoader(),
            new Class<?>[] {OdaDatasetCursor.class}, (p, m, args) -> left[0]-- > 0);
        // Every call on the dataset proxy, whatever the method, returns that one cursor.
        return (OdaDataset) Proxy.newProxyInstance(OdaDataset.class.getClassLoader(),
            new Class<?>[] {OdaDataset.class}, (p, m, args) -> cursor);
    }

    @Test
    public void anEmptyChunkDoesNotEndTheRowsOfLaterChunks() throws Exception
    {
        Iterator<OdaDataset> chunks = Arrays.asList(chunk(1), chunk(0), chunk(2)).iterator();
        // The supplier hands out the three chunks in order, then null once they are used up.
        OdaDatasetCursor cursor = CompositeDatasetCursor.getInstance(() -> chunks.hasNext() ? chunks.next() : null);
        int rows = 0;
        while (cursor.next())
        {
            rows++;
        }
        // 1 + 0 + 2 = 3 rows: the empty middle chunk must be skipped, not taken as the end.
        assertEquals(3, rows);
    }
}
