/*
 * Static helpers that each read one named context init parameter from the servlet context reached
 * through the given ServletConfig. Each returns the value or throws SamplesConfigurationException
 * when that parameter is absent, so callers need no null checks. The class keeps no state, so the
 * methods can be called in any order.
 */
package FenriZa.Configuration;

import javax.servlet.ServletConfig;

public class Config {
	
	
	/**
	 * The value comes from the application-wide context, not the servlet's own init parameters, so
	 * every servlet sees the same userID.
	 */
	public static String getUserID(ServletConfig config) throws SamplesConfigurationException {
		// Read the userID context init parameter.
		String userID = null;
		userID = config.getServletContext().getInitParameter("userID");
		// Only an absent parameter is rejected; an empty string is returned unchanged.
		if (userID == null)
			throw new SamplesConfigurationException("The 'userID' attribute was not found in the application attribute list.");
		return userID;
	}
	
	public static String getPassword(ServletConfig config) throws SamplesConfigurationException {
		// Read the password context init parameter.
		String password = null;
		password = config.getServletContext().getInitParameter("password");
		if (password == null)
			throw new SamplesConfigurationException("The 'password' attribute was not found in the application attribute list.");
		return password;
	}
	
	
	public static String getDataSourceName(ServletConfig config) throws SamplesConfigurationException
	{
		// Read the data source name context init parameter.
		String dsName = null;
		dsName = config.getServletContext().getInitParameter("dataSourceName");
		if (dsName == null)
			throw new SamplesConfigurationException("The 'dataSourceName' attribute was not found in the application attribute list.");
		return dsName;
	}	
	
	/**
	 * This reads a separate key from getDataSourceName, so each data source name must be
	 * configured on its own.
	 */
	public static String getIDBDataSourceName(ServletConfig config) throws SamplesConfigurationException {
		// Read the idb data source name context init parameter.
		String dsName = null;
		dsName = config.getServletContext().getInitParameter("idbDataSourceName");
		if (dsName == null)
			throw new SamplesConfigurationException("The 'idbDataSourceName' attribute was not found in the application attribute list.");
			
		return dsName;
	}			

	public static String getProviderURL(ServletConfig config) throws SamplesConfigurationException {
		// Read the providerURL context init parameter.
		String providerURL = null;
		providerURL = config.getServletContext().getInitParameter("providerURL");
		// The string is returned without checking that it is a well-formed URL.
		if (providerURL == null)
			throw new SamplesConfigurationException("The 'providerURL' attribute was not found in the application attribute list.");
		return providerURL;
	}	
}
