/*
 * Carries AJAX commands for an input component through the JSF lifecycle. decode asks an
 * AjaxInputRendererBase renderer for the commands addressed to this component and passes a
 * non-empty list to its decodeCommands. processValidators then runs validate, which converts and
 * validates whatever list setSubmittedCommands holds, clears it and stores the survivors as the
 * valid commands. processUpdates hands those to the subclass's executeCommands and then clears
 * them. Conversion and validation failures become error messages on this component's client id
 * instead of exceptions, and other runtime errors become a general error message.
 */
package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.common.interfaces.CommandConverter;
import com.torvevia.multidimensional.client.common.interfaces.CommandValidator;
import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;
import com.torvevia.multidimensional.client.common.interfaces.ValidateableRenderer;
import com.torvevia.multidimensional.client.common.utils.message.MessageUtil;
import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;
import com.torvevia.multidimensional.client.common.utils.trace.LogUtil;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.render.Renderer;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.log4j.Logger;

public abstract class AjaxInputComponentBase
    extends AjaxComponentBase
    implements CommandValidator
{
    private static final Logger LOG = TraceManager.getLogger(AjaxInputComponentBase.class);

    private List<Validator> commandValidators = new ArrayList<Validator>();
    private List<CommandConverter> commandConverters = new ArrayList<CommandConverter>();
    private List<MultipartCommand> submittedCommands;
    private List<MultipartCommand> validCommands;
    
    /**
     * @see com.sap.ui.faces.component.UIControl#decode(javax.faces.context.FacesContext)
     */
    @Override
    public void decode(FacesContext context)
    {
        // context is dereferenced by getRenderer below, so a null context fails here first with an
        // explicit exception.
        if (context == null)
        {
            throw new NullPointerException();
        }

        // With no renderer type, the method does no decoding at all, neither command decoding nor
        // standard decoding.
        if (getRendererType() != null)
        {
            Renderer renderer = getRenderer(context);
            // Only AjaxInputRendererBase renderers know about commands; any other renderer gets
            // just the standard decode below.
            if (renderer instanceof AjaxInputRendererBase)
            {
                AjaxInputRendererBase ajaxRenderer = (AjaxInputRendererBase) renderer;
                if (ajaxRenderer.isAjaxRequest(context))
                {
                    // getCommands returns an empty list, never null, when the request holds
                    // nothing for this client id, so the isEmpty check is enough.
                    List<MultipartCommand> commands = ajaxRenderer.getCommands(context, this);
                    if (!commands.isEmpty())
                    {
                        ajaxRenderer.decodeCommands(context, this, commands);
                    }
                }
            }
            // Runs after command decoding and on every request, so ordinary request values are
            // still decoded on an AJAX request.
            renderer.decode(context, this);
        }
    }

    /**
     * @see javax.faces.component.UIComponentBase#processValidators(javax.faces.context.FacesContext)
     */
    @Override
    public void processValidators(FacesContext context)
    {
        // The inherited validation runs first, then the command pipeline.
        super.processValidators(context);
        executeValidation(context);
    }

    protected void validate(FacesContext context)
    {

        // The local variable hides the field. A null list means nothing was submitted, and then
        // the valid commands are left as they are.
        List<MultipartCommand> submittedCommands = getSubmittedCommands();
        if (submittedCommands != null)
        {
            // A command whose conversion throws is logged, reported and dropped, so it never
            // reaches validation. Example: of three submitted commands, if the second fails
            // conversion, two go on; if one of those then fails a validator, one valid command is
            // stored.
            List<MultipartCommand> convertedCommands = new ArrayList<MultipartCommand>(submittedCommands.size());
            for (MultipartCommand command : submittedCommands)
            {
                try
                {
                    convertedCommands.add(convertCommand(context, command));
                }
                catch (ConverterException e)
                {
                    LOG.info(LogUtil.makeWarning("Command conversion failed because of " + e));
                    addConversionErrorMessage(context, e, null);
                }
            }

            // A command is added only after validateCommand returns, meaning every registered
            // validator accepted it.
            List<MultipartCommand> validCommands = new ArrayList<MultipartCommand>(convertedCommands.size());
            for (MultipartCommand command : convertedCommands)
            {
                try
                {
                    validateCommand(context, command);
                    validCommands.add(command);
                }
                catch (ValidatorException e)
                {
                    // A ValidatorException without a FacesMessage drops the command without any
                    // message.
                    FacesMessage message = e.getFacesMessage();
                    if (message != null)
                    {
                        message.setSeverity(FacesMessage.SEVERITY_ERROR);
                        context.addMessage(getClientId(context), message);
                    }
                }
            }
            // Clearing the submitted list means a second validate call in the same cycle finds
            // null and leaves the stored valid commands alone.
            setSubmittedCommands(null);
            setValidCommands(validCommands);
        }
    }

    protected MultipartCommand convertCommand(FacesContext context, MultipartCommand command)
    {
        // A renderer that implements ValidateableRenderer does the conversion; the component's own
        // converter chain below is used only otherwise.
        Renderer renderer = getRenderer(context);
        if (renderer != null && renderer instanceof ValidateableRenderer)
        {
            ValidateableRenderer validateable = (ValidateableRenderer) renderer;
            return validateable.convertCommand(context, this, command);
        }
        else
        {
            MultipartCommand result = command;
            for (CommandConverter converter : getCommandConverters())
            {
                // Each converter receives the previous result, so the conversions are chained.
                result = converter.convert(context, this, result);
            }
            return result;
        }
    }

    protected void validateCommand(FacesContext context, MultipartCommand command)
    {
        // Validators run in the order they were added, and the first one that throws skips the
        // rest for that command.
        for (Validator validator : getCommandValidators())
        {
            validator.validate(context, this, command);
        }
    }

    private void addConversionErrorMessage(FacesContext context, ConverterException exception, Object value)
    {
        // Without a message on the exception, the localized conversion message is used, and the
        // exception's text becomes its detail only when that message has none.
        FacesMessage message = exception.getFacesMessage();
        if (message == null)
        {
            message = MessageUtil.getMessage(context, null, "com.torvevia.multidimensional.client.application.CONVERSION");
            if (message.getDetail() == null)
            {
                message.setDetail(exception.getMessage());
            }
        }

        message.setSeverity(FacesMessage.SEVERITY_ERROR);
        context.addMessage(getClientId(context), message);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#addCommandConverter(com.torvevia.multidimensional.client.common.interfaces.CommandConverter)
     */
    public void addCommandConverter(CommandConverter converter)
    {
        // No duplicate check: a converter added twice runs twice in the chain.
        commandConverters.add(converter);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#addCommandValidator(javax.faces.validator.Validator)
     */
    public void addCommandValidator(Validator validator)
    {
        commandValidators.add(validator);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#executeValidation(javax.faces.context.FacesContext)
     */
    public void executeValidation(FacesContext context)
    {
        try
        {
            // Runtime errors other than the caught converter and validator exceptions are turned
            // into a general error message instead of leaving the validation phase.
            validate(context);
        }
        catch (RuntimeException e)
        {
            handleGeneralError(e);
        }
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#getCommandConverters()
     */
    public List<CommandConverter> getCommandConverters()
    {
        // Returns the live list, so changes made through it change the conversion chain.
        return commandConverters;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#getCommandValidators()
     */
    public List<Validator> getCommandValidators()
    {
        return commandValidators;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#getSubmittedCommands()
     */
    public List<MultipartCommand> getSubmittedCommands()
    {
        return submittedCommands;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#getValidCommands()
     */
    public List<MultipartCommand> getValidCommands()
    {
        return validCommands;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#removeCommandConverter(com.torvevia.multidimensional.client.common.interfaces.CommandConverter)
     */
    public void removeCommandConverter(CommandConverter converter)
    {
        commandConverters.remove(converter);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#removeCommandValidator(javax.faces.validator.Validator)
     */
    public void removeCommandValidator(Validator validator)
    {
        commandValidators.remove(validator);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#setSubmittedCommands(java.util.List)
     */
    public void setSubmittedCommands(List<MultipartCommand> submittedCommands)
    {
        this.submittedCommands = submittedCommands;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.CommandValidator#setValidCommands(java.util.List)
     */
    public void setValidCommands(List<MultipartCommand> validCommands)
    {
        this.validCommands = validCommands;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.ajax.AjaxComponentBase#processUpdates(javax.faces.context.FacesContext)
     */
    @Override
    public void processUpdates(FacesContext context)
    {
        // The inherited update processing runs before the subclass executes the commands.
        super.processUpdates(context);

        try
        {
            executeCommands(context);
        }
        catch (RuntimeException e)
        {
            LOG.error("processUpdates for component " + getId() + " did not execute correctly.", e);
            handleGeneralError(e);
        }
        finally
        {
            // In finally, so valid commands never carry over to a later request, even when
            // executeCommands throws.
            setValidCommands(null);
        }
    }

    /**
     * Executes the valid commands of this component during the update phase.
     */
    public abstract void executeCommands(FacesContext context);
    
    /**
     * Adds a general error message with the exception as detail.
     * @param e the error that occurred
     */
    protected void handleGeneralError(Exception e)
    {
        // The message text comes from the application language pack, and the exception is passed
        // along to the detail message.
        String errorMessage = LanguagePackUtil.getStringFromApplicationLanguagePack(FacesContext.getCurrentInstance(),
            "general_unsuccessful_operation");
        MessageUtil.addDetailMessage(errorMessage, e);
    }
}
