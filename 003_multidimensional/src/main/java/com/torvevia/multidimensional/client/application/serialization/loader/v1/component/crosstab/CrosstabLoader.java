/*
 * Reads one crosstab element of a saved application's dom4j document into a CrosstabSnapshot and
 * adds that snapshot to the ApplicationSnapshot's component list. loadCrosstab copies the
 * element's own attributes and links the snapshot to a query that is already in the application
 * snapshot. It then hands each known child element to a private helper, which builds the matching
 * child snapshots and adds them to the crosstab's lists or sub-snapshots; annotation tuples are
 * filled through TupleLoader. The query managers must be in the application snapshot before this
 * runs, because the query lookup searches only what is already there.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component.crosstab;

import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.ComponentLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.LayoutableComponentLoader;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.CellSelectionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAliasSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAttributeDisplayOptionSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.AnnotationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkParameterSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeSpecificationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySubsetDescriptorSnapshot;
import com.torvevia.multidimensional.client.common.utils.StringUtil;
import com.torvevia.multidimensional.sdk.jsf.common.MemberDisplayOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Holds no state: every helper is static and writes only into the snapshot objects passed to it.
 */
public class CrosstabLoader
{
    private CrosstabLoader()
    {
        
    }
    
    /**
     * Returns a new instance on each call. The private constructor makes callers use this method,
     * but nothing is cached or shared between instances.
     */
    public static CrosstabLoader getInstance()
    {
        return new CrosstabLoader();
    }
    
    /**
     * For an absent attribute, attributeValue returns null, so string settings stay null and
     * Boolean.valueOf flags become false. The snapshot is added to the application before it is
     * filled, so it is already in the component list if a later parsing step throws.
     */
    public void loadCrosstab(ApplicationSnapshot applicationSnapshot, 
                                 Element crosstabElement, 
                                 Document document)
    {
        CrosstabSnapshot cSS = CrosstabSnapshot.getInstance();
        applicationSnapshot.getComponentSnapshots().add(cSS);
        String id = crosstabElement.attributeValue("id");
        cSS.setId(id);
        cSS.setCaption(crosstabElement.attributeValue("caption"));
        // Boolean.valueOf ignores case: "TRUE" or "True" give true, and any other value, including
        // null, gives false.
        cSS.setTextWrapped(Boolean.valueOf(crosstabElement.attributeValue("wrapText")));
        cSS.setHighlightTotals(Boolean.valueOf(crosstabElement.attributeValue("highlightTotals")));
        cSS.setDisplayNullsAs(crosstabElement.attributeValue("displayNullsAs"));        
        cSS.setColumnWidth(crosstabElement.attributeValue("colWidth"));
        cSS.setRowHeight(crosstabElement.attributeValue("rowHeight"));
        
        // The width is parsed only when it is present. A non-numeric value such as "200px" makes
        // Integer.parseInt throw NumberFormatException, which ends the load; when the value is
        // skipped, the snapshot keeps its default.
        String leftWidth = crosstabElement.attributeValue("leftPaneWidth");
        if(!StringUtil.empty(leftWidth))
        {
            cSS.setLeftPaneWidth(Integer.parseInt(leftWidth));
        }
        cSS.setDisplayFormattedCellValues(Boolean.valueOf(crosstabElement.attributeValue("displayFormattedCellValues")));
        cSS.setComments(crosstabElement.attributeValue("comments"));
        String queryGroupId = crosstabElement.attributeValue("queryGroupId");
        String queryId = crosstabElement.attributeValue("queryId");
        // Both ids are needed to find the query. If either one is missing, the query is never set;
        // if both are given but nothing matches, the query is set to null.
        if(queryGroupId != null && queryId != null)
        {
            QuerySnapshot qs = findQuerySnapshot(applicationSnapshot, queryGroupId, queryId);
            cSS.setQuery(qs);
        }
        // Unlike the Boolean.valueOf flags above, these four flags need an exact, case-sensitive
        // match: "true" gives true, while "True" or a missing attribute gives false.
        String masterComponenString = crosstabElement.attributeValue("master");
        boolean masterComp = masterComponenString != null && masterComponenString.equals("true");
        cSS.setMasterComponent(masterComp);
        
        String focusedAnalysisString = crosstabElement.attributeValue("focusedAnalysis");
        boolean focusedAnalysis = focusedAnalysisString != null && focusedAnalysisString.equals("true");
        cSS.setFocusedAnalysis(focusedAnalysis);
        
        String areAxesInvertedString = crosstabElement.attributeValue("areAxesInverted");
        boolean areAxesInverted = areAxesInvertedString != null && areAxesInvertedString.equals("true");
        cSS.setAreAxesInverted(areAxesInverted);
        String aggregationHintingString = crosstabElement.attributeValue("aggregationHinting");
        boolean aggregationHintingEnabled = aggregationHintingString != null && aggregationHintingString.equals("true");
        cSS.setAggregationHintingOn(aggregationHintingEnabled);
        
        
        // The memberAliasDescriptor, linkManager and CrosstabResizeMembers children must exist,
        // because their helpers call methods on the element directly and throw
        // NullPointerException without it. The annotations, memberAttributeDisplayOptions and
        // cellSelection children may be missing, and their helpers then do nothing.
        loadAliases(cSS, crosstabElement.element("memberAliasDescriptor"));
        loadMemberAttributeDisplayOptions(cSS, crosstabElement.element("memberAttributeDisplayOptions"));
        loadLinks(cSS , crosstabElement.element("linkManager"));
        loadResizeManager(cSS, crosstabElement.element("CrosstabResizeMembers"));
        loadAnnotations(cSS, crosstabElement.element("annotations"));
        loadCellSelection(cSS, crosstabElement.element("cellSelection"));
        ComponentLoader.loadDisplayAttributeSelection(cSS, crosstabElement.element("displayAttrSelections"));
        // This has to happen after the crosstab loads all the snapshot info.
        LayoutableComponentLoader.loadLayoutableComponentElementData(cSS, document);
    }
    
