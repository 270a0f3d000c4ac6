package com.torvevia.multidimensional.data.ssas.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentCountService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentProbingService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.AxisExtentHierarchySelector;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.AxisExtentIdentityHierarchySelector;
import com.torvevia.multidimensional.data.core.query.interactive.MutuallyExclusiveHierarchyCompatibilityStrategy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.tom.CubeExpressionModelBuilder;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDriver;

/**
 * Common base for the ODA drivers of Microsoft Analysis Services. This class
 * is used as a container to provide access to different implementation
 * classes, such as, capabilities, axis extent services, and MDXPrinter
 */
public abstract class SsasDriver extends XmlaDriver {

    /** Name for the driver */
    private final String name;

    /** Caption for the driver */
    private final String caption;

    /**
     * @param name
     *            - Driver name
     * @param caption
     *            - Driver caption
     * @param supportedAuthenticationTypes
     *            - Supported authentication types
     */
    protected SsasDriver(String name, String caption,
            AuthenticationType[] supportedAuthenticationTypes) {
        // Authentication types go to the parent; name and caption are kept here and returned as
        // given, with no null check.
        super(supportedAuthenticationTypes);
        this.name = name;
        this.caption = caption;
    }

    /** {@inheritDoc} */
    @Override
    public String getCaption() {
        return caption;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return name;
    }

    /** {@inheritDoc} */
    @Override
    public boolean supports(DriverCapabilities functionSupport) {
        // Capabilities are shared by every SSAS version through one static table, so a per-version
        // difference needs an override here.
        return SsasDriverCapabilities.supports(functionSupport);
    }

    @Override
    public MDXPrinter getMdxPrinter() {
        // Default printer; the 2008 and 2012 drivers replace it with the 2008 printer.
        return MDXPrinter.getInstance();
    }

    @Override
    public boolean useMeasureAggregator() {
        // Always true for every SSAS driver.
        return true;
    }

    @Override
    public AxesExtentService getAxisExtentService(OdaCubeView cubeView,
            QueryExecutionService queryExecrionService) {

        // If subcube is supported, there are static filter selections or a
        // slicer dependency, and not all hierarchies are mutually exclusive
        if (supports(DriverCapabilities.SUB_CUBE)
                && (CubeExpressionModelBuilder.getStaticFiltersSelections(cubeView)
                        .size() > 0 || MutuallyExclusiveHierarchyCompatibilityStrategy
                                .getInstance().slicerDependencyCheck(cubeView))
                && !MutuallyExclusiveHierarchyCompatibilityStrategy.getInstance()
                        .allHierarchiesMutuallyExclusive(cubeView)) {

            // Return the probing service
            return AxesExtentProbingService.getInstance(queryExecrionService);

        } else {

            // Return default count service
            return AxesExtentCountService.getInstance(
                    getAxisExtentQueryGenerator(), queryExecrionService);

        }
    }

    @Override
    public AxisExtentHierarchySelector getAxisExtentHierarchySelector() {
        // Identity selector for all SSAS versions.
        return AxisExtentIdentityHierarchySelector.getInstance();
    }
}
