/*
 * Exposes the application, SDK and admin language packs as maps for lookup from faces pages. Each
 * public getter passes its own request-attribute key, locale-table key and bundle name to one
 * private helper. The helper returns the map already stored under that key in the request map. On
 * first use in a request, it loads the bundle through LanguagePackUtil.getResourceBundle, wraps it
 * and stores it there. Repeated lookups within one request reuse one map, and each new request
 * builds it afresh.
 */
package com.torvevia.multidimensional.client.common.utils.resource;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

public class LanguagePackBean {

  final static private Logger LOG = TraceManager.getLogger(LanguagePackBean.class);
  
  /*
   * Constants
   */
  public final static String BEAN_NAME = "languagePackBean";
  
  /**
   * Request-map attribute names under which each pack's map is cached; they must stay distinct or
   * the packs would replace each other.
   */
  public final static String APPLICATION_LANGUAGE_PACK_KEY_IN_REQUEST = "applicationlanguagepack";

  public final static String SDK_LANGUAGE_PACK_KEY_IN_REQUEST = "sdklanguagepack";

  public final static String ADMIN_LANGUAGE_PACK_KEY_IN_REQUEST = "adminlanguagepack";
  
  public Map<String, Object> getApplicationLanguagePack(){
    
    return getResourceBundleMap(
     APPLICATION_LANGUAGE_PACK_KEY_IN_REQUEST, 
     LanguagePackUtil.APPLICATION_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION, 
     LanguagePackUtil.APPLICATION_LANGUAGE_PACK_NAME
    );
    
  }
  
  public Map<String, Object> getSDKLanguagePack(){
    
    return getResourceBundleMap(
     SDK_LANGUAGE_PACK_KEY_IN_REQUEST, 
     LanguagePackUtil.SDK_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION, 
     LanguagePackUtil.SDK_LANGUAGE_PACK_NAME
    );
  }
  
  public Map<String, Object> getAdminLanguagePack()
  {
    return getResourceBundleMap(
     ADMIN_LANGUAGE_PACK_KEY_IN_REQUEST, 
     LanguagePackUtil.ADMIN_BUNDLE_LOCALE_TABLE_KEY_IN_APPLICATION, 
     LanguagePackUtil.ADMIN_LANGUAGE_PACK_NAME
    );
  }  
  
  /**
   * Returns the bundle map cached in request scope under the given key,
   * creating and caching it on first use.
   */
  private ResourceBundleMap getResourceBundleMap(
    final String requestKey, 
    final String localeTableKey, 
    final String bundleName
    ){

    FacesContext context = FacesContext.getCurrentInstance();
    Map requestScope = context.getExternalContext().getRequestMap();
    ResourceBundleMap bundleMap = (ResourceBundleMap) requestScope.get(requestKey);
    
    if (bundleMap == null)
    {
      ResourceBundle bundle = LanguagePackUtil.getResourceBundle(context, localeTableKey, bundleName);
      // A missing bundle is only logged; it is still wrapped and cached, so no further load is
      // tried during this request.
      if(null == bundle)
        LOG.error("null ResourceBundle for application");
      bundleMap = new ResourceBundleMap(bundle);
      requestScope.put(requestKey, bundleMap);
    }

    return bundleMap;
  
  }
  
}
