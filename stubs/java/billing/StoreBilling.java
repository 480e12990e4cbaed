/*
 * A plain stand-in for the app store's in-app billing, for the start and the tests only. It is
 * not a store's library and talks to no store: every purchase answers unpaid, unless a test has
 * called setPaid(true) itself. The shop (Froshgah) buys through it.
 */
package billing;

import android.app.Activity;

public class StoreBilling {

    private static boolean paid = false;

    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid, String sku);
    }

    public StoreBilling(Activity activity, String base64EncodedPublicKey) {
    }

    /** Only a test's own call sets this; the start never does. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Answers at once: unpaid, or paid when a test has set it. */
    public void purchase(String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(paid, sku);
    }
}
