/*
 * Statement that runs MDX text over an XMLA connection and turns the response into the structures
 * the generic statement layer consumes. Regular queries go through a new
 * XmlaQueryExecutionService, derive a query state and a range calculator from the response, and
 * bundle them with the dataset into a DatasetResult. Drillthrough queries get a DRILLTHROUGH
 * MAXROWS prefix and return the raw result held by the drillthrough document. SOAP faults caught
 * on either path are rethrown as ServerException.
 */
package com.torvevia.multidimensional.data.xmla.query;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.chunking.DatasetResult;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.core.result.ranges.QueryStateDatasetRangeCalculator;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDrillthroughDocument;
import com.torvevia.multidimensional.data.xmla.result.XmlaDeclarativeQueryState;
import com.torvevia.multidimensional.data.xmla.result.XmlaExecutedDataset;
import com.torvevia.multidimensional.data.xmla.result.XmlaResponseDocumentRangeCalculator;
import com.torvevia.multidimensional.data.xmla.transport.SoapFaultException;

import java.util.Properties;

public class XmlaStatement extends OdaStatement
{

	/**
	 * Key read from the performance properties to cap drillthrough rows; DEFAULT_MAX_ROWS applies
	 * when the key is absent.
	 */
	final static String MAX_ROWS = "MAX_ROWS";
	final static int DEFAULT_MAX_ROWS = 10000;
	final static String DRILLTHROUGH = "DRILLTHROUGH";

	protected XmlaStatement( XmlaConnection connection, String catalog )
	{
		super( connection, catalog );
	}


	public static XmlaStatement getInstance( XmlaConnection connection, String catalog )
	{
		return new XmlaStatement( connection, catalog );
	}


	/**
	 * The connection is cast to XmlaConnection, so this statement needs to be constructed with
	 * one.
	 */
	protected DatasetResult getDataset( String mdx, Properties perfProps, QueryState state ) throws QueryTooLargeException, QueryInterruptedException, ServerException,
			ConfigurationException, DataAccessException
	{
		try
		{
			// execute query
			XmlaQueryExecutionService executor = XmlaQueryExecutionService.getInstance( (XmlaConnection) connection, catalog );
			ExecuteDocument response = (ExecuteDocument) executor.execute( mdx );

			// create declaritive query state
			QueryState queryState = state;
			// A state passed in by the caller is kept; otherwise one is built from the response
			// and perfProps.
			if( state == null )
				queryState = XmlaDeclarativeQueryState.getInstance( response, perfProps );

			// create range calculator
			DatasetRangeCalculator rangeCalculator = XmlaResponseDocumentRangeCalculator.getInstance( response );
			// When the response has a different axis count from the query state, the calculator is
			// wrapped in one that also consults the query state.
			if( rangeCalculator.getViewAxisCount() != queryState.getAxisCount() )
				rangeCalculator = QueryStateDatasetRangeCalculator.getInstance( rangeCalculator, queryState );

			// create dataset
			OdaDataset dataset = XmlaExecutedDataset.getInstance( response, rangeCalculator, queryState );

			// create result
			return DatasetResult.getInstance( rangeCalculator, queryState, dataset );
		}
		catch( SoapFaultException e )
		{
			throw new ServerException( e );
		}
	}


    protected IProviderRawResultSet getDrillthroughDataset(String mdx, Properties perfProps) throws QueryTooLargeException, QueryInterruptedException, ServerException, ConfigurationException,
            DataAccessException
    {
        try
        {
            // Example: MAX_ROWS "500" and mdx "SELECT ..." give "DRILLTHROUGH MAXROWS 500 SELECT
            // ..."; without the property the number is 10000.
            int maxRows = DEFAULT_MAX_ROWS;

            // see if MAX ROWS property is present
            String maxRowsStr = perfProps.getProperty(MAX_ROWS);
            // perfProps must not be null, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which is not caught here.
            if (maxRowsStr != null)
                maxRows = Integer.parseInt(maxRowsStr);

            // add 'drillthrough' and 'max rows' to mdx
            String query = DRILLTHROUGH  + " " + "MAXROWS" + " " + maxRows + " " + mdx;
            
            XmlaQueryExecutionService executor = XmlaQueryExecutionService.getInstance( (XmlaConnection) connection, catalog );
            // Blocks until the drillthrough response has metadata, has ended or has failed, or
            // until the wait limit passes.
            ExecuteDrillthroughDocument response = (ExecuteDrillthroughDocument) executor.executeDrillthrough(query);

            return response.getResult();
        }
        catch( SoapFaultException e )
        {
            throw new ServerException( e );
        }
    }

	/**
	 * Returns a new service on each call, bound to this statement's connection and catalog.
	 */
	public QueryExecutionService getQueryExecutionService()
	{
		return XmlaQueryExecutionService.getInstance( (XmlaConnection) connection, catalog );
	}

}
