/*
 * Presents an XMLA named set specification as an OdaNamedSet, passing caption, folder, expression
 * and the other fields straight through from the specification. The only derived value is the
 * hierarchy list. getHierarchies builds it on its first call by splitting the specification's
 * dimension string and resolving each name against the owning cube through CubeHelper, then keeps
 * it for later calls.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaNamedSet;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaNamedSetSpecification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XmlaNamedSet implements OdaNamedSet {

    private final XmlaNamedSetSpecification specification;
    private final XmlaCube cube;

    /**
     * Null until getHierarchies first runs; after that it holds the list that was built then, and
     * it is not rebuilt.
     */
    private List<OdaHierarchy> hierarchies;

    private XmlaNamedSet (XmlaCube cube, XmlaNamedSetSpecification spec) {
        this.specification = spec;
        this.cube = cube;
    }

    public static XmlaNamedSet getInstance(XmlaCube cube, XmlaNamedSetSpecification spec) {
        return new XmlaNamedSet(cube, spec);
    }

    @Override
    public String getCaption() {
        return this.specification.getSetCaption();
    }

    @Override
    public String getCatalogName() {
        return this.specification.getCatalogName();
    }

    @Override
    public String getCubeName() {
        return this.specification.getCubeName();
    }

    @Override
    public String getDisplayFolder() {
        return this.specification.getSetDisplayFolder();
    }

    @Override
    public String getDescription() {
        return this.specification.getDescription();
    }

    @Override
    public String getExpression() {
        return this.specification.getExpression();
    }

    @Override
    public String getName() {
        return this.specification.getSetName();
    }

    @Override
    public List<OdaHierarchy> getHierarchies() {

        // Initialize and store the list of hierarchies the first time this method is called.
        if (this.hierarchies == null) {

            // Let a temporary lists build up.
            List<OdaHierarchy> hierarchies = new ArrayList<OdaHierarchy>();

            // The Xmla solution gives us unique names in the "dimensions" field - separated by
            // comma, e.g. "[Measures],[Age Group]".
            String dimensionString = this.specification.getDimensions();

            // Split this string into hierachy specifications.
            String[] hierUniqueNames = dimensionString.split(",");

            // Look up the hierarchies.
            for (int i = 0; i < hierUniqueNames.length; i++) {
                // Each piece is looked up exactly as split, without trimming, so a name that
                // follows a space, as in ", [Age Group]", keeps its leading space. Each result is
                // added as returned, so the list keeps the order of the dimension string.
                OdaHierarchy hier = CubeHelper.findHierarchy(cube, hierUniqueNames[i]);
                hierarchies.add(hier);
            }

            // Store the list.
            this.hierarchies = hierarchies;
        }

        // Callers get a read-only view, so they cannot change the cached list that later calls
        // return.
        return Collections.unmodifiableList(this.hierarchies);
    }

    @Override
    public List<Property> getProperties() {
        return this.specification.getProperties();
    }

    @Override
    public Property getProperty(String propertyName) {
        return this.specification.getProperty(propertyName);
    }
}
