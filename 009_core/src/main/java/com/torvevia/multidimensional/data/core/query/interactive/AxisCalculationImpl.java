package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Base implementation of a calculation added an axis.
 *
 */
public abstract class AxisCalculationImpl {
    /** Logger. */
    private static Logger logger = Logger.getLogger(AxisCalculationImpl.class);

    /** Unique name of the OdaAxisCalculation. */
    private String uniqueName;
    /** Name of the OdaAxisCalculation. */
    private String name;
    /** Caption of the OdaAxisCalculation. */
    private String caption;
    /** True if the calculation is disabled. */
    private boolean disabled;
    /** For a collection of calculations unique names that make up this calculation. */
    private List<String> calcMemUniqueNames;



    /**
     * Constructor for a calculation with a caption; the unique name is generated automatically.
     * 
     * @param caption - of the OdaAxisQueryCalculation
     */
    protected AxisCalculationImpl(String caption) {
        this.caption = caption;
        this.name = caption;
        // Each instance built from a caption gets a fresh generated name, so two calculations with
        // the same caption still differ by unique name.
        uniqueName = UniqueNameGenerator.getInstance().generateUniqueGUID();
        calcMemUniqueNames = new ArrayList<String>();
    }


    /**
     * Constructor.
     * 
     * @param uniqueName The OdaCalcMember unique name
     * @param caption The OdaCalcMember caption ((e.g. Gross Profit [with brackets])
     */
    protected AxisCalculationImpl(String uniqueName, String caption) {
        // Here the unique name is taken as given and is not checked for uniqueness.
        this.uniqueName = uniqueName;
        this.caption = caption;
        this.name = caption;
        calcMemUniqueNames = new ArrayList<String>();
    }

    /**
     * Getter for the caption of the OdaAxisQueryCalculation.
     * 
     * @return caption.
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Getter for the name of the OdaAxisQueryCalculation.
     * 
     * @return name.
     */
    public String getName() {
        return name;
    }


    /**
     * Getter for the unique name of the OdaAxisQueryCalculation.
     * 
     * @return uniqueName.
     */
    public String getUniqueName() {
        return uniqueName;
    }


    /**
     * Getter for the fully qualified unique name of the OdaAxisQueryCalculation.
     * 
     * @param hier The OdaHierarchy for which the unique name is generated.
     * @return uniqueName.
     */
    public String getUniqueName(OdaHierarchy hier) {
        // Example: with a default calculation parent of [Measures] and unique name X, this returns
        // [Measures].[X]; the unique name is wrapped in brackets unescaped.
        return hier.getDefaultCalculationParent() + ".[" + getUniqueName() + "]";
    }

    /**
     * Setter for the caption of the OdaCalcMember.
     * 
     * @param caption caption
     */
    public void setCaption(String caption) {
        logger.debug("Changing axis calculation caption from [" + this.caption + "] to [" + caption + "]");
        this.caption = caption;
    }


    /**
     * Setter for the name.
     * 
     * @param name the new name
     */
    public void setName(String name) {
        logger.debug("Changing axis calculation name from [" + this.name + "] to [" + name + "]");
        this.name = name;
    }

    /**
     * Disable the calculation.
     */
    public void disable() {
        // The check only avoids a redundant log entry; the resulting state is the same either way.
        if (!disabled) {
            logger.debug("Disabling axis calculation " + uniqueName);
            disabled = true;
        }
    }

    /**
     * Enable the calculation.
     */
    public void enable() {
        if (disabled) {
            logger.debug("Enabling axis calculation " + uniqueName);
            disabled = false;
        }
    }

    /**
     * Getter for whether this calculation is disabled.
     * 
     * @return disabled.
     */
    public boolean isDisabled() {
        return disabled;
    }


    /**
     * Add a the unique name of a calculation member to this single calculation.
     * 
     * @param name The unique name of the calculation member to be added.
     */
    public void addCalculationUniqueName(String name) {
        calcMemUniqueNames.add(name);
    }


    /**
     * Clear all calculation member unique names.
     */
    public void clearCalculationUniqueNames() {
        calcMemUniqueNames.clear();
    }

    /**
     * Getter for calculation member unique names.
     * 
     * @return calcMemUniqueNames.
     */
    public List<String> getCalculationUniqueNames() {
        // Returns the live list, so callers can modify the calculation's names through it.
        return calcMemUniqueNames;
    }





}
