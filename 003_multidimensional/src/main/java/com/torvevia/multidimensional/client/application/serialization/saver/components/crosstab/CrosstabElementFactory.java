/*
 * Converts a CrosstabSnapshot into a dom4j "crosstab" element. Scalar settings become string
 * attributes, and nested settings go to seven collaborator factories that each return a child
 * element. The collaborators are held in final fields that either getInstance overload sets once,
 * and the factory keeps no other state. Member aliases, resize settings and links are always
 * appended. Member attribute display options, annotations, display attribute selections and the
 * cell selection appear only when their snapshot data is non-empty.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.saver.components.DisplayAttributeSelectionElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.components.MemberAliasElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.components.MemberAttributeDisplayOptionElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Factory responsible for generating the dom4j Element for a
 * CrosstabSnapshot.
 * 
 */
public class CrosstabElementFactory {
    
    /**
     * Builds the member alias child, which is appended for every crosstab.
     */
    private final MemberAliasElementFactory memberAliasFactory;
    /**
     * Builds the CrosstabResizeMembers child from the resize manager snapshot; it is always
     * appended.
     */
    private final ResizeElementFactory resizeFactory;
    /**
     * Builds the linkManager child; it is appended even when there are no links, which gives an
     * element with no children.
     */
    private final LinkManagerElementFactory linkManagerFactory;
    /**
     * Builds the annotations child, which is used only when at least one annotation exists.
     */
    private final AnnotationsElementFactory annotationsFactory;
    private final DisplayAttributeSelectionElementFactory displayAttrSelectionFactory;
    /**
     * Builds the member attribute display options child, which is used only when the snapshot
     * lists some options.
     */
    private final MemberAttributeDisplayOptionElementFactory memberAttributeDisplayFactory;
    /**
     * Builds the cellSelection child, which is used only when the selection has coordinates.
     */
    private final CellSelectionElementFactory cellSelectionElementFactory;

    /**
     * Private constructor
     * 
     * @param memberAliasFactory    
     * @param resizeFactory
     * @param linkManagerFactory
     * @param annotationsFactory
     * @param cellSelectionElementFactory
     */
    private CrosstabElementFactory(MemberAliasElementFactory memberAliasFactory, ResizeElementFactory resizeFactory,
            LinkManagerElementFactory linkManagerFactory, AnnotationsElementFactory annotationsFactory,
            DisplayAttributeSelectionElementFactory displayAttrSelectionFactory, MemberAttributeDisplayOptionElementFactory memberAttributeDisplayFactory, CellSelectionElementFactory cellSelectionElementFactory) {
        // Collaborators are stored as given, with no null check. A null one fails only when
        // createCrosstabElement reaches the step that uses it, and for the conditional steps that
        // can be much later, on the first snapshot that has that data.
        this.memberAliasFactory = memberAliasFactory;
        this.resizeFactory = resizeFactory;
        this.linkManagerFactory = linkManagerFactory;
        this.annotationsFactory = annotationsFactory;
        this.displayAttrSelectionFactory = displayAttrSelectionFactory;
        this.memberAttributeDisplayFactory = memberAttributeDisplayFactory;
        this.cellSelectionElementFactory = cellSelectionElementFactory;
    }

    /**
     * Get an instance of the CrosstabElementFactory.
     * 
     * @return CrosstabElementFactory
     */
    public static CrosstabElementFactory getInstance() {
        // Each call builds a new factory wired with each collaborator's default getInstance;
        // nothing is cached here.
        return new CrosstabElementFactory(MemberAliasElementFactory.getInstance(),
                                          ResizeElementFactory.getInstance(),
                                          LinkManagerElementFactory.getInstance(),
                                          AnnotationsElementFactory.getInstance(),
                                          DisplayAttributeSelectionElementFactory.getInstance(),
                                          MemberAttributeDisplayOptionElementFactory.getInstance(),
                                          CellSelectionElementFactory.getInstance());
    }

    /**
     * Package-private overload that lets code in the same package inject all seven collaborators
     * instead of the defaults.
     */
    static CrosstabElementFactory getInstance(MemberAliasElementFactory memberAliasFactory,
                                              ResizeElementFactory resizeFactory,
                                              LinkManagerElementFactory linkManagerFactory,
                                              AnnotationsElementFactory annotationsFactory,
                                              DisplayAttributeSelectionElementFactory displayAttrSelectionFactory,
                                              MemberAttributeDisplayOptionElementFactory memberAttributeDisplayFactory,
                                              CellSelectionElementFactory cellSelectionElementFactory) {
        return new CrosstabElementFactory(memberAliasFactory, resizeFactory, linkManagerFactory, annotationsFactory, displayAttrSelectionFactory, memberAttributeDisplayFactory, cellSelectionElementFactory);
    }

