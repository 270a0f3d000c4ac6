/*
 * Base renderer for AJAX input components. Subclasses encode the content and decode the commands,
 * while this class looks up commands through RequestProcessor and supplies a default conversion.
 * convertCommand threads a command through the component's converters in order when the component
 * is a CommandValidator, and otherwise returns it unchanged.
 */
package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.common.interfaces.CommandConverter;
import com.torvevia.multidimensional.client.common.interfaces.CommandValidator;
import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;
import com.torvevia.multidimensional.client.common.interfaces.ValidateableRenderer;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

public abstract class AjaxInputRendererBase
    extends Renderer
    implements ValidateableRenderer
{

    /**
     * @param context
     * @param component
     * @throws IOException
     */
    public abstract void encodeContentBegin(FacesContext context, UIComponent component) throws IOException;

    /**
     * @param context
     * @param component
     * @throws IOException
     */
    public abstract void encodeContentEnd(FacesContext context, UIComponent component) throws IOException;

    public abstract void decodeCommands(FacesContext context, AjaxInputComponentBase component,
        List<MultipartCommand> commands);

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.client.common.interfaces.ValidateableRenderer#convertCommand(javax.faces.context.FacesContext, javax.faces.component.UIComponent, com.torvevia.multidimensional.client.common.interfaces.MultipartCommand)
     */
    public MultipartCommand convertCommand(FacesContext context, UIComponent component, MultipartCommand command)
    {
        if (component instanceof CommandValidator)
        {
            CommandValidator validator = (CommandValidator) component;

            MultipartCommand result = command;
            for (final CommandConverter converter : validator.getCommandConverters())
            {
                // Each converter gets the result of the previous one, so the conversions are
                // chained.
                result = converter.convert(context, component, result);
            }
            return result;
        }
        else
        {
            return command;
        }
    }

    /**
     * Each call builds a RequestProcessor, but the parsed command map is cached in the request, so
     * only the first instance per request parses.
     */
    public boolean hasCommands(FacesContext context, UIComponent component)
    {
        return !getCommands(context, component).isEmpty();
    }

    public List<MultipartCommand> getCommands(FacesContext context, UIComponent component)
    {
        // Commands are matched by the component's client id; the result is never null, only empty.
        return new RequestProcessor(context).getCommands(component);
    }

    public boolean isAjaxRequest(FacesContext context)
    {
        return new RequestProcessor(context).isAjaxRequest();
    }
}
