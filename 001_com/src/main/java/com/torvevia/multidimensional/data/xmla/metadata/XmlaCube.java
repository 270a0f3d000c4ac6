package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasure;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaNamedSet;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewImpl;
import com.torvevia.multidimensional.data.core.query.interactive.ExpressionFactory;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaLogicalExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.core.query.interactive.serialisation.CubeViewDeserialiser;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaCubeSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaNamedSetSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A cube implementation for the xmla protocol.
 *
 */
public class XmlaCube
        implements OdaCube
{
    private static final Logger logger = Logger.getLogger(XmlaCube.class);

    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    private final XmlaConnection             connection;
    private final XmlaCubeSpecification      specification;
    /**
     * Created per cube, so calculations are not shared between cube instances.
     */
    private final XmlaCalculationManager          calculationManager;
    /**
     * The metadata lists stay null until first requested and are then cached for the life of this
     * object; refreshMetadata does not clear them.
     */
    private       List<OdaDimension>    dimensions = null;
    private       List<OdaMeasure>      measures = null;
    private       List<OdaMeasureGroup> measureGroups = null;
    private       List<OdaNamedSet>     namedSets = null;
    /**
     * Starts false; the metadata and expression methods that call checkIsCubeOpen throw
     * IllegalStateException until open() is called.
     */
    private       boolean               isOpen;
    private       boolean               enableDrillThrough = true;

    /**
     * Create a new XmlaCube.
     *
     * @param connection an XmlaConnection to the parent database for this cube
     * @param spec the cube specification for this cube
     */
    private XmlaCube(XmlaConnection connection, XmlaCubeSpecification spec)
    {
        this.connection = connection;
        this.specification = spec;
        this.calculationManager = XmlaCalculationManager.getInstance();
        isOpen = false;
    }

    /**
     * Creates a new instance of the XmlaCube class.
     *
     * @param connection a XmlaConnection successful connection to the database containing this cube
     * @param spec       a XmlaCubeSpecification providing the specification of this cube
     *
     * @return XmlaCube the newly created instance
     */
    public static XmlaCube getInstance(XmlaConnection connection, XmlaCubeSpecification spec)
    {
        return new XmlaCube(connection, spec);
    }

    /**
     * Closes this cube.
     */
    public void close()
    {
        isOpen = false;
    }

    /**
     * Creates the initial cube view for this cube with the default set of axes.
     */
    public OdaCubeView createCubeView()
            throws ServerException
    {
        checkIsCubeOpen();
        return CubeViewImpl.getInstance(connection, this);
    }

    /**
     * Create a new initial CubeView for this cube object.
     *
     * @param viewAxes one of the ViewAxes constants from the OdaCubeView
     *                 interface describing the default axes for this cube
     *
     * @return OdaCubeView an initial default cube view for this cube
     */
    public OdaCubeView createCubeView(int viewAxes)
            throws ServerException
    {
        checkIsCubeOpen();
        return CubeViewImpl.getInstance(connection, this, viewAxes);
    }

    /**
     * Creates a new initial CubeView from an XML document.
     *
     * @param cubeViewXML string containing the xml definition of the
     *                    OdaCubeView to return
     *
     * @return OdaCubeView the cube view from the specified xml document
     */
    public OdaCubeView createCubeView(String cubeViewXML)
            throws MalformedXMLException,
                   InvalidXMLException,
                   ServerException
    {
        checkIsCubeOpen();
        return CubeViewDeserialiser.getInstance(connection, this).deserialise(cubeViewXML);
    }

    /**
     * Returns the caption of this cube.
     */
    public String getCaption()
    {
        return specification.getCubeCaption();
    }

    /**
     * Returns the connection specification for this cube (including cube
     * details).
     */
    public OdaConnectionSpecification getConnectionSpecification()
    {
        // Rebuilds a fresh specification from the connection's string form, so setting CATALOG and
        // CUBE below does not alter the connection's own specification.
        String uri = this.connection.getConnectionSpecification().toString();
        OdaConnectionSpecification cubeSpec;
        try
        {
            cubeSpec = XmlaConnectionSpecification.getInstance(uri);
        }
        catch (ConnectionException e)
        {
            // Wraps the checked exception, because this interface method declares none.
            throw new RuntimeConnectionException(e);
        }

        cubeSpec.setProperty("CATALOG", specification.getCatalogName());
        cubeSpec.setProperty("CUBE", specification.getCubeName());
        return cubeSpec;
    }

    /**
     * Returns a description of this cube.
     */
    public String getDescription()
    {
        return specification.getCubeDesc();
    }

    /**
     * Retrieve a specific dimension object for this cube.
     */
    public OdaDimension getDimension(String uniqueName)
    {
        OdaDimension dim = null;

        // Loading through getDimensions needs the cube open; the lookup below is a linear scan by
        // exact, case-sensitive unique name.
        if (dimensions == null)
        {
            getDimensions();
        }

        for (int i = 0; i < dimensions.size(); i++)
        {
            if (dimensions.get(i).getUniqueName().equals(uniqueName))
            {
                dim = dimensions.get(i);
                break;
            }
        }

        // An unknown name throws rather than returning null.
        if (dim == null)
        {
            throw new IllegalArgumentException(
                    messages.getStringWithErrorCode("XmlaCube.noDimension.error", new Object[]{uniqueName, this.getUniqueName()}));
        }

        return dim;
    }

    /**
     * A list of the dimensions available for use with this cube. The cube
     * must be open when the list is first requested.
     */
    public List<OdaDimension> getDimensions()
    {
        // Only the first load checks that the cube is open; once cached, the list is returned even
        // after close().
        if (dimensions == null)
        {
            checkIsCubeOpen();

            List<OdaDimension> dimensions = new ArrayList<OdaDimension>();

            List<XmlaDimensionSpecification> specs = connection.getDimensions(getDiscoverRestrictions());
            for (XmlaDimensionSpecification spec : specs)
            {
                dimensions.add(XmlaDimension.getInstance(connection, this, spec, calculationManager));
            }

            this.dimensions = dimensions;
        }

        // Read-only view of the cached list; callers cannot change the cache through it.
        return Collections.unmodifiableList(dimensions);
    }

    /**
     * Retrieves a list of the measure groups in this cube.
     * <p/>
     * A measure group is a collection of related measures (a measure is an
     * OdaMeasure object). The list holds each distinct, non-null group of
     * the cube's measures once.
     */
    public List<OdaMeasureGroup> getMeasureGroups()
    {
        // No open check here, but getMeasures below needs the cube open on its first load.
        if (measureGroups == null)
        {
            List<OdaMeasureGroup> measureGroups = new ArrayList<OdaMeasureGroup>();

            if (this.measures == null)
            {
                getMeasures();
            }

            for (OdaMeasure measure : measures)
            {
                OdaMeasureGroup curGroup = measure.getMeasureGroup();

                // Measures without a group are skipped; measureGroupExists keeps each group at
                // most once, in first-seen order.
                if (curGroup != null)
                {
                    if (!XmlaMeasureGroups.measureGroupExists(curGroup, measureGroups))
                    {
                        measureGroups.add(curGroup);
                    }
                }
            }

            this.measureGroups = measureGroups;
        }

        return Collections.unmodifiableList(measureGroups);
    }

    /**
     * A list of the measure objects available for use with this cube. The
     * cube must be open when the list is first requested.
     */
    public List<OdaMeasure> getMeasures()
    {
        if (measures == null)
        {
            checkIsCubeOpen();

            List<OdaMeasure> measures = new ArrayList<OdaMeasure>();

            // The measures dimension is located through the already-loaded dimensions, so this
            // also triggers dimension discovery.
            OdaDimension measuresDim = CubeHelper.getMeasuresDimension(this);

            // A missing measures dimension leaves an empty list cached, not null, so later calls
            // do not retry.
            if (measuresDim == null)
            {
                logger.info(LogUtil.makeWarning("Unable to find any Measures because the Measures dimension could not be found or identified"));
            }
            else
            {

                // A separate restrictions object is used for the measure query, because this one
                // is then narrowed to the measures dimension and hierarchy for the member query.
                DiscoverRestrictions restrictions = getDiscoverRestrictions();

                List<XmlaMeasureSpecification> specs = connection.getMeasures(getDiscoverRestrictions());

                restrictions.setDimensionUniqueName(measuresDim.getUniqueName());
                OdaHierarchy measureHier = measuresDim.getDefaultHierarchy();
                restrictions.setHierarchyUniqueName(measureHier.getUniqueName());

                List<XmlaMemberSpecification> measureMembers = connection.getMembers(restrictions);

                // Only measures that have a matching member in the measures hierarchy are kept,
                // matched by exact unique name. A measure matching several members is added once
                // per match.
                for (XmlaMeasureSpecification spec : specs)
                {
                    String measureUniqueName = spec.getMeasureUniqueName();
                    for (XmlaMemberSpecification memberSpec : measureMembers)
                    {
                        if (memberSpec.getUniqueName().equals(measureUniqueName))
                        {
                            // The cast assumes the measures dimension's default hierarchy is an
                            // XmlaHierarchy.
                            XmlaMember measureMember = XmlaMember.getInstance(connection, (XmlaHierarchy) measureHier, memberSpec);
                            measures.add(XmlaMeasure.getInstance(connection, this, spec, measureMember));
                        }
                    }
                }
            }

            this.measures = measures;
        }

        return Collections.unmodifiableList(measures);
    }

    /**
     * Retrieve a measure associated with this cube.
     */
    public OdaMeasure getMeasure(String uniqueName)
    {
        OdaMeasure measure = null;

        if (measures == null)
        {
            getMeasures();
        }

        for (int i = 0; i < measures.size(); i++)
        {
            if (measures.get(i).getUniqueName().equals(uniqueName))
            {
                measure = measures.get(i);
                break;
            }
        }

        if (measure == null)
        {
            throw new IllegalArgumentException(
                    messages.getStringWithErrorCode("XmlaCube.noMeasure.error", new Object[]{uniqueName, this.getUniqueName()}));
        }

        return measure;
    }

    /**
     * Retrieve a list of the named set objects available for use with this
     * cube.
     */
    public List<OdaNamedSet> getNamedSets()
    {

        // Unlike dimensions and measures, named sets are loaded without checking that the cube is
        // open.
        if (namedSets == null)
        {
            List<OdaNamedSet> namedSets = new ArrayList<OdaNamedSet>();

            List<XmlaNamedSetSpecification> specs = connection.getNamedSets(getDiscoverRestrictions());
            for (XmlaNamedSetSpecification namedSetSpec : specs)
            {
                namedSets.add(XmlaNamedSet.getInstance(this, namedSetSpec));
            }

            this.namedSets = namedSets;
        }

        return Collections.unmodifiableList(namedSets);
    }

    /**
     * Retreive a specific named set available to this cube.
     */
    public OdaNamedSet getNamedSet(String setName)
    {
        getNamedSets();

        // Named sets are matched on getName, not on unique name.
        for (OdaNamedSet curNamedSet : namedSets)
        {
            if (curNamedSet.getName().equals(setName))
            {
                return curNamedSet;
            }
        }

        throw new IllegalArgumentException(
                messages.getStringWithErrorCode("XmlaCube.noNamedSet.error", new Object[]{setName, this.getUniqueName()}));
    }

    /**
     * Returns the name of this cube.
     */
    public String getName()
    {
        return specification.getCubeName();
    }

    /**
     * Returns this cubes property details.
     */
    public List<Property> getProperties()
    {
        return specification.getProperties();
    }

    /**
     * Returns a property concerning this cubes details.
     */
    public Property getProperty(String propertyName)
    {
        return specification.getProperty(propertyName);
    }

    /**
     * Retrieves the unique name for this cube object.
     */
    public String getUniqueName()
    {
        // Wraps the cube name in square brackets; cube "Sales" gives "[Sales]". Any brackets
        // inside the name are left as they are.
        return '[' + specification.getCubeName() + ']';
    }

    /**
     * Marks this cube as open.
     *
     * @throws com.torvevia.multidimensional.data.admin.ConnectionException
     */
    public void open()
            throws ConnectionException
    {
        // Only sets the flag; no server call is made here.
        isOpen = true;
    }

    /**
     * Checks to make sure this cube is open.
     */
    private void checkIsCubeOpen()
    {
        if (!isOpen)
        {
            throw new IllegalStateException(
                    messages.getStringWithErrorCode("XmlaCube.cubeNotOpen.error", new Object[]{specification.getCubeName()}));
        }
    }

    /**
     * Returns the catalog for this cube.
     */
    public String getCatalog()
    {
        return specification.getCatalogName();
    }

    /**
     * Creates a new logical expression associated with this cube.
     *
     * @param mdx String the mdx logical expression
     *
     * @return OdaLogicalExpression the created logical expression
     */
    public OdaLogicalExpression createLogicalExpression(String mdx)
            throws InvalidExpressionException
    {
        checkIsCubeOpen();
        return ExpressionFactory.createLogicalExpression(this, mdx);
    }

    /**
     * Creates a new scalar expression associated with this cube.
     *
     * @param mdx String the mdx scalar expression
     *
     * @return OdaScalarExpression the created scalar expression
     */
    public OdaScalarExpression createScalarExpression(String mdx)
            throws InvalidExpressionException
    {
        checkIsCubeOpen();
        return ExpressionFactory.createScalarExpression(this, mdx);
    }

    /**
     * Creates a new tuple expression associated with this cube.
     *
     * @param mdx String the mdx tuple expression
     *
     * @return OdaTupleExpression the created tuple expression
     */
    public OdaTupleExpression createTupleExpression(String mdx)
            throws InvalidExpressionException
    {
        checkIsCubeOpen();
        return ExpressionFactory.createTupleExpression(this, mdx);
    }

    /**
     * Creates a new set expression associated with this cube.
     *
     * @param mdx String the mdx set expression
     *
     * @return OdaSetExpression the created set expression
     */
    public OdaSetExpression createSetExpression(String mdx)
            throws InvalidExpressionException
    {
        checkIsCubeOpen();
        return ExpressionFactory.createSetExpression(this, mdx);
    }

    /**
     * Returns discovery restrictions for the items contained by this cube.
     */
    public DiscoverRestrictions getDiscoverRestrictions()
    {
        // A new object on each call, so callers may add further restrictions without affecting
        // other callers.
        DiscoverRestrictions restrictions = DiscoverRestrictions.getInstance();
        restrictions.setCatalogName(specification.getCatalogName());
        restrictions.setCubeName(specification.getCubeName());
        return restrictions;
    }

    /**
     * Checks whether drill-through is supported for queries executed against
     * this cube.
     */
    public boolean supportsDrillThrough()
    {
        // Always true, since nothing in the class changes the field.
        return this.enableDrillThrough;
    }

    /**
     * Provides a text representation of this cube.
     */
    public String toString()
    {
        return this.getUniqueName();
    }

    public  void appendProviderSpecificDimensionProperties(Properties props)
    {

    }

    public void refreshMetadata()
    {

    }

    /**
     * Returns the RRI endpoints registered with this cube; none are, so
     * this returns null.
     *
     * @return List<IReceiverForCube> always null
     */
    public List<IReceiverForCube> getRRIReceivers()
    {
        return null;
    }

    /**
     * Returns whether drill-through is supported for this cube.
     *
     * @return boolean Whether cubeview drill-through is supported
     */
    public boolean isDrillthroughSupported()
    {

        return true;
    }

    public List<OdaCalculation> getCalculations()
    {
        return calculationManager.getCalculations();
    }
}