    /**
     * Adds one AnnotationSnapshot for each direct "annotation" child, in document order; a missing
     * container adds nothing.
     */
    private static void loadAnnotations(CrosstabSnapshot crosstabSnapshot, 
                                        Element annotationsElement)
    {
        if(annotationsElement != null)
        {
            List annotationElements = annotationsElement.elements("annotation");
            Iterator annotationElementItr = annotationElements.iterator();
            while(annotationElementItr.hasNext())
            {
                Element annotationElement = (Element)annotationElementItr.next();
                AnnotationSnapshot annotationSnapshot = createAnnotation(annotationElement);
                crosstabSnapshot.getAnnotationSnapshots().add(annotationSnapshot);
            }
        }
    }
    
    /**
     * Copies the text, cell value, user and date as raw strings, so the date stays in whatever
     * text form the document stored.
     */
    private static AnnotationSnapshot createAnnotation(Element annotationElement)
    {
        AnnotationSnapshot annotationSnapshot = AnnotationSnapshot.getInstance();
        annotationSnapshot.setText(annotationElement.attributeValue("comment"));
        annotationSnapshot.setCellValue(annotationElement.attributeValue("cellValue"));
        annotationSnapshot.setUser(annotationElement.attributeValue("user"));
        annotationSnapshot.setDate(annotationElement.attributeValue("updateDate"));
        // The cell the annotation points at is rebuilt from the annotation's own tupleMember
        // children, which are added to the tuple the new snapshot already holds.
        TupleLoader.loadMembers(annotationSnapshot.getTuple(), annotationElement);
        return annotationSnapshot;
    }
    
