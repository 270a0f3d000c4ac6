package com.torvevia.multidimensional.client.common.utils.renderer;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;
import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.base.IUCFEventInfo;
import com.sap.tc.ls.api.base.LSEventInfo;
import com.sap.tc.ls.api.controls.LSButton;
import com.sap.tc.ls.api.controls.LSDataTip;
import com.sap.tc.ls.api.controls.LSFlowLayout;
import com.sap.tc.ls.api.controls.LSFlowLayoutItem;
import com.sap.tc.ls.api.controls.LSGridLayoutCell;
import com.sap.tc.ls.api.controls.LSGridLayoutRow;
import com.sap.tc.ls.api.controls.LSHorizontalDivider;
import com.sap.tc.ls.api.controls.LSInputField;
import com.sap.tc.ls.api.controls.LSLabel;
import com.sap.tc.ls.api.controls.LSMatrixLayoutCell;
import com.sap.tc.ls.api.controls.LSMatrixLayoutRow;
import com.sap.tc.ls.api.enumerations.LSDataTipType;
import com.sap.tc.ls.api.enumerations.LSHorizontalAlign;
import com.sap.tc.ls.api.enumerations.LSHorizontalDividerRuleHeight;
import com.sap.tc.ls.api.enumerations.LSLabelDesign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * Utility class for common needs in LS Rendering classes.
 */
public final class LSRendererUtils {

  /**
   * Ends with an opening single quote, so whatever is appended after this prefix must supply the
   * closing quote.
   */
  public static final String TREE_DROP_HINT_PREFIX = "TreeDropLevel = '";

  public static final String SCRIPT_SHOW_INDICATOR = "ProgessIndicatorHandler.showIndicator();";

  public static final String SCRIPT_SHOW_LOADING_INDICATOR =
    "ProgessIndicatorHandler.showIndicator(ProgessIndicatorHandler.LOADING);";

  /**
   * Side length in pixels of the cells built by createSpacingCell, so 2 gives "2px" by "2px".
   */
  public static final int CELL_SPACING = 2;



  /**
   * Static helpers only, so no instances are created.
   */
  private LSRendererUtils() { }

  /**
   * Creates a standard Label cell to be put in a Row
   * 
   * DO NOT Use these for MatrixLayout cells, use the Matrix variants always.
   * 
   * @param labelModel
   *            The model describing the label
   * @return
   */
  public static LSGridLayoutCell createLabelCell(LabelModel labelModel) {
    // For grid cells an explicit model ID wins, and only without one is the ID derived from
    // labelFor, e.g. labelFor "qty" gives "qtyLabel". hasColon is not used here.
    LSGridLayoutCell cell = new LSGridLayoutCell();
    LSLabel label = new LSLabel();
    label.setText(labelModel.getText());
    if (labelModel.getId() != null) {
      label.setId(labelModel.getId());
    }
    if (labelModel.getLabelFor() != null) {
      label.setLabelFor(labelModel.getLabelFor());
      if (labelModel.getId() == null) {
        label.setId(labelModel.getLabelFor() + "Label");
      }
    }

    if (labelModel.getTextDesign() != null) {
      label.setDesign(labelModel.getTextDesign());
    }

    label.setWrapping(labelModel.getWrapping());
    cell.setContent(label);
    cell.setColSpan(labelModel.getColSpan());
    cell.setVAlign(labelModel.getVAlign());
    return cell;
  }

