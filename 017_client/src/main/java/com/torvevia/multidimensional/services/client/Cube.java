package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.ConditionCriteriaComparisonOperatorEnum;
import com.torvevia.multidimensional.services.CubeProperties;
import com.torvevia.multidimensional.services.DimensionInfo;
import com.torvevia.multidimensional.services.QueryDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.TransientHierarchyDescriptor;

import java.util.List;

/**
 * A cube handle; queries, metadata browsers and parameter sets are created from it.
 */
public interface Cube extends Closeable {

    public abstract Query createQuery(QueryDescriptor descriptor);

    public abstract Query loadQuery(String queryName);

    public abstract MetadataBrowser browseMetadata(boolean doMetadataPrefetch);

    public abstract CubeParameters getParameters();

    public abstract CubeProperties getCubeProperties();

    List<DimensionInfo> getDimensionInfo();

    public abstract void setCubeProperty(String key, String value);

    /**
     * Operators depend on the hierarchy passed, so callers should not cache one list for the whole
     * cube.
     */
    public abstract ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperators(String hierarchyName);

    public abstract StructureInfoDescriptor getStructureInfo();

    public boolean hasVariables();

    public boolean hasStateVariables();

    /**
     * Distinct from close(), which this interface inherits; the name suggests only this handle is
     * released, while close() may release more.
     */
    public void closeSelfOnly();

    public String getVariantContextIdentifier();
    /**
     * take in an array of transient hierarchy descriptors, generate and return
     * an xml string that can be used to obtain a representation of the
     * dynamic hierarchies built from the descriptors
     * 
     * @param descriptions
     *            array of transient hierarchy descriptors
     * @return resulting xml string
     */
    public String materializeTransientHierarchies(TransientHierarchyDescriptor[] descriptions);
}
