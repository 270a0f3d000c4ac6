/*
 * Static lookups over a cube's dimension, hierarchy and level tree, holding no state, so each call
 * re-reads the cube's lists. resolveBreadthFirst tests one unique name against the cube, then
 * dimensions, hierarchies, levels, calculations and, optionally, members and member attributes,
 * ORing one bit per matching kind into an int. The granularity argument stops the descent after a
 * given kind, and firstMatchOnly skips later steps once a match is found. The other methods scan
 * cube.getDimensions() to find the measures dimension, the first non-measures dimension or a
 * hierarchy by unique name, or to count hierarchies.
 */
package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.metadata.DimensionType;

import java.util.List;

/**
 * This class is a collection of common utility methods for the cube subsystem.
 *
 *
 */
public class CubeHelper
{
    // identifiers for resolveBreadthFirst
    
    public static final int RESOLVE_NOTHING          = 0;
    /**
     * Each constant is a distinct power of two, so several can be ORed into one result and tested
     * with &. For example, a name matching both a dimension and a hierarchy yields 2 | 4 = 6.
     */
    public static final int RESOLVE_CUBE             = 1;
    public static final int RESOLVE_DIMENSION        = 2;
    public static final int RESOLVE_HIERARCHY        = 4;
    public static final int RESOLVE_LEVEL            = 8;
    public static final int RESOLVE_CALCULATION      = 16;
    public static final int RESOLVE_MEMBER           = 32;
    public static final int RESOLVE_MEMBERATTRIBUTE  = 64;

