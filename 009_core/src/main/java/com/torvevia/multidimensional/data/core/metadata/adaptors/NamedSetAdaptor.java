/*
 * Presents an OdaNamedSet as an API NamedSet. Every instance method runs propagate() on the
 * adaptor's propagator and then forwards to the wrapped named set. The string accessors and
 * properties are returned as they are, while the hierarchies the set spans are converted through
 * HierarchyAdaptor.makeList. The static makeList does the same conversion for whole lists of named
 * sets. Equality is based on the wrapped set, so separate wrappers for one set compare equal.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaNamedSet;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.NamedSet;

import java.util.ArrayList;
import java.util.List;

public class NamedSetAdaptor implements NamedSet 
{
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private final OdaNamedSet namedSet;
    
    private NamedSetAdaptor(OdaNamedSet namedSet) {
        this.namedSet = namedSet;
    }

    public static NamedSetAdaptor getInstance(OdaNamedSet namedSet) {
        return new NamedSetAdaptor(namedSet);
    }

    public String getCaption() {
        threadLocalPropagator.propagate();
        return namedSet.getCaption();
    }

    public String getCatalogName() {
        threadLocalPropagator.propagate();
        return namedSet.getCatalogName();
    }

    public String getCubeName() {
        threadLocalPropagator.propagate();
        return namedSet.getCubeName();
    }

    public String getDisplayFolder() {
        threadLocalPropagator.propagate();
        return namedSet.getDisplayFolder();
    }

    public String getDescription() {
        threadLocalPropagator.propagate();
        return namedSet.getDescription();
    }

    public String getExpression() {
        threadLocalPropagator.propagate();
        return namedSet.getExpression();
    }

    public String getName() {
        threadLocalPropagator.propagate();
        return namedSet.getName();
    }

    public List<Hierarchy> getHierarchies() {
       threadLocalPropagator.propagate();
        // The list comes from HierarchyAdaptor.makeList, so its elements are API hierarchies
        // rather than the ODA objects the named set holds.
        return HierarchyAdaptor.makeList(namedSet.getHierarchies());
    }

    public List<Property> getProperties() {
        threadLocalPropagator.propagate();
        return namedSet.getProperties();
    }

    public Property getProperty(String propertyName) {
        threadLocalPropagator.propagate();
        return namedSet.getProperty(propertyName);
    }

     /**
      * Convert a list of ODA named sets to a list of API named sets.
      */
    public static List<NamedSet> makeList(List<OdaNamedSet> odaNamedSets) {
        // Sized to the input and filled in the same order. Only constructors run here, so nothing
        // reaches the wrapped sets and no propagate() call is made.
        List<NamedSet> apiNamedSets = new ArrayList<NamedSet>(odaNamedSets.size());
        for(OdaNamedSet curNamedSet : odaNamedSets) {
            apiNamedSets.add(NamedSetAdaptor.getInstance(curNamedSet));
        }
        return apiNamedSets;
    }

    @Override
    public String toString() {
        threadLocalPropagator.propagate();
        return namedSet.toString();
    }
    
    
    @Override
    public boolean equals(Object obj) {
        threadLocalPropagator.propagate();
        // A null argument, or any other NamedSet implementation, fails instanceof and compares
        // unequal even if it describes the same set.
        return obj instanceof NamedSetAdaptor && namedSet.equals(((NamedSetAdaptor)obj).namedSet);
    }

    @Override
    public int hashCode() {
        threadLocalPropagator.propagate();
        return namedSet.hashCode();
    }

}
