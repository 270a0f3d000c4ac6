package com.torvevia.multidimensional.client.common.utils.renderer;

import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLabelTextDesign;

/**
 * Model of a Label
 */
public class LabelModel {
    private String id;
    private String text;
    private String labelFor;
    private LSLabelTextDesign textDesign;
    private int colSpan;
    private boolean enableWrapping;
    private LSCellVAlign valign;
    /**
     * When false, createLabelMatrixCell gives the label the LIGHT design bar.
     */
    private boolean hasColon;

    /**
     * The argument order here is text then id, the reverse of the full constructor. labelFor stays
     * null and colSpan is 1.
     */
    public LabelModel(String text, String id) {
        this(id, text, null, null, 1, false);
    }

    /**
     * colSpan defaults to 1 and the ID to null.
     */
    public LabelModel(String text, String labelFor, boolean hasColon) {
        this(text, labelFor, null, 1, hasColon);
    }

    public LabelModel(String text, String labelFor, LSLabelTextDesign textDesign) {
        this(text, labelFor, textDesign, 1);
    }

    /**
     * hasColon defaults to false, so matrix labels built this way get the LIGHT design bar.
     */
    public LabelModel(String text, String labelFor, LSLabelTextDesign textDesign, int colSpan) {
        this(text, labelFor, textDesign, colSpan, false);
    }

    public LabelModel(String text, String labelFor, LSLabelTextDesign textDesign, int colSpan, boolean hasColon) {
        this(null, text, labelFor, textDesign, colSpan, hasColon);
    }

    /**
     * Every constructor ends here, so wrapping always starts true and the vertical alignment
     * BOTTOM. Only the setters change them.
     */
    public LabelModel(String id, String text, String labelFor, LSLabelTextDesign textDesign, int colSpan, boolean hasColon) {
        this.id = id;
        this.text = text;
        this.labelFor = labelFor;
        this.textDesign = textDesign;
        this.colSpan = colSpan;
        this.enableWrapping = true;
        this.valign = LSCellVAlign.BOTTOM;
        this.hasColon = hasColon;

    }

    /**
     * Returns the text
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the text
     * @param text the text displayed on the label
     */
    public void setText(String text) {
        this.text = text;
    }


    /**
     * Returns the labelFor
     * @return labelFor
     */
    public String getLabelFor() {
        return labelFor;
    }

    /**
     * Sets the labelFor
     * @param labelFor the control id for which the label displays the text.
     */
    public void setLabelFor(String labelFor) {
        this.labelFor = labelFor;
    }

    /**
     * Returns the textDesign
     * @return the textDesign
     */
    public LSLabelTextDesign getTextDesign() {
        return textDesign;
    }

    /**
     * Sets the textDesign
     * @param textDesign the text design of the label
     */
    public void setTextDesign(LSLabelTextDesign textDesign) {
        this.textDesign = textDesign;
    }

    /**
     * Returns the colSpan
     * @return colSpan -- the number of columns that this grid cell spans
     */
    public int getColSpan() {
        return colSpan;
    }

    /**
     * Sets the colSpan
     * @param colSpan the number of columns that this grid cell spans
     */
    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }


    /**
     * Gets whether text wrapping is enabled
     * @return enableWrapping -- if true, then the text inside the label will wrap when the text size exceeds its width
     */
    public boolean getWrapping() {
        return enableWrapping;
    }



    /**
     * Sets if text wrapping is enabled
     * @param enableWrapping if true, then the text inside the label will wrap when the text size exceeds its width
     */
    public void setWrapping(boolean enableWrapping) {
        this.enableWrapping = enableWrapping;
    }

    /**
     * Gets the vertical alignment
     * @return valign -- the vertical alignment of the label inside the cell
     */
    public LSCellVAlign getVAlign() {
        return valign;
    }

    /**
     * Sets the vertical alignment
     * @param valign the vertical alignment of the label inside the cell
     */
    public void setVAlign(LSCellVAlign valign) {
        this.valign = valign;
    }


    /**
     * Returns the label ID
     * @return Label ID
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the Label ID
     * @param id Label ID
     */
    public void setId(String id) {
        this.id = id;
    }
    
    public boolean hasColon() {
    	return this.hasColon;
    }
    
    public void setHasColon(boolean hasColon) {
    	this.hasColon = hasColon;
    }
}
