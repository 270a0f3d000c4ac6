package com.torvevia.multidimensional.services;

/**
 * POJO to hold information for all details of one exception interval.
 */

@Deprecated
public class ExceptionInterval implements Loggable
{
	/**
	 * Lowest finite double, not Double.MIN_VALUE, which is the smallest positive value; the pair
	 * spans the whole finite range for an open-ended interval.
	 */
	public static final double EXCEPTION_INTERVAL_MIN = -Double.MAX_VALUE; 
	public static final double EXCEPTION_INTERVAL_MAX = Double.MAX_VALUE; 

	private double start;
	private double end;
	private int banding;

	/**
	 * No check that start is at most end; callers must keep the order themselves.
	 */
	public ExceptionInterval(double start, double end, int banding)
	{
		this.start = start;
		this.end = end;
		this.banding = banding;
	}

	/**
	 * @param start the start to set
	 */
	public void setStart(double start)
	{
		this.start = start;
	}

	/**
	 * @return the start
	 */
	public double getStart()
	{
		return start;
	}

	/**
	 * @param end the end to set
	 */
	public void setEnd(double end)
	{
		this.end = end;
	}

	/**
	 * @return the end
	 */
	public double getEnd()
	{
		return end;
	}

	/**
	 * @param banding the banding to set
	 */
	public void setBanding(int banding)
	{
		this.banding = banding;
	}

	/**
	 * @return the banding
	 */
	public int getBanding()
	{
		return banding;
	}

	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(ExceptionInterval.class, indent);
		helper.addAttribute("start", this.start);
		helper.addAttribute("end", this.end);
		helper.addAttribute("banding", this.banding);
		return helper.getResult();
	}
}
