package com.torvevia.multidimensional.services;

/**
 * Request to export a workspace's data; each kind of export says its type name and default file
 * name.
 */
public abstract class ExportServiceRequest implements ServiceRequest
{
    /**
     * Kept as text as given; nothing here parses or checks it.
     */
    private String dateTime;
    private String workspaceName;

    /**
     * Each export kind fixes its own type name, for example "PDF" for PDF requests.
     */
    public abstract String getExportType();

    public abstract String getDefaultFileName();

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(final String dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getWorkspaceName()
    {
        return workspaceName;
    }

    public void setWorkspaceName(final String workspaceName)
    {
        this.workspaceName = workspaceName;
    }
}
