package com.torvevia.multidimensional.client.common.utils.message;

import javax.faces.application.FacesMessage;

/**
 * This class extends javax.faces.application.FacesMessage in order to support
 * additional information on a message without breaking the application class
 * definition.
 */
public class FacesMessageWrapper extends FacesMessage
{

  private static final long serialVersionUID = 0L;
  private boolean undoOnConfirm = false;
  /**
   * Holds the detail text itself because getDetail is overridden to return this field instead of
   * the one passed to the superclass.
   */
  private String detail;

  /**
   * Constructor
   * <p>
   * This constructor makes it possible to add a root cause to the message.
   * <p>
   * 
   * @param severity the severity of the message
   * @param summary the message's summary
   * @param cause the exception thrown which caused this message
   */
  public FacesMessageWrapper(Severity severity, String summary, Throwable cause)
  {
    // The superclass detail is passed as null; the detail is taken from the cause below and served
    // by getDetail.
    super(severity, summary, null);
    if (cause != null)
    {
      // With a null cause the detail stays null; a cause with no message also leaves it null.
      this.detail = cause.getMessage();
    }
  }

  /*
   * (non-Javadoc)
   * @see javax.faces.application.FacesMessage#getDetail()
   */
  @Override
  public String getDetail()
  {
    // Never falls back to the summary; callers get null when no cause message was supplied.
    return detail;
  }

  /**
   * Is this message meant to be displayed as an SUI message.
   * <p>
   * "confirm", "undo", and "cancel" actions are available on these messages. By
   * default these messages are undone if the user does nothing but dismisses
   * the message. If this value is set to "true", invoking "confirm" will cause
   * the message to stand, and deleting the undo queue from the server.
   * </p>
   * 
   * @return true if the message shall stand
   */
  public boolean isUndoOnConfirm()
  {
    return undoOnConfirm;
  }

  /**
   * @see isUndoOnConfirm
   * @param undoOnConfirm if confirmed, the message shall be removed from the
   * stack
   */
  public void setUndoOnConfirm(boolean undoOnConfirm)
  {
    this.undoOnConfirm = undoOnConfirm;
  }
}
