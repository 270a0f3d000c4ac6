package com.torvevia.multidimensional.data.core.metadata.interfaces;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaLogicalExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;

import java.util.List;
import java.util.Properties;

/**
 * A cube is a concept used in MND from which you can query data
 */
public interface OdaCube
{
	// Cube attributes
    	/**
    	 * Get the connection specification
    	 *
    	 * @return The connection specification.
    	 */
    	public OdaConnectionSpecification getConnectionSpecification();


    	/**
    	 * Get the unique name
    	 *
    	 * @return The unique name
    	 */
    	public String getUniqueName();


    	/**
    	 * Get the name
    	 *
    	 * @return The name
    	 */
    	public String getName();


    	/**
    	 * Get the caption
    	 *
    	 * @return The caption
    	 */
    	public String getCaption();


    	/**
    	 * Get description
    	 *
    	 * @return the description
    	 */
    	public String getDescription();


    	/**
    	 * The cube must be opened before it can be queried; a failure to reach the server surfaces
    	 * as ConnectionException.
    	 */
    	public void open() throws ConnectionException;


    	/**
    	 * Pairs with open and ends the use of the cube's connection.
    	 */
    	public void close();


    	/**
    	 * Get the dimension identified by the unique name
    	 */
    	public OdaDimension getDimension(String uniqueName);

    	/**
    	* return the list of dimensions of the cube.
    	*/
    	public List<OdaDimension> getDimensions();


    	/**
    	 * List of measure groups for the cube
    	 *
    	 * @return a list of measure groups
    	 */
    	public List<OdaMeasureGroup> getMeasureGroups();

    	/**
    	 * Measures across all measure groups of the cube; getMeasureGroups gives the same measures
    	 * grouped.
    	 */
    	public List<OdaMeasure> getMeasures();


    	/**
    	 * Named sets are looked up by name in getNamedSet, while measures and dimensions are
    	 * looked up by unique name.
    	 */
    	public List<OdaNamedSet> getNamedSets();
    	public OdaNamedSet getNamedSet(String name);
    	public OdaMeasure getMeasure(String uniqueName);

    	/**
    	 * Sits alongside isDrillthroughSupported on this interface; callers may use either.
    	 */
    	public boolean supportsDrillThrough();

    	/**
    	* get the list of cube properties
    	*/
        public List<Property> getProperties();

    	/**
    	* get a property on the cube
    	*/
        public Property getProperty(String propertyName);

    	// Sessions and queries

    	public OdaCubeView createCubeView() throws ServerException;

    	/**
    	 * The limit caps how many result members the new view may hold.
    	 */
    	public OdaCubeView createCubeView(int resultMemberLimit) throws ServerException;

    	/**
    	 * Rebuilds a cube view from a bookmark XML string; badly formed XML raises
    	 * MalformedXMLException, XML with invalid content raises InvalidXMLException.
    	 */
    	public OdaCubeView createCubeView(String bookmark) throws MalformedXMLException, InvalidXMLException, ServerException;

    	/**
    	 * Each factory below parses the string against this cube and throws
    	 * InvalidExpressionException when it cannot be parsed.
    	 */
    	public OdaScalarExpression createScalarExpression(String expressionString) throws InvalidExpressionException;
    	public OdaTupleExpression createTupleExpression(String expressionString) throws InvalidExpressionException;
    	public OdaLogicalExpression createLogicalExpression(String expressionString) throws InvalidExpressionException;
    	public OdaSetExpression createSetExpression(String expressionString) throws InvalidExpressionException;

    	/**
    	* return the list of calculations available on the cube
    	*/
    	public List<OdaCalculation> getCalculations();


    	/**
    	* add implementation specific properties
    	*/
    	public void appendProviderSpecificDimensionProperties(Properties props);


    	/**
    	* Get the list of Receivers for the cube.
    	*/
    	public List<IReceiverForCube> getRRIReceivers();

    	/**
    	* return true if drillthrough is supported.
    	*/
    	public boolean isDrillthroughSupported();


    	/**
    	* Refresh the metadata tree
    	*/
    	public void refreshMetadata();
    	
    
}
