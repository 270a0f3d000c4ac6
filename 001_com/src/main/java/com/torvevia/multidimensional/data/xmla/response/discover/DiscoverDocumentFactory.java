/*
 * Creates DiscoverDocument objects for SOAP responses, each built with the column specification
 * this factory holds. Callers without a specification share one default factory that uses the
 * mandatory-columns specification.
 */
package com.torvevia.multidimensional.data.xmla.response.discover;

import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadMandatoryColumnsSpecification;

public class DiscoverDocumentFactory implements DocumentFactory
{

	private final LoadColumnsSpecification columnSpec;
	
	public static DiscoverDocumentFactory getInstance() {
		return Singleton.instance;
	}
	
	/**
	 * A null specification falls back to the shared default; any other yields a new factory on
	 * each call, so equal specifications do not share an instance.
	 */
	public static DiscoverDocumentFactory getInstance(final LoadColumnsSpecification columnSpec)
	{
		if (columnSpec == null) {
			return getInstance();
		}
		return new DiscoverDocumentFactory(columnSpec);
	}
	
	/**
	 * Holder class: the default factory is built on first use of getInstance(), and JVM class
	 * initialization ensures it is created once.
	 */
	private static final class Singleton {
		
		private static final DiscoverDocumentFactory instance = new DiscoverDocumentFactory(LoadMandatoryColumnsSpecification.getInstance());
		
	}
	
	private DiscoverDocumentFactory(final LoadColumnsSpecification columnSpec)
	{
		this.columnSpec = columnSpec;
	}
	
	@Override
	public Document createDocument(final SoapResponse response) {
		return DiscoverDocument.getInstance(response, columnSpec);
	}

}
