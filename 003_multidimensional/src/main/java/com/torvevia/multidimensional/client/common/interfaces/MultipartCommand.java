/*
 * A method name with arguments, read singly by name or together as a map.
 */
package com.torvevia.multidimensional.client.common.interfaces;

import java.util.Map;

public interface MultipartCommand {
    public String getMethodName();

    public Object getArgument(String name);

    public Map<String, Object> getArguments();
}
