/*
 * Kinds of schema rowset a Discover request can name, from data sources and catalogs down to
 * members, measures, measure groups and sets.
 */
package com.torvevia.multidimensional.data.xmla.request;

public enum DiscoverRequestType
{
	DISCOVER_DATASOURCES,
	DBSCHEMA_CATALOGS,
	MDSCHEMA_CUBES,
	MDSCHEMA_DIMENSIONS,
	MDSCHEMA_HIERARCHIES,
	MDSCHEMA_LEVELS,
	MDSCHEMA_MEMBERS,
	MDSCHEMA_PROPERTIES,
	MDSCHEMA_MEASURES,
	MDSCHEMA_MEASUREGROUPS,
	MDSCHEMA_MEASUREGROUP_DIMENSIONS,
    MDSCHEMA_SETS
}