  /**
   * Creates a new label cell for MatrixLayout
   * 
   * @param labelModel
   *            The model describing the label (text, optional ID, optional LabelFor)
   * @return
   */
  public static LSMatrixLayoutCell createLabelMatrixCell(LabelModel labelModel) {
    LSMatrixLayoutCell cell = new LSMatrixLayoutCell();
    LSLabel label = new LSLabel();
    label.setText(labelModel.getText());
    // Unlike the grid variant, labelFor takes precedence here: when it is set, any explicit model
    // ID is ignored and the ID is always labelFor + "Label".
    if (labelModel.getLabelFor() != null) {
      label.setLabelFor(labelModel.getLabelFor());
      label.setId(labelModel.getLabelFor() + "Label");
    } else {
      if (labelModel.getId() != null) {
        label.setId(labelModel.getId());
      }
    }
    if (labelModel.getTextDesign() != null) {
      label.setDesign(labelModel.getTextDesign());
    }
    label.setWrapping(labelModel.getWrapping());
    // Labels without a colon get the LIGHT design bar. Most LabelModel constructors default
    // hasColon to false, so this is the usual case.
    if (!labelModel.hasColon()) {
      label.setDesignBar(LSLabelDesign.LIGHT);
    }
    cell.setContent(label);
    cell.setColSpan(labelModel.getColSpan());
    cell.setVAlign(labelModel.getVAlign());

    return cell;
  }

  /**
   * Creates a row that contains one label cell per given model.
   * 
   * @param labels
   * @return
   */
  public static LSGridLayoutRow createLabelsRow(List<LabelModel> labels) {
    LSGridLayoutRow labelsRow = new LSGridLayoutRow();
    List<LSGridLayoutCell> cells = labelsRow.getCellsList();
    // Cells keep the list order, and an empty list gives a row with no cells.
    for (LabelModel label : labels) {
      cells.add(createLabelCell(label));
    }
    return labelsRow;
  }

  /**
   * Creates a MatrixLayout row that contains one label cell per given model.
   * 
   * @param labels
   * @return
   */
  public static LSMatrixLayoutRow createLabelsMatrixRow(List<LabelModel> labels) {
    LSMatrixLayoutRow labelsRow = new LSMatrixLayoutRow();
    List<LSMatrixLayoutCell> cells = labelsRow.getCellsList();
    for (LabelModel label : labels) {
      cells.add(createLabelMatrixCell(label));
    }
    return labelsRow;
  }

  /**
   * Creates and returns a GridLayoutCell and places the content into it.
   * 
   * @param content
   *            The content to be placed into the Cell (an ILSControl object, for the
   *            SAPUI).
   * @return A LSGridLayoutCell
   */
  public static LSGridLayoutCell createCell(ILSControl<?, ?> content) {
    LSGridLayoutCell newCell = new LSGridLayoutCell();
    newCell.setContent(content);

    return newCell;
  }

  /**
   * Creates and returns a LSMatrixLayoutCell and puts the content into it.
   * 
   * @param content
   * @return
   */
  public static LSMatrixLayoutCell createMatrixCell(ILSControl<?, ?> content) {
    LSMatrixLayoutCell newCell = new LSMatrixLayoutCell();
    newCell.setContent(content);
    // Matrix cells default to PADLESS. The overload below overrides this only for a non-null
    // design.
    newCell.setCellDesign(LSLayoutCellDesign.PADLESS);
    return newCell;
  }

  /**
   * Creates and returns a LSMatrixLayoutCell and puts the content into it.
   * 
   * @param content
   *            The content to be put into the cell
   * @param width
   *            The fixed width of the cell (use values with pixel suffix, e.g
   *            "200px")
   * @param height
   *            The fixed height of the cell (use values with pixel suffix)
   * @return
   */
  public static LSMatrixLayoutCell createMatrixCell(ILSControl<?, ?> content,
                                                    String width,
                                                    String height,
                                                    LSLayoutCellDesign cellDesign) {
    // Null width, height or design leaves that setting from the one-argument overload in place,
    // including the PADLESS design.
    LSMatrixLayoutCell newCell = createMatrixCell(content);
    if (width != null) {
      newCell.setWidth(width);
    }
    if (height != null) {
      newCell.setHeight(height);
    }

    if (cellDesign != null) {
      newCell.setCellDesign(cellDesign);
    }

    return newCell;
  }

