/*
 * Creates characteristic members at two layers. createMember wraps a metadata Member as a
 * selector-level ProviderCharacteristicMember. createQvMember turns such a selector member into a
 * query-view member. For the query view, user-calculation members are first looked up as formulas
 * through the characteristic's formula manager. If no formula is found, a regular
 * ProviderQvCharacteristicMember is built.
 */
package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvCharacteristicMember;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.FormulaManagerAccess;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.torvevia.multidimensional.data.provider.selector.ProviderCharacteristicMember;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import org.apache.log4j.Logger;

public class ProviderCharacteristicMemberFactory extends ProviderMemberFactory 
{
  final static private Logger logger = Logger.getLogger(ProviderCharacteristicMemberFactory.class);
  
  public static ProviderCharacteristicMemberFactory getInstance(IServiceBase service)
  {
    return new ProviderCharacteristicMemberFactory(service);
  }
  
  private ProviderCharacteristicMemberFactory(IServiceBase service)
  {
    super(service);
  }


  
  @Override
  public IProviderInfoObjectMember createMember(IProviderHierarchy hierarchy, IProviderCharacteristic characteristic, Member member)
  {
    IProviderInfoObjectMember infoObjectMember = null;
    // A null metadata member gives a null result instead of a wrapper, so callers must handle
    // null.
    if (member != null)
    {      
      // The factory passes itself in, so the new member can reach this factory later.
      infoObjectMember = new ProviderCharacteristicMember(getService(), hierarchy, characteristic, member, this);
    }
    return infoObjectMember;
  }

  @Override
  public IProviderInfoObjectMember createQvMember(IProviderQvHierarchy qvHierarchy, IProviderQvCharacteristic characteristic, IProviderInfoObjectMember selectorMember, UniqueNameMap formulaUniqueNameMap)
  {
    // This check guards the cast further down. A selector member that is not an
    // IProviderCharacteristicMember is logged and yields null, and neither a formula nor a regular
    // member is built.
    if (selectorMember instanceof IProviderCharacteristicMember == false)
    {
      logger.error("Cannot create a ProviderQvCharacteristicMember for a member that does not implement IProviderCharacteristicMember");
      return null;
    }
  	
    // create QV Formula Member
    IProviderInfoObjectMember qvMember = createQvFormulaMember(characteristic, selectorMember, formulaUniqueNameMap);
  	  	
    // not a formula, create a regular member
    if (qvMember == null)
    {      
      // Reached when the member is not an OdaMemberAccess, is not a user calculation, or the
      // formula lookup returned null.
      qvMember = ProviderQvCharacteristicMember.getInstance(getService(), qvHierarchy, characteristic, (IProviderCharacteristicMember) selectorMember);
    }
    
    return qvMember;
  }
  
  private IProviderInfoObjectMember createQvFormulaMember(IProviderQvCharacteristic characteristic, IProviderInfoObjectMember selectorMember, UniqueNameMap formulaUniqueNameMap)
  {
    IProviderInfoObjectMember formulaMember = null;
    
    // Only selector members that expose their underlying metadata member can be identified as
    // formulas; any other member makes this method return null.
    if (selectorMember instanceof OdaMemberAccess)
    {
      OdaMemberAccess odaMemberAccess = (OdaMemberAccess) selectorMember;
      Member odaMember = odaMemberAccess.getOdaMember();
      // Only USER_CALCULATION members are treated as formulas; every other member type falls
      // through to a null result.
      if (odaMember.getType() == MemberType.USER_CALCULATION)
      {
        // Requires the query-view characteristic to also implement FormulaManagerAccess, because
        // it is cast without a check.
        CharacteristicFormulaManager formulaManager = ((FormulaManagerAccess) characteristic).getFormulaManager();
      	    	
        // The lookup uses the BICS unique name that the map gives for the selector member's name,
        // not the raw name. A null result here makes createQvMember build a regular member
        // instead.
        formulaMember = formulaManager.getFormula(formulaUniqueNameMap.getBicsUniqueName(selectorMember.getName()));
      }
    }
    return formulaMember;
  }
}
