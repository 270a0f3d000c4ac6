/*
 * Opens a connection to a BPC 10 server through the SSAS connection path, with a BPC-specific HTTP
 * transport for listing data sources. It also records whether the server version allows sub cubes
 * with calculated measures or dimensions. Instances are made only through getInstance. The flag
 * starts false and changes only when setIsSubCubeSupported is given a version string, so
 * isSubCubeSupported means something only after that call.
 */
package com.torvevia.multidimensional.data.bpc.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.bpc.transport.http.apache.Bpc100CustomHttpClientTransport;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDataSourceSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders.XmlaDataSourceSpecificationLoader;

import java.util.ArrayList;
import java.util.List;

public class Bpc100Connection
		extends SsasConnection
{

	/** indicate if the BPC sub cube support calculated measures or dimensions 
	 */
	private boolean subCubeIsSupported = false;
	
	protected Bpc100Connection(OdaConnectionSpecification spec)
			throws ConnectionException
	{
		super(spec);
	}

	public static XmlaConnection getInstance(OdaConnectionSpecification spec) throws ConnectionException
	{
		return new Bpc100Connection(spec);
	}
	
	protected List<XmlaDataSource> getDataSources() throws ConfigurationException, AuthenticationException, ConnectionException
	{
		// The loader uses the BPC custom transport bound to this connection and SOAP info for no
		// session, so discovery runs outside any XMLA session.
		XmlaDataSourceSpecificationLoader loader = XmlaDataSourceSpecificationLoader.getInstance(Bpc100CustomHttpClientTransport.getInstance(this), getConnectionSpecification(), createCustomSoapInfo(XmlaConnection.XmlaSessionOperation.SESSION_NONE));
		List<XmlaDataSourceSpecification> dataSourceSpecs = loader.getDataSources();
		// Each loaded spec becomes exactly one data source, kept in the loader's order.
		List<XmlaDataSource> dataSources = new ArrayList<XmlaDataSource>(dataSourceSpecs.size());
		for (XmlaDataSourceSpecification dataSourceSpec : dataSourceSpecs)
		{
			dataSources.add(XmlaDataSource.getInstance(dataSourceSpec));
		}
		return dataSources;
	}
	
	public void setIsSubCubeSupported(String bpcVersion)
	{
		if(bpcVersion != null){
			String [] bpcVersionFields = bpcVersion.toString().split("\\.");
			// Only a four-part dotted version is judged; null or any other shape falls through to
			// false, so "10.0.10" with three parts gives false.
			if(bpcVersionFields.length == 4)
			{
				// the minimum BPC Version to support calculated cmeasures and dimensions is 10.0.10.x
				final int [] BPC_BASE_VERSION_FIELDS = new int []{10,0,10}; 
				for(int i=0;i<BPC_BASE_VERSION_FIELDS.length;i++)
				{
					// A non-numeric field makes parseInt throw NumberFormatException, which leaves
					// the flag as it was.
					int currentVersionField = Integer.parseInt(bpcVersionFields[i]);
					if(BPC_BASE_VERSION_FIELDS[i] != Integer.parseInt(bpcVersionFields[i]))
					{
						subCubeIsSupported = BPC_BASE_VERSION_FIELDS[i] < currentVersionField;
						return ;
					}
				}
				subCubeIsSupported = true;
				return;
			}
				
		}
			
		subCubeIsSupported = false;
	}

	public boolean isSubCubeSupported()
	{
		return subCubeIsSupported;
	}
}