  /**
   * Creates a spacing cell. These cells have a dimension of 2px x 2px.
   * 
   * @param id
   *            The spacing cell's ID
   * @param colSpan
   *            How many columns this cell should span
   * @return
   */
  public static LSMatrixLayoutCell createSpacingCell(String id, int colSpan) {
    LSMatrixLayoutCell spacingCell = new LSMatrixLayoutCell();
    spacingCell.setId(id);
    // The sides are fixed at CELL_SPACING pixels, so only the column span varies with the
    // arguments.
    spacingCell.setHeight(CELL_SPACING + "px");
    spacingCell.setWidth(CELL_SPACING + "px");
    spacingCell.setColSpan(colSpan);
    spacingCell.setCellDesign(LSLayoutCellDesign.PADLESS);
    return spacingCell;
  }

  /**
   * Wraps the given content in a MatrixLayoutCell which in turn is added to a
   * MatrixLayoutRow.
   * 
   * @param content
   *            The componet/ui object that should be inserted into the row
   * @return a LSMatrixLayoutRow with a single cell which contains the given content
   *         object
   */
  public static LSMatrixLayoutRow createMatrixRow(ILSControl<?, ?> content) {
    LSMatrixLayoutCell newCell = createMatrixCell(content);
    newCell.setContent(content);
    LSMatrixLayoutRow newRow = new LSMatrixLayoutRow();
    newRow.getCellsList().add(newCell);
    return newRow;
  }

  /**
   * Creates a Row for the MatrixLayout and fills it with the provided content
   * 
   * The content must be the only content object that fills the one cell in the row.
   * 
   * @param content
   *            The content object for the row
   * @return
   */
  public static LSMatrixLayoutRow createMatrixRow(ILSControl<?, ?> content,
                                                  String width,
                                                  String height,
                                                  LSLayoutCellDesign cellDesign) {
    LSMatrixLayoutCell newCell = createMatrixCell(content, width, height, cellDesign);
    LSMatrixLayoutRow newRow = new LSMatrixLayoutRow();
    newRow.getCellsList().add(newCell);
    return newRow;
  }

  /**
   * Creates a row containing a label aside a LSControl.
   * 
   * @param text
   *            The text to display in the label
   * @param content
   *            The LSControl to display
   * @param IDofElement
   *            The ID of the control, mainly used in an additional case: setting
   *            IDofElement = "someString" causes the generation of a label with ID =
   *            "someStringLabel". This second ID can then be used to add style classes
   *            to this label.
   * @return
   */
  public static LSGridLayoutRow createLabelAndLSControlRow(String text,
          ILSControl<?, ?> content,
          String IDofElement) {
    LSGridLayoutRow labelRow = new LSGridLayoutRow();
    List<LSGridLayoutCell> labelRowCells = labelRow.getCellsList();
    // The null argument selects the textDesign constructor, so IDofElement becomes labelFor and
    // the label ID is IDofElement + "Label".
    labelRowCells.add(createLabelCell(new LabelModel(text, IDofElement, null)));
    labelRowCells.add(createCell(content));
    return labelRow;
  }

  /**
   * Creates a row containing a label aside a LSControl.
   * 
   * @param text
   *            The text to display in the label
   * @param content
   *            The LSControl to display
   * @param IDofElement
   *            The ID of the control, mainly used in an additional case: setting
   *            IDofElement = "someString" causes the generation of a label with ID =
   *            "someStringLabel". This second ID can then be used to add style classes
   *            to this label.
   * @return
   */
  public static LSMatrixLayoutRow createLabelAndLSControlMatrixRow(String text,
          ILSControl<?, ?> content,
          String IDofElement) {
    LSMatrixLayoutRow labelRow = new LSMatrixLayoutRow();
    List<LSMatrixLayoutCell> labelRowCells = labelRow.getCellsList();
    // In the matrix label cell labelFor takes precedence, so the label ID here is always
    // IDofElement + "Label".
    labelRowCells.add(createLabelMatrixCell(new LabelModel(text, IDofElement, null)));
    labelRowCells.add(createMatrixCell(content));
    return labelRow;
  }

