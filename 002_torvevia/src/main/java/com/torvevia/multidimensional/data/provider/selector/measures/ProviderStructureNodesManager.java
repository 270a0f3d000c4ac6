package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.MeasureGroup;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * El fin de esta clase es construir la estructura de la jerarquía de estructuras
 * de este cubo (medidas, grupos de medidas, carpetas de mostrar medidas). Hay dos 
 * tipos de estructuras: medidas locales y medidas en grupos de medidas.<br>
 * 
 * medidas locales
 * -------------------
 * - Cada medida puede pertenecer a una carpeta de mostrar medidas.<br>
 * - Las carpetas de mostrar medidas se pueden anidar (carpeta1, subfolder carpeta 1, subfolder subfolder carpeta...)<br>
 * - Jerarquía de medidas -100, 200 (hijo de el 100), 300 (hijo de 200), 400 (hijo de 300), 500.
 * 	 Las medidas miembros tiene una propiedad MEASURE_DISPLAY_FOLDER que dice la carpeta donde puede estar la medida<br>
 * - Vemos si las carpetas existen o si no las creamos<br>
 * 
 * measures in measure groups
 * ----------------------------------
 * - Cada medidas es parte de un grupo de medidas<br>
 * - Hay nombres duplicados para las medidas... pueden tener el mismo nombre en diferentes grupos<br>
 * - Jerarquía de medidas, Measure 1, Measure 2, Measure 3<br>
 * - Se puede sacar el grupo de medidas desde las propiedades MEASUREGROUP_NAME donde están las medidas.<br>
 * 
 * Si una medida no tiene la propiedad esta se cuelga directamente en la estructura de la medida. 
 */
public class ProviderStructureNodesManager 
{
	final static private Logger logger = Logger.getLogger(ProviderStructureNodesManager.class);
	private final static ProviderMessages messages = ProviderMessages.getInstance();

	/* the owning hierarchy */
	private final IProviderHierarchy nodeOwner;
	private final ProviderStructureNodeFactory nodeFactory;
	private final List<IProviderLevel> levelNodes;
	private final Cube cube;
	private boolean hasMeasureGroups = false;
	private boolean hasDisplayFolders = false;


	public static ProviderStructureNodesManager getInstance(IProviderHierarchy hierarchy,
			List<IProviderLevel> levels,
			ProviderStructureNodeFactory nodeFactory,
			Cube cube)
	{
		return new ProviderStructureNodesManager(hierarchy, levels, nodeFactory, cube);
	}

	/**
	 * 
	 * @param hierarchy
	 * @param levels
	 * @param nodeFactory
	 * @param cube
	 */
	private ProviderStructureNodesManager(					
			IProviderHierarchy hierarchy,
			List<IProviderLevel> levels,
			ProviderStructureNodeFactory nodeFactory,
			Cube cube) 
	{
		this.nodeOwner = hierarchy;
		this.levelNodes = levels;
		this.nodeFactory = nodeFactory;
		this.cube = cube;
	}

	/**
	 * Measure group nodes must exist in the list before the measure loop below, because
	 * findMeasureGroup only looks them up there and a miss throws IllegalStateException.
	 */
	public void buildStructureNodes(List<IProviderNode> nodes)
	{
		// 1. construimos primero los grupos de medidas
		List<MeasureGroup> mgs = cube.getMeasureGroups();
		buildMeasureGroupNodes( mgs, nodes);
		// 2. separamos las medidas que tienen grupos de medidas asociadas de las medidas locales
		List<Measure> localMeasures = new ArrayList<Measure>();
		List<Measure> measures = cube.getMeasures();
		for (Measure measure : measures) 
		{
			// A null result means no MEASUREGROUP_NAME property, a non-string value or an empty
			// string; all three make the measure local.
			String measureGroup = getMeasureGroupProperty(measure);
			if (measureGroup!=null)
			{
				ProviderMeasureGroupNode node = findMeasureGroup(measureGroup, nodes);
				if (node!=null)
				{
					node.addMeasure(measure);
				}
				else{
					// ERROR: no puede ser que una medida pertenezca a un grupo de medidad
					// pero que este no exista
					logger.error ("Found measure member that belong to " + measureGroup + "; however, this measure group does not exist.");
					// A measure naming a group that the cube does not list aborts the whole build,
					// so nodes added so far stay in the caller's list.
					throw new IllegalStateException(messages.getStringWithErrorCode("ProviderStructureHierarchy.measureGroupNotExist", new Object[]{measureGroup}));
				}					
			}
			else
			{
				localMeasures.add(measure);
			}
		}
		// ahora sleemos por cada grupo de medidas sus medidas
		processMeasureGroups(nodes);
		// procesamos las medidas locales, aplicando el display folder y el nivel
		processLocalMeasures(localMeasures, nodes, null, 0);
	}