    /**
     * This method returns an int (bit mask) representing the various types of 
     * metadata objects a given unique name corresponds to in a given cube.
     * You can check the return value against the RESOLVE_ constants
     * to determine whether a metadata object is a Cube, Hierarchy, etc.
     * 
     * @param cube The cube to resolve against.
     * @param uniqueName A BO unique name.
     * @param includeMembers Indicate whether to resolve uniqueNames of members 
     * and member attributes. 
     * @param firstMatchOnly Whether to stop processing after first match.
     * @param granularity The level of granularity for the result. This can be 
     * a Cube, Dimension, Hierarchy, Level, Calculation, Member or 
     * MemberAttribute. The check is done breadth-first.
     * @return Integer representing the type of metadata object the uniqueName 
     * was resolved to.
    */
    public static int resolveBreadthFirst(OdaCube cube, String uniqueName, boolean includeMembers, boolean firstMatchOnly, int granularity)
    {
        // Starts at RESOLVE_NOTHING (0); a result of 0 means the name matched nothing that was
        // searched.
        int resolve = RESOLVE_NOTHING;
        
        // Assigned rather than ORed because no earlier step can have set a bit yet.
        if (uniqueName.equals(cube.getUniqueName()))
            resolve = RESOLVE_CUBE;

        List<OdaDimension> dims = null;
        
        // Granularity is compared by equality, not used as a mask. RESOLVE_CUBE returns after the
        // cube check, RESOLVE_LEVEL stops after levels, and any other value lets the walk continue
        // through calculations. The member and attribute steps depend only on includeMembers.
        if (granularity != RESOLVE_CUBE)
        {
            dims = cube.getDimensions();
            // With firstMatchOnly true, a step runs only while nothing has matched. With false,
            // every step runs and all matching kinds accumulate in the mask.
            if (resolve == RESOLVE_NOTHING || !firstMatchOnly)
            {
                for (int i=0;i<dims.size();i++)
                {
                    if (uniqueName.equals(dims.get(i).getUniqueName()))
                    {
                        resolve |= RESOLVE_DIMENSION;
                        // One match is enough to set the bit, so further dimensions are not
                        // checked.
                        break;
                    }
                }
            }
            
            if (granularity != RESOLVE_DIMENSION)
            {
                if (resolve == RESOLVE_NOTHING || !firstMatchOnly)
                {
                    // The labeled break leaves both the dimension and hierarchy loops at once
                    // after the first hierarchy match.
                    searchLess:
                    for (int i=0;i<dims.size();i++)
                    {
                        List<OdaHierarchy> hiers = dims.get(i).getHierarchies();
                        for (int j=0;j<hiers.size();j++)
                        {
                            if (uniqueName.equals(hiers.get(j).getUniqueName()))
                            {
                                resolve |= RESOLVE_HIERARCHY;
                                break searchLess;
                            }
                        }
                    }
                }
                
                if (granularity != RESOLVE_HIERARCHY)
                {
                    // This block is entered only when granularity is not RESOLVE_HIERARCHY, so the
                    // last clause is always true. The level search therefore runs even when
                    // firstMatchOnly is set and an earlier step matched.
                    if (resolve == RESOLVE_NOTHING || !firstMatchOnly || granularity != RESOLVE_HIERARCHY)
                    {
                        searchLess:
                        for (int i=0;i<dims.size();i++)
                        {
                            List<OdaHierarchy> hiers = dims.get(i).getHierarchies();
                            for (int j=0;j<hiers.size();j++)
                            {
                                List<OdaLevel> levels = hiers.get(j).getLevels();
                                for (int k=0;k<levels.size();k++)
                                {
                                    if (uniqueName.equals(levels.get(k).getUniqueName()))
                                    {
                                        resolve |= RESOLVE_LEVEL;
                                        break searchLess;
                                    }
                                }
                            }
                        }
                    }
                    
                    if (granularity != RESOLVE_LEVEL)
                    {
                        if (resolve == RESOLVE_NOTHING || !firstMatchOnly)
                        {
                            searchLess:
                            for (int i=0;i<dims.size();i++)
                            {
                                List<OdaHierarchy> hiers = dims.get(i).getHierarchies();
                                for (int j=0;j<hiers.size();j++)
                                {
                                    // The calculation test for each hierarchy is delegated to
                                    // HierarchyHelper.containsCalculation, one hierarchy at a time
                                    // in dimension order.
                                    if (HierarchyHelper.containsCalculation(hiers.get(j), uniqueName))
                                    {
                                        resolve |= RESOLVE_CALCULATION;
                                        break searchLess;
                                    }
                                }
                            }
                        }
                        
                        // Members and member attributes are searched only when includeMembers is
                        // true, whatever the granularity.
                        if (includeMembers)
                        {
                            if (resolve == RESOLVE_NOTHING || !firstMatchOnly)
                            {
                                searchLess:
                                for (int i=0;i<dims.size();i++)
                                {
                                    List<OdaHierarchy> hiers = dims.get(i).getHierarchies();
                                    for (int j=0;j<hiers.size();j++)
                                    {
                                        if (hiers.get(j).hasMember(uniqueName))
                                        {
                                            resolve |= RESOLVE_MEMBER;
                                            break searchLess;
                                        }
                                    }
                                }
                            }

                            if (resolve == RESOLVE_NOTHING || !firstMatchOnly)
                            {
                                for (int i=0;i<dims.size();i++)
                                {
                                    List<OdaHierarchy> hiers = dims.get(i).getHierarchies();
                                    for (int j=0;j<hiers.size();j++)
                                    {
                                        if (hiers.get(j).getMemberAttribute(uniqueName) != null)
                                        {
                                            resolve |= RESOLVE_MEMBERATTRIBUTE;
                                            // Returning here gives the same value as falling
                                            // through to the final return, since the attribute
                                            // check is the last step.
                                            return resolve;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Example: a name equal to a level's unique name, with granularity RESOLVE_LEVEL and no
        // other match, returns 8.
        return resolve;
    }
    
    /**
     * This method returns the measures dimension for the cube.
     * 
     * @return The OdaDimension representing the Measures dimension.
     */
    
    public static OdaDimension getMeasuresDimension(OdaCube cube)
    {
        OdaDimension measuresDimension = null;
        
        List<OdaDimension> dimensions = cube.getDimensions();
        for(OdaDimension dimension : dimensions) {
            // The first dimension, in the cube's order, whose type equals DimensionType.MEASURE
            // wins. The method returns null if the cube has no such dimension.
            if (dimension.getDimensionType().equals(DimensionType.MEASURE)) {
                measuresDimension = dimension; 
                break;
            }
        }
        
        return measuresDimension;        
    }

    /**
     * This method returns the first non-measures dimension for the cube.
     * 
     * @return The first OdaDimension that is not a Measures dimension.
     */
    
    public static OdaDimension getNonMeasuresDimension(OdaCube cube)
    {
        OdaDimension odaDimension = null;
        
        List<OdaDimension> dimensions = cube.getDimensions();
        for(OdaDimension dimension : dimensions) {
            // Returns the first dimension whose type is not MEASURE. The result is null when the
            // cube has no dimensions or all of them are measures.
            if (dimension.getDimensionType().equals(DimensionType.MEASURE) == false) {
                odaDimension = dimension; 
                break;
            }
        }
        
        return odaDimension;        
    }
    
    /**
     * Linear scan of the permanent hierarchies from each dimension's getHierarchies(), returning
     * the first exact unique-name match in dimension order, or null if none matches.
     */
    public static OdaHierarchy findHierarchy( OdaCube cube, String hierarchyUniqueName )
    {
       List<OdaDimension> dims = cube.getDimensions();
       
       for ( OdaDimension dim : dims )
       {
          List<OdaHierarchy> hiers = dim.getHierarchies();
          
          for ( OdaHierarchy hier : hiers )
          {
             if ( hier.getUniqueName().equals(hierarchyUniqueName) )
                return hier;
          }
       }
       return null;
    }

    /**
     * Same scan as findHierarchy, but over getTransientHierarchies(), so permanent hierarchies are
     * never returned here.
     */
    public static OdaTransientHierarchy findTransientHierarchy( OdaCube cube, String hierarchyUniqueName )
    {
       List<OdaDimension> dims = cube.getDimensions();
       
       for ( OdaDimension dim : dims )
       {
          List<OdaTransientHierarchy> hiers = dim.getTransientHierarchies();
          
          for ( OdaTransientHierarchy hier : hiers )
          {
             if ( hier.getUniqueName().equals(hierarchyUniqueName) )
                return hier;
          }
       }
       return null;
    }
    
    public static OdaHierarchy findPermanentOrTransientHierarchy( OdaCube cube, String hierarchyUniqueName )
    {
       // The permanent hierarchies are searched first, so if a permanent and a transient hierarchy
       // share a unique name, the permanent one is returned.
       OdaHierarchy hierarchy = findHierarchy(cube, hierarchyUniqueName);
       if ( hierarchy == null )
       {
          hierarchy = findTransientHierarchy(cube, hierarchyUniqueName);
       }
       return hierarchy;
    }

    /**
     * Sums the sizes of each dimension's getHierarchies() list. Transient hierarchies are not
     * included, and a cube with no dimensions gives 0.
     */
    public static int getHierarchyCount( OdaCube cube )
    {
        int numberHiers = 0;
        List<OdaDimension> dims = cube.getDimensions();

        for ( OdaDimension d : dims )
        {
            numberHiers += d.getHierarchies().size();
        }

        return numberHiers;
    }
}