    /**
     * Reads four child elements, each into its own list on the crosstab's existing
     * ResizeManagerSnapshot. All four children must be present, because loadResizeSnapshots calls
     * elements on the child without a null check. Each child name is paired with a list here and
     * nowhere else, so renaming either side changes which sizes land in which list.
     */
    private static void loadResizeManager(CrosstabSnapshot crosstabSnapshot, 
                                          Element resizeManagerElement)
    {
        ResizeManagerSnapshot rMS = crosstabSnapshot.getResizeManagerSnapshot();
        Element axisElement = resizeManagerElement.element("RowAxisHeight");
        List<ResizeSpecificationSnapshot> rowAxisWSnapshots = rMS.getRowAxisWidthSnapshots();
        loadResizeSnapshots(rowAxisWSnapshots, axisElement);
        
        axisElement = resizeManagerElement.element("RowAxisWidth");
        List<ResizeSpecificationSnapshot> rowAxisHSnapshots = rMS.getRowAxisHeightSnapshots();
        loadResizeSnapshots(rowAxisHSnapshots, axisElement);
        
        axisElement = resizeManagerElement.element("ColumnAxisHeight");
        List<ResizeSpecificationSnapshot> rColumnAxisWSnapshots = rMS.getColumnAxisWidthSnapshots();
        loadResizeSnapshots(rColumnAxisWSnapshots, axisElement);
        
        axisElement = resizeManagerElement.element("ColumnAxisWidth");
        List<ResizeSpecificationSnapshot> rColumnAxisHSnapshots = rMS.getColumnAxisHeightSnapshots();
        loadResizeSnapshots(rColumnAxisHSnapshots, axisElement);
    }
    
    /**
     * Adds one specification for each "Member" child, in document order. Entries are added to what
     * the list already holds, so calling this twice on the same list duplicates them.
     */
    private static void loadResizeSnapshots(List<ResizeSpecificationSnapshot> resizeSnapshots, Element memberElements)
    {
        List<Element> memberElementList = memberElements.elements("Member");
        Iterator<Element>  memberElementItr = memberElementList.iterator();
        
        while(memberElementItr.hasNext())
        {
            Element memberElement = memberElementItr.next();
            ResizeSpecificationSnapshot rSS = createResizeSpec(memberElement);
            resizeSnapshots.add(rSS);
        }
    }
    
    /**
     * Keeps both the name and the size as raw strings; nothing here checks that the size is a
     * number.
     */
    private static ResizeSpecificationSnapshot createResizeSpec(Element memberElement)
    {
        ResizeSpecificationSnapshot rSS = ResizeSpecificationSnapshot.getInstance();
        rSS.setName(memberElement.attributeValue("uniqueName"));
        rSS.setSize(memberElement.attributeValue("size"));
        return rSS;
    }
    
    /**
     * Treats every direct child as a link, whatever its tag name.
     */
    private static void loadLinks(CrosstabSnapshot crosstabSnapshot, 
                                  Element linkManagerElement)
    {
        Iterator linkManagerItr = linkManagerElement.elements().iterator();
        while(linkManagerItr.hasNext())
        {
            Element linkElement = (Element) linkManagerItr.next();
            LinkSnapshot linkSnapshot = createLink(linkElement);
            crosstabSnapshot.getLinkSnapshots().add(linkSnapshot);
        }
    }
    
    
    /**
     * contextType is required: Integer.valueOf throws NumberFormatException when it is missing or
     * not a number. Only "docParam" children become parameters, added in document order.
     */
    private static LinkSnapshot createLink(Element linkElement)
    {
        LinkSnapshot linkSnapshot = LinkSnapshot.getInstance();
        linkSnapshot.setContextType(Integer.valueOf(linkElement.attributeValue("contextType")));
        linkSnapshot.setCuid(linkElement.attributeValue("docCuid"));
        linkSnapshot.setName(linkElement.attributeValue("docName"));
        linkSnapshot.setDocType(linkElement.attributeValue("docType"));
        
        Iterator linkParamsItr = linkElement.elements("docParam").iterator();
        while(linkParamsItr.hasNext())
        {
           Element linkParamsElement = (Element) linkParamsItr.next();
           LinkParameterSnapshot linkParamSnapshot = createLinkParameter(linkParamsElement);
           linkSnapshot.getLinkParameterSnapshots().add(linkParamSnapshot);
        }
        
        return linkSnapshot;
    }
    