	public boolean hasMeasureGroups()
	{
		return hasMeasureGroups; 
	}
	public boolean hasDisplayFolders()
	{
		return hasDisplayFolders;
	}
	/**
	 * 
	 * @param nodes
	 */
	static private void processMeasureGroups (List<IProviderNode> nodes)
	{
		for (IProviderNode node : nodes) 
		{
			if (node instanceof ProviderMeasureGroupNode)
			{
				ProviderMeasureGroupNode mn = (ProviderMeasureGroupNode)node;
				mn.buildChildNodes();				
			}
		}
	}

	/**
	 * - Obtenemos la propiedades de la carpeta o carpetas (una medida puede estar en mas de una carpeta)<br>
	 * 
	 * @param measures
	 * @param nodes
	 * @param parentNode
	 * @param levelIndex
	 */
	public void processLocalMeasures(List<Measure> measures, List<IProviderNode> nodes, IProviderNode parentNode, int levelIndex)
	{ 
		// Keyed by member unique name, so a child measure can find a parent node created earlier;
		// the map lives for one call only.
		Map<String, IProviderNode> measureNodesMap = new HashMap<String, IProviderNode>(measures.size());
		for (Measure measure : measures) 
		{
			String measureDisplayFolderProp = getMeasureDisplayFolderProperty(measure);
			// An empty folder string is treated the same as a missing one and places the measure
			// directly under parentNode.
			if (measureDisplayFolderProp!=null && measureDisplayFolderProp.length() > 0)
			{		
				// las carpetas se determinan por una nombre de carpeta
				// y la ruta completamente considerando :				
				// [ruta1\ruta12\ruta 13...descripcion;ruta1\ruta55;ruta3]
				// ------------ primeraruta --------------------   --segunda--   --tercera-- etc
				// donde cada ruta es un display folder path de ese miembro
				List<String> displayFolderPaths = getRidOfEmptyStrings(measureDisplayFolderProp.split(";"));
				for (String displayFolderPath : displayFolderPaths) 
				{
					// Splits on a single backslash; the regex needs it escaped twice. Empty
					// segments from "a\\b" or a trailing '\' are dropped.
					List<String> displayFolderNames = getRidOfEmptyStrings(displayFolderPath.split("\\\\"));
					addMeasure(measure, displayFolderNames, 0, parentNode, levelIndex, nodes, measureNodesMap);				
				}				
			}
			else
			{
				// A parent measure may already have been created for a child listed before it.
				IProviderNode structureMember = measureNodesMap.get(measure.getUniqueName());
				if (structureMember == null)
				{
					structureMember = createProviderStructureMember(measure, parentNode, levelIndex,
							measureNodesMap);
				}
				// Only level-0 members are added to the root list; deeper members hang below the
				// node of their parent measure.
				if (measure.getLevel()==0)
				{
					nodes.add(structureMember);
				}
			}
		}

	}
	
	
	/**
	 * Returns the first display folder with this text in the given list, or creates one. Folders
	 * are matched by name only within that list, so the same name under different parents gives
	 * separate nodes.
	 */
	private IProviderNode getDisplayFolder(String folderName, 
			List<IProviderNode> nodes, 
			IProviderNode parentNode, int levelIndex)
	{
		for (IProviderNode node: nodes) 
		{
			if (node instanceof ProviderMeasureDisplayFolderNode && node.getText().equals(folderName))
				return node;
		}
		// Set whenever a folder is created, whatever its depth.
		if (hasDisplayFolders == false)
			hasDisplayFolders = true;
		// creamos el nodo
		IProviderNode displayFolderNode = createProviderMeasureDisplayFolderNode(folderName, levelIndex, parentNode);
		// Only root-level folders go into the list here. Nested folders reach their parent through
		// addChildToParentNode instead, so adding them here too would duplicate them.
		if (parentNode instanceof ProviderMeasureGroupNode || parentNode == null)
		{
			nodes.add(displayFolderNode);
		}
		return displayFolderNode;
	}
	
