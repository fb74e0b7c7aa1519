/*
 * Holds an offered item's type and SKU, both fixed at construction and never checked;
 * Inventory.getSkusOfType selects items by this type string.
 */
package pol.android.app.hiraganakatakana.billing;

/**
 * An item offered for sale: its SKU and its type, such as "inapp" or "subs".
 */
public class SkuDetails {
    private final String itemType;
    private final String sku;

    public SkuDetails(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getItemType() {
        return itemType;
    }
}
