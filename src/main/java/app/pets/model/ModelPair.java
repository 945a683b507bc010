/*
 * Immutable pair joining a CustomiseProductListener with a ProductDetails; both final fields are
 * set once in the constructor and are not null-checked.
 */
package app.pets.model;

import app.prirobex.customise.CustomiseProductListener;
import app.catalog.ProductDetails;

public final class ModelPair {
    public final CustomiseProductListener first;
    public final ProductDetails second;

    public ModelPair(CustomiseProductListener first, ProductDetails second) {
        this.first = first;
        this.second = second;
    }

}
