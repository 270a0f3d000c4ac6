/*
 * Mutable tree node for a folder: a caption, a unique name, child folders and hierarchies. The
 * child folders are FolderInfo objects too, so equals, hashCode and toString recurse down the
 * tree. Identity is the unique name plus both child lists; the caption plays no part in it.
 */
package com.torvevia.multidimensional.services;

import java.util.List;
import java.util.Objects;

public class FolderInfo implements Loggable
{
    private String caption = null;
    private String uniqueName = null;
    private List<FolderInfo> folders = null;
    private List<HierarchyInfo> hierarchies = null;

    /**
     * The caption is ignored, so two folders with the same unique name and equal lists are equal
     * even when their captions differ. Comparing the folders lists calls equals on each child
     * folder in turn.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;

        if (obj == null)
            return false;

        if (getClass() != obj.getClass())
            return false;

        FolderInfo other = (FolderInfo) obj;
        if(!Objects.equals(this.folders, other.folders))
            return false;
        // The lists may be null; uniqueName starts null too, and equals and hashCode throw until it
        // is set.
        if(!Objects.equals(this.hierarchies, other.hierarchies))
            return false;
        // A null uniqueName on the other object gives false here rather than an exception.
        if(!this.uniqueName.equals(other.uniqueName))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal folders hash alike; a null list adds 0.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + Objects.hashCode(folders);
        result = PRIME * result + Objects.hashCode(hierarchies);
        result = PRIME * result + uniqueName.hashCode();
        return result;
    }

    public String getCaption()
    {
        return caption;
    }

    public List<FolderInfo> getFolders()
    {
        return folders;
    }

    public List<HierarchyInfo> getHierarchies()
    {
        return hierarchies;
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    public void setFolders(List<FolderInfo> folders)
    {
        this.folders = folders;
    }

    public void setHierarchies(List<HierarchyInfo> hierarchies)
    {
        this.hierarchies = hierarchies;
    }

    public void setUniqueName(String uniqueName)
    {
        this.uniqueName = uniqueName;
    }

    /**
     * Nested folders and hierarchies are written out through addCollection.
     */
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(FolderInfo.class, indent);
        helper.addAttribute("caption", caption);
        helper.addAttribute("uniqueName", uniqueName);
        helper.addCollection("folders", folders);
        helper.addCollection("hierarchies", hierarchies);

        return helper.getResult();
    }
}
