// Stand-in for China Unicom's Unipay SMS billing SDK: no billing service stands behind it, so
// every purchase answers unpaid; only a test's own call to setAnswerPaid makes it answer paid.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public static final int RESULT_PAID = 9;
	public static final int RESULT_UNPAID = 2;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, String result);
	}

	private static Utils sInstance;
	private static boolean sAnswerPaid = false;

	public static synchronized Utils getInstances() {
		if (sInstance == null) {
			sInstance = new Utils();
		}
		return sInstance;
	}

	public static void setAnswerPaid(boolean paid) {
		sAnswerPaid = paid;
	}

	/** Nothing to set up: no billing service stands behind this stand-in. */
	public void initSDK(Context context, int mode) {
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		if (sAnswerPaid) {
			listener.PayResult(paycode, RESULT_PAID, "paid");
		} else {
			listener.PayResult(paycode, RESULT_UNPAID, "not paid: no billing service");
		}
	}
}
