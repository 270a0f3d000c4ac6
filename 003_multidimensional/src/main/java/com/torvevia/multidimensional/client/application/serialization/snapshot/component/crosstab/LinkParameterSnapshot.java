package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

/**
 * Snapshot of one parameter of a document link (see LinkSnapshot): what it is called and
 * prompts, how it is filled and with which value.
 */
public class LinkParameterSnapshot
{
    /**
     * The strings stay null and both flags stay false until set. The saver writes, and the loader
     * restores, each field exactly as given.
     */
    private String name;
    private String prompt;
    private String type;
    private String fillType;
    private String value;
    private String defaultValue;
    /**
     * The two flags are independent fields; setting one never changes the other.
     */
    private boolean memberKey;
    private boolean memberKeyRequired;

    /**
     * Protected so that subclasses can extend the snapshot; other code creates instances through
     * getInstance.
     */
    protected LinkParameterSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static LinkParameterSnapshot getInstance()
    {
        return new LinkParameterSnapshot();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPrompt()
    {
        return prompt;
    }

    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getFillType()
    {
        return fillType;
    }

    public void setFillType(String fillType)
    {
        this.fillType = fillType;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public boolean isMemberKey()
    {
        return memberKey;
    }

    public void setMemberKey(boolean memberKey)
    {
        this.memberKey = memberKey;
    }

    public boolean isMemberKeyRequired()
    {
        return memberKeyRequired;
    }

    public void setMemberKeyRequired(boolean memberKeyRequired)
    {
        this.memberKeyRequired = memberKeyRequired;
    }
}
