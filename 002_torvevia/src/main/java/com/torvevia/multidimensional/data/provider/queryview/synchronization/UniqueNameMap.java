package com.torvevia.multidimensional.data.provider.queryview.synchronization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintains a map of BiCS unique names to oda unique names for objects in a QueryView
 * object
 * 
 */
public class UniqueNameMap
{

    /** Converts BiCS unique names to ODA unique names */
    private final Map<String, String> bicsToOdaUniqueNames;
    
    /** Converts ODA unique names to BiCS unique names */
    private final Map<String, String> odaToBicsUniqueNames;

    /**
     * Returns new instance of this class.
     *
     * @return a new instance of this class
     */
    public static UniqueNameMap getInstance()
    {
        return new UniqueNameMap();
    }

    private UniqueNameMap()
    {
        this.bicsToOdaUniqueNames = new HashMap<String, String>();
        this.odaToBicsUniqueNames = new HashMap<String, String>();
    }

    /**
     * Adds an entry to the map.
     *
     * @param bicsUniqueName BiCS unique name of an object
     * @param odaUniqueName ODA unique name of an object
     */
    public void addMapping(final String bicsUniqueName, final String odaUniqueName)
    {
        // A remapped name replaces the entry in its own direction but leaves the old reverse entry
        // behind. For example, adding (a, x) and then (a, y) leaves x still mapped to a.
        this.bicsToOdaUniqueNames.put(bicsUniqueName, odaUniqueName);
        this.odaToBicsUniqueNames.put(odaUniqueName, bicsUniqueName);
    }

    /**
     * Removes a mapping specified by an ODA unique name
     *
     * @param odaUniqueName An ODA unique name used to specify the mapping that will be
     * removed
     */
    public void removeMappingWithOdaUniqueName(final String odaUniqueName)
    {
        final String bicsUniqueName = this.odaToBicsUniqueNames.remove(odaUniqueName);
        // When the ODA name is unknown, the remove returns null and the second remove then targets
        // a null key, which HashMap allows, so this is a no-op.
        this.bicsToOdaUniqueNames.remove(bicsUniqueName);
    }

    /**
     * Removes a mapping specified by a BiCS unique name
     *
     * @param bicsUniqueName A BiCS unique name used to specify the mapping that will be
     * removed
     */
    public void removeMappingWithBicsUniqueName(final String bicsUniqueName)
    {
        final String odaUniqueName = this.bicsToOdaUniqueNames.remove(bicsUniqueName);
        // Unknown BiCS names are a no-op in both maps, the same as in
        // removeMappingWithOdaUniqueName.
        this.odaToBicsUniqueNames.remove(odaUniqueName);
    }

    /**
     * @param bicsUniqueName
     * @return the ODA unique name mapped to the given BiCS unique name, or null
     */
    public String getOdaUniqueName(final String bicsUniqueName)
    {
        return this.bicsToOdaUniqueNames.get(bicsUniqueName);
    }

    /**
     * Retrieves a BiCS unique name for a given ODA unique name. This method
     * can be used to get unique names of dimensions, hierarchies, etc.
     *
     * @param odaUniqueName An ODA unique name of an object, for which we want
     * to retrieve a BiCS unique name
     * @return A BiCS unique name of the object specified by a given ODA unique
     * name
     */
    public String getBicsUniqueName(final String odaUniqueName)
    {
        return this.odaToBicsUniqueNames.get(odaUniqueName);
    }

    /**
     * Returns copy of unique names.
     * 
     * @return list of bics unique names
     */
    public List<String> getBicsUniqueNames()
    {
        // BiCS names are taken from the reverse map's values, so after an overwriting addMapping
        // the result can list a name twice or differ from the forward map.
        return new ArrayList<String>(this.odaToBicsUniqueNames.values());
    }

    /**
     * Returns copy of unique names.
     * 
     * @return list of oda unique names
     */
    public List<String> getOdaUniqueNames()
    {
        return new ArrayList<String>(this.bicsToOdaUniqueNames.values());
    }

    /**
     * @return number of mappings
     */
    public int size()
    {
        // Counts forward entries only; after an overwriting addMapping this can be smaller than
        // the number of reverse entries.
        return this.bicsToOdaUniqueNames.size();
    }

    /**
     * Gets a new instance of this class with all of the mappings copied over.
     *
     * @return A copy of an object of this type with the same mappings
     */
    public UniqueNameMap copy()
    {
        // The copy has its own maps, so later changes to either object do not affect the other;
        // the strings themselves are shared.
        final UniqueNameMap dup = UniqueNameMap.getInstance();
        dup.bicsToOdaUniqueNames.putAll(this.bicsToOdaUniqueNames);
        dup.odaToBicsUniqueNames.putAll(this.odaToBicsUniqueNames);
        return dup;
    }

}
