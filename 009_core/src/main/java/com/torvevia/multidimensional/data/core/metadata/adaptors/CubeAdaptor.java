/*
 * Exposes an OdaCube through the public Cube API. Each method except getOdaCube first runs
 * propagate() on the ApiThreadLocalPropagator and then delegates to the wrapped cube. Results of
 * internal types come back wrapped in the matching adaptor (cube views, expressions, dimensions,
 * measures, measure groups, named sets, calculations and the connection specification), while
 * strings, booleans and Property objects pass through as they are. MDX strings go to the cube for
 * parsing, so parse errors arrive as the cube's own InvalidExpressionException.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionSpecificationAdaptor;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.CubeViewAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.LogicalExpressionAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.ScalarExpressionAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.SetExpressionAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.adaptors.TupleExpressionAdaptor;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.MeasureGroup;
import com.torvevia.multidimensional.data.metadata.NamedSet;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.LogicalExpression;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.query.TupleExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * API adaptor for cubes.
 */
public class CubeAdaptor implements Cube
{
	/**
	 * The propagator is fetched once per adaptor through getInstance() and is called before nearly
	 * every delegation below.
	 */
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator
			.getInstance();
	
	/** the adaptee */
	private final OdaCube cube;

	/**
	 * @param cube
	 *            the cube that this is an ADAPTOR for.
	 */
	private CubeAdaptor(OdaCube cube)
	{
		this.cube = cube;
	}

	/**
	 * Returns an instance of the adaptor for the given object
	 * 
	 * @param cube
	 *            the object to adapt to the API.
	 * 
	 * @return a CubeAdaptor for the specified object
	 */
	public static CubeAdaptor getInstance(OdaCube cube)
	{
		// Each call builds a new wrapper; two adaptors of one cube are distinct objects that
		// compare equal through equals.
		return new CubeAdaptor(cube);
	}