  /**
   * Creates a row in a layout containing a cell that acts only as whitespace. For
   * Grid Layouts
   * 
   * @param heightPx
   *            The height of this buffer row in pixels
   * @param columnCount
   *            How many columns the row will have
   * 
   * @return
   */
  public static LSGridLayoutRow createBufferRow(int heightPx, int columnCount) {
    // Negative heights become 0px and column counts below 1 become 1, so the row always has
    // exactly one cell.
    if (heightPx < 0) {
      heightPx = 0;
    }

    if (columnCount < 1) {
      columnCount = 1;
    }

    LSGridLayoutRow bufferRow = new LSGridLayoutRow();
    LSGridLayoutCell emptyCell = new LSGridLayoutCell();
    emptyCell.setColSpan(columnCount);
    emptyCell.setHeight(heightPx + "px");
    bufferRow.getCellsList().add(emptyCell);

    return bufferRow;
  }

  /**
   * Creates a cell containing a space of whitespace, for Matrix Layouts
   * 
   * @param height
   *            The height desired in pixels
   * @param width
   *            The width desired in pixels
   * @param colSpan
   *            How many columns this cell should span
   * @return
   */
  public static LSMatrixLayoutCell createBufferCell(int height, int width, int colSpan) {
    // Only colSpan is clamped (to at least 1). Height and width are written as given with a "px"
    // suffix.
    if (colSpan < 1) {
      colSpan = 1;
    }

    LSMatrixLayoutCell bufferCell = new LSMatrixLayoutCell();
    bufferCell.setCellDesign(LSLayoutCellDesign.PADLESS);
    bufferCell.setColSpan(colSpan);
    bufferCell.setWidth(width + "px");
    bufferCell.setHeight(height + "px");
    return bufferCell;
  }

  /**
   * Adds an DataTip 'error' to an input field with 'Invalid Number' label
   * 
   * @param input
   *            The input field which has content that needs to be validated
   * @return A FlowLayout containing the input field and the error data tip
   */
  public static LSFlowLayout addNumberFormatErrorTip(LSInputField input) {
    FacesContext fc = FacesContext.getCurrentInstance();
    // Needs a current FacesContext, so this only works while a faces request is being processed.
    String tipText = LanguagePackUtil.getStringFromSDKLanguagePack(fc, "number_format_error");
    return addTipToInput(input, LSDataTipType.ERROR, tipText, null);
  }

  public static LSFlowLayout addTipToInput(LSInputField input,
                                           LSDataTipType tipType,
                                           String tipTextLabel,
                                           String tipExplanation) {
    LSDataTip tip = new LSDataTip();
    // The tip attaches to the input through its ID, so the input must have its ID set before this
    // call.
    tip.setConnectedControlId(input.getId());

    if (tipTextLabel != null) {
      tip.setText(tipTextLabel);
    }

    if (tipExplanation != null) {
      tip.setExplanationText(tipExplanation);
    }

    if (tipType != null) {
      tip.setType(tipType);

      // If the tip is an error change the Input field to showcase the invalid
      // message
      if (tipType == LSDataTipType.ERROR) {
        input.setInvalid(true);
      }
    }

    LSFlowLayoutItem inputItem = new LSFlowLayoutItem();
    inputItem.setControl(input);

    LSFlowLayoutItem tipItem = new LSFlowLayoutItem();
    tipItem.setControl(tip);

    LSFlowLayout tipFlowLayout = new LSFlowLayout();
    // Derived from the input ID, e.g. "qty" gives "qtyTipFlayout", so each input gets its own
    // wrapper ID.
    tipFlowLayout.setId(input.getId() + "TipFlayout");

    List<LSFlowLayoutItem> items = tipFlowLayout.getFlowLayoutItemsList();
    // The input is added before the tip, so the tip follows the field in the flow.
    items.add(inputItem);
    items.add(tipItem);

    return tipFlowLayout;
  }