	/**
	 * Recusion ya que pueden haber mas de un subfolder
	 */
	private void addMeasure(Measure measure, 
			List<String> displayFolderNames,
			int currentPosition,
			IProviderNode parent,
			int levelIndex, 
			List<IProviderNode> nodes,
			Map<String, IProviderNode> measureNodesMap)
	{ 
		// si hay una posición para ver la carpeta...
		if (displayFolderNames!=null && displayFolderNames.size() > currentPosition)
		{
			IProviderNode displayFolderNode = getDisplayFolder(displayFolderNames.get(currentPosition), nodes, parent, levelIndex);
			// The next step searches the children of the folder just found, so lookups for nested
			// folders stay within that parent.
			addMeasure(measure, displayFolderNames, currentPosition+1, displayFolderNode, levelIndex+1, displayFolderNode.getChildren(), measureNodesMap);
		}
		else
		{
			createProviderStructureMember(measure, parent, levelIndex, measureNodesMap);
		}
	}
	/**
	 * Saca las cadenas vacías de un arreglo de cadenas. Algunas veces en el resultado
	 * de la propidedad de las carpetas de la medida hay espacios vacíos, queremos eliminar 
	 * estos.
	 * 
	 * [primera;segunda;;tercera]
	 * Si aparece una cadena vacía, esta se elimina de la lista... hay dos ejemplos:
	 * [parte1\parte1.2\;;parte2] -- > [parte1\parte1.2\;parte2]
	 * [;parte1\parte2;parte3] --> [parte1\parte2;parte3]
	 * 
	 * @param array
	 * @return the new list
	 */
	private static List<String> getRidOfEmptyStrings(String[] array)
	{	
		List<String> nonEmpties = new ArrayList<String>();
		for (String newString : array)
		{
			if (newString.length() > 0)
			{
				nonEmpties.add(newString);
			}
		}
		return nonEmpties;
	}
	/**
	 * 
	 * @param measure
	 * @return
	 */
	static private String getMeasureDisplayFolderProperty(Member measure)
	{
		String stringValue = null;
		Property property = measure.getProperty("MEASURE_DISPLAY_FOLDER");
		if ( property != null && 
				!property.isNull() && 
				property.getDataType()==DataType.STRING)
		{
			stringValue = property.getStringValue();
		}
		return stringValue;
	}

	/**
	 * 
	 * @param measure
	 * @return
	 */
	static private String getMeasureGroupProperty(Member measure)
	{
		String stringValue = null;
		Property property = measure.getProperty("MEASUREGROUP_NAME");
		if ( property != null && 
				!property.isNull() && 
				property.getDataType()==DataType.STRING)
		{
			// An empty group name counts as no group.
			if (property.getStringValue().length() > 0)
			{
				stringValue = property.getStringValue();
			}
		}
		
		return stringValue;
	}
	/**
	 * Construimos los nodos de los grupos de medidas y los agregamos a la lista de nodos.<br>
	 * 
	 * @param groups
	 *        lista de grupos de las medidas del cubo
	 * @param nodes
	 *        lista donde se agregan los grupos de las medidas  
	 */
	private void buildMeasureGroupNodes(List<MeasureGroup> groups, List<IProviderNode> nodes)
	{		
		// Set from the cube's group list even when no measure refers to a group.
		hasMeasureGroups = (groups.size() > 0);	
		for (MeasureGroup group : groups)
		{
			nodes.add(createProviderMeasureGroupNode(group, 0));
		}
	}
	
	/**
	 * 
	 * @param measureGroupName
	 * @param nodes
	 * @return
	 */
	static private ProviderMeasureGroupNode findMeasureGroup(String measureGroupName, List<IProviderNode> nodes)
	{
		for (IProviderNode node : nodes)
		{
			if (node instanceof ProviderMeasureGroupNode )
			{
				if (node.getText().equals(measureGroupName))
				{
					return (ProviderMeasureGroupNode)node;
				}
			}
		}
		return null;
	}	

	/* *************************************************************** *
	 *
	 *  Métodos para crear nodos de las medidas 
	 * 
	 * *************************************************************** */

	/**
	 * Creates and adds a new provider measure group node.
	 *
	 * @param odaMeasureGroup
	 * @param levelIndex
	 */
	private IProviderNode createProviderMeasureGroupNode(MeasureGroup odaMeasureGroup, int levelIndex) 
	{
		IProviderNode measureGroupNode = nodeFactory.createMeasureGroupNode(nodeOwner, 
				this, 
				odaMeasureGroup.getName(), 
				levelIndex);
		// Measure group nodes always sit at level 0 with no parent node.
		logger.debug("Creating measure group \"" + odaMeasureGroup + "\" at level " + levelIndex + " (no parent)");
		addNodeToLevel(measureGroupNode, levelIndex);		
		return measureGroupNode;
	}

