package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;

import org.apache.log4j.Logger;

/**
 * An Axis SubTotal.
 *	An AxisSubTotal is comprised of 
 *		SubTotalPosition
 *		SubTotalType
 *		SubTotalOperation
 *		
 */

public class AxisSubTotalImpl extends AxisCalculationImpl implements SubTotal {

	private Logger logger = Logger.getLogger(AxisSubTotalImpl.class);

	private SubTotalOperation op;
	private SubTotalType type;
	private SubTotalPosition pos;
	/**
	 * This counter is shared by every instance and is not synchronized, so default names are only
	 * distinct while construction happens on one thread.
	 */
	private static int indexer = 0;
	/**
	 * solveOrderSet tells an explicit 0 apart from the default 0.
	 */
	private int solveOrder = 0; // Defaults to 0
	private boolean solveOrderSet = false;
	
	/**
     * Creates a new calculation for the axis.
     * @param position - SubTotalPosition
     * @param type - SubTotalType
     * @param operation - SubTotalOperation
     */
	static public AxisSubTotalImpl create(SubTotalPosition position, SubTotalType type, SubTotalOperation operation) {
		return new AxisSubTotalImpl(position, type, operation);
	}
	
	/**
     * Creates a new calculation for the axis.
     * @param uniqueName - Unique Name for the SubTotal
     * @param position - SubTotalPosition
     * @param type - SubTotalType
     * @param operation - SubTotalOperation
     */
	static public AxisSubTotalImpl create(String uniqueName, SubTotalPosition position, SubTotalType type, SubTotalOperation operation) {
		return new AxisSubTotalImpl(uniqueName, position, type, operation);
	}
	
	/**
     * Private Constructor
     * @param position - SubTotalPosition
     * @param type - SubTotalType
     * @param operation - SubTotalOperation
     */
	private AxisSubTotalImpl(SubTotalPosition position, SubTotalType type, SubTotalOperation operation) {
		// The default name is built from the shared counter, for example "SubTotal 0" and then
		// "SubTotal 1", and the counter moves on with each construction.
		super("SubTotal " + indexer++);
		this.op = operation;
		this.type = type;
		this.pos = position;
	}
	
	/**
     * Private Constructor
     * @param uniqueName - Unique Name for the SubTotal
     * @param position - SubTotalPosition
     * @param type - SubTotalType
     * @param operation - SubTotalOperation
     */
	private AxisSubTotalImpl(String uniqueName, SubTotalPosition position, SubTotalType type, SubTotalOperation operation) {
		// The counter moves on here as well, even though an explicit unique name is supplied.
		super(uniqueName, "SubTotal " + indexer++);
		this.op = operation;
		this.type = type;
		this.pos = position;
	}

	public SubTotalOperation getOperation() {
		return this.op;
	}

	@Override
	public SubTotalPosition getPosition() {
		return this.pos;
	}

	@Override
	public SubTotalType getType() {
		return this.type;
	}

	public void setOperation(SubTotalOperation operation) {
		// Enum values are compared by reference, so setting the current value again does nothing
		// and logs nothing.
		if(this.op != operation) {
			logger.debug("Changing SubTotal [" + this.getUniqueName() + "] operation to " + operation.toString());
			this.op = operation;
		}
	}

	public void setPosition(SubTotalPosition position) {
		if(this.pos != position) {
			logger.debug("Changing SubTotal [" + this.getUniqueName() + "] position to " + position.toString());
			this.pos = position;
		}
	}

	public void setType(SubTotalType type) {
		if(this.type != type) {
			logger.debug("Changing SubTotal [" + this.getUniqueName() + "] type to " + type.toString());
			this.type = type;
		}
	}

	public int getSolveOrder() {
		return this.solveOrder;
	}

	public void setSolveOrder(int neweSolveOrder) {
		logger.debug("Changing SubTotal [" + this.getUniqueName() + "] solve order to " + neweSolveOrder);
		this.solveOrder = neweSolveOrder;
		// Once this flag is set it is never cleared, even if the order is later set back to 0.
		solveOrderSet = true;
	}
	
	public boolean isSolveOrderSet() {
		return solveOrderSet;
	}
}
