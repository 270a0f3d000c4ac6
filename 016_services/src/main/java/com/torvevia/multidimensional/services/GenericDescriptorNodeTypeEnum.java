package com.torvevia.multidimensional.services;

public enum GenericDescriptorNodeTypeEnum{
	/** BW SAP System */
	SYSTEM (false), 
	/** BW Folder */
	FOLDER (false), 
	/** Generic cube (e.g. NQ, Essbase, Analysis for OLAP, BEx)*/
	CUBE (true),  
	/** A sub-cube corresponding to a BW InfoProvider or virtual cube*/
	SUBCUBE (true),  
	/** A container for connections and sub cubes*/
	BW_INFOPROVIDER (true), 
	/** a BEx query*/
	BW_QUERY (true), 
	/** a QueryView*/
	BW_QUERYVIEW (true),
	/** A node type unknown to the transport service*/
	UNKNOWN (false);
	
	/**
	 * Fixed per constant; data-source types are the cube and query kinds only.
	 */
	private boolean isDataSource;
	private GenericDescriptorNodeTypeEnum(boolean isDataSource){
		this.isDataSource = isDataSource;
	}
	public boolean isDataSource(){
		return this.isDataSource;
	}
}
