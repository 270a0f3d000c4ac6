/*
 * Checks that Ajax commands posted as XML in a request are grouped by their target client id and
 * then pass through the JSF decode, validation and update phases of an input component. Grid
 * records the commands it executes, and GridRenderer only hands the decoded list to the component.
 * setUp links the two through the render kit, places the grid in form f, and attaches a converter
 * that rejects non-numeric rows and a validator that rejects rows above 10. Each test drives
 * runLifecycle and then reads the recorded commands and the error messages.
 */
package com.torvevia.multidimensional.client.common.ajax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.faces.FactoryFinder;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.render.RenderKitFactory;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sap.tc.ls.api.base.IUCFEventInfo;
import com.torvevia.multidimensional.client.common.FacesFixture;
import com.torvevia.multidimensional.client.common.interfaces.CommandConverter;
import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;

/** Ajax commands through the JSF 1.2 lifecycle. */
public class AjaxCommandsTest {

    /**
     * Three commands target f:grid with rows 3, x and 12, so each of the grid's checks gets a
     * case: 3 passes both, x fails conversion, and 12 converts but fails validation. The last
     * command has no for attribute and so names no target.
     */
    private static final String COMMANDS = "<commands>"
        + "<command for='f:grid' methodName='select'><argument name='row'>3</argument></command>"
        + "<command for='f:grid' methodName='select'><argument name='row'>x</argument></command>"
        + "<command for='f:grid' methodName='select'><argument name='row'>12</argument></command>"
        + "<command for='f:other' methodName='scroll'/>"
        + "<command methodName='lost'/>"
        + "</commands>";

    /** An input component that records the commands it executes. */
    public static class Grid extends AjaxInputComponentBase {
        /**
         * Each entry is the method name joined with the row argument, so the command with row 3 is
         * recorded as select3.
         */
        final List<String> executed = new ArrayList<String>();
        boolean failing;

        public Grid() {
            // Renderer type test.Grid with family test is the key under which setUp registers
            // GridRenderer; with another pair the render kit would not find it.
            setRendererType("test.Grid");
        }

        @Override
        public String getFamily() {
            return "test";
        }

        @Override
        public void executeCommands(FacesContext context) {
            if (failing) {
                throw new IllegalStateException("grid is gone");
            }
            for (MultipartCommand command : getValidCommands()) {
                executed.add(command.getMethodName() + command.getArgument("row"));
            }
        }
    }

    /** Hands the decoded commands to the component, as a concrete renderer does. */
    public static class GridRenderer extends AjaxInputRendererBase {
        @Override
        public void encodeContentBegin(FacesContext context, UIComponent component) {
        }

        @Override
        public void encodeContentEnd(FacesContext context, UIComponent component) {
        }

        @Override
        public void decodeCommands(FacesContext context, AjaxInputComponentBase component, List<MultipartCommand> commands) {
            // The commands are stored as submitted; conversion and validation are left to the
            // component.
            component.setSubmittedCommands(commands);
        }
    }

    private FacesFixture faces;
    private Grid grid;

    @Before
    public void setUp() {
        // "f" marks the form as the one submitted, so JSF processes its children
        faces = FacesFixture.request("f", "f", "commands", COMMANDS,
            IUCFEventInfo.UCFResponseData.class.getName(), "delta");
        ((RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY))
            .getRenderKit(faces.context, RenderKitFactory.HTML_BASIC_RENDER_KIT)
            .addRenderer("test", "test.Grid", new GridRenderer());
        UIForm form = new UIForm();
        form.setId("f");
        grid = new Grid();
        grid.setId("grid");
        form.getChildren().add(grid);
        faces.context.getViewRoot().getChildren().add(form);
        // Parses the row only to check that it is an integer, and returns the same command. A
        // NumberFormatException becomes a ConverterException, which for row x yields the message
        // The value could not be converted.
        grid.addCommandConverter(new CommandConverter() {
            public MultipartCommand convert(FacesContext context, UIComponent component, MultipartCommand command) {
                try {
                    Integer.parseInt((String) command.getArgument("row"));
                } catch (NumberFormatException e) {
                    throw new ConverterException(e.getMessage());
                }
                return command;
            }
        });
        // Receives the converted command as its value and rejects any row above 10, so row 12
        // yields row out of range.
        grid.addCommandValidator(new Validator() {
            public void validate(FacesContext context, UIComponent component, Object value) {
                if (Integer.parseInt((String) ((MultipartCommand) value).getArgument("row")) > 10) {
                    throw new ValidatorException(new FacesMessage("row out of range"));
                }
            }
        });
    }

    @After
    public void tearDown() {
        faces.release();
    }

    /**
     * Runs the view root through decode, validation and update in JSF order; the render phase is
     * never run, and commands execute within these three phases.
     */
    private void runLifecycle() {
        faces.context.getViewRoot().processDecodes(faces.context);
        faces.context.getViewRoot().processValidators(faces.context);
        faces.context.getViewRoot().processUpdates(faces.context);
    }

    /**
     * Collects the summaries queued for one client id and fails if any of them is not of error
     * severity. A null client id yields the messages tied to no component.
     */
    private List<String> messages(String clientId) {
        List<String> summaries = new ArrayList<String>();
        for (Iterator<FacesMessage> i = faces.context.getMessages(clientId); i.hasNext();) {
            FacesMessage message = i.next();
            assertEquals(FacesMessage.SEVERITY_ERROR, message.getSeverity());
            summaries.add(message.getSummary());
        }
        return summaries;
    }

    @Test
    public void commandsAreParsedPerTargetAndRunThroughTheLifecycle() {
        RequestProcessor processor = new RequestProcessor(faces.context);
        assertTrue(processor.isAjaxRequest());
        // Targets are the distinct for values; the command without one adds none.
        assertEquals(new HashSet<String>(Arrays.asList("f:grid", "f:other")), processor.getTargets());
        assertEquals(3, processor.getCommands(grid).size());
        assertTrue(processor.containsCommand("f:other", "scroll"));

        runLifecycle();

        assertEquals(Arrays.asList("select3"), grid.executed);
        assertEquals(Arrays.asList("The value could not be converted.", "row out of range"),
            messages("f:grid"));
        assertNull(grid.getValidCommands());
    }

    @Test
    public void aFailingCommandBecomesAGeneralErrorMessage() {
        grid.failing = true;
        runLifecycle();

        assertEquals(Arrays.asList("The operation could not be completed. (WCF 00001)"), messages(null));
    }

    @Test
    public void eachConverterWorksOnTheResultOfTheOneBefore() {
        // Builds a new command with the same method name and the row raised by one.
        CommandConverter nextRow = (context, component, command) -> {
            Element element = DocumentHelper.createElement("command").addAttribute("methodName", command.getMethodName());
            element.addElement("argument").addAttribute("name", "row")
                .setText(String.valueOf(Integer.parseInt((String) command.getArgument("row")) + 1));
            return new AjaxCommandImpl(element);
        };
        grid.addCommandConverter(nextRow);
        // The checking converter from setUp runs first, then the two copies of nextRow. Row 3
        // becomes 4 and then 5, x fails the check, and 12 becomes 14 and fails the range
        // validator, so only select5 is left.
        grid.addCommandConverter(nextRow);
        runLifecycle();

        assertEquals(Arrays.asList("select5"), grid.executed);
    }
}
