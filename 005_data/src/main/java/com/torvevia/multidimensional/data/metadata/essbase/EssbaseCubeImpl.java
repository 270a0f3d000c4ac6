package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.QueryCache;
import com.torvevia.multidimensional.data.admin.essbase.EssbaseConnectionImpl;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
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
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.essbase.EssbaseQueryExecutionService;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.util.EssbaseUniqueNameToolkit;
import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.dataquery.IEssMdAxis;
import com.essbase.api.dataquery.IEssMdDataSet;
import com.essbase.api.dataquery.IEssMdMember;
import com.essbase.api.datasource.IEssCube;
import com.essbase.api.datasource.IEssOlapApplication;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssDimension;
import com.essbase.api.metadata.IEssMember;
import com.essbase.api.metadata.IEssMemberSelection;
import com.sap.tracelog.DevTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

/**
 * Java Class implementing the OdaCube interface
 */
public class EssbaseCubeImpl implements OdaCube
{
  /**
   * Each instance keeps its own Logger reference, but they all share the logger named after this
   * class.
   */
  private Logger logger = Logger.getLogger(EssbaseCubeImpl.class);
  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  private final String name;
  private final OdaConnection connection;
  private final OdaConnectionSpecification connectionSpec;
  private final IEssOlapApplication catalog;
  private final IEssCube cube;

  /** The cube outline. Null means the cube is not open */
  private IEssCubeOutline cubeOutline;

  /** recently executed query cache associated with the cube */
  private final QueryCache queryCache;

  /** List of all the dimensions retrieved (so far) for the cube */
  private List<OdaDimension> dimensionList;

  /** Map of all the dimensions retrieved (so far) by uniquename */
  private Map<String, OdaDimension> uniqueNameDimensionMap;

  /** List of all the measures retrieved (so far) for the cube */
  private List<OdaMeasure> measures;

  /** The Essbase calculation manager */
  private final EssbaseCalculationManager calculationManager;
  /**
   * This is a plain flag whose meaning is set by the caller. This class only stores it and hands
   * it back.
   */
  private boolean loadingQuery;

  /**
   * Construct Cube Object along with a dependent calculation manager.
   * 
   * @param name
   *          The name of the cube
   * @param connection
   *          The ODA Connection
   * @param connectionSpec
   *          The connection spec used for the ODA Connection
   * @param catalog
   *          The cube's catalog
   * @param cube
   *          The Essbase JAPI IEssCube object
   */
  private EssbaseCubeImpl(String name, OdaConnection connection, OdaConnectionSpecification connectionSpec,
      IEssOlapApplication catalog, IEssCube cube)
  {
    this.name = name;
    this.connection = connection;
    this.connectionSpec = connectionSpec;
    this.catalog = catalog;
    this.cube = cube;

    this.cubeOutline = null;
    this.dimensionList = null;
    this.uniqueNameDimensionMap = null;
    this.measures = null;
    this.calculationManager = new EssbaseCalculationManager();
    // The cache instance is chosen by the connection's properties, not by this cube. Cubes whose
    // connection properties resolve to the same cache therefore share it.
    this.queryCache = QueryCache.getInstance(
        connection.getConnectionSpecification().getConnectionProperties());
  }

