// Stand-in for the billing SDK (not rebuilt): see the class comment.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK. It sends nothing and charges nothing: init answers at once, and
 * every order answers unpaid (a failure code, neither 102 nor 104) on the main thread. Only a
 * test's own call to payNextOrder() makes the next order answer paid.
 */
public class Purchase {
	private static final int INIT_DONE = 0;
	private static final int ORDER_OK = 102;
	private static final int ORDER_UNPAID = -1;

	private static Purchase instance = null;

	private boolean payNext = false;

	private Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	/** For tests only: the next order answers 102 with its pay code. */
	public void payNextOrder() {
		payNext = true;
	}

	public void order(Context context, final String payCode, final OnPurchaseListener listener) {
		final boolean paid = payNext;
		payNext = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					HashMap<String, String> info = new HashMap<String, String>();
					info.put("Paycode", payCode);
					listener.onBillingFinish(ORDER_OK, info);
				} else {
					listener.onBillingFinish(ORDER_UNPAID, null);
				}
			}
		});
	}
}
