/*
 * Select option that also carries a table-cell design used to color it. The only constructor
 * always sets the color, replacing the NEGATIVE field default even when given null.
 */
package com.torvevia.multidimensional.client.common.utils.renderer;

import com.sap.tc.ls.api.enumerations.LSSapTableCellDesign;

import javax.faces.model.SelectItem;

public class SelectItemWithColor extends SelectItem {

    private LSSapTableCellDesign color = LSSapTableCellDesign.NEGATIVE;
    
    public SelectItemWithColor(String label, String value, LSSapTableCellDesign color)
    {
        super(label, value); 
        this.color = color;
    }

    public LSSapTableCellDesign getColor()
    {
        return color;
    }

    public void setColor(LSSapTableCellDesign color)
    {
        this.color = color;
    }
}