  /**
   * Center the text.
   * 
   * @param text
   * @param id
   * @param enabled
   * @return
   */
  public static LSButton addTextButton(String text, String id, boolean enabled) {
    // A submit press event is attached, so the button needs a non-blank ID.
    assertNotNull(id);
    LSButton button = new LSButton();
    button.setId(id);
    button.setText(text);
    button.setTooltip(text);
    button.setEnabled(enabled);
    button.setHAlign(LSHorizontalAlign.CENTER);
    button.setPressInfo(createEventInfo(IUCFEventInfo.UCFClientAction.submit));
    return button;
  }

  public static void assertNotNull(String id) {
    // Blank and whitespace-only IDs are rejected as well, even though the message only mentions
    // null.
    if (id == null || id.trim().length() == 0) {
      throw new IllegalArgumentException("ID cannot be null.");
    }
  }

  /**
   * 
   * @param id
   * @param enqueueEvent
   *            Can be null if the developer wants to use process event on the backend
   *            instead
   * @return
   */
  public static LSInputField addInputField(String id, LSEventInfo enqueueEvent) {
    assertNotNull(id);
    LSInputField input = new LSInputField();
    input.setId(id);
    // Field changes are always enqueued with a full delay. The server only gets them with a later
    // event.
    LSEventInfo eventInfo = createEventInfo(IUCFEventInfo.UCFClientAction.enqueue);
    eventInfo.setDelay(IUCFEventInfo.UCFDelay.full);
    input.setChangeInfo(eventInfo);

    // Without an enter event the Enter key gets no event info of its own here.
    if (enqueueEvent != null) {
      input.setEnterInfo(enqueueEvent);
    }
    return input;
  }

  /**
   * Adds an ImageButton. where ID : id : Required. The id is required when the button
   * interacts with the server. upIcon - required ldIcon- optional disIcon - optional
   *
   * @param text
   *            - required
   * @return
   */
  public static LSButton addImageButton(String text,
                                        String upIcon,
                                        String ldIcon,
                                        String disIcon,
                                        String id,
                                        boolean enabled,
                                        String ucfEnqueueFunction) {
    assertNotNull(id);
    LSButton button = new LSButton();
    button.setId(id);
    button.setHasIcon(true);

    // The icon names are appended directly to this path, so they must be relative to it.
    String imagePath = RendererUtils.getImagePath();

    button.setEnabled(enabled);
    button.setTooltip(text);
    button.setImageAlt(text);

    button.setImageFirst(true);
    button.setUpIconSrc(imagePath + upIcon);

    // The down and disabled icons are only set when non-empty, and the up icon is always set.
    if (!RendererUtils.emptyOrNull(ldIcon))
    {
      button.setDownIconSrc(imagePath + ldIcon);
    }

    if (!RendererUtils.emptyOrNull(disIcon)) {
      button.setDisabledIconSrc(imagePath + disIcon);
    }

    // The string becomes the prepare script of a submit event (see createEventInfo(String)). The
    // action is always submit either way.
    if (ucfEnqueueFunction != null)
      button.setPressInfo(createEventInfo(ucfEnqueueFunction));
    else
      button.setPressInfo(createEventInfo(IUCFEventInfo.UCFClientAction.submit));

    return button;
  }

  public static LSHorizontalDivider addSmallHorizontalDivider(String id) {
    LSHorizontalDivider section = new LSHorizontalDivider();
    section.setId(id);
    section.setSeparationHeight(LSHorizontalDividerRuleHeight.SMALL);
    section.setWidth("100%");
    return section;
  }

  /**
   * Creates a method expression without parameters using the EL context of the given
   * faces context.
   * 
   * @param context
   * @param method
   * @return
   */
  public static MethodExpression createMethodExpression(FacesContext context, String method) {
    // The empty array means the method takes no parameters.
    return createMethodExpression(context, method, new Class[] { });
  }

