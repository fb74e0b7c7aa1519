package pol.android.app.hiraganakatakana.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchases.
 */
public class Inventory {
    /**
     * Both maps are keyed by SKU, so adding a second entry for the same SKU replaces the first.
     */
    Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    /**
     * The constructor and the add methods are package-private, so only code in the billing package
     * fills an inventory.
     */
    Inventory() {
    }

    /** Returns whether there is a details of a SKU with the specified SKU.
     * @param sku The SKU to check
     * @return True if details of the SKU are stored in this inventory, false otherwise.
     */
    public boolean hasDetails(final String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    /**
     * Returns a list of SKUs of the given type from the details list
     * @param itemType the item type to match
     * @return The list of SKUs of the given type
     */
    List<String> getSkusOfType(String itemType) {
        // The SKUs come out in HashMap iteration order, which is unspecified. An empty list means
        // no details of that type are stored.
        List<String> result = new ArrayList<String>();
        for (SkuDetails d : skuDetailsMap.values()) {
            if (d.getItemType().equals(itemType)) {
                result.add(d.getSku());
            }
        }

        return result;
    }

    /**
     * Adds a Purchase to the purchase list. This implies that the user has bought this item.
     * @param p The Purchase object representing the purchase of the item being added.
     */
    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }

    /**
     * Adds a SKU to the store. This implies that this SKU is available for sale from
     * the store.
     * @param d The SkuDetails object representing the details of the item being added.
     */
    void addSkuDetails(SkuDetails d) {
        skuDetailsMap.put(d.getSku(), d);
    }
}
