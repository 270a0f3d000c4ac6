/*
 * Mutable bean for a dimension's display attribute whose identity is its unique name. equals and
 * hashCode both read only uniqueName, so two instances with different captions but the same unique
 * name are equal and land on the same key in hash maps and sets.
 */
package com.torvevia.multidimensional.services;

/**
 * A display attribute of a dimension: caption and unique name. Like FolderInfo, equality looks at the unique name only.
 */
public class DisplayAttributeInfo implements Loggable
{
    private String caption = null;
    private String uniqueName = null;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        // uniqueName must be set before equals runs, since it is dereferenced here. The exact
        // getClass check means an instance of a subclass never equals a plain
        // DisplayAttributeInfo.
        return uniqueName.equals(((DisplayAttributeInfo) obj).uniqueName);
    }

    @Override
    public int hashCode()
    {
        return uniqueName.hashCode();
    }

    public String getCaption()
    {
        return caption;
    }

    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    /**
     * The hash code follows the unique name, so changing it while the object is a key in a
     * hash-based collection leaves it stored under its old hash.
     */
    public void setUniqueName(String uniqueName)
    {
        this.uniqueName = uniqueName;
    }

    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(DisplayAttributeInfo.class, indent);
        helper.addAttribute("caption", caption);
        helper.addAttribute("uniqueName", uniqueName);
        return helper.getResult();
    }
}