  public static MethodExpression createMethodExpression(FacesContext context,
                                                        String method,
                                                        Class<?>[] nParams) {
    // The expected return type is null, so the result of the method is not coerced.
    return context.getApplication().getExpressionFactory().createMethodExpression(context.getELContext(),
                                                                                  method,
                                                                                  null,
                                                                                  nParams);
  }

  public static ValueExpression createStringValueExpression(FacesContext context, String el) {
    return createValueExpression(context, el, String.class);
  }

  public static ValueExpression createValueExpression(FacesContext context,
                                                      String el,
                                                      Class<?> valueType) {
    return context.getApplication().getExpressionFactory().createValueExpression(context.getELContext(),
                                                                                 el,
                                                                                 valueType);
  }

  /**
   * Creates a basic event info
   * 
   * @param action
   *            The ucf action that decides what submit or enqueue mechanism is used
   * @return A new and ready to use event info
   */
  public static LSEventInfo createEventInfo(IUCFEventInfo.UCFClientAction action) {
    // Defaults to single enqueue cardinality and no prepare script.
    return createEventInfo(action,
                           IUCFEventInfo.UCFEnqueueCardinality.single,
                           null);
  }

  /**
   * Creates a submit event info that runs the given prepare script.
   * 
   * @param prepareFunction
   *            A string containing the function signature that should be executed
   * @return
   */
  public static LSEventInfo createEventInfo(String prepareFunction) {
    // Always a submit action. Only the prepare script varies.
    return createEventInfo(IUCFEventInfo.UCFClientAction.submit,
                           IUCFEventInfo.UCFEnqueueCardinality.single,
                           prepareFunction);
  }


  /**
   * Creates a basic event info
   *
   * @param action
   *            The ucf action that decides what submit or enqueue mechanism is used
   * @param enqCardinality The enqueue cardinality of the event
   * @return A new and ready to use event info
   */
  public static LSEventInfo createEventInfo(IUCFEventInfo.UCFClientAction action,
                                            IUCFEventInfo.UCFEnqueueCardinality enqCardinality) {
    return createEventInfo(action,
                           enqCardinality,
                           null);
  }


  /**
   * Generate the base eventInfo needed for onclick,onchange...
   * 
   * @param action
   *            Set the ucf action to be used.
   * @param enqCardinality
   *            The enqueue cardinality of the event.
   * @param prepareFunction
   *            Set the prepare script for the event.
   * 
   * @return
   */
  public static LSEventInfo createEventInfo(IUCFEventInfo.UCFClientAction action,
                                            IUCFEventInfo.UCFEnqueueCardinality enqCardinality,
                                            String prepareFunction) {
    // Every overload ends here, so all event infos share delta response data, full transport and
    // enabled=true.
    LSEventInfo eventInfo = new LSEventInfo();
    eventInfo.setClientAction(action);
    eventInfo.setEnqueueCardinality(enqCardinality);

    // Null leaves the prepare script unset rather than setting an empty one.
    if (prepareFunction != null) {
      eventInfo.setPrepareScript(prepareFunction);
    }

    eventInfo.setResponseData(IUCFEventInfo.UCFResponseData.delta); // default

    eventInfo.setTransportMethod(IUCFEventInfo.UCFTransportMethod.full); // default

    eventInfo.setEnabled(true);
    return eventInfo;
  }

  /**
   * Helpers to generate simple js constructs
   **/
  public static String generateScriptForPropertyBagVar(String varTarget,
                                                       String bagKey,
                                                       String referent) {
    // Initial capacity only. The fixed text is 30 characters, so 50 leaves room. The inputs are
    // inserted unescaped, e.g. ("b", "k", "ctl") gives var b = ctl.getPropertyBagFor('k');
    int cap = varTarget.length() + bagKey.length() + referent.length() + 50;
    StringBuilder script = new StringBuilder(cap);
    script.append("var ");
    script.append(varTarget);
    script.append(" = ");
    script.append(referent);
    script.append(".getPropertyBagFor('");
    script.append(bagKey);
    script.append("');");
    return script.toString();
  }



