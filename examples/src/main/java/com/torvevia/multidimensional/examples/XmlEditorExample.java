package com.torvevia.multidimensional.examples;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.torvevia.multidimensional.data.xmleditor.SerializedEditor;

/**
 * Reads a serialized view document from the file named on the command line, adds a slice axis
 * and prints the edited document.
 */
public class XmlEditorExample
{
    public static void main(String[] args) throws Exception
    {
        SerializedEditor editor = SerializedEditor.getInstance();
        // args[0] is required: with no argument this throws ArrayIndexOutOfBoundsException. The
        // bytes are decoded as UTF-8 whatever encoding the file declares.
        editor.fromXML(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        editor.addSliceAxis();
        System.out.println(editor.getAxisCount() + " axes");
        System.out.println(editor.toXML());
    }
}
