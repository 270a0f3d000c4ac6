/*
 * Shared base for the Extended Analytics drivers, built on the SSAS driver. Subclasses supply only
 * a version string and their accepted authentication types, and the constructor turns the version
 * into the driver name and caption. All subclasses share one query plan factory built on the SSAS
 * 2005 planner. Password logins become a credentials security token sent as XMLA custom data.
 */
package com.torvevia.multidimensional.data.ea.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriver;
import com.torvevia.multidimensional.data.ssas.admin.SsasDriverCapabilities;
import com.torvevia.multidimensional.data.ssas.query.planning.SsasQueryPlanFactory;
import com.torvevia.multidimensional.data.ssas.query.planning.ssas2005.Ssas2005QueryPlanFactory;
import com.torvevia.multidimensional.data.xmla.admin.XmlaCustomData;
import com.torvevia.multidimensional.data.xmla.admin.security.FpmCredentialsSecurityToken;

public abstract class ExtendedAnalyticsDriver extends SsasDriver {
  //--- Constants ---

  public static final String NAME_PREFIX = "EA.";
  public static final String CAPTION_PREFIX = "SAP BusinessObjects Extended Analytics ";

  /**
   * Created once when the class loads and returned by getQueryPlanFactory for every driver
   * instance.
   */
  private static final QueryPlanFactory QUERY_PLAN_FACTORY =
      SsasQueryPlanFactory.getInstance(Ssas2005QueryPlanFactory.getInstance());

  //--- Constructor ---

  protected ExtendedAnalyticsDriver(String version, AuthenticationType[] authenticationTypes) {
    // For version "7.5", the name becomes "EA.7.5" and the caption is CAPTION_PREFIX followed by
    // "7.5".
    super(NAME_PREFIX + version, CAPTION_PREFIX + version, authenticationTypes);
  }

  //--- Driver capabilities ---

  @Override
  public QueryPlanFactory getQueryPlanFactory() {
    return QUERY_PLAN_FACTORY;
  }

  @Override
  public XmlaCustomData createCustomData(final OdaConnectionSpecification cxnSpec) {
    OdaAuthenticationSpecification authentication = cxnSpec.getAuthenticationSpecification();
    if ((authentication != null) && (authentication.getAuthenticationType() == AuthenticationType.PASSWORD)) {
      return FpmCredentialsSecurityToken.getInstance(authentication.getUsernamePasswordInfo());
    } else {
      // This branch covers a missing authentication spec and every non-password type.
      // ExtendedAnalytics100Driver handles enterprise logins before it falls back here.
      return null;
    }
  }

  @Override
  public boolean supports(final DriverCapabilities capability) {
    // Web server credentials are always refused, and every other capability is answered by
    // SsasDriverCapabilities.
    if (capability == DriverCapabilities.WEB_SERVER_CREDENTIALS) {
      return false;
    } else {
      return SsasDriverCapabilities.supports(capability);
    }
  }

  @Override
  protected boolean isSupportSession() {
    return true;
  }
}
