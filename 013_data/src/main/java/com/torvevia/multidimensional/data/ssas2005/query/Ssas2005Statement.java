package com.torvevia.multidimensional.data.ssas2005.query;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.query.chunking.validation.QueryChunkingStaticFilterValidator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interfaces.QueryChunkingValidator;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.query.XmlaStatement;

import java.util.Properties;

/**
 * The XMLA Statement implementation for Ssas 2005.
 */
public class Ssas2005Statement extends XmlaStatement
{
    /**
     * Constructor.
     *
     * @param connection
     *            the XMLA connection
     * @param catalog
     *            the catalog
     */
    private Ssas2005Statement(
            XmlaConnection connection,
            String catalog)
    {
        super(connection, catalog);
    }

    /**
     * Gets an instance of this class.
     *
     * @param connection
     *            the XMLA connection
     * @param catalog
     *            the catalog
     * @return a new instance
     */
    public static Ssas2005Statement getInstance(
            XmlaConnection connection,
            String catalog)
    {
        // Unlike the factories, this creates a new statement on every call; nothing is shared
        // between callers.
        return new Ssas2005Statement(connection, catalog);
    }

    // wraps the inherited validator in a static filter validator
    @Override
    protected QueryChunkingValidator createQueryChunkingValidator(
            OdaCubeView cubeView,
            DatasetRangeSpecification totalQueryRange,
            Properties perfHints) throws ServerException
    {
        // The inherited validator is built first so that its checks stay in place and the static
        // filter check is layered over them.
        QueryChunkingValidator chunkingValidator = super.createQueryChunkingValidator(cubeView,
                totalQueryRange,
                perfHints);

        // The wrapper gets the same cube view as the inner validator, so both validate against one
        // cube definition.
        return QueryChunkingStaticFilterValidator.getInstance(cubeView, chunkingValidator);
    }
}
