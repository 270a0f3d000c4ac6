package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.listeners.CalculationListener;
import com.torvevia.multidimensional.data.core.listeners.Listener;
import com.torvevia.multidimensional.data.core.listeners.Listeners;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.CalculationType;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * This class is a basic implementation of a calculation object.
 * Calculation objects are associated with a hierarchy and specify
 * an expression to be used as part of a query.
 * 
 * @see OdaCalculation
 */
public class CalculationImpl implements OdaCalculation
{

   /** Logger instance used by the Calculation code */
   private Logger logger =
      Logger.getLogger(CalculationImpl.class);

   // Messages object used for NLS support.
   private final static OdaCoreMessages    messages    =
                                                     OdaCoreMessages.getInstance();
   
   /**
    * The unique name of the Calculation object.  This uniquely identifies the 
    * object and is assigned when it is created directly.
    * 
    * @see OdaCalculation
    */
   private final String                    uniqueName;

   /**
    * The end user readable caption of the calculation.
    */   
   private String               caption;
   
   /**
    * A string describing the function of the calculation.
    */   
   private String               description =     "";  

   /**
    * A calculation format indicating how to format the calculated value.
    * 
    * @see CalculationFormat 
    */
   private CalculationFormat    format      =     CalculationFormat.DEFAULT;  

   /** 
    * The unique name of the calculation's parent.
    * Empty for top-level calculations. 
    */
   private String               parent;
   
   /** String giving the unique name of the previous member for the calculation */
   private String previousMember;
   
   /** The expression used for calculating the calculation's values. */   
   private OdaScalarExpression  expression; 
   
   /** 
    * Static counter for creating default calculation captions.
    */
   static private long   counter = 0;
   
   /**
    * Structure used to handle calculation listeners and change 
    * notification.
    */
   private Listeners            listeners   = new Listeners();

   /**
    * The solve order of the Calculation object.
    */
   private int solveOrder = 0;
   
   /** 
    * The hierarchy to which the Calculation is attached.
    *
    * @see OdaHierarchy
    */
   private OdaHierarchy    hierarchy;

   /**
    * The depth of the calculation, based on the position of any specified previous
    * member or parent.
    */
   private int             depth;      

   /**
    * Indicates whether the calculation is selected.
    */
   private boolean selected;
   
   /** 
    * Indicates the type of calculation.
    */
   private CalculationType type;
   
   
   /**
    * The constructor for a Calculation.
    * 
    * @param expression The expression for the calculation
    * 
    * @param hierarchy The parent hierarchy for the calculation being
    * added
    * 
    * @param uniqueName The unique name for the calculation
    *
    * @param parentUniqueName The unique name of the parent member,
    * empty if none
    * 
    * @param previousMemberUniqueName The unique name of the previous member,
    * empty if none
    */
   public CalculationImpl(OdaScalarExpression expression,
                          OdaHierarchy hierarchy,
                          String uniqueName,
                          String parentUniqueName,
                          String previousMemberUniqueName) 
   {
      this.uniqueName = uniqueName;
      // The counter is static and shared by every calculation, so default captions run 1, 2, 3
      // across all hierarchies in the process; the first calculation created gets "Calculation 1".
      // The increment is not synchronized.
      this.caption = "Calculation " + (++counter);
      this.hierarchy = hierarchy;
      this.parent = parentUniqueName;
      this.previousMember = previousMemberUniqueName;
      
      this.expression = expression;
      
      // The previous member wins over the parent: a calculation placed after a sibling takes that
      // sibling's depth, while one placed under a parent goes one level deeper. For example, a
      // parent at depth 2 gives depth 3. Both names must be non-null, and a non-empty name must
      // resolve through getMember on this hierarchy.
      if ( previousMemberUniqueName.length() > 0 ) 
      {
         this.depth = hierarchy.getMember(previousMemberUniqueName).getDepth();   
      }
      else if ( parentUniqueName.length() > 0 )
            this.depth = hierarchy.getMember(parentUniqueName).getDepth() + 1;
      else
      {
         // Top-level calculation with neither a previous member nor a parent.
         this.depth = 0;
      }
      
      // New calculations start selected and regular; callers change these with deSelect and
      // setType.
      this.selected  = true;
      this.type = CalculationType.REGULAR_CALC;
      
      // log the creation of the calculation
      logger.debug("Hierarchy [" + hierarchy.getUniqueName() + "]: Created calculation ["
            + uniqueName + "] with caption [" + caption + "] and expression ["
            + expression.toString() + "]");
   }

   /**
    * Retrieves the unique name of the calculation.
    * 
    * @return The unique name
    */
   public String getUniqueName()
   {
      return uniqueName;
   }

   /**
    * Retrieves the hierarchy for the calculation
    * 
    * @return The hierarchy
    */
   public OdaHierarchy    getHierarchy()
   {
      return hierarchy;
   }
   
   /**
    * Returns the display format for the results values.
    */
   public CalculationFormat    getCalculationFormat()
   {
      return format;
   }
   
   /**
    * Retrieves the caption (UI label) for the calculation.
    * 
    * @return The caption.
    */
   public String               getCaption()
   {
      return caption;
   }
   
   /**
    * Retrieves a description string for the calculation.
    * 
    * @return The description
    */
   public String               getDescription()
   {
      return description;
   }

   /**
    * Provides the root of the MDX expression used to calculate the values
    * of the calculation.
    */
   public OdaScalarExpression  getExpression()
   {
      return expression;
   }

   /**
    * Returns the unique name of the parent of this calculation, empty if this
    * is a top-level calculation.
    * 
    * @return Unique name of parent
    */
   public String    getParentUniqueName()
   {
      return parent;
   }
   
