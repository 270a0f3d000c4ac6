/*
 * Holds the rows of an XMLA discover response as Row objects read from a DataAccessor. The static
 * getInstance creates the document, lets the SoapResponse populate it, and logs how long that
 * took. construct walks the "row" elements under "root" and builds one Row each with the shared
 * column spec. It then opens a single forward iterator that nextRow drains.
 */
package com.torvevia.multidimensional.data.xmla.response.discover;

import com.torvevia.multidimensional.data.core.utils.SimpleTimer;
import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadMandatoryColumnsSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DiscoverDocument implements Document
{

	private static final Logger logger = Logger.getLogger(DiscoverDocument.class);
	
	private static final String ROOT = "root";
	private static final String ROW = "row";
	
	private final LoadColumnsSpecification columnSpec;
	
	private final List<Row> rows = new ArrayList<Row>();
	/**
	 * Set at the end of construct, and nextRow relies on it, so construct must run before the
	 * first nextRow call.
	 */
	private Iterator<Row> iterator; 
	
	private String sessionId;
	
	public static DiscoverDocument getInstance(final SoapResponse response)
	{
		// The one-argument form loads rows with the mandatory-columns specification.
		return getInstance(response, LoadMandatoryColumnsSpecification.getInstance());
	}
	public static DiscoverDocument getInstance(final SoapResponse response, final LoadColumnsSpecification columnSpec)
	{
		final DiscoverDocument document = new DiscoverDocument(columnSpec);
		final SimpleTimer timer = new SimpleTimer();
		// The document is filled inside this call, and the timer spans it, so the debug line
		// reports population time in milliseconds.
		response.populateResponseDocument(document);
		logger.debug("Created DiscoverResponse document in " + timer.elapsed() + "ms");
		return document;
	}
	
	private DiscoverDocument(final LoadColumnsSpecification columnSpec)
	{
		this.columnSpec = columnSpec;
	}
	
	@Override
	public void construct(final DataAccessor accessor, String sessionId)
	{
		this.sessionId = sessionId;
		// If no root element is found, the row list stays empty and nextRow returns null on its
		// first call.
		if (accessor.moveToStartElement(ROOT))
		{
			while (accessor.moveToNextSequenceElement(ROOT, ROW))
			{
				rows.add(new Row(accessor, columnSpec));
			}	
		}
		iterator = rows.iterator();
	}
	
	/**
	 * Returns rows in document order, one per call, and null once they are used up; the iterator
	 * is never reset, so each document's rows can be read only once.
	 */
	public Row nextRow()
	{
		Row row = null;
		if(iterator.hasNext() ){
			row = iterator.next();
		}
		return row;
	}

	@Override
	public String getSessionId()
	{
		return sessionId;
	}
	
	@Override
	public int getCellCount() {
		// not applicable
		return 0;
	}
	@Override
	public int getCurrentRowCount() {
		// not applicable
		return 0;
	}

	
}
