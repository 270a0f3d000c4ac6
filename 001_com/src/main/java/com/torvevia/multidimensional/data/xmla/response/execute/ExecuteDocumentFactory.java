/*
 * Supplies one shared factory that turns a SoapResponse into an ExecuteDocument; createDocument
 * passes the response to ExecuteDocument.getInstance, which fills a new document from it.
 */
package com.torvevia.multidimensional.data.xmla.response.execute;

import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.DocumentFactory;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;

public class ExecuteDocumentFactory implements DocumentFactory {

	public static ExecuteDocumentFactory getInstance() {
		return Singleton.instance;
	}

	// holder class: supports initialisation on demand
	private static final class Singleton {
		/**
		 * Created by the JVM on first use of the holder class, which only getInstance touches, so
		 * the factory is built lazily and once.
		 */
		private static final ExecuteDocumentFactory instance = new ExecuteDocumentFactory();
	}

	private ExecuteDocumentFactory() {
	}

	public Document createDocument(SoapResponse response) {
		return ExecuteDocument.getInstance(response);
	}

}
