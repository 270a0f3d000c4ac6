/*
 * Holds the metadata of one dimension: a caption, a unique name, a default hierarchy name, and
 * lists of folders, hierarchies and display attributes, all filled in through setters after
 * default construction. Equality and hashing look only at the unique name and the three lists, so
 * two instances that differ only in caption or default hierarchy name compare equal. toString(int)
 * renders all six fields through ToStringHelper for tracing.
 */
package com.torvevia.multidimensional.services;

import java.util.List;
import java.util.Objects;

/**
 * No constructor sets any field, so every field starts null; setUniqueName must be called before
 * hashCode as well as before equals.
 */
public class DimensionInfo implements Loggable
{
      // default hierarchy unique name, null if not specified
    private String /*@null*/ defaultHierarchyUniqueName = null;
      // caption for this dimension
    private String /*@null*/ caption = null;
      // unique name for this dimension
    private String uniqueName = null;
      // list of folders (list of FolderInfo)
    private List<FolderInfo> folders = null;
      // list of hierarchies (list of HierarchyInfo)
    private List<HierarchyInfo> hierarchies = null;
      // list of display attributes (list of DisplayAttributeInfo)
    private List<DisplayAttributeInfo> displayAttributes = null;

    /*
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // DimensionInfo, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DimensionInfo other = (DimensionInfo)obj;

        // The lists folders, hierarchies and displayAttributes may be null; uniqueName is
        // dereferenced directly, so it must be set before equals is called, or a
        // NullPointerException is thrown.
        if (!Objects.equals(folders, other.folders)) {
            return false;
        }
        if (!Objects.equals(hierarchies, other.hierarchies)) {
            return false;
        }
        if (!Objects.equals(displayAttributes, other.displayAttributes)) {
            return false;
        }
        if (!uniqueName.equals(other.uniqueName)) {
            return false;
        }

        // Caption and defaultHierarchyUniqueName are deliberately not compared.
        return true;
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() 
    {
        // The same four fields as equals are folded in, so equal objects get equal hashes; a null
        // list adds 0. Example: three null lists and uniqueName "A" give 29791 * 31 + 65 = 923586.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + Objects.hashCode(folders);
        result = PRIME * result + Objects.hashCode(hierarchies);
        result = PRIME * result + Objects.hashCode(displayAttributes);
        // Throws NullPointerException while uniqueName is unset, just like equals.
        result = PRIME * result + uniqueName.hashCode();
        return result;
    }

    public String getCaption() {
        return caption;
    }

    public String getDefaultHierarchyUniqueName() {
        return defaultHierarchyUniqueName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter equals and hashCode; avoid
     * that while the object is held in a hash-based collection.
     */
    public List<FolderInfo> getFolders() {
        return folders;
    }

    public List<HierarchyInfo> getHierarchies() {
        return hierarchies;
    }

    public List<DisplayAttributeInfo> getDisplayAttributes() {
        return displayAttributes;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDefaultHierarchyUniqueName(String defaultHierarchyUniqueName) {
        this.defaultHierarchyUniqueName = defaultHierarchyUniqueName;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through this object.
     */
    public void setFolders(List<FolderInfo> folders) {
        this.folders = folders;
    }

    public void setHierarchies(List<HierarchyInfo> hierarchies) {
        this.hierarchies = hierarchies;
    }

    public void setDisplayAttributes(List<DisplayAttributeInfo> displayAttributes) {
        this.displayAttributes = displayAttributes;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    /*
     * @see com.torvevia.multidimensional.services.Loggable#toString(int)
     */
    @Override
    public String toString(int indent) 
    {
    	// Lists go through addCollection and scalars through addAttribute; null fields are passed
    	// as they stand.
    	ToStringHelper helper = new ToStringHelper(DimensionInfo.class, indent);
    	helper.addAttribute("defaultHierarchyUniqueName", this.defaultHierarchyUniqueName);
    	helper.addAttribute("caption", this.caption);
    	helper.addAttribute("uniqueName", this.uniqueName);
    	helper.addCollection("folders", folders);
    	helper.addCollection("hierarchies", hierarchies);
    	helper.addCollection("displayAttributes", displayAttributes);
    	return helper.getResult();
    }


}