  /**
   * Generate a script for setting a property bag value where the property value is treated
   * as a string and therefore quoted in the generated script
   *
   * @param targetName
   * @param bagKey
   * @param propertyValue
   * @return
   */
  public static String generateScriptForSetProperty(String targetName,
                                                    String bagKey,
                                                    String propertyValue) {
    return generateScriptForSetProperty(targetName, bagKey, propertyValue, true);
  }


  /**
   * Generate a script for setting a property bag value
   *   
   * @param targetName
   * @param bagKey
   * @param propertyValue
   * @param isString If propertyValue is a string,  it will be quoted in the generated script
   * @return
   */
  public static String generateScriptForSetProperty(String targetName,
                                                    String bagKey,
                                                    String propertyValue,
                                                    boolean isString) {
    // Null becomes "", and an empty value is always quoted below, so a null value gives "" even
    // when isString is false.
    if (propertyValue == null) {
      propertyValue = "";
    }

    // The fixed text is 20 characters. Escaping can make the output longer, and the builder then
    // grows.
    int cap = targetName.length() + bagKey.length() + propertyValue.length() + 20;
    StringBuilder stringBuilder = new StringBuilder(cap);
    stringBuilder.append(targetName).append(".setProperty(").append("\"").append(bagKey).append("\",");
    if (isString || RendererUtils.empty(propertyValue)) {
      // Backslashes are doubled before quotes are escaped, because the reverse order would double
      // the backslash added for each quote. Example: a"b\c gives "a\"b\\c".
      stringBuilder.append("\"").append(escapeDoubleQuotes(propertyValue.replace("\\", "\\\\"))).append("\"");
    } else {
      // Non-string values go in raw, e.g. ("t", "k", "5", false) gives t.setProperty("k",5);
      stringBuilder.append(propertyValue);
    }
    stringBuilder.append(");");
    return stringBuilder.toString();
  }



  /**
   * Removes special characters (control characters below 0x10 and the no-break space)
   * 
   * @param title
   * @return
   */
  public static String removeSpecialCharacter(String title) {
    // Null is returned as null.
    if (title != null) {
      StringBuilder newTitle = new StringBuilder(title.length());
      for (int i = 0; i < title.length(); i++) {
        char c = title.charAt(i);
        // Drops chars 0 to 15 and 160 only. Codes 16 to 31 are kept.
        if (c > 15 && c != 160)//remove any special character
          newTitle.append(c);
      }
      return newTitle.toString();
    }
    return title;
  }

  /**
   * Return the title with the characters between a start and an end index replaced by
   * a String.
   * 
   * @param title
   * @param newBetweenIndexes
   * @param start
   * @param end
   * @return
   */
  public static String replaceString(String title, String newBetweenIndexes, int start, int end) {
    // title must not be null. If end is past the length, the title is returned unchanged. A start
    // of 0 or less keeps no prefix. Example: ("abcdef", "X", 2, 4) gives "abXef".
    if (end <= title.length()) {
      String before = ""; //$NON-NLS-N$
      String after = ""; //$NON-NLS-N$
      if (start > 0) {
        before = title.substring(0, start);
      }
      if (end < title.length()) {
        after = title.substring(end);
      }
      title = before + newBetweenIndexes + after;
    }
    return title;
  }

