/*
 * Query plan for XMLA that does no rewriting: executing it just returns the MDX query it was built
 * with.
 */
package com.torvevia.multidimensional.data.xmla.query.planning;

import com.torvevia.multidimensional.data.core.query.planning.QueryPlan;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

public class XmlaQueryPlan extends QueryPlan
{

	private XmlaQueryPlan( MDXQuery query )
	{
		super( query );
	}

	public static XmlaQueryPlan getInstance( MDXQuery query )
	{
		return new XmlaQueryPlan( query );
	}

	public MDXQuery execute()
	{
		return this.getQuery();
	}

}
