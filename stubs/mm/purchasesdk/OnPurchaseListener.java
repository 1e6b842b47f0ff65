// Stand-in for the billing SDK (not rebuilt): see the class comment.
package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK's listener: exactly the callbacks MainActivity implements. The
 * stand-in Purchase answers unpaid and sends nothing.
 */
public interface OnPurchaseListener {
	void onBillingFinish(int code, HashMap info);

	void onInitFinish(int code);

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onQueryFinish(int code, HashMap info);
}
