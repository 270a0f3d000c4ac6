/*
 * Describes the Essbase 11 driver to the data layer. A single lazily built instance registers
 * itself with DriverManager and hands out connection specifications, the Essbase query plan
 * factory, execution service and MDX printer, and the axis-extent helpers. Capability and
 * authentication queries are answered from fixed rules. Query chunking defaults to on, with an
 * axis chunk size of 64.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.QueryExecutionService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentCountService;
import com.torvevia.multidimensional.data.core.query.axisextents.AxesExtentService;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.AxisExtentAlternativeHierarchySelector;
import com.torvevia.multidimensional.data.core.query.axisextents.membersets.AxisExtentHierarchySelector;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentMultipleQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.AxisExtentQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.planning.QueryPlanFactory;
import com.torvevia.multidimensional.data.query.essbase.EssbaseQueryExecutionService;
import com.torvevia.multidimensional.data.query.essbase.planning.EssbaseQueryPlanFactory;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.printers.EssbaseMdxPrinter;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class EssbaseDriverImpl implements OdaDriver {



  private static final String NAME = "ESSBASE11.X";
  
  private static final String CAPTION = "Oracle Essbase 11";
 
  private static final boolean QUERY_CHUNKING_ENABLED_DEFAULT = true;
  private static final int DEFAULT_AXIS_CHUNK_SIZE = 64;
    
  /**
   * Holds only PASSWORD, so supports(KERBEROS) returns false for this driver.
   */
  private static final Set<AuthenticationType> supportedAuthenticationTypes = new HashSet<AuthenticationType>(1);
  static {
      supportedAuthenticationTypes.add(AuthenticationType.PASSWORD);
  }  
  
  /**
   * The holder class is initialised on the first call, which builds the single instance lazily;
   * the JVM's class-initialisation guarantees make this thread-safe.
   */
  public static EssbaseDriverImpl getInstance()
  {
      return EssbaseDriverImplHolder.instance;
  }
  
  private static class EssbaseDriverImplHolder {

      private static final EssbaseDriverImpl instance = new EssbaseDriverImpl();
  }

  /**
   * Non public constructor
   */
  private EssbaseDriverImpl() {
      // Registration happens during construction, so the first getInstance call is what adds the
      // driver to DriverManager.
      DriverManager.addDriver(this);
  }

  public OdaConnectionSpecification createConnectionSpecification() throws ConfigurationException {
    return EssbaseConnectionSpecificationImpl.getInstance(this);
  }


  /**
   * @deprecated
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public OdaConnectionSpecification createConnectionSpecification(Locale locale) throws ConfigurationException {
      // The locale argument is ignored; the result is the same as the no-argument overload.
      return createConnectionSpecification();
  }



  public String getCaption() {
    return CAPTION;
  }

  public String getName() {
    return NAME;
  }

  public QueryPlanFactory getQueryPlanFactory() {
    return EssbaseQueryPlanFactory.getInstance();
  }

  public boolean getQueryChunkingEnabledDefault() {
      return QUERY_CHUNKING_ENABLED_DEFAULT;
  }

    public int getDefaultAxisChunkSize() {
        return DEFAULT_AXIS_CHUNK_SIZE;
    }

 
  public QueryExecutionService getQueryExecutionService(OdaConnection connection, String catalogName) {
   
    // The connection must be an EssbaseConnectionImpl, such as one returned by
    // createOdaConnection; any other type causes a ClassCastException.
    return EssbaseQueryExecutionService.getInstance((EssbaseConnectionImpl)connection);
  }
  
  public AxisExtentQueryGenerator getAxisExtentQueryGenerator() {
      return AxisExtentMultipleQueryGenerator.getInstance();
  }
  
  public boolean supports(AuthenticationType authentication) {
      

      return supportedAuthenticationTypes.contains(authentication);
  }

  @Override
  public MDXPrinter getMdxPrinter() {
      return EssbaseMdxPrinter.getInstance();
  }

  public boolean supports( final DriverCapabilities function ) {
   
    // The listed unsupported capabilities and any constant not named in the switch leave this
    // false; a null argument throws NullPointerException at the switch.
    boolean supported = false;
    switch(function)
    {
        case PARENTS_FOLLOW_CHILDREN:                     
        case MDX:                                         
        case AGGREGATE_FUNCTION:                          
        case EXPLICIT_CALCULATION_POSITIONING:
            
            supported = true;
            break;
            
        case MULTIPLE_HIERARCHY_QUERIES:
        case MULTIPLE_HIERARCHIES:
        case SCROLLABLE_ROWSETS:
        case MEASURE_GROUPS:
        case SUB_CUBE:
        case VISUALTOTALS_FUNCTION:
            
            break;
    }
    return supported;
  }

    public AxisExtentHierarchySelector getAxisExtentHierarchySelector() {
        // Supplies the alternative-hierarchy selector for axis-extent member sets.
        return AxisExtentAlternativeHierarchySelector.getInstance();
    }

    public AxesExtentService getAxisExtentService(OdaCubeView cubeView, QueryExecutionService executionService) {
        // Both overloads build the same count-based service from the multiple-query generator and
        // the given execution service, whatever cube view or member set is passed.
        return AxesExtentCountService.getInstance(getAxisExtentQueryGenerator(), executionService);
    }

    public AxesExtentService getAxisExtentService(OdaMemberSet memberSet, QueryExecutionService executionService) {
        return AxesExtentCountService.getInstance(getAxisExtentQueryGenerator(), executionService);
    }

}
