/*
 * Runs MDX against one catalog of an XMLA connection and returns the parsed response documents.
 * Plain queries run synchronously: an MDXQuery is printed to text with the driver's printer and
 * sent through the connection, and the response can be wrapped as an executed dataset with a query
 * state derived from it. Drillthrough runs as a background task submitted to CubeTaskManager,
 * which fills a shared ExecuteDrillthroughDocument. Meanwhile the calling thread polls that
 * document's flags until metadata arrives, the response ends, an error is recorded or the wait
 * limit passes. The task copies the caller's product locales onto its own thread before it sends
 * the request.
 */
package com.torvevia.multidimensional.data.xmla.query;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.query.interactive.CubeTaskManager;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.internal.ProductLocales;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDrillthroughDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDrillthroughDocumentFactory;
import com.torvevia.multidimensional.data.xmla.result.XmlaDeclarativeQueryState;
import com.torvevia.multidimensional.data.xmla.result.XmlaExecutedDataset;
import com.torvevia.multidimensional.data.xmla.transport.SoapFaultException;

import java.util.Properties;
import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;

public class XmlaQueryExecutionService implements QueryExecutionService
{

	private static final Logger logger = Logger.getLogger( XmlaQueryExecutionService.class );

	private final XmlaConnection connection;
	private final String catalog;
	/**
	 * Drillthrough response document, created by the first executeDrillthrough call and kept on
	 * this instance; the other execute methods use local variables instead.
	 */
	private Document document = null;


	private XmlaQueryExecutionService( XmlaConnection connection, String catalog )
	{
		this.connection = connection;
		this.catalog = catalog;
	}


	public static XmlaQueryExecutionService getInstance( XmlaConnection connection, String catalog )
	{
		return new XmlaQueryExecutionService( connection, catalog );
	}


	/**
	 * SOAP faults are logged and rethrown as DataAccessException; the casts to ExecuteDocument
	 * rely on ExecuteDocumentFactory producing that type.
	 */
	public ExecutedDataset execute( MDXQuery query, DatasetRangeCalculator rangeCalculator, QueryState queryState ) throws DataAccessException
	{
		// execute query
		Document document;
		try
		{
			document = connection.executeQuery( catalog, query, ExecuteDocumentFactory.getInstance() );
		}
		catch( SoapFaultException e )
		{
			logger.error( e );
			throw new DataAccessException( e );
		}

		// create query state if necessary
		QueryState state = queryState;
		// With no state from the caller, one is derived from the response itself, with no
		// performance properties.
		if( queryState == null )
			state = XmlaDeclarativeQueryState.getInstance( (ExecuteDocument) document, null );

		// create dataset
		return XmlaExecutedDataset.getInstance( (ExecuteDocument) document, rangeCalculator, state );
	}


	/**
	 * Serializes the query with the driver-specific MDX printer for this connection, then
	 * delegates to the string overload.
	 */
	public Document execute( MDXQuery query )
			throws ConfigurationException
	{
		// print MDX
		MDXPrinter printer = DriverManager.getDriver( connection ).getMdxPrinter();
		return execute( printer.print( query ) );
	}


	public Document execute( String mdx )
			throws ConfigurationException
	{
		return connection.executeQuery( catalog, mdx, ExecuteDocumentFactory.getInstance() );
	}

	public Document executeDrillthrough( final String mdx )
			throws ConfigurationException
	{
		ExecuteDrillthroughDocument doc = null;
		if( document == null )
		{
			document = ExecuteDrillthroughDocumentFactory.getInstance().createDocument();

			Properties connectionProperties = connection.getConnectionSpecification().getConnectionProperties();
			String isShortNameProperty = connectionProperties.getProperty( "DRILL_THROUGH_SHORT_COLUMN_NAME" );

			doc = (ExecuteDrillthroughDocument) document;
			doc.setShortNameProperty( isShortNameProperty );

			// When the connection property is absent, "true" replaces the null just set, so short
			// column names are the default.
			if( isShortNameProperty == null )
				doc.setShortNameProperty( "true" );

			// The task gets the same document this thread polls below, so the two threads
			// communicate only through its flags and exception field.
			DrillthroughTask drillthroughTask = new DrillthroughTask( mdx, doc );
			try
			{
				CubeTaskManager.getInstance().addTask( drillthroughTask );
			}
			catch( RejectedExecutionException e )
			{
				// The task manager refused the task.
				doc.exception = new RuntimeException( e );
				// A refused task never runs, so recording the error here is what lets the wait
				// loop below end at once.
				doc.isError = true;
			}
		}

		boolean hasTimedOut = false;
		int timeoutCount = 0;

		if( doc == null )
			throw new RuntimeException( "Invalid drillthrough operation" );

		// wait until metadata is available, the response ended, an error occurred or the wait timed out
		while( !doc.hasMetadata() && !doc.isEndofFile && !doc.isError && !hasTimedOut )
		{
			try
			{
				Thread.sleep( 100 );
				// Each pass sleeps 100 ms, so 2000 passes allow about 200 seconds before the wait
				// stops.
				if( ++timeoutCount > 2000 )
					hasTimedOut = true;
			}
			catch( InterruptedException e )
			{
				// interruption is ignored; keep polling
			}
		}

		// An error recorded by the task or by a refused submission surfaces here, wrapping the
		// recorded cause when there is one.
		if( doc.isError )
		{
			if( doc.exception != null )
				throw new RuntimeException( doc.exception );

			throw new RuntimeException( "Invalid drillthrough operation" );
		}

		return document;
	}

	private class DrillthroughTask implements Runnable
	{
		private String mdx = null;
		private ExecuteDrillthroughDocument oDocument = null;
		/**
		 * Captured on the submitting thread at construction; run executes on a task-manager thread
		 * and reapplies them there.
		 */
		private final ProductLocales locales;


		/**
		 * Constructor. Captures the locales of the calling thread.
		 * 
		 * @param mdx
		 *            drillthrough query
		 * @param oDocument
		 *            document receiving the response
		 */
		private DrillthroughTask( final String mdx, final ExecuteDrillthroughDocument oDocument )
		{
			this.mdx = mdx;
			this.oDocument = oDocument;
			this.locales = LocaleManager.getInstance().getThreadProductLocales();
		}


		public void run()
		{
			try
			{
				// Must come before the request so that work done on this thread during the call
				// sees the caller's locales.
				setUpThreadLocales();

				connection.executeQuery( catalog, mdx, oDocument );
			}
			catch( SoapFaultException e )
			{
				logger.error( e );
				this.oDocument.isError = true;
				oDocument.exception = new RuntimeException( e );
			}
			catch( Exception e )
			{
				logger.error( e );
				// Failures are recorded on the document rather than thrown, because the polling
				// loop learns of them only through these fields.
				this.oDocument.isError = true;
				oDocument.exception = new RuntimeException( e );
			}
		}


		private void setUpThreadLocales()
		{
			LocaleManager.getInstance().setThreadProductLocales( locales );
		}

	}
}