  /**
   * Print the provided map as a JSON object string in the given StringBuilder.
   *
   * @param map
   *            the Map to print.
   * @param bufferString
   *            the buffer where the JSON is printed
   * @param quoteValues
   *            if set to true, all values are quoted; otherwise only empty values are
   */
  public static StringBuilder mapToJson(Map<String, String> map, StringBuilder bufferString, boolean quoteValues) {
    // Output is a JavaScript object literal with single-quoted keys, e.g. {'a':'1','b':'x\'y'}.
    // Entries follow the map's iteration order.
    bufferString.append("{");

    Iterator<Map.Entry<String, String>> displayNameIt = map.entrySet().iterator();
    while (displayNameIt.hasNext()) {
      Map.Entry<String, String> entry = displayNameIt.next();
      String key = entry.getKey();

      String value = entry.getValue();
      bufferString.append("'").append(escapeSingleQuotes(key)).append("':");
      // Empty values are always quoted so a key is never followed by nothing. Unquoted values are
      // inserted raw and must already be valid script.
      if (quoteValues || RendererUtils.empty(value)) {
        bufferString.append("'").append(escapeSingleQuotes(value)).append("'");
      } else {
        bufferString.append(value);
      }
      // A separator only goes between entries, so an empty map gives {}.
      if (displayNameIt.hasNext()) {
        bufferString.append(",");
      }
    }
    bufferString.append("}");
    return bufferString;
  }

  /**
   * Print the provided map of list as a JSON object string in the given
   * StringBuilder.
   *
   * @param map
   *            the Map of list to print.
   * @param bufferString
   *            the buffer where the JSON is printed
   * @param quoteValues
   *            if set to true, all list elements are quoted; otherwise only empty ones are
   */
  public static void mapOfListsToJson(Map<String, List<String>> map, StringBuilder bufferString,
          boolean quoteValues) {
    bufferString.append("{");

    Iterator<Map.Entry<String, List<String>>> displayNameIt = map.entrySet().iterator();
    while (displayNameIt.hasNext()) {
      Map.Entry<String, List<String>> entry = displayNameIt.next();
      String key = entry.getKey();

      bufferString.append("'").append(escapeSingleQuotes(key)).append("':");
      // Each list is written in place with the same quoting rule, e.g. {'k':['a','b']}.
      listToJson(entry.getValue(), bufferString, quoteValues);
      if (displayNameIt.hasNext()) {
        bufferString.append(",");
      }
    }
    bufferString.append("}");
  }

  /**
   * Print a list of map to JSON in a string buffer.
   * 
   * @param aList
   * @param bufferString
   * @param quoteValues
   */
  public static void listOfMapsToJson(List<Map<String, String>> aList, StringBuilder bufferString,
          boolean quoteValues) {
    // generate first a list of string grouping map items
    List<String> tmpList = new ArrayList<String>(aList.size());
    // Each map is rendered separately first, so the list writer can insert it as an element.
    for (Map<String, String> map : aList) {
      StringBuilder tmpBufferString = new StringBuilder();
      mapToJson(map, tmpBufferString, quoteValues);
      tmpList.add(tmpBufferString.toString());
    }
    // the map JSON strings are written unquoted into the list
    listToJson(tmpList, bufferString, false);
  }



  /**
   * Convert the given list to JSON in a string buffer.
   * @param aList The list to convert
   * @param bufferString
   * @param quoteValues if set to true, all elements are quoted; otherwise only empty ones are
   */
  public static StringBuilder listToJson(Collection<String> aList, StringBuilder bufferString,
          boolean quoteValues) {
    // An empty collection gives [], and elements keep the iteration order.
    bufferString.append("[");
    Iterator<String> it = aList.iterator();
    while (it.hasNext()) {
      String elt = it.next();
      if (quoteValues || RendererUtils.empty(elt)) {
        bufferString.append("'").append(escapeSingleQuotes(elt)).append("'");
      } else {
        bufferString.append(elt);
      }
      if (it.hasNext()) {
        bufferString.append(",");
      }
    }
    bufferString.append("]");
    return bufferString;
  }

  public static String escapeSingleQuotes(String stringToConvert) {
    // replaceAll treats the target as a regex and backslashes in the replacement as escapes, so
    // the four backslashes give one literal backslash: it's becomes it\'s. A null input throws.
    return stringToConvert.replaceAll("\'", "\\\\'");
  }

  public static String escapeDoubleQuotes(String stringToConvert) {
    // Same regex replacement rule, so each " becomes \".
    return stringToConvert.replaceAll("\"", "\\\\\"");
  }
  


}