   /**
    * Sets the display format for the result values.
    * @param calculationFormat A calculation format
    */
   public void setCalculationFormat( CalculationFormat calculationFormat )
   {
      logger.debug("Setting format for calculation " + uniqueName + " to " + calculationFormat);

      this.format = calculationFormat;
   }

   /**
    * Sets the caption for the calculation
    * @param newCaption Text to be used as caption
    */
   public void setCaption( String newCaption )
   {
      logger.debug("Setting caption for calculation " + uniqueName + " to " + newCaption);
      
      this.caption = newCaption;
   }

   /**
    * Sets the description for the calculation
    * @param newDescription Text to be used as description
    */
   public void setDescription( String newDescription )
   {
      logger.debug("Setting description for calculation " + uniqueName
            + " to " + newDescription);
      
      this.description = newDescription;
   }

   /**
    * Sets the expression for the calculation. The previous expression is
    * restored if notifying the listeners fails.
    * @param newExpression A scalar expression object which defines the value calculation.
    * @throws CalculationDependencyException 
    */
   public void setExpression( OdaScalarExpression newExpression ) throws CalculationDependencyException
   {
      // The new expression is installed before listeners run, because they read it back through
      // getExpression to rebuild dependencies.
      OdaScalarExpression originalExpr = this.expression;
      this.expression = newExpression;
      try {
         // If any listener rejects the change, the old expression is restored so the calculation
         // never keeps an expression its dependencies were not built for.
         expressionChanged();
      } catch (CalculationDependencyException ex) {
         
         // Dependency errors are rethrown unchanged after the rollback, so callers can still catch
         // the checked type.
         this.expression = originalExpr;
         throw ex;
      } catch (RuntimeException ex) {
         
         // Other runtime failures are wrapped with the calculation name and the rejected
         // expression, after the rollback.
         this.expression = originalExpr;
         throw new RuntimeException(
               messages.getStringWithErrorCode("CalculationImpl.setExpression.error",
                                                new Object[] {this.uniqueName,
                                              newExpression.toString()}), ex);
      }
   }

   /**
    * Sets the parent unique name for the calculation -- thereby moving this
    * calculation from one parent to another, or to top-level.
    * @param parentUniqueName Unique name of new parent, empty for top-level.
    */
   public void setParentUniqueName( String parentUniqueName )
   {
      // Unlike the constructor, this ignores any previous member when recomputing depth, and it
      // leaves previousMember unchanged.
      this.parent = parentUniqueName;
      
      // A non-empty name must resolve to a member of this hierarchy; an empty name moves the
      // calculation to top-level at depth 0.
      if ( parentUniqueName.length() > 0 )
         this.depth = hierarchy.getMember(parentUniqueName).getDepth() + 1;
      else
      {
         this.depth = 0;         
      }
   }


   /**
    * Adds a CalculationListener to this calculation object.  The listener
    * can be used to retrieve notification of changes to this calculation's
    * expression.
    * 
    * @param listener A CalculationListener implementation
    * @return true if listener added successfully, false if not.
    */
   public boolean addListener( CalculationListener listener )
   {
      return listeners.addListener( listener );
   }
   
   /**
    * Removes a CalculationListener from this calculation object.  This stops 
    * the listener from being notified about changes to the calculation's 
    * expression.
    * 
    * @param listener A CalculationListener implementation
    * @return true if listener removed successfully, false if not.
    */
   public boolean removeListener( CalculationListener listener )
   {
      return listeners.removeListener( listener );
   }

   /**
    * Notifies the listeners for this calculation object that the calculation's
    * expression has changed.  
    * 
    */
   public void expressionChanged() throws CalculationDependencyException
   {
      // Listeners are called in iteration order, and the first exception stops the loop, so later
      // listeners are not notified.
      for ( Iterator<Listener> iter = listeners.iterator(); iter.hasNext(); ) 
      {
         ((CalculationListener)iter.next()).calculationExpressionChanged(this);
      }
   }
   
   /**
    * Returns the solve order of the calculation.
    *
    *
    * @return a solve order.
    */
   public int getSolveOrder() 
   { 
      return this.solveOrder;
   }
   
   /**
    * Sets the solve order of the calculation.
    *
    *
    * @param neweSolveOrder a solve order.
    */
   public void setSolveOrder( int neweSolveOrder )
   {
      logger.debug("Setting solve_order for calculation " + uniqueName
            + " to " + neweSolveOrder);
      
      this.solveOrder = neweSolveOrder;
   }

   /**
    * Sets the unique name of the previous member for the calculation.
    * @param previousMember the previousMemberUniqueName to set
    */
   public void setPreviousMemberUniqueName(String previousMember) {
      // Setting the previous member does not recompute depth; depth changes only through the
      // constructor or setParentUniqueName.
      this.previousMember = previousMember;
   }


   /**
    * Gets the unique name of the previous member for the calculation.
    * @return previousMemberUniqueName
    */
   public String getPreviousMemberUniqueName() {
      return previousMember;
   }

   /**
    * Depth is fixed when the calculation is created or reparented, and does not follow later moves
    * of the referenced member.
    */
   public int getDepth() {
      return this.depth;
   }

   public boolean isSelected()
   {
      return this.selected;
   }
   
   public void select()
   {
      this.selected = true;
      
   }

   public void deSelect()
   {
      this.selected = false;
   }
   

   /**
    * Returns the type of the calculation
    */
   public CalculationType getType() {
      return type;
   }
   
   /**
    * Sets the type of the calculation
    * @param type
    */
   public void setType(CalculationType type) {
      this.type = type;
   }

}
