/*
 * Exposes an internal data sort through the public DataSort interface, building on the sort
 * behaviour inherited from SortAdaptor. Each public method first runs the inherited methodSetup
 * and then delegates. The data context is wrapped on the way out. On the way in, it is re-parsed
 * from its MDX text against the cube given at creation. Equality and hashing follow the wrapped
 * internal sort.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.ExpressionFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.DataSort;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.TupleExpression;

import org.apache.log4j.Logger;

/**
 * The class is an adaptor for the interactive DataSort.
 * This class extends <code>{@link SortAdaptor}</code> to implement the <code>DataSort</code> interface exposed in the public API
 */
public class DataSortAdaptor extends SortAdaptor  implements DataSort
{

    private static final Logger logger = Logger.getLogger(DataSortAdaptor.class);
    private OdaDataSort dataSort;
    /**
     * Kept only so setDataContext can re-parse public tuple expressions into internal ones for
     * this cube.
     */
    private OdaCube cube;

    private DataSortAdaptor(OdaDataSort dataSort, OdaCube cube)
    {
        // The same internal sort is handed to the superclass, which handles the shared sort
        // properties.
        super(dataSort);
        this.dataSort = dataSort;
        this.cube = cube;
    }

    public static DataSortAdaptor getInstance(OdaDataSort dataSort, OdaCube cube)
    {
        return new DataSortAdaptor(dataSort, cube);
    }

    /**
     * A null internal data context stays null. Otherwise it is wrapped as a public tuple
     * expression.
     */
    public TupleExpression getDataContext()
    {
        methodSetup();
        TupleExpression dataContext = null;
        OdaTupleExpression odaDataContext = dataSort.getDataContext();
        if (odaDataContext != null) {
            dataContext = TupleExpressionAdaptor.getInstance(odaDataContext);
        }
        return dataContext;
    }

    /**
     * Null clears the context. Any other expression round-trips through its toString text, which
     * is re-parsed against the stored cube, so only its MDX text is used. A parse failure is
     * logged and rethrown unchecked, wrapping the InvalidExpressionException.
     */
    public void setDataContext(TupleExpression dataContext)
    {
        methodSetup();
        if (dataContext == null) {
            dataSort.setDataContext(null);
        } else {
            try {
                dataSort.setDataContext(ExpressionFactory.createTupleExpression(cube, dataContext.toString()));
            } catch (InvalidExpressionException e) {
                logger.error("Encountered an unexpected expression error when re-parsing the TupleExpression in setDataContext", e);
                throw new RuntimeException(e);
            }
        }
    }

    public String toString()
    {
        methodSetup();
        return dataSort.toString();
    }

    /**
     * Equal when both adaptors wrap equal internal sorts. This stays consistent with hashCode,
     * which delegates to the same object.
     */
    public boolean equals(Object obj)
    {
        methodSetup();
        return obj instanceof DataSortAdaptor && dataSort.equals(((DataSortAdaptor)obj).dataSort);
    }

    public int hashCode()
    {
        methodSetup();
        return dataSort.hashCode();
    }
}
