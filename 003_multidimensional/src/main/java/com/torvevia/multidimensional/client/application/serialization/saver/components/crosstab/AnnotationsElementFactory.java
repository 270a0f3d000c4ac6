package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.AnnotationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleMemberSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A factory responsible for creating annotations elements.
 */
public class AnnotationsElementFactory {
    /**
     * This tuple factory is used for each annotation's tuple members.
     */
    private final TupleElementFactory tupleElementFactory;

    /**
     * Private constructor.
     * 
     * @param tupleElementFactory    A TupleElementFactory
     */
    private AnnotationsElementFactory(TupleElementFactory tupleElementFactory) {
        this.tupleElementFactory = tupleElementFactory;
    }

    /**
     * Create an instance of this factory.
     * 
     * @return AnnotationsElementFactory
     */
    public static AnnotationsElementFactory getInstance() {
        // Each call creates a new factory with the default tuple factory.
        return new AnnotationsElementFactory(TupleElementFactory.getInstance());
    }

    /**
     * Package-private overload that accepts a supplied tuple factory.
     */
    static AnnotationsElementFactory getInstance(TupleElementFactory factory) {
        return new AnnotationsElementFactory(factory);
    }
    
    /**
     * Create an annotations elements from a list of annotation snapshots.
     * 
     * @param annotationSnapshots    A list of AnnotationSnapshot
     * @return annotations element
     */
    public Element createAnnotationsElement(List<AnnotationSnapshot> annotationSnapshots) {
        // An empty list yields an empty annotations element. The crosstab factory skips calling
        // this when there are no annotations.
        Element annotationsElement = DocumentHelper.createElement("annotations");
        
        for(AnnotationSnapshot snap : annotationSnapshots) {
            annotationsElement.add(createAnnotationElement(snap));
        }
        return annotationsElement;
    }

    /**
     * Create an annotation element from an annotation snapshot.
     * 
     * @param snap    An annotation snapshot
     * @return annotation element
     */
    Element createAnnotationElement(AnnotationSnapshot snap) {
        // Null text, value, user or date leaves out that attribute.
        Element annotationElement = DocumentHelper.createElement("annotation");
        
        annotationElement.addAttribute("comment", snap.getText());
        annotationElement.addAttribute("cellValue", snap.getCellValue());
        annotationElement.addAttribute("user", snap.getUser());
        annotationElement.addAttribute("updateDate", snap.getDate());
        
        //need to add in the tuple members
        for(TupleMemberSnapshot tmSnap : snap.getTuple().getMembers()) {
            // Tuple members are added directly under the annotation, not wrapped in a tuple
            // element, in the tuple's member order. getTuple() must not return null.
            annotationElement.add(tupleElementFactory.createTupleMemberElement(tmSnap));
        }
        return annotationElement;
    }
}
