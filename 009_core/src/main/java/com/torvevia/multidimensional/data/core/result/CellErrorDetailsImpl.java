/*
 * Holds the code, description, source and help-file text of one cell error, and is built only
 * through getInstance, which calls the private constructor. The constructor replaces any null
 * string with an empty string, so the three string getters never return null and the object does
 * not change after construction.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.result.CellErrorDetails;

/**
 * Ability to hold the details of cell errors.<br>
 * <br>
 * <b>Lifecycle: </b>scoped to an individual cell<br>
 * <b>Thread safety: </b>immutable & stateless
 * 
 */
public class CellErrorDetailsImpl implements CellErrorDetails
{

	private final long errorCode;
	private final String description;
	private final String source;
	private final String helpFile;

	public static CellErrorDetails getInstance(final long errorCode,
	                                           final String description,
	                                           final String source,
	                                           final String helpFile)
	{
		return new CellErrorDetailsImpl(errorCode, description, source,
		                                helpFile);
	}

	//###############################################################################

	private CellErrorDetailsImpl(final long errorCode,
	                             final String description,
	                             final String source,
	                             final String helpFile)
	{
		this.errorCode = errorCode;
		// Mapping null to "" here lets callers use every string getter without null checks.
		this.description =
			null == description ? "" : description; //$NON-NLS-1$
		this.source = null == source ? "" : source; //$NON-NLS-1$
		this.helpFile = null == helpFile ? "" : helpFile; //$NON-NLS-1$
	}

	//###############################################################################

	public long getCode() 
	{
		return errorCode;

	}

	public String getDescription() 
	{
		return description;
	}

	public String getSource()
	{
		return source;
	}

	public String getHelpFile()
	{
		return helpFile;
	}

	@Override
	public String toString()
	{
		// Only the description is returned, so an error built with a null description prints as an
		// empty string.
		return description;
	}
}