    /**
     * Copies each parameter attribute as a string; any attribute that is missing stays null.
     */
    private static LinkParameterSnapshot createLinkParameter(Element linkParamsElement)
    {
        LinkParameterSnapshot linkParamSnapshot = LinkParameterSnapshot.getInstance();
        linkParamSnapshot.setName(linkParamsElement.attributeValue("name"));
        linkParamSnapshot.setPrompt(linkParamsElement.attributeValue("prompt"));
        linkParamSnapshot.setType(linkParamsElement.attributeValue("type"));
        
        // The two key flags go through Boolean.valueOf, so a missing attribute reads as false.
        linkParamSnapshot.setMemberKey(Boolean.valueOf(linkParamsElement.attributeValue("isMemberKey")));
        linkParamSnapshot.setMemberKeyRequired(Boolean.valueOf(linkParamsElement.attributeValue("isMemberKeyRequired")));
        
        linkParamSnapshot.setFillType(linkParamsElement.attributeValue("fillType"));
        linkParamSnapshot.setValue(linkParamsElement.attributeValue("value"));
        linkParamSnapshot.setDefaultValue(linkParamsElement.attributeValue("defValue"));
        
        return linkParamSnapshot;
    }
    
    /**
     * Every child of the descriptor becomes one alias, whatever its tag; the descriptor itself
     * must be present.
     */
    private static void loadAliases(CrosstabSnapshot crosstabSnapshot, 
                                    Element memberAliasDescriptorElement)
    {
        Iterator iterator = memberAliasDescriptorElement.elements().iterator();
        
        while(iterator.hasNext())
        {
            Element aliasElement = (Element) iterator.next();
            MemberAliasSnapshot aliasSnapshot = createAlias(aliasElement);
            crosstabSnapshot.getMemberAliasSnapshots().add(aliasSnapshot);
        }
    }
    
    private static MemberAliasSnapshot createAlias(Element aliasElement)
    {
        MemberAliasSnapshot aliasSnapshot = MemberAliasSnapshot.getInstance();
        // aliasType holds an integer code that MemberDisplayOption.getEnum turns into the display
        // setting. A missing or non-numeric code makes Integer.parseInt throw
        // NumberFormatException.
        aliasSnapshot.setDisplaySetting(MemberDisplayOption.getEnum(Integer.parseInt(aliasElement.attributeValue("aliasType"))));
        aliasSnapshot.setHierarchyUniqueName(aliasElement.attributeValue("aliasHierarchy"));
        
        return aliasSnapshot;
    }
    
    
    
    /**
     * Each child of the container yields one option snapshot, keyed by hierarchy; a missing
     * container leaves the list unchanged.
     */
    private static void loadMemberAttributeDisplayOptions(CrosstabSnapshot crosstabSnapshot,
                                                          Element memberDisplayOptionsContainer)
    {
        if(memberDisplayOptionsContainer != null)
        {
            Iterator memberDisplayOptionElItr = memberDisplayOptionsContainer.elements().iterator();
            
            while(memberDisplayOptionElItr.hasNext())
            {
                Element memberDisplayElement = (Element)memberDisplayOptionElItr.next();
                MemberAttributeDisplayOptionSnapshot mADOSnapshot = createMemberAttributeDisplayOption(memberDisplayElement);
                crosstabSnapshot.getMemberAttributeDisplayOptionSnapshots().add(mADOSnapshot);
            }   
        }
    }
    
    /**
     * Each option element must contain an "attributeDisplayOptions" child, because
     * createAttributeDisplayOptions reads that child without a null check.
     */
    private static MemberAttributeDisplayOptionSnapshot createMemberAttributeDisplayOption(Element memberDisplayElement)
    {
        MemberAttributeDisplayOptionSnapshot mADOSnapshot = MemberAttributeDisplayOptionSnapshot.getInstance();
        String hierarchyUniqueName = memberDisplayElement.attributeValue("hierarchyUniqueName");
        mADOSnapshot.setHierarchyUniqueName(hierarchyUniqueName);
        mADOSnapshot.setDisplaySetting(createAttributeDisplayOptions(memberDisplayElement.element("attributeDisplayOptions")));
        return mADOSnapshot;
    }
    