    /**
     * Creates a crosstab element from a crosstab snapshot.
     * 
     * @param destCrosstab    a crosstab snapshot
     * 
     * @return the dom4j element representing the crosstab snapshot
     */
    public Element createCrosstabElement(CrosstabSnapshot destCrosstab) {
        // The element is created detached; the caller attaches it to its document.
        Element crosstabElement = DocumentHelper.createElement("crosstab");
        
        // dom4j drops an attribute whose value is null, so a null id or caption simply leaves that
        // attribute out.
        crosstabElement.addAttribute("id", destCrosstab.getId());
        crosstabElement.addAttribute("caption", destCrosstab.getCaption());
        
        //if the query is not set - we are not saving the id
        if(destCrosstab.getQuery() != null) {
            // A query that is set must have a non-null query manager snapshot, because its id is
            // read without a check. With no query, neither id attribute is written.
            crosstabElement.addAttribute("queryGroupId", destCrosstab.getQuery().getQueryManagerSnapshot().getId());
            crosstabElement.addAttribute("queryId", destCrosstab.getQuery().getId());
        }
        
        // These flags are always written as "true" or "false", unlike the flags further down,
        // which appear only when true.
        crosstabElement.addAttribute("wrapText", Boolean.toString(destCrosstab.isTextWrapped()));
        crosstabElement.addAttribute("highlightTotals", Boolean.toString(destCrosstab.isHighlightTotals()));
        crosstabElement.addAttribute("displayNullsAs", destCrosstab.getDisplayNullsAs());
        
        // Column width and row height pass through unchanged as strings.
        crosstabElement.addAttribute("colWidth", destCrosstab.getColumnWidth());
        crosstabElement.addAttribute("rowHeight", destCrosstab.getRowHeight());
        // Only a positive width is stored: 250 becomes "250", while 0 or a negative value writes
        // nothing.
        if(destCrosstab.getLeftPaneWidth() > 0) {
            crosstabElement.addAttribute("leftPaneWidth", String.valueOf(destCrosstab.getLeftPaneWidth()));
        }
        
        crosstabElement.addAttribute("displayFormattedCellValues", Boolean.toString(destCrosstab.isDisplayFormattedCellValues()));
        
        crosstabElement.addAttribute("comments", destCrosstab.getComments());
        
        // This flag and the three that follow are written only when true, so a false value leaves
        // no attribute at all.
        if(destCrosstab.isMasterComponent()) {
            crosstabElement.addAttribute("master", "true"); //$NON-NLS-1$
        }
        
        if(destCrosstab.isFocusedAnalysis()) {
        	crosstabElement.addAttribute("focusedAnalysis", "true");
        }
        
        if(destCrosstab.areAxesInverted()) {
            crosstabElement.addAttribute("areAxesInverted", "true");
        }
        
        if(destCrosstab.isAggregationHintingOn()) {
            crosstabElement.addAttribute("aggregationHinting", "true");
        }
        
        //member Alias
        crosstabElement.add(this.memberAliasFactory.createMemberAliasElement(destCrosstab.getMemberAliasSnapshots()));
        
        // Display options are added only when the list is non-empty, whereas the member alias
        // child just above is always added.
        if (!destCrosstab.getMemberAttributeDisplayOptionSnapshots().isEmpty()) {
            crosstabElement.add(this.memberAttributeDisplayFactory
                    .createMemberAttributeDisplayOptionsElement(destCrosstab.getMemberAttributeDisplayOptionSnapshots()));
        }
        //resize settings
        crosstabElement.add(this.resizeFactory.createResizeMembersElement(destCrosstab.getResizeManagerSnapshot()));
        
        //link manager
        crosstabElement.add(this.linkManagerFactory.createLinksElement(destCrosstab.getLinkSnapshots()));
        
        //annotations
        if (!destCrosstab.getAnnotationSnapshots().isEmpty()) {
            // The emptiness check matters because AnnotationsElementFactory would otherwise return
            // an annotations element with no children.
            crosstabElement.add( this.annotationsFactory.createAnnotationsElement(destCrosstab.getAnnotationSnapshots()));
        }
        
        // Empty selection lists are skipped, so no empty selections element is written.
        if (!destCrosstab.getDisplayAttributeSelectionSnapshots().isEmpty()) {
            crosstabElement.add(displayAttrSelectionFactory.createDisplayAttributeSelecionsElement(destCrosstab
                    .getDisplayAttributeSelectionSnapshots()));
        }
        
        // cell selection 
        if(!destCrosstab.getSelectionSnapshot().getCoordsSnapshot().isEmpty()) {
        	// getSelectionSnapshot() must be non-null, because its coordinates are read before the
        	// emptiness check; an empty coordinate set skips the element.
        	crosstabElement.add(this.cellSelectionElementFactory.createCellSelectionElement(destCrosstab.getSelectionSnapshot()));
        }

        // The child order is fixed: aliases, display options, resize, links, annotations,
        // attribute selections, then cell selection.
        return crosstabElement;
    }

}
