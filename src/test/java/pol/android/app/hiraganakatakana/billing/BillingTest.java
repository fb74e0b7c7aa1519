/*
 * Plain JUnit checks that run without Android: IabResult and IabException messages built from
 * IabHelper's descriptions, and Inventory lookups by SKU and by type.
 */
package pol.android.app.hiraganakatakana.billing;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class BillingTest {

    @Test
    public void resultsDescribeTheirCode() {
        // A null or blank message leaves only the code's description.
        IabResult ok = new IabResult(0, null);
        assertEquals("0:OK", ok.getMessage());
        assertTrue(ok.isSuccess());
        assertEquals("0:OK", new IabResult(0, "  ").getMessage());

        // A real message is followed by the description in parentheses.
        IabResult failed = new IabResult(6, "Query failed");
        assertEquals("Query failed (response: 6:Error)", failed.getMessage());
        assertTrue(failed.isFailure());
        assertEquals("42:Unknown", new IabResult(42, null).getMessage());
        // Codes past either end of the table fall back to Unknown.
        assertEquals("-1:Unknown", new IabResult(-1, null).getMessage());

        IabException exception = new IabException(7, "Purchase failed");
        // The exception carries an IabResult with the same code and message.
        assertEquals(7, exception.getResponse().getCode());
        assertEquals("Purchase failed (response: 7:Item already owned)", exception.getMessage());
    }

    @Test
    public void inventoryListsTheSkusOfOneType() {
        Inventory inventory = new Inventory();
        inventory.addSkuDetails(new SkuDetails("inapp", "sku_premium"));
        inventory.addSkuDetails(new SkuDetails("subs", "sku_monthly"));
        inventory.addSkuDetails(new SkuDetails("inapp", "sku_kanji_pack"));
        inventory.addPurchase(new Purchase("sku_premium"));

        assertTrue(inventory.hasDetails("sku_monthly"));
        assertFalse(inventory.hasDetails("sku_other"));
        // The order within a type is not checked, only the size and membership.
        List<String> inapp = inventory.getSkusOfType("inapp");
        assertEquals(2, inapp.size());
        assertTrue(inapp.containsAll(List.of("sku_premium", "sku_kanji_pack")));
        assertEquals(List.of("sku_monthly"), inventory.getSkusOfType("subs"));
        // purchaseMap is read directly and is keyed by the purchase's SKU.
        assertTrue(inventory.purchaseMap.containsKey("sku_premium"));
    }
}
