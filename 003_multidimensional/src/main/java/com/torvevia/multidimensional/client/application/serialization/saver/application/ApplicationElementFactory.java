/*
 * Builds the application element of a saved workspace from an application snapshot and hands each
 * section to its own sub-factory. It first writes the save-prompt flag. It then passes the
 * snapshot's list of query manager snapshots to five factories: active query map, exception
 * highlighting, sorting, calculations and formatting. Next it gives the page manager snapshot to
 * the page manager factory. Last, it passes the whole snapshot to the size factory twice, for two
 * hidden-state elements. The public getInstance builds a new instance on every call from each
 * sub-factory's own getInstance, while the package-private overload takes prepared sub-factories.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application;

import com.torvevia.multidimensional.client.application.serialization.saver.application.activequerymap.ActiveQueryMapElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.calculations.CalculationsElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.exceptionhighlight.ExceptionHighlightingElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.formatting.FormattingElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.pagemanager.PageManagerElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.size.SizeElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.application.sorting.SortingElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ApplicationElementFactory {

    /**
     * All sub-factory fields are final and set only in the constructor, so an instance always
     * writes with the same sub-factories.
     */
    private final ActiveQueryMapElementFactory activeQueryMapFactory;
    private final ExceptionHighlightingElementFactory exceptionHighlightingFactory;
    private final SortingElementFactory sortingFactory;
    private final CalculationsElementFactory calculationsFactory;
    private final FormattingElementFactory formattingFactory;
    private final PageManagerElementFactory pageManagerFactory;
    private final SizeElementFactory sizeFactory;

    /**
     * Private, so instances come only from the two getInstance methods, which supply every
     * sub-factory.
     */
    private ApplicationElementFactory(
            ActiveQueryMapElementFactory activeQueryMapFactory,
            ExceptionHighlightingElementFactory exceptionHighlightingFactory,
            SortingElementFactory sortingFactory,
            CalculationsElementFactory calculationsFactory,
            FormattingElementFactory formattingFactory,
            PageManagerElementFactory pageManagerFactory,
            SizeElementFactory sizeFactory) {
        this.activeQueryMapFactory = activeQueryMapFactory;
        this.exceptionHighlightingFactory = exceptionHighlightingFactory;
        this.sortingFactory = sortingFactory;
        this.calculationsFactory = calculationsFactory;
        this.formattingFactory = formattingFactory;
        this.pageManagerFactory = pageManagerFactory;
        this.sizeFactory = sizeFactory;
    }

    /**
     * Unlike WorkspaceSaverImpl, nothing is cached here; each call builds a new factory.
     */
    public static ApplicationElementFactory getInstance() {
        return new ApplicationElementFactory(
                ActiveQueryMapElementFactory.getInstance(),
                ExceptionHighlightingElementFactory.getInstance(),
                SortingElementFactory.getInstance(),
                CalculationsElementFactory.getInstance(),
                FormattingElementFactory.getInstance(),
                PageManagerElementFactory.getInstance(),
                SizeElementFactory.getInstance());
    }
    
    // Creates an instance with the given factories.
    static ApplicationElementFactory getInstance(
            ActiveQueryMapElementFactory activeQueryMapFactory,
            ExceptionHighlightingElementFactory exceptionHighlightingFactory,
            SortingElementFactory sortingFactory,
            CalculationsElementFactory calculationsFactory,
            FormattingElementFactory formattingFactory,
            PageManagerElementFactory pageManagerFactory,
            SizeElementFactory sizeFactory) {
        return new ApplicationElementFactory(
                activeQueryMapFactory,
                exceptionHighlightingFactory,
                sortingFactory,
                calculationsFactory,
                formattingFactory,
                pageManagerFactory,
                sizeFactory);
    }
    
    /**
     * Children are added in a fixed order: the save-prompt flag, the five per-query-manager
     * sections, the page manager, then the desktop pane and hierarchy panel hidden elements.
     * Moving a call moves that child in the output.
     */
    public Element createApplicationElement(ApplicationSnapshot snapShot) {
        Element applicationElement = DocumentHelper.createElement("application");
        applicationElement.add(createSavePromptValueElement(snapShot));
        // The list is fetched once and the same list object goes to all five section factories.
        List<QueryManagerSnapshot> snapshotList = snapShot.getQueryManagerSnapshots();
        applicationElement.add(activeQueryMapFactory.createActiveQueryMapElement(snapshotList));
        applicationElement.add(exceptionHighlightingFactory.createExceptionHighlightRootElement(snapshotList));
        applicationElement.add(sortingFactory.createSortingRootElement(snapshotList));
        applicationElement.add(calculationsFactory.createCalculationsRootElement(snapshotList));
        applicationElement.add(formattingFactory.createFormattingRootElement(snapshotList));
        // The page manager factory is the only section here that gets a single snapshot rather
        // than the list of query managers.
        applicationElement.add(pageManagerFactory.createPageManagerElement(snapShot.getPageManagerSnapshot()));
        // The size factory is called twice with the whole snapshot, and the two calls add two
        // separate sibling elements.
        applicationElement.add(sizeFactory.createDesktopPaneHiddenElement(snapShot));
        applicationElement.add(sizeFactory.createHierarchyPanelHiddenElement(snapShot));
        
        return applicationElement;
    }

    private Element createSavePromptValueElement(ApplicationSnapshot snapShot) {
        Element savePromptElement = DocumentHelper.createElement("SavePromptValues");
        // Boolean.toString writes the literal true or false. The attribute is named
        // isSavePromptValues while the getter is isSaveParameterValues, so anything reading the
        // file must use the attribute name written here.
        savePromptElement.addAttribute("isSavePromptValues", Boolean.toString(snapShot.isSaveParameterValues()));
        return savePromptElement;
    }
    
}
