/*
 * Extends the base sort with a tuple expression that serves as its data context, built under
 * either a newly generated unique name or one the caller supplies.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;

public class DataSortImpl extends SortImpl implements OdaDataSort {

	/**
	 * Stays null until setDataContext is called; the getter returns it as stored.
	 */
	private OdaTupleExpression dataContext;
	
	private DataSortImpl(String uniqueName) {
		super(uniqueName);
	}

	public static DataSortImpl getInstance() {
		return new DataSortImpl(UniqueNameGenerator.getInstance().generateUniqueName());
	}

	/**
	 * Uses the caller's name as given.
	 */
	public static DataSortImpl getInstance(String uniqueName) {
		return new DataSortImpl(uniqueName);
	}
	
	@Override
	public OdaTupleExpression getDataContext() {
		return dataContext;
	}

	@Override
	public void setDataContext(OdaTupleExpression dataContext) {
		this.dataContext = dataContext;
	}

}
