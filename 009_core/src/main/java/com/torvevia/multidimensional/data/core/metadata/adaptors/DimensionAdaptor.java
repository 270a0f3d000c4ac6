/*
 * Presents an OdaDimension through the API Dimension interface by holding it and forwarding each
 * call to it. Every instance method first calls the shared ApiThreadLocalPropagator and then
 * delegates. Results that are themselves ODA metadata objects (the cube, hierarchies and transient
 * hierarchies) are wrapped in their matching adaptors on the way out. Strings, the dimension type
 * and properties pass through unchanged. Wrappers are built fresh on each call, so returned
 * objects must be compared with equals, which defers to the wrapped dimension.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptor for {@link com.torvevia.multidimensional.data.metadata.Dimension}.
 * Wraps {@link com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension}.
 *
 */
public class DimensionAdaptor implements Dimension 
{

	// <span> Members
	private final ApiThreadLocalPropagator		    threadLocalPropagator	= ApiThreadLocalPropagator.getInstance();
	/**
	 * The wrapped dimension. It is set once in the constructor and is the target of every
	 * delegated call and of equality.
	 */
	private final OdaDimension		          dimension; 
	// </span> Members

	
	// <span> Ctor
	private DimensionAdaptor(
            OdaDimension                dimension)
    {
        this.dimension = dimension;
    }
	// </span> Ctor

	
	// <span> Instance getters
	public static DimensionAdaptor getInstance(
            OdaDimension                dimension)
    {
        // Builds a new wrapper on each call rather than caching, so two calls with the same
        // dimension give distinct objects that are equal under equals. A null argument is not
        // rejected here.
        return new DimensionAdaptor(dimension);
    }
	
	public static List<Dimension> makeList(
    	    List<OdaDimension> dims)
    {
        // The list is presized to the source size, keeps input order and gives each element its
        // own wrapper. An empty input gives an empty list, and a null input throws
        // NullPointerException at dims.size().
        List<Dimension> apiDims = new ArrayList<Dimension>(dims.size());
        for (OdaDimension d : dims)
        {
            apiDims.add(getInstance(d));
        }
        return apiDims;
    }
	// </span> Instance getters
	
	
	// <span> Dimension getters
    public String getCaption()
    {
        // Runs before delegating, as in every instance method of this class, so the wrapped object
        // is only reached after propagation.
        threadLocalPropagator.propagate();
        return dimension.getCaption();
    }

    public Cube getCube()
    {
        threadLocalPropagator.propagate();
        // The owning cube is wrapped in a new CubeAdaptor on each call.
        return CubeAdaptor.getInstance(dimension.getCube());
    }

    public Hierarchy getDefaultHierarchy()
    {
        threadLocalPropagator.propagate();
        return HierarchyAdaptor.getInstance(dimension.getDefaultHierarchy());
    }

    public String getDescription()
    {
        threadLocalPropagator.propagate();
        return dimension.getDescription();
    }

    public DimensionType getDimensionType()
    {
        threadLocalPropagator.propagate();
        return dimension.getDimensionType();
    }

    public List<Hierarchy> getHierarchies()
    {
        threadLocalPropagator.propagate();
        // Same mapping as HierarchyAdaptor.makeList, done inline: one HierarchyAdaptor per
        // element, in the order the dimension returns them.
        List<OdaHierarchy> hierarchies = dimension.getHierarchies();
        List<Hierarchy> apiHiers = new ArrayList<Hierarchy>(hierarchies.size());
        for (OdaHierarchy h : hierarchies)
        {
            apiHiers.add(HierarchyAdaptor.getInstance(h));
        }
        return apiHiers;
    }

    public Hierarchy getHierarchy(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        // Whatever the lookup returns is passed to HierarchyAdaptor.getInstance; unlike
        // LevelAdaptor.getMemberAttribute, no null check is made here.
        return HierarchyAdaptor.getInstance(dimension.getHierarchy(uniqueName));
    }

    public String getName()
    {
        threadLocalPropagator.propagate();
        return dimension.getName();
    }

    public List<Property> getProperties()
    {
        threadLocalPropagator.propagate();
        // Properties use the core Property type on both sides, so the list is returned directly
        // without wrapping.
        return dimension.getProperties();
    }

    public Property getProperty(
            String                      propertyName)
    {
        threadLocalPropagator.propagate();
        return dimension.getProperty(propertyName);
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return dimension.getUniqueName();
    }
    
    @Override
    public boolean equals(
            Object                      obj)
    {
        threadLocalPropagator.propagate();
        // Only another DimensionAdaptor can compare equal, and the test is delegated to the
        // wrapped dimensions, so separate wrappers around equal dimensions are equal. The
        // instanceof test is false for null.
        return obj instanceof DimensionAdaptor && 
            dimension.equals(((DimensionAdaptor)obj).dimension);
    }

    @Override
    public int hashCode()
    {
        threadLocalPropagator.propagate();
        // Matches equals: wrappers around equal dimensions hash alike, as long as the wrapped type
        // keeps the equals and hashCode contract.
        return dimension.hashCode();
    }

    @Override
    public String toString()
    {
        threadLocalPropagator.propagate();
        return dimension.toString();
    }
	// </span> Dimension getters

    
	// <span> Transient Hierarchies
    public TransientHierarchy addTransientHierarchy(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        // The transient hierarchy is created on the wrapped dimension, and the returned ODA object
        // is wrapped in a TransientHierarchyAdaptor.
        return TransientHierarchyAdaptor.getInstance(dimension.addTransientHierarchy(uniqueName));
    }

    public boolean removeTransientHierarchy(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        // The boolean result from the wrapped dimension is passed back unchanged.
        return dimension.removeTransientHierarchy(uniqueName);
    }

    public TransientHierarchy getTransientHierarchy(
            String                      uniqueName)
    {
        threadLocalPropagator.propagate();
        return TransientHierarchyAdaptor.getInstance(dimension.getTransientHierarchy(uniqueName));
    }

    public List<TransientHierarchy> getTransientHierarchies()
    {
        threadLocalPropagator.propagate();
        // Each ODA transient hierarchy is wrapped, in order, into a presized list; an empty result
        // gives an empty list.
        List<OdaTransientHierarchy> hierarchies = dimension.getTransientHierarchies();
        List<TransientHierarchy> apiHiers = new ArrayList<TransientHierarchy>(hierarchies.size());
        for (OdaTransientHierarchy h : hierarchies)
        {
            apiHiers.add(TransientHierarchyAdaptor.getInstance(h));
        }
        return apiHiers;
    }
	// </span> Transient Hierarchies

    
}