	/**
	 * Crea los nodos de las carpetas de mostrar medidas
	 * @param displayFolderName
	 * @param levelIndex
	 * @param parent
	 * @return
	 */
	private IProviderNode createProviderMeasureDisplayFolderNode(String displayFolderName, int levelIndex, IProviderNode parent) 
	{
		logger.debug("Creating measure display folder \"" + displayFolderName + "\" at level " + levelIndex + " and parent " + parent);			
		IProviderNode displayFolderNode = nodeFactory.createMeasureDisplayFolderNode(nodeOwner, displayFolderName, levelIndex, parent);
		addNodeToLevel(displayFolderNode, levelIndex);
		// Does nothing unless the parent is a display folder; children of measure groups are not
		// attached here.
		addChildToParentNode(parent, displayFolderNode);
		return displayFolderNode;
	}

	
	/**
	 * Create and add a measures member node.
	 *
	 * @param measure
	 *        the measure
	 * @param rootParentNode
	 *        the parent node or {@code null} if at root level
	 * @param rootLevelIndex
	 *        the level in the structure hierarchy
	 * @param measureNodesMap
	 *        a map of created measures, which are added after from a parent
	 *        
	 * @return the node that wraps the member
	 */
	private IProviderNode createProviderStructureMember(Member measure, 
			IProviderNode rootParentNode, 
			int rootLevelIndex,
			Map<String, IProviderNode> measureNodesMap) 
	{
		// create the structure member node
		int measureLevel = measure.getLevel();
		
		IProviderNode structureMember;
		if (measureLevel == 0) 
		{
			logger.debug("Creating structure member \"" + measure + "\" at level " + rootLevelIndex + " and parent " + rootParentNode);				
			structureMember = nodeFactory.createStructureMember(nodeOwner, measure, rootParentNode, rootLevelIndex);
			addNodeToLevel(structureMember, rootLevelIndex);
			// Only level-0 members are attached to a display folder parent; deeper members are
			// linked only through the parent node passed to the factory.
			addChildToParentNode(rootParentNode, structureMember);
		} 
		else 
		{
			// see if the measure has already been created, otherwise create
			// now
			Member parentMeasure = measure.getParent();
			String parentMemberUniqueName = parentMeasure.getUniqueName();
			IProviderNode parentMemberNode = measureNodesMap.get(parentMemberUniqueName);
			// A parent created on this path is put in the map, so a sibling that follows reuses it
			// instead of building a second node.
			if (parentMemberNode == null) {
				parentMemberNode = createProviderStructureMember(parentMeasure,
						rootParentNode, rootLevelIndex, measureNodesMap);
			}
			int absoluteMeasureLevel = rootLevelIndex + measureLevel;
			logger.debug("Creating structure member \"" + measure + "\" at level " + absoluteMeasureLevel);
			structureMember = nodeFactory.createStructureMember(nodeOwner, measure, parentMemberNode, absoluteMeasureLevel);
			addNodeToLevel(structureMember, absoluteMeasureLevel);
		}
		
		// se agrega el miembro creado al arreglo
		measureNodesMap.put(measure.getUniqueName(), structureMember); 
		return structureMember;
	}

	/**
	 * Adds the specified provider node to the level.  Any additional levels that
	 * are required to add the node at the specified level depth are
	 * automatically created.
	 *
	 * @param providerNode
	 *        the provider node that is being added
	 * @param levelIndex
	 *        the level index in the hierarchy
	 */
	private void addNodeToLevel(IProviderNode providerNode, int levelIndex) 
	{
		logger.debug("Adding structure provider node \"" + providerNode + "\" to provider structure level " + levelIndex);
		expandLevelNodes(levelIndex);
		((ProviderStructureLevel) levelNodes.get(levelIndex)).addProviderNode(providerNode);
	}

	/**
	 * Expands the level information until there is at least the specified level
	 * depth.
	 *
	 * @param depth
	 *        the maximum level depth
	 */
	private void expandLevelNodes(int depth) 
	{
		// Adds every missing level up to depth, e.g. size 1 and depth 3 adds levels 1, 2 and 3.
		while (levelNodes.size() <= depth) {
			int levelIndex = levelNodes.size();
			logger.debug("Expanding structure levels to add a new level, level " + levelIndex);
			levelNodes.add(new ProviderStructureLevel(nodeOwner, levelIndex));
		}
	}

	/**
	 * Agrega un nuevo hijo al nodo padre
	 */
	private void addChildToParentNode (IProviderNode parent, IProviderNode child)
	{
		if (parent instanceof ProviderMeasureDisplayFolderNode)
		{
			((ProviderMeasureDisplayFolderNode)parent).addNode(child);
		}
	}

}
