package com.torvevia.multidimensional.services;

/**
 * What a server-side object knows about the request it serves (session, user, cube, query,
 * hierarchy), printed by ErrorExceptionLogger; any of them may be null.
 */
public class RequestContextInfo
{
    private final String sessionId;
    private final String userId;
    private final String cubeId;
    private final String cubeName;
    private final String queryId;
    private final String hierarchyName;

    /**
     * Values are stored as given and never change. Any of them may be null, so readers check each
     * getter's result.
     */
    public RequestContextInfo(final String sessionId, final String userId, final String cubeId,
            final String cubeName, final String queryId, final String hierarchyName)
    {
        this.sessionId = sessionId;
        this.userId = userId;
        this.cubeId = cubeId;
        this.cubeName = cubeName;
        this.queryId = queryId;
        this.hierarchyName = hierarchyName;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getCubeId()
    {
        return cubeId;
    }

    public String getCubeName()
    {
        return cubeName;
    }

    public String getQueryId()
    {
        return queryId;
    }

    public String getHierarchyName()
    {
        return hierarchyName;
    }
}
