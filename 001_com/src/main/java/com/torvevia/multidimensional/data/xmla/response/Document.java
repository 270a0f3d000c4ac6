/*
 * Receives a response's data accessor and session id through construct, then reports cell and row
 * counts.
 */
package com.torvevia.multidimensional.data.xmla.response;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

public interface Document
{
    void construct(DataAccessor accessor, String sessionId);

    String getSessionId();

    int getCellCount();

    int getCurrentRowCount();
}
