package com.torvevia.multidimensional.sdk.framework.query.cellformatting;

/**
 * A utility class for cell formatting enums
 */
public final class EnumsForCellFormat {

	private EnumsForCellFormat() {
		
	}

	/** 
	 * Data for the definition of negative formatting in the Cell Formatting dialog.
	 */
	public static enum NegativeFormatType {
		/** Negative number format: default */
		DEFAULT(0, false), 
		/** Negative number format: red font */
		RED(1, true), 
		/** Negative number format: brackets */
		BRACKET(2, false), 
		/** Negative number format: sign and red font */
		SIGN_RED(3, true);
		
		private int id;
		private boolean fontColorRed;
		
		private NegativeFormatType(int id, boolean fontColorRed) {
			this.id = id;
			this.fontColorRed = fontColorRed;
		}
		
		/**
		 * @return id
		 */
		public int getId() {
			return id;
		}
		
		/**
		 * @return true if the font must be colored in red, false otherwise
		 */
		public boolean isFontColorRed() {
			return fontColorRed;
		}
		
		/**
		 * @param id
		 * @return {@link NegativeFormatType} instance from the given id
		 */
		public static NegativeFormatType getEnum(int id) {
			// Unknown ids fall back to DEFAULT instead of null, so a stored id outside 0 to 3 is
			// silently shown with the default negative format.
			switch (id) {
				case 0 : return DEFAULT;
				case 1 : return RED;
				case 2 : return BRACKET;
				case 3 : return SIGN_RED;
				default : return DEFAULT;
			}
		}
	}
	
	/** 
	 * Data for the definition of scaling data in the Cell Formatting dialog. 
	 */
	public static enum ScaleNumberType {
		/** Scale : none */
		NONE(0, 1, ""), 
		/** Scale : Billion */
		BILLION(1, 1E-9, "G"), 
		/** Scale : Million */
		MILLION(2, 0.000001, "M"), 
		/** Scale : Thousand */
		THOUSAND(3, 0.001, "k"), 
		/** Scale : Thousandth, displayed as milli */
		THOUSANDTH(4, 1000, "m"), 
		/** Scale : Millionth, displayed as micro */
		MILLIONTH(5, 1E6, "\u00B5");
		
		private int id;
		private double factor;
		private String symbol;
		
		private ScaleNumberType(int id, double factor, String symbol) {
			this.id = id;
			this.factor = factor;
			this.symbol = symbol;
		}
		
		/**
		 * @return the id 
		 */
		public int getId() {
			return id;
		}
		
		/**
		 * @return the factor associated
		 */
		public double getFactor() {
			return factor;
		}
		
		/**
		 * @return the symbol associated
		 */
		public String getSymbol() {
			return symbol;
		}
		
		/**
		 * @param id
		 * @return {@link ScaleNumberType} instance from the given id
		 */
		public static ScaleNumberType getEnum(int id) {
			// Unknown ids fall back to NONE, whose factor of 1 leaves values unscaled.
			switch (id) {
				case 0 : return NONE;
				case 1 : return BILLION;
				case 2 : return MILLION;
				case 3 : return THOUSAND;
				case 4 : return THOUSANDTH;
				case 5 : return MILLIONTH;
				default : return NONE;
			}
		}
	}
	
	/** 
	 * Category selected in the Cell Formatting dialog.
	 * This must not be confused with the categories of the format string dialog. 
	 */
	public static enum CategoryType {
		/** Default category number formatting */
		DEFAULT(0, "cellFormattingDialog_category_default"),
		/** Category Number number formatting */
		NUMBER(1, "cellFormattingDialog_category_number"),
		/** Category Percentage number formatting */
		PERCENTAGE(2, "cellFormattingDialog_category_percentage"),
		/** Category Scientific number formatting */
		SCIENTIFIC(3, "cellFormattingDialog_category_scientific");
		
		private int id;
		private final String resourceKey;
		
		private CategoryType(int id, String resourceKey) {
			this.id = id;
			this.resourceKey = resourceKey;
		}
		
		/**
		 * @return the id 
		 */
		public int getId() {
			return id;
		}
		
		/**
		 * @return the resource key
		 */
		public String getResourceKey() {
			return resourceKey;
		}
		
		/**
		 * @param id
		 * @return {@link CategoryType} instance from the given id
		 */
		public static CategoryType getEnum(int id) {
			// Unknown ids fall back to DEFAULT rather than null.
			switch (id) {
				case 0 : return DEFAULT;
				case 1 : return NUMBER;
				case 2 : return PERCENTAGE;
				case 3 : return SCIENTIFIC;
				default : return DEFAULT;
			}
		}
	}
}
