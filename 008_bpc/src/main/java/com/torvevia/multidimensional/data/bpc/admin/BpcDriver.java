/*
 * Base for the BPC drivers, layered on the SSAS driver. It builds the driver name from a fixed
 * prefix plus the release, and it limits logins to password and enterprise types. All instances
 * share one query plan factory, and each call creates a new BPC authentication header builder. It
 * turns on query chunking and sessions by default and reports support only for the capabilities it
 * lists.
 */
package com.torvevia.multidimensional.data.bpc.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.bpc.query.planning.BpcQueryPlanFactory;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2005.Ssas2005QueryPlanFactory;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapHeaderBuilder;

public abstract class BpcDriver extends SsasDriver
{
	public static final String NAME_PREFIX = "BPCMDX.";
	public static final String CAPTION_PREFIX = "SAP BusinessObjects Planning and Consolidation ";
	/**
	 * A single BPC plan factory wraps the SSAS 2005 factory and is shared by every BPC driver.
	 */
	private static final QueryPlanFactory QUERY_PLAN_FACTORY = BpcQueryPlanFactory.getInstance(Ssas2005QueryPlanFactory.getInstance());
	/**
	 * These two types are the only ones the BPC header builder can turn into credentials.
	 */
	private static final AuthenticationType[] AUTHENTICATION_TYPES = { AuthenticationType.PASSWORD, AuthenticationType.ENTERPRISE};

	/**
	 * Constructor
	 */	
	protected BpcDriver(String caption, String release)
	{
		// The name is the prefix plus the release, for example "BPCMDX.4" for BPC 7.5 and
		// "BPCMDX.5" for BPC 10.
		super (NAME_PREFIX + release, caption, AUTHENTICATION_TYPES);
	}

	/**
	 * @return the query plan factory for the driver
	 */
	public QueryPlanFactory getQueryPlanFactory()
	{
		return QUERY_PLAN_FACTORY;
	}
	
	public XmlaSoapHeaderBuilder getAuthenticationSoapHeaderBuilder(OdaAuthenticationSpecification authentication) {
		return BpcXmlaAuthenticationSoapHeaderBuilder.getInstance(authentication);
	}
	
	@Override
	public boolean getQueryChunkingEnabledDefault() {
		return true;
	}	

	@Override
	public boolean supports(DriverCapabilities capability) {
		
		// Any capability not named here is reported as unsupported.
		return capability == DriverCapabilities.MULTIPLE_HIERARCHIES || 
			   capability == DriverCapabilities.MDX || 
			   capability == DriverCapabilities.AGGREGATE_FUNCTION ||
			   capability == DriverCapabilities.SORTING_NON_BREAKING_HIERARCHIES ||
			   capability == DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES ||
			   capability == DriverCapabilities.MEASURE_GROUPS ||
			   capability == DriverCapabilities.SERVER_NAMED_SETS || 
			   capability == DriverCapabilities.WEB_SERVER_CREDENTIALS;
	}
	@Override
	protected boolean isSupportSession()
	{
		return true;
	}
}