    /**
     * Builds a map from each attribute's unique name to its display option, one entry per child
     * element. Because it is a HashMap, a repeated uniqueName keeps only the last value, and
     * iterating the result does not follow document order.
     */
    private static Map<String, MemberDisplayOption> createAttributeDisplayOptions(Element attributeOptionsContainer)
    {
        Iterator attributeOptionItr = attributeOptionsContainer.elements().iterator();
        Map<String, MemberDisplayOption> attributeOptionsMap = new HashMap<String, MemberDisplayOption>();
        while(attributeOptionItr.hasNext())
        {
            Element attributeOptionElement = (Element)attributeOptionItr.next();
            String uniqueName = attributeOptionElement.attributeValue("uniqueName");
            MemberDisplayOption displayOption = MemberDisplayOption.getEnum(Integer.parseInt(attributeOptionElement.attributeValue("displayOption")));
            attributeOptionsMap.put(uniqueName, displayOption);
        }
        
        return attributeOptionsMap;
    }
    
    /**
     * Fills the crosstab's existing CellSelectionSnapshot rather than creating a new one; without
     * a cellSelection element that snapshot keeps its defaults. The selection type is stored as
     * the raw string.
     */
    private static void loadCellSelection(CrosstabSnapshot crosstabSnapshot, 
                                          Element cellSelectionElement)
    {
        if(cellSelectionElement != null)
        {
            CellSelectionSnapshot cellSelectionSnapshot = crosstabSnapshot.getSelectionSnapshot();
            String type = cellSelectionElement.attributeValue("type");
            cellSelectionSnapshot.setSelectionType(type);
            Element coordsElement = cellSelectionElement.element("querySubsetDescriptor");
            if(coordsElement != null)
            {
                QuerySubsetDescriptorSnapshot coordsSnapshot = cellSelectionSnapshot.getCoordsSnapshot();
                // All four bounds must be present integers. For example, columnStart="0",
                // columnEnd="3", rowStart="2" and rowEnd="2" are stored as those four numbers; if
                // any one is missing, Integer.valueOf throws NumberFormatException.
                coordsSnapshot.setColumnEndIndex(Integer.valueOf(coordsElement.attributeValue("columnEnd")));
                coordsSnapshot.setColumnStartIndex(Integer.valueOf(coordsElement.attributeValue("columnStart")));
                coordsSnapshot.setRowEndIndex(Integer.valueOf(coordsElement.attributeValue("rowEnd")));
                coordsSnapshot.setRowStartIndex(Integer.valueOf(coordsElement.attributeValue("rowStart")));
            }
        }
    }
    
    /**
     * Searches the query managers in order and, inside each manager whose id equals groupId,
     * searches its queries. It returns the first query whose id equals queryId; if several
     * managers share groupId and an earlier one has no match, the later ones are searched too.
     */
    private static QuerySnapshot findQuerySnapshot(ApplicationSnapshot snapshot, String groupId, String queryId)
    {
        List snapshots = snapshot.getQueryManagerSnapshots();
        Iterator queryManagerSnapshots = snapshots.iterator();
        while(queryManagerSnapshots.hasNext())
        {
            QueryManagerSnapshot qmSS = (QueryManagerSnapshot) queryManagerSnapshots.next();
            if(qmSS.getId().equals(groupId))
            {
                List querySnapshots = qmSS.getQuerySnapshots();
                Iterator querySnapshotsItr = querySnapshots.iterator();
                while(querySnapshotsItr.hasNext())
                {
                    QuerySnapshot qS = (QuerySnapshot) querySnapshotsItr.next();
                    if(qS.getId().equals(queryId))
                    {
                        return qS;
                    }
                }
            }
        }
        // Reached when no manager and query pair matches; the caller stores this null as the
        // crosstab's query.
        return null;
    }
    
}
