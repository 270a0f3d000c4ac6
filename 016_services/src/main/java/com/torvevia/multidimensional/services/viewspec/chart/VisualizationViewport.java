package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Defines a viewport for a visualization.<br><br>
 *
 * Throws {@code IllegalArgumentException} if start is greater than end.<br>
 * The size is 0 when either bound is -512.
 */
public class VisualizationViewport implements Loggable 
{
	/**
	 * Viewport start.
	 */
	private int start;
	/**
	 * Viewport end.
	 */
	private int end;
	/**
	 * Parametrized constructor
	 * @param start Start of Visualization Viewport
	 * @param end End of Visualization Viewport
	 */
	public VisualizationViewport (int start, int end) {
		super();
		
		// The order is checked only here; setStart and setEnd accept any value, so a later call
		// can leave start greater than end.
		if(start > end)
		{
			throw new IllegalArgumentException(TransportMessages.getMessage("visualization.viewport.range.error",start,end));
		}
		
		this.start = start;
		this.end = end;
	}

	/**
	 * Returns viewport start.
	 * @return
	 */
	public int getStart() {
		return start;
	}
	/**
	 * Sets viewport start.
	 * @param start
	 */
	public void setStart(int start) {
		this.start = start;
	}
	
	/**
	 * Returns viewport end.
	 * @return
	 */
	public int getEnd() {
		return end;
	}
	/**
	 * Sets viewport end.
	 * @param end
	 */
	public void setEnd(int end) {
		this.end = end;
	}
	
	/**
	 * Returns viewport size. Returns 0 if either bound is -512.
	 * @return
	 */
	public int getSize()
	{
		// -512 on either bound leaves the size undefined
		int vpSize = 0;
		// Example: start 10, end 19 gives a size of 10 because both bounds are inclusive. A very
		// wide range can overflow int.
		if(start != -512 && end != -512)
			vpSize = end - start + 1;
		return vpSize;
	}
	
	@Override
	public String toString(int indent) {
		// Nested output is indented by the given indent count.
		ToStringHelper h = new ToStringHelper(VisualizationViewport.class, indent);
		h.addAttribute("start", start);
		h.addAttribute("end", end);
		return h.getResult();
	}
}
