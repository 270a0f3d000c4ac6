/*
 * Converts a favorite filter result, a serialized filter string plus a list of removed member
 * names, between service and transport form.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class FavoriteFilterResult_impl extends FavoriteFilterResult {
    private static final long serialVersionUID = 1L;

    public FavoriteFilterResult_impl() {
        super();
    }

    public FavoriteFilterResult_impl(com.torvevia.multidimensional.services.FavoriteFilterResult favoriteFilterResult) {
        super();

        this.serializedFavoriteFilter = favoriteFilterResult.getSerializedFavoriteFilter();
        // The zero-length array only supplies the element type; toArray returns a String array
        // sized to the list, so three names give a length-3 array.
        this.removedMembers = favoriteFilterResult.getRemovedMembers().toArray(new String[0]);
    }

    public com.torvevia.multidimensional.services.FavoriteFilterResult getFavoriteFilterResult() {
        com.torvevia.multidimensional.services.FavoriteFilterResult mdasFavoriteFilterResult =
            new com.torvevia.multidimensional.services.FavoriteFilterResult();

        mdasFavoriteFilterResult.setSerializedFavoriteFilter(this.serializedFavoriteFilter);

        // Members are added back one by one in array order, so the rebuilt list keeps the order of
        // the original list.
        for (String removedMember : this.removedMembers) {
            mdasFavoriteFilterResult.addRemovedMember(removedMember);
        }

        return mdasFavoriteFilterResult;
    }

    public String toString() {
        return this.getFavoriteFilterResult().toString(0);
    }

}
