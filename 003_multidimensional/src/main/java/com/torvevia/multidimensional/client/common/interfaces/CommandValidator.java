/*
 * Describes an object that keeps two command lists, valid and submitted, plus registries of
 * CommandConverter hooks and JSF Validator instances. It exposes two steps that take the
 * FacesContext, one to run validation and one to execute commands; implementations decide how the
 * lists and registries feed those steps.
 */
package com.torvevia.multidimensional.client.common.interfaces;

import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;

public interface CommandValidator {
    public void setValidCommands(List<MultipartCommand> commands);

    public List<MultipartCommand> getValidCommands();

    public void setSubmittedCommands(List<MultipartCommand> commands);

    public List<MultipartCommand> getSubmittedCommands();

    public void addCommandConverter(CommandConverter commandConverter);

    public void removeCommandConverter(CommandConverter commandConverter);

    public List<CommandConverter> getCommandConverters();

    public void addCommandValidator(Validator commandValidator);

    public void removeCommandValidator(Validator commandValidator);

    public List<Validator> getCommandValidators();

    public void executeValidation(FacesContext context);

    public void executeCommands(FacesContext context);
}
