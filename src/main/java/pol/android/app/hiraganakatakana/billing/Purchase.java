/*
 * Holds the SKU of one purchase, fixed at construction and never checked, so null is kept.
 */
package pol.android.app.hiraganakatakana.billing;

/**
 * A purchase of one item, known by its SKU.
 */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