  /**
   * Get an instance of the EssbaseCubeImpl.
   * @param name
   *          The name of the cube
   * @param connection
   *          Connection object associated with this cube.
   * @param connectionSpec
   *          The connection spec used, for the ODA Connection.
   * @param cube
   *          The Essbase JAPI IEssCube object.
   * @param catalog
   *          The Essbase JAPI IEssOlapApplication object.
   * @return
   *          The new constructed Essbase cube object.
   */
  public static EssbaseCubeImpl getInstance(String name, OdaConnection connection,
      OdaConnectionSpecification connectionSpec, IEssOlapApplication catalog, IEssCube cube)
  {
    return new EssbaseCubeImpl(name, connection, connectionSpec, catalog, cube);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube#open()
   */
  public void open() throws ConnectionException
  {
    if (this.cubeOutline == null)
    {
      try
      {
        // The outline is opened only while cubeOutline is null. A second call to open() just logs
        // a warning.
        this.cubeOutline = this.cube.openOutline(true, false, false, false);
       
        // An outline object that reports it is not open is rejected, so cubeOutline is never left
        // holding a closed outline.
        if (!this.cubeOutline.isOpen())
        {
          throw new IllegalStateException(messages.getStringWithErrorCode(
              "EssbaseCube.openStateError.error", new Object[] { this.name }));
        }
      }
      catch (EssException e)
      {
        String errorMessage = "Failed to retrieve outline for cube [" + this.name + "]";
        this.logger.error(errorMessage, e);
        throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.open.error",
            new Object[] { this.name, e.getMessage() }));
      }

      logger.info("Found cube [" + name + "] in the catalog");

      // load the dimension list
      getDimensions();
    }
    else
    {
      logger.warn("Cube [" + name + "] is already open.  Ignoring Cube.open()");
    }
  }

  /**
   * @see OdaCube#close()
   */
  public void close()
  {
    try
    {
      // Closing a cube that was never opened, or is already closed, only logs a warning.
      if (this.cubeOutline == null || !this.cubeOutline.isOpen())
      {
        logger.warn("Cube [" + this.name + "] is not open.  Ignoring Cube.close()");
      }
      else
      {
        this.cubeOutline.close();
        // Resetting to null makes checkIsCubeOpen() fail afterwards and lets open() open the
        // outline again.
        this.cubeOutline = null;
      }
    }
    catch (EssException e)
    {
      // A failure while closing is logged but not rethrown. cubeOutline then keeps its old
      // reference.
      String errorMessage = "Failed to close outline for cube [" + this.name + "]";
      this.logger.error(errorMessage, e);
    }
  }

  /**
   * Essbase cube specific function.
   * @return  IEssCubeOutline object for this cube.
   */
  public IEssCubeOutline getEssbaseCubeOutline()
  {
    return this.cubeOutline;
  }

  /**
   * @see OdaCube#createCubeView()
   */
  public OdaCubeView createCubeView() throws ServerException
  {
    checkIsCubeOpen();
    return CubeViewImpl.getInstance(this.connection, this);
  }

  /**
   * @see OdaCube#createCubeView(int)
   */
  public OdaCubeView createCubeView(int viewAxes) throws ServerException
  {
    checkIsCubeOpen();
    return CubeViewImpl.getInstance(this.connection, this, viewAxes);
  }

  /**
   * @see OdaCube#createCubeView(String)
   */
  public OdaCubeView createCubeView(String cubeViewXml) throws MalformedXMLException,
      InvalidXMLException, ServerException
  {
    checkIsCubeOpen();

    return CubeViewDeserialiser.getInstance(this.connection, this).deserialise(cubeViewXml);
  }

  /**
   * @see OdaCube#getCaption()
   */
  public String getCaption()
  {
    try
    {
      return cube.getName();
    }
    catch (EssException e)
    {
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.getCaption.error",
          new Object[] { this.name, e.getMessage() }));
    }
  }

  /**
   * @see OdaCube#getDescription()
   */
  public String getDescription()
  {
    checkIsCubeOpen();

    String description = null;
    try
    {
      description = this.cube.getDescription();
    }
    catch (EssException e)
    {
      logger.error("Exception in the provider API when getting the description for Cube ["
          + this.name + "]", e);
    }
    
    if (description == null)
    {
      // Callers always get a string. A missing description or a provider error both give "".
      description = "";
    }
    
    return description;
  }

  /**
   * @see OdaCube#getConnectionSpecification()
   */
  public OdaConnectionSpecification getConnectionSpecification()
  {
    return this.connectionSpec;
  }

  /**
   * @see OdaCube#getDimension(java.lang.String)
   */
  public OdaDimension getDimension(String uniqueName)
  {
    // The map is filled together with the list, so loading the dimensions on demand also fills the
    // map.
    if (this.uniqueNameDimensionMap == null)
    {
      getDimensions();
    }

    return this.uniqueNameDimensionMap.get(uniqueName);
  }

  @Override
  public void refreshMetadata()
  {
    // Clears only the measures. The cached dimensions are kept, so a refresh does not pick up
    // changes to the dimensions.
    this.measures = null;
    getMeasures();
  }

  /**
   * @see OdaCube#getDimensions()
   */
  public List<OdaDimension> getDimensions()
  {
    if (this.dimensionList == null)
    {
      checkIsCubeOpen();
      logger.info("Getting dimensions for cube [" + this.name + "]...");
      try
      {
        // The selection query returns one member per dimension. Its count sizes both the list and
        // the map, and its order becomes the dimension order.
        IEssIterator iter = createDimensionMemberSelectionQuery();
        int numDimensions = iter.getCount();
        this.dimensionList = new ArrayList<OdaDimension>(numDimensions);
        this.uniqueNameDimensionMap = new HashMap<String, OdaDimension>(numDimensions);

        for (int i = 0; i < numDimensions; i++)
        {
          IEssMember member = (IEssMember) iter.getAt(i);
          EssbaseDimensionImpl essDimension = EssbaseDimensionImpl.newInstance(this.connection, this,
              this.calculationManager, member, this.cubeOutline);

          this.dimensionList.add(essDimension);
          // Dimensions that share a unique name overwrite each other in the map, but all of them
          // stay in the list.
          this.uniqueNameDimensionMap.put(essDimension.getUniqueName(), essDimension);
        }

        logger.info("Retrieved [" + numDimensions + "] dimensions for cube [" + this.name + "]");
      }
      catch (EssException e)
      {
        logger.error("An error occurred in the Essbase JAPI when getting the dimensions", e);
        throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.getDimensions.error",
                                   new Object[] { this.name, e.getMessage() }));
      }
    }

    // Callers get a read-only view of the cached list. The list is built once and kept until the
    // object is discarded, even across close().
    return Collections.unmodifiableList(this.dimensionList);
  }

  /**
   * Create member selection query to retrieve all the dimensions.
   * 
   * @return iterator over the dimensions in the cube result.
   */
  private IEssIterator createDimensionMemberSelectionQuery()
  {
    String dimNames = null;
    
    try
    {

      IEssIterator dimensionIter = cube.getDimensions();
      dimNames = constructDimNameForQuery (dimensionIter);
    }
    catch (EssException e)
    {
      logger.error("An error occurred in the provider API when getting the dimensions names using JAPI cube calls", e);
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.getDimensions.error",
              new Object[] { this.name, e.getMessage() }));
    }
    
    // A random UUID names the member selection, so each call opens its own selection handle and
    // separate calls do not share a name.
    String queryName = UUID.randomUUID().toString();

    IEssMemberSelection sel = null;
    try
    {
      sel = this.cube.openMemberSelection(queryName);
      sel.executeQuery(
          "<OutputType Binary <SelectMbrInfo "
              + "(DimensionName, DimensionCategory, MemberGeneration, MemberName, MemberAliasName, ChildrenCount )",
          dimNames);
      // The member iterator is taken while the selection handle is still open. The finally block
      // closes the handle only after the return value has been computed.
      return sel.getMembers(); // This iterator must be opened before sel is closed!
    }
    catch (EssException e)
    {
      logger.error("An error occurred in the Essbase JAPI when executing member selection query for dimensions", e);
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.getDimensions.error",
              new Object[] { this.name, e.getMessage() }));
    }
    finally
    {
      try
      {
        if (sel != null)
        {
          sel.close();
        }
      }
      catch (EssException e)
      {
        // Warn about this problem but don't handle it...
        logger.warn("A JAPI error occured while closing the dimension member selection handle", e);
      }
    }
    
  }

  /**
   * Returns dimension names list to be used in query 
   * @param dimensionIter the dimension names iterator
   * @return the quoted, comma separated dimension names in parentheses
   * @throws EssException 
   */
  static String constructDimNameForQuery(IEssIterator dimensionIter) throws EssException
  {
	  String dimNames = "(";
      IEssDimension curDimension;
      
      // For dimensions Year and Market the result is ("Year","Market"). With no dimensions the
      // result is ().
      for (int i = 0; i < dimensionIter.getCount(); i++)
      {
        if (i > 0)
        {
          dimNames += ',';
        }
        curDimension = (IEssDimension) dimensionIter.getAt(i);
        String dimName = curDimension.getName();
        // A double quote inside a dimension name is escaped as \" before the name is wrapped in
        // quotes. Matcher.quoteReplacement is needed because replaceAll treats a backslash in the
        // replacement as an escape. For example, My"Dim becomes "My\"Dim".
        dimName = "\"" + dimName.replaceAll(Matcher.quoteReplacement("\""), Matcher.quoteReplacement("\\\"")) + "\"";
        dimNames += dimName;
      }

      dimNames += ')';
      return dimNames;
  }

  /**
   * Returns <code>Collections.emptyList()</code> since Essbase does not support Measure Groups
   * 
   * @see OdaCube#getMeasureGroups()
   */
  public List<OdaMeasureGroup> getMeasureGroups()
  {
    logger.warn("There are no measure groups because Essbase does not support them, returning an empty list");
    return Collections.emptyList();
  }

  /**
   * @see OdaCube#getMeasures()
   */
  public List<OdaMeasure> getMeasures()
  {
    if (this.measures == null)
    {
      try
      {
        // open() returns at once if the outline is already open. Otherwise it opens the outline,
        // which also loads the dimensions.
        open();
      }
      catch (ConnectionException e)
      {
        throw new RuntimeException(e.getMessage());
      }

      // The list is assigned before any lookups run. If the measure queries later fail with a
      // logged warning, a partial or empty list stays cached. Only refreshMetadata() clears it.
      this.measures = new ArrayList<OdaMeasure>(0);
      List<OdaDimension> dims;

      dims = getDimensions();
      EssbaseDimensionImpl measureDim = null;

      // The first dimension is used as a fallback. If no dimension is typed MEASURE, the members
      // of the first dimension are treated as measures.
      for (OdaDimension dim : dims)
      {
        if (measureDim == null)
        {
          measureDim = (EssbaseDimensionImpl) dim;
        }
        if (dim.getDimensionType() == DimensionType.MEASURE)
        {
          measureDim = (EssbaseDimensionImpl) dim;
          break;
        }
      }

      // This is reached only when the cube has no dimensions, and it caches an empty measure list.
      if (measureDim == null)
      {
        return this.measures;
      }

      // Maps each member's unique name to its IEssMember. The MDX pass then pairs each result
      // member with its outline member through this map.
      Map<String, IEssMember> memberNameToMemberMap = new HashMap<String, IEssMember>();
      try {
        getMembersUsingMemberSelectQuery(memberNameToMemberMap, measureDim.getName());
      } catch (EssException e) {
		String errorMessage = "Failed to retrieve the unique name of a result member";
		this.logger.error(errorMessage, e);
		throw new IllegalStateException(messages.getStringWithErrorCode(
				"EssbaseCube.getMeasures.error", new Object[] { e.getMessage() }));
      }

      try {
        createMeasureMembersUsingMDXQuery(measureDim.getName(), 
            measureDim.getDefaultHierarchy(), memberNameToMemberMap);
      } catch (DataAccessException e) {
          logger.warn("Cannot determine Essbase cube measures. Returning empty list");  
      } catch (EssException e) {
          logger.warn("Cannot determine Essbase cube measures. Returning empty list");
      }
    }

    return this.measures;
  }
  
  /**
   *  For a given dimension, query for its members and store them in memberUniqNameToMemMap
   *  keyed by their unique name.
   * @param memberUniqNameToMemMap
   * @param dimName
   */
  private void getMembersUsingMemberSelectQuery(Map<String, IEssMember> memberUniqNameToMemMap, 
	      String dimName) throws EssException
  {
	IEssMemberSelection sel = null;
	String name = UUID.randomUUID().toString();
	
		try
		{
			sel = this.cube.openMemberSelection(name);
			sel.executeQuery(
			      "<OutputType Binary <SelectMbrInfo "
			          + "(UniqueName, memberName)",
			      "@IDESCENDANTS (" + "\"" + dimName + "\"" + ")");
			IEssIterator iter = sel.getMembers(); // This iterator must be opened before sel is closed!
			for (int i=0; i < iter.getCount(); ++i)
			{
			   IEssMember member = (IEssMember) iter.getAt(i);
			   String memberUniqueName = member.getUniqueName();
			   memberUniqNameToMemMap.put(memberUniqueName, member);
			}
		}
		finally
		{
		  try
		  {
		    if ( sel != null )
		    {
		      sel.close();
		    }
		  }
		  catch (EssException e)
		  {
		    // Warn about this problem but don't handle it...
		    logger.warn("A JAPI error occured while closing the dimension member selection handle", e);
		  }
		}
  }


  /**
   * Retrieve measure members through an MDX query to Essbase JAPI
   * @param dimUniqueName
   * @param hierarchy
   * @param memberUniqNameToMemMap
   */
  private void createMeasureMembersUsingMDXQuery(String dimUniqueName,
		  OdaHierarchy hierarchy, Map<String, IEssMember> memberUniqNameToMemMap)
    throws DataAccessException, EssException
  {
	  
	  // The query has the form SELECT { Hierarchize(<dim>.members) } ... ON 0 FROM [app].[cube].
	  // The dimension name is inserted as given.
	  String mdx = new String("SELECT { Hierarchize(");
	  mdx += dimUniqueName;
	  mdx += ".members) } PROPERTIES MEMBER_NAME, MEMBER_UNIQUE_NAME,  ANCESTOR_NAMES, MEMBER_ALIAS, GEN_NUMBER, SHARED_FLAG, CHILDREN_COUNT ON 0 FROM ";
	  mdx += getUniqueName();
	  
	  EssbaseQueryExecutionService qservice = EssbaseQueryExecutionService.getInstance(
			  (EssbaseConnectionImpl) this.connection);
	  IEssMdDataSet resultSet = qservice.execute(mdx);
	  // Reads the axis at index 1 of the result. Each tuple on it holds one member, taken at index
	  // 0.
	  IEssMdAxis axis = resultSet.getAllAxes()[1];
	  
	  Map<String, OdaMeasure> ancillaryLookup = new HashMap<String, OdaMeasure>();
	  
	  for (int i = 0; i < axis.getTupleCount(); ++i)
	  {
	    IEssMdMember mem = axis.getAllTupleMembers(i)[0];
	    EssbaseMeasureImpl measure;
	    try 
	    {
	     
	      String realUniqueName =  EssbaseUniqueNameToolkit.getMemberUniqueName(this.cubeOutline, mem);
	      String parentUniqueName = EssbaseUniqueNameToolkit.getParentUniqueName(this.cubeOutline, mem);
	      // The outline member is looked up by the MEMBER_UNIQUE_NAME property. If the selection
	      // query did not return that name, the map yields null and null is passed on.
	      measure = new EssbaseMeasureImpl(memberUniqNameToMemMap.get(mem.getPropertyValueAny("MEMBER_UNIQUE_NAME").getString()),
                       (EssbaseHierarchyImpl)hierarchy,
                        mem.getPropertyValueAny("MEMBER_NAME").getString(), 
                        realUniqueName, 
		                mem.getPropertyValueAny("MEMBER_ALIAS").getString(), 
		             (int)mem.getPropertyValueAny("GEN_NUMBER").getLong(), parentUniqueName,
		             (int)mem.getPropertyValueAny("CHILDREN_COUNT").getLong());
	      this.measures.add(measure);
	      // Keyed by the unique name built from the outline, the same form that
	      // getParentUniqueName produces. This lets parents be matched to their children.
	      ancillaryLookup.put(realUniqueName, measure);
	    }
  	  catch (EssException e)
	  {
		String errorMessage = "Failed to retrieve the unique name of a result member";
		this.logger.error(errorMessage, e);
		throw new IllegalStateException(messages.getStringWithErrorCode(
				"EssbaseCube.getMeasures.error", new Object[] { e.getMessage() }));
	  }
	  }
	
	  
	  // Parents are linked in a second pass, after every measure has been registered in the
	  // lookup, so the link does not depend on the order of the rows. A measure whose parent is
	  // not among the measures keeps no parent.
	  for(OdaMeasure m: this.measures)
	  {
		 
		  EssbaseMeasureImpl measure = (EssbaseMeasureImpl)m;
		  if (ancillaryLookup.containsKey(measure.parentUniqueName))
		  {
			  measure.setParent(ancillaryLookup.get(measure.parentUniqueName));
		  }
	  }
		  
  }
  
  /**
   * Returns Measure matching the specified name, else null if not found.
   * 
   * @see OdaCube#getMeasure(String)
   */
  public OdaMeasure getMeasure(String uniqueName)
  {
    logger.debug("Looking for Measure with name " + uniqueName + " in Cube " + this.name);
    OdaMeasure retVal = null;
    if (this.measures == null)
    {
      getMeasures();
    }
    // This is a linear scan by exact unique name. It returns the first match, or null.
    for (OdaMeasure measure : this.measures)
    {

      if (measure.getUniqueName().equals(uniqueName))
      {
        retVal = measure;
        break;
      }
    }
    return retVal;
  }

  /**
   * Returns <code>Collections.emptyList()</code> since Essbase does not support Named Sets
   * 
   * @see OdaCube#getNamedSets()
   */
  public List<OdaNamedSet> getNamedSets()
  {
    logger.warn("There are no named sets because Essbase does not support them, returning an empty list");
    return Collections.emptyList();
  }

  /**
   * Returns <code>null</code> since Essbase does not support Named Sets
   * 
   * @see OdaCube#getNamedSet(String)
   */
  public OdaNamedSet getNamedSet(String setName)
  {
    logger
        .warn("Essbase does not support named sets so return null for getNamedSet(setName)");
    return null;
  }

  /**
   * @see OdaCube#getCalculations()
   */
  public List<OdaCalculation> getCalculations()
  {
    return this.calculationManager.getCalculations();
  }

  /**
   * @see OdaCube#getName()
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * @see OdaCube#getProperties()
   */
  public List<Property> getProperties()
  {
    return Collections.unmodifiableList(new ArrayList<Property>());
  }

  /**
   * No properties are defined for the cube, so this always returns null.
   * 
   * @see OdaCube#getProperty(String)
   */
  public Property getProperty(String propertyName)
  {
    return null;
  }

  /**
   * @see OdaCube#getUniqueName()
   */
  public String getUniqueName()
  {
    // Builds [catalog].[cube]. For catalog Sample and cube Basic the result is [Sample].[Basic].
    // The cube name is not escaped.
    StringBuffer uname = new StringBuffer();
    uname.append('[');
    
    try
    {
      uname.append(this.catalog.getName());
    }
    catch (EssException e)
    {
      throw new RuntimeException(messages.getStringWithErrorCode("EssbaseCube.getUniqueName.error",
              new Object[] { this.name, e.getMessage() }));
    }
    
    uname.append(']');
    uname.append('.');
    uname.append('[');
    uname.append(this.name);
    uname.append(']');
    return uname.toString();
  }

  /**
   * Creates an OdaLogicalExpression containing the provided MDX.
   * 
   * @param mdx
   *          The MDX that will form the expression
   * @return The OdaLogicalExpression containing the MDX
   * @see OdaCube#createLogicalExpression(String)
   */
  public OdaLogicalExpression createLogicalExpression(String mdx) throws InvalidExpressionException
  {
    checkIsCubeOpen();
    return ExpressionFactory.createLogicalExpression(this, mdx);
  }

  /**
   * Creates an OdaScalarExpression containing the provided MDX.
   * 
   * @param mdx
   *          The MDX that will form the expression
   * @return The OdaScalarExpression containing the MDX
   * @see OdaCube#createScalarExpression(String)
   */
  public OdaScalarExpression createScalarExpression(String mdx) throws InvalidExpressionException
  {
    checkIsCubeOpen();
    return ExpressionFactory.createScalarExpression(this, mdx);
  }

  /**
   * Creates an OdaTupleExpression containing the provided MDX.
   * 
   * @param mdx
   *          The MDX that will form the expression
   * @return The OdaTupleExpression containing the MDX
   * @see OdaCube#createTupleExpression(String)
   */
  public OdaTupleExpression createTupleExpression(String mdx) throws InvalidExpressionException
  {
    checkIsCubeOpen();
    return ExpressionFactory.createTupleExpression(this, mdx);
  }

  /**
   * Creates an OdaSetExpression containing the provided MDX.
   * 
   * @param mdx
   *          The MDX that will form the expression
   * @return The OdaSetExpression containing the MDX
   * @see OdaCube#createSetExpression(String)
   */
  public OdaSetExpression createSetExpression(String mdx) throws InvalidExpressionException
  {
    checkIsCubeOpen();
    return ExpressionFactory.createSetExpression(this, mdx);
  }

  /*
   * (non-Javadoc)
   * 
   * @see OdaCube#supportsDrillThrough()
   */
  public boolean supportsDrillThrough()
  {
    return false;
  }

  /*
   * Throws an IllegalStateException if the cube outline has not been opened
   */
  private void checkIsCubeOpen()
  {
    // The outline is the marker of an open cube. Any call that needs it must come after open() and
    // before close().
    if (this.cubeOutline == null)
    {
      throw new IllegalStateException(messages.getStringWithErrorCode(
          "EssbaseCube.checkOpen.error", new Object[] { this.name }));
    }
  }

  @Override
  public void appendProviderSpecificDimensionProperties(Properties props)
  {
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.PARENT_UNIQUE_NAME, false);
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.MEMBER_UNIQUE_NAME, true);
    // These flags name the dimension properties this provider wants returned with members.
    // PARENT_UNIQUE_NAME is off because the parent name is worked out from the outline instead.
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.MEMBER_CAPTION, true);
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.GEN_NUMBER, true);
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.CHILDREN_COUNT, true);
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.ANCESTOR_NAMES, true);
    PropertyHelper.setBooleanPropertyValue(props, DimensionProperty.SHARED_FLAG, true);
  }

  /**
   * Getter for query cache.
   * @return
   *          QueryCache associated with the cube
   */
  public QueryCache getQueryCache()
  {
    return queryCache;
  }

  public void setLoadingQuery(boolean loadingQuery) {
    this.loadingQuery = loadingQuery;
	
  }

  public boolean getLoadingQuery() {
	return loadingQuery;	
  }
  
  /**
   * Return a list of RRI receivers for the cube.
   * @return RRI receivers for the cube
   */
  public List<IReceiverForCube> getRRIReceivers()
  {
	  List<IReceiverForCube> receivers = new ArrayList<IReceiverForCube>();
	  // The list is new on every call and holds only the alias table receiver.
	  receivers.add (new AliasTablesList());
	  return receivers;
  }
  
  /**
   * RRI receiver that obtains Alias tables to be stored as part of cube
   */
  class AliasTablesList implements IReceiverForCube
  {
	  /**
	   * The name this receiver reports through getName().
	   */
	  private static final String ALIAS_TABLE = "AliasTable";
	  
	  public Properties processRRI()
	  {
		  Properties prop = new Properties();
		  List<String> tables = new ArrayList<String>();
		  try {
			 // If the names cannot be read, the error is only traced. The "tables" entry is then
			 // an empty list, never missing.
			 String aliasTables[] = cubeOutline.getAliasTableNames();
			  for (int i=0; i < aliasTables.length; i++)
			  {
				  tables.add(aliasTables[i]);
			  }
		  } catch (EssException e) {
			  DevTrace.Info(e, "processRRI error when getting AliasTable names");
		  }
		  
		  // The value stored under "tables" is a List<String>, not a String, as Properties.put
		  // allows.
		  prop.put("tables", tables);
		  return prop;
	  }

	  public String getName() {

		  return ALIAS_TABLE;
	  }
  }

  /**
   * @see OdaCube#isDrillthroughSupported()
   */
  public boolean isDrillthroughSupported() 
  {
    return false;
  }
}
