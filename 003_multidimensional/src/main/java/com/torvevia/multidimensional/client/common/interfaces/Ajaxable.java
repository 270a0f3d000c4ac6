/*
 * Adds a settable update flag to an application event listener, queried through hasUpdate.
 */
package com.torvevia.multidimensional.client.common.interfaces;

import com.torvevia.multidimensional.client.application.ApplicationEventListener;

public interface Ajaxable extends ApplicationEventListener {
    public boolean hasUpdate();

    public void setUpdate(boolean update);
}
