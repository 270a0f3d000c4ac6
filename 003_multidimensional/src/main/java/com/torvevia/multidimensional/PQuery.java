/*
 * Holds the dom4j qualified names and string values used to read and write p-query XML documents.
 * Names built with NAMESPACE match only nodes in the p-query namespace, while the others carry no
 * namespace and match only unqualified nodes.
 */
package com.torvevia.multidimensional;

import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * Constants for p-query schema
 * 
 */
public class PQuery {
	private static final String NAMESPACE_URI = "http://www.torvevia.com/xml/schema/analysis/p-query";
	/**
	 * Bound to the prefix p, so elements created from these names are written as p:name.
	 */
	private static final Namespace NAMESPACE = new Namespace("p",
			NAMESPACE_URI);

	public static final QName P_QUERY = new QName("p-query", NAMESPACE);
	public static final QName METADATA = new QName("metadata", NAMESPACE);
	public static final QName CREATED = new QName("created");
	public static final QName UPDATED = new QName("updated");
	public static final QName NAME = new QName("name");
	public static final QName DESCRIPTION = new QName("description");
	public static final QName CONNECTION = new QName("connection", NAMESPACE);
    public static final QName COMPONENT = new QName("component", NAMESPACE);
    public static final QName TYPE = new QName("type");
    public static final QName REF = new QName("ref");
    public static final QName TRANSITIONAL = new QName("transitional", NAMESPACE);
    public static final QName SERIALIZATION = new QName("serialization");
    public static final QName VERSION = new QName("version");
    
    /**
     * Plain strings rather than QNames; they name values, not nodes.
     */
    public static final String SERIALIZATION_XML = "xml";
    public static final String CONNECTION_OLAP = "olap";
    public static final String PIONEER_COMPONENT = "Pioneer";

}
