/*
 * Converts a metadata item descriptor to and from its CORBA value form. The converting constructor
 * copies the type code, name, expression flag and expression text. It also wraps each parent
 * recursively, so the whole ancestry chain travels as nested values. getMetadataItemDescriptor
 * walks those parent links to rebuild an equivalent descriptor chain.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.MetadataType;

public class MetadataItemType_impl extends MetadataItemType {

    private static final long serialVersionUID = -658398596497712568L;

    public MetadataItemType_impl() {
    }

    public MetadataItemType_impl(final MetadataItemDescriptor obj) {
        this.type = obj.getType().getValue();
        this.name = obj.getName();
        this.isExpression = obj.isExpression();
        this.expression = obj.getExpression();
        MetadataItemDescriptor itemDesc = obj.getParentItem();
        if (itemDesc != null) {
            // Recursion stops at the first descriptor without a parent; a chain three items deep
            // yields three nested objects.
            this.parentItem = new MetadataItemType_impl(itemDesc);
        }
    }

    @Override
	public int getType() {
        return this.type;
    }

    @Override
	public String getName() {
        return this.name;
    }

    @Override
	public String getExpression() {
        return this.expression;
    }

    @Override
	public boolean getIsExpression() {
        return this.isExpression;
    }

    @Override
	public MetadataItemType getParentItem() {
        return this.parentItem;
    }

    public MetadataItemDescriptor getMetadataItemDescriptor() {
        return createMetadataItemDescriptor(this);
    }

    /*
     * Helper function reconstitute object model from CORBA view.
     */
    private MetadataItemDescriptor createMetadataItemDescriptor(final MetadataItemType itemType) {
        MetadataItemDescriptor result;

        if (this.isExpression) {
            result = new MetadataItemDescriptor(this.getExpression());
        } else {
            // Non-expression items map the integer type code back through MetadataType.getEnum and
            // attach a rebuilt parent only when one is present.
            MetadataItemType parentItem = itemType.getParentItem();
            if (parentItem == null) {
                result = new MetadataItemDescriptor(MetadataType.getEnum(itemType.getType()), itemType.getName());
            } else {
                result = new MetadataItemDescriptor(MetadataType.getEnum(itemType.getType()), itemType.getName(),
                        createMetadataItemDescriptor(parentItem));
            }
        }

        return result;
    }

    @Override
	public String toString() {
        // Each call rebuilds the full descriptor chain and delegates to its toString with argument
        // 0.
        return this.getMetadataItemDescriptor().toString( 0);
    }

}
