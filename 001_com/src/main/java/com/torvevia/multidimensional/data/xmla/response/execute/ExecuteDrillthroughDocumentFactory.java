/*
 * Supplies one shared factory for drillthrough result documents. createDocument(response) returns
 * an ExecuteDrillthroughDocument already filled from the SOAP response. The no-argument
 * createDocument returns a new, empty document that holds no rows until construct is run on it.
 */
package com.torvevia.multidimensional.data.xmla.response.execute;

import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;

public class ExecuteDrillthroughDocumentFactory implements DocumentFactory {

	public static ExecuteDrillthroughDocumentFactory getInstance() {
		return Singleton.instance;
	}

	// holder class: supports initialisation on demand
	private static final class Singleton {
		/**
		 * Built on first use of the holder class, which only getInstance reaches, so creation is
		 * lazy and happens once.
		 */
		private static final ExecuteDrillthroughDocumentFactory instance = new ExecuteDrillthroughDocumentFactory();
	}

	private ExecuteDrillthroughDocumentFactory() {
		// Empty constructor
	}

	public Document createDocument(SoapResponse response) {
		return ExecuteDrillthroughDocument.getInstance(response);
	}

	public Document createDocument() {
		return ExecuteDrillthroughDocument.getInstance();
	}

}
