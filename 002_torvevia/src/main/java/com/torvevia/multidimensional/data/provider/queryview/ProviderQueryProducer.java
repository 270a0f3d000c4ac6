/*
 * Interface with no behaviour of its own: implementers supply a cube view, query Properties
 * generated from a given cube view, a provider query view state, the axis object for an Axis
 * constant, and a cube refresh Date.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderQueryViewState;
import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;

import java.util.Date;
import java.util.Properties;

public interface ProviderQueryProducer
{

  CubeView createSynchronizedCubeView();
  
  Properties generateQueryProperties(CubeView cv);
  
  ProviderQueryViewState createProviderQueryViewState();
  
  IProviderQvAxis getAxis(Axis axis);
  
  Date getCubeRefreshDate();
  
}
