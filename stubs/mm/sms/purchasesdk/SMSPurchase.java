// Stand-in for China Mobile MM's SMS billing SDK: no billing service stands behind it, so every
// order answers unpaid; only a test's own call to setAnswerPaid makes it answer paid.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {
	public static final int CODE_INIT_OK = 100;
	public static final int CODE_ORDER_OK = 1001;
	public static final int CODE_ORDER_UNPAID = 1401;

	private static SMSPurchase sInstance;
	private static boolean sAnswerPaid = false;

	private String mAppID = "";
	private int mTradeCount = 0;

	public static synchronized SMSPurchase getInstance() {
		if (sInstance == null) {
			sInstance = new SMSPurchase();
		}
		return sInstance;
	}

	public static void setAnswerPaid(boolean paid) {
		sAnswerPaid = paid;
	}

	public void setAppInfo(String appID, String appKey, int mode) {
		mAppID = appID;
	}

	/** Answers on the main looper once the caller has returned, as the SDK does. */
	public void smsInit(Context context, final OnSMSPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(CODE_INIT_OK);
			}
		});
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		if (!sAnswerPaid) {
			listener.onBillingFinish(CODE_ORDER_UNPAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("TradeID", mAppID + "-" + (++mTradeCount));
		listener.onBillingFinish(CODE_ORDER_OK, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case CODE_INIT_OK:
			return "init done (stand-in, no billing service)";
		case CODE_ORDER_OK:
			return "order paid";
		case CODE_ORDER_UNPAID:
			return "order not paid: no billing service";
		default:
			return "unknown code " + code;
		}
	}
}
