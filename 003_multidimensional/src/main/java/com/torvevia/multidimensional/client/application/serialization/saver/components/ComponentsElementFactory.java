package com.torvevia.multidimensional.client.application.serialization.saver.components;

import com.torvevia.multidimensional.client.application.serialization.saver.components.chart.ChartElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab.CrosstabElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart.ChartSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates root Element that describes all Components.
 */
public class ComponentsElementFactory {

    private final ChartElementFactory chartFactory;
    private final CrosstabElementFactory crosstabFactory;

    /**
     * Constructor.
     * 
     * @param chartFactory
     *            the ChartElementFactory responsible for charts.
     * @param crosstabFactory
     *            the CrosstabElementFactory responsible for crosstabs.
     */
    private ComponentsElementFactory(ChartElementFactory chartFactory, CrosstabElementFactory crosstabFactory) {
        this.chartFactory = chartFactory;
        this.crosstabFactory = crosstabFactory;
    }

    /**
     * Returns a new instance of a ComponentsElementFactory.
     * 
     * @return a new ComponentsElementFactory.
     */
    public static ComponentsElementFactory getInstance() {
        // The public entry point wires in the default chart and crosstab factories; the
        // package-level overload accepts other ones.
        return new ComponentsElementFactory(ChartElementFactory.getInstance(), CrosstabElementFactory.getInstance());
    }

    /**
     * Returns a new instance of a ComponentsElementFactory, with dependencies set to 'crosstabFactory' and 'chartFactory'.
     * 
     * @param chartFactory
     *            the ChartElementFactory responsible for charts.
     * @param crosstabFactory
     *            the CrosstabElementFactory responsible for crosstabs.
     * @return a new ComponentsElementFactory.
     */
    static ComponentsElementFactory getInstance(ChartElementFactory chartFactory, CrosstabElementFactory crosstabFactory) {
        return new ComponentsElementFactory(chartFactory, crosstabFactory);
    }

    /**
     * Builds the root component Element representing all components in the document. The 'components' Element contains component elements as children.
     * 
     * @param snapshot
     *            the snapshot containing the components to be persisted.
     * @return a components Element with children corresponding to the components in the document.
     */
    public Element createComponentsElement(ApplicationSnapshot snapshot) {
        Element componentsElement = DocumentHelper.createElement("components");
        for (ComponentSnapshot componentSnapshot : snapshot.getComponentSnapshots()) {
            // Only charts and crosstabs are written; any other ComponentSnapshot subtype is
            // skipped without notice, so supporting a new type needs a branch here.
            if (componentSnapshot instanceof ChartSnapshot) {
                componentsElement.add(chartFactory.createChartElement((ChartSnapshot) componentSnapshot));
            } else if (componentSnapshot instanceof CrosstabSnapshot) {
                // Components appear in the order the snapshot returns them, with each one's kind
                // given by its element from the delegate factory.
                componentsElement.add(crosstabFactory.createCrosstabElement((CrosstabSnapshot) componentSnapshot));
            }
        }
        return componentsElement;
    }
}
