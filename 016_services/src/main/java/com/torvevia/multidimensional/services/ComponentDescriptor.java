/*
 * Holds the descriptive data of one component: its name, refresh date and comments as plain
 * strings, a view spec, and a query identifier. Each field is read and written through its own
 * getter and setter, none is validated, and every field stays null until its setter is called.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;

/**
     *Models crosstab component token for QaaWS
 */
public class ComponentDescriptor
{

    private String componentName;
    /**
     * Kept exactly as given; no parsing into a date happens here.
     */
    private String componentRefreshDate;
    private String componentComments;

    /**
     * Any ViewSpecBase subtype can be stored; the getter returns it as the base type, so callers
     * must cast it to reach subtype methods.
     */
    private ViewSpecBase appCompViewSpec;
    
    private String queryUniqueIdentifier;


    public String getComponentName()
    {
        return componentName;
    }

    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
    }

    public String getComponentRefreshDate()
    {
        return componentRefreshDate;
    }

    public void setComponentRefreshDate(String componentRefreshDate)
    {
        this.componentRefreshDate = componentRefreshDate;
    }

    public String getComponentComments()
    {
        return componentComments;
    }

    public void setComponentComments(String componentComments)
    {
        this.componentComments = componentComments;
    }

    public ViewSpecBase getAppCompViewSpec()
    {
        return appCompViewSpec;
    }

    public void setAppCompViewSpec(ViewSpecBase appCompViewSpec)
    {
        this.appCompViewSpec = appCompViewSpec;
    }

    public String getQueryUniqueIdentifier() 
    {
        return queryUniqueIdentifier;
    }

    public void setQueryUniqueIdentifier(String queryUniqueIdentifier) 
    {
        this.queryUniqueIdentifier = queryUniqueIdentifier;
    }
}
