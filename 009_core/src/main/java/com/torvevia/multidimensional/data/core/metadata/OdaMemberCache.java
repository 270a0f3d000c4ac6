/*
 * Holds a bounded map from member unique names to OdaMember objects, sized from connection
 * properties, evicting the earliest inserted entry once the limit is passed.
 */
package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class OdaMemberCache
{
	private final int maxSize;

	private final Map<String, OdaMember> members;

	public static OdaMemberCache getInstance(Properties connectionProperties)
	{
		int cacheSize = PropertyHelper.getIntegerPropertyValue(connectionProperties,
			"MEMBER_CACHE_SIZE", 6);

		// Zero disables caching and callers get null instead of a cache; the default passed for a
		// missing setting is six.
		if (cacheSize == 0)
		{
			// disabled
			return null;
		}
		else
		{
			return new OdaMemberCache(cacheSize);
		}
	}

	private OdaMemberCache(int cacheSize)
	{
		this.maxSize = cacheSize;
		this.members = new LinkedHashMap<String, OdaMember>(maxSize)
		{
			private static final long serialVersionUID = -6849928290347613803L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<String, OdaMember> eldest)
			{
				// Insertion order rules, so with size 6 the seventh distinct name stored evicts
				// the first; storing an existing name again keeps its slot.
				return size() > maxSize;
			}
		};
	}

	public OdaMember get(String memberUniqueName)
	{
		return members.get(memberUniqueName);
	}

	public void put(OdaMember member)
	{
		if (member != null)
		{
			members.put(member.getUniqueName(), member);
		}
	}
}