	/**
	 * Wraps a list of OdaCube elements and returns a corresponding list of Cube wrapper elements
	 * 
	 * @param cubes
	 *            the cubes to wrap
	 * 
	 * @return a new list with Cube wrapper elements
	 */
	public static List<Cube> makeList(List<OdaCube> cubes)
	{
		// The result is a new list in input order, presized to the input, with every wrapper built
		// eagerly; an empty input gives an empty list.
		List<Cube> apiCubes = new ArrayList<Cube>(cubes.size());
		for (OdaCube c : cubes)
		{
			apiCubes.add(CubeAdaptor.getInstance(c));
		}

		return apiCubes;
	}

	
	/**
	 * @return the ODA cube
	 */
	public OdaCube getOdaCube()
	{
		// Hands back the adaptee without calling propagate(), unlike every other method here;
		// calls made on the returned cube bypass this adaptor.
		return cube;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#close()
	 */
	public void close()
	{
		// Closing and opening act on the shared adaptee, so they affect every adaptor that wraps
		// the same cube.
		threadLocalPropagator.propagate();
		cube.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#createCubeView()
	 */
	public CubeView createCubeView() throws ServerException
	{
		threadLocalPropagator.propagate();
		// Each view returned is a fresh CubeViewAdaptor around the view the cube just created.
		return CubeViewAdaptor.getInstance(cube.createCubeView());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#createCubeView(int)
	 */
	public CubeView createCubeView(int viewAxes) throws ServerException
	{
		threadLocalPropagator.propagate();
		// The axis count is passed to the cube as given; any check on it belongs to the cube.
		return CubeViewAdaptor.getInstance(cube.createCubeView(viewAxes));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#createCubeView(java.lang.String)
	 */
	public CubeView createCubeView(String cubeViewXML) throws MalformedXMLException,
		InvalidXMLException, ServerException
	{
		threadLocalPropagator.propagate();
		// The XML is handed to the cube unchanged, and its malformed, invalid and server
		// exceptions pass through to the caller.
		return CubeViewAdaptor.getInstance(cube.createCubeView(cubeViewXML));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#createLogicalExpression(java.lang.String)
	 */
	public LogicalExpression createLogicalExpression(String mdx) throws InvalidExpressionException
	{
		threadLocalPropagator.propagate();
		// The cube parses the MDX text; only a successfully built expression reaches the wrapping
		// step.
		return LogicalExpressionAdaptor.getInstance(cube.createLogicalExpression(mdx));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#createScalarExpression(java.lang.String)
	 */
	public ScalarExpression createScalarExpression(String mdx) throws InvalidExpressionException
	{
		threadLocalPropagator.propagate();
		return ScalarExpressionAdaptor.getInstance(cube.createScalarExpression(mdx));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#createTupleExpression(java.lang.String)
	 */
	public TupleExpression createTupleExpression(String mdx) throws InvalidExpressionException
	{
		threadLocalPropagator.propagate();
		return TupleExpressionAdaptor.getInstance(cube.createTupleExpression(mdx));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#createSetExpression(java.lang.String)
	 */
	public SetExpression createSetExpression(String mdx) throws InvalidExpressionException
	{
		threadLocalPropagator.propagate();
		// The four expression factories share one parse-then-wrap pattern and differ only in the
		// adaptor applied to the result.
		return SetExpressionAdaptor.getInstance(cube.createSetExpression(mdx));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getCaption()
	 */
	public String getCaption()
	{
		threadLocalPropagator.propagate();
		return cube.getCaption();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getConnectionSpecification()
	 */
	public ConnectionSpecification getConnectionSpecification()
	{
		threadLocalPropagator.propagate();
		// The connection specification is also wrapped, so callers never receive the internal
		// object.
		return ConnectionSpecificationAdaptor.getInstance(cube.getConnectionSpecification());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getDescription()
	 */
	public String getDescription()
	{
		threadLocalPropagator.propagate();
		return cube.getDescription();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#getDimension(java.lang.String)
	 */
	public Dimension getDimension(String uniqueName)
	{
		threadLocalPropagator.propagate();
		// The cube's lookup result is wrapped here without a null check.
		return DimensionAdaptor.getInstance(cube.getDimension(uniqueName));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getDimensions()
	 */
	public List<Dimension> getDimensions()
	{
		threadLocalPropagator.propagate();
		// The dimensions are copied into a new list of wrappers, so changing the returned list
		// does not alter the cube's own list.
		return DimensionAdaptor.makeList(cube.getDimensions());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#getMeasure(java.lang.String)
	 */
	public Measure getMeasure(String uniqueName)
	{
		threadLocalPropagator.propagate();
		// Measure lookup follows the same pattern as dimension lookup: the cube resolves the name
		// and the result is wrapped.
		return MeasureAdaptor.getInstance(cube.getMeasure(uniqueName));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getMeasureGroups()
	 */
	public List<MeasureGroup> getMeasureGroups()
	{
		threadLocalPropagator.propagate();
		return MeasureGroupAdaptor.makeList(cube.getMeasureGroups());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getMeasures()
	 */
	public List<Measure> getMeasures()
	{
		threadLocalPropagator.propagate();
		return MeasureAdaptor.makeList(cube.getMeasures());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getNamedSets()
	 */
	public List<NamedSet> getNamedSets()
	{
		threadLocalPropagator.propagate();
		return NamedSetAdaptor.makeList(cube.getNamedSets());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getNamedSet(java.lang.String)
	 */
	public NamedSet getNamedSet(String setName)
	{
		threadLocalPropagator.propagate();
		// Named sets are resolved by the cube from the given name and then wrapped for the API.
		return NamedSetAdaptor.getInstance(cube.getNamedSet(setName));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getName()
	 */
	public String getName()
	{
		threadLocalPropagator.propagate();
		return cube.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getProperties()
	 */
	public List<Property> getProperties()
	{
		threadLocalPropagator.propagate();
		// Property objects are returned exactly as the cube provides them, not wrapped.
		return cube.getProperties();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torvevia.multidimensional.data.metadata.Cube#getProperty(java.lang.String)
	 */
	public Property getProperty(String propertyName)
	{
		threadLocalPropagator.propagate();
		return cube.getProperty(propertyName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getUniqueName()
	 */
	public String getUniqueName()
	{
		threadLocalPropagator.propagate();
		return cube.getUniqueName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#open()
	 */
	public void open() throws ConnectionException
	{
		threadLocalPropagator.propagate();
		// A ConnectionException from the cube is passed on unchanged.
		cube.open();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torvevia.multidimensional.data.metadata.Cube#supportsDrillThrough()
	 */
	public boolean supportsDrillThrough()
	{
		threadLocalPropagator.propagate();
		return cube.supportsDrillThrough();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		threadLocalPropagator.propagate();
		// Equal only to another CubeAdaptor whose wrapped cubes are equal; a bare OdaCube never
		// equals its adaptor.
		return obj instanceof CubeAdaptor && cube.equals(((CubeAdaptor) obj).cube);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		threadLocalPropagator.propagate();
		// Delegating the hash keeps it consistent with equals, which compares the adaptees.
		return cube.hashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		threadLocalPropagator.propagate();
		// The text comes from the cube, so an adaptor prints the same as the cube it wraps.
		return cube.toString();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.data.metadata.Cube#getCalculations()
	 */
	public List<Calculation> getCalculations()
	{
		threadLocalPropagator.propagate();
		// Calculations come back as new CalculationAdaptor objects in a new list, so adding to or
		// removing from that list does not change the cube's calculations.
		return CalculationAdaptor.makeList(cube.getCalculations());
	}
}
