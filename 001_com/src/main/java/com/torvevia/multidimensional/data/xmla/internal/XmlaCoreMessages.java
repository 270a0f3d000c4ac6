/*
 * Supplies one shared MessageBundle loaded from the xmlalanguagepack resources base name;
 * getInstance returns the holder's instance, which is created when the holder class is first
 * initialised.
 */
package com.torvevia.multidimensional.data.xmla.internal;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Messages for data classes.
 */
public class XmlaCoreMessages
        extends MessageBundle
{

    private static class XmlaCoreMessagesHolder
    {
        public static final XmlaCoreMessages singleton = new XmlaCoreMessages();
    }

    public static XmlaCoreMessages getInstance()
    {
        return XmlaCoreMessagesHolder.singleton;
    }


    private XmlaCoreMessages()
    {
        super("com.torvevia.multidimensional.data.xmlalanguagepack.resources");
    }
}
