// Stand-in for China Telecom's EGame SMS billing SDK: no billing service stands behind it, so
// every purchase answers unpaid; only a test's own call to setAnswerPaid makes it answer paid.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	public static final int ERROR_UNPAID = -1;

	private static boolean sAnswerPaid = false;

	public static void setAnswerPaid(boolean paid) {
		sAnswerPaid = paid;
	}

	/** Nothing to set up: no billing service stands behind this stand-in. */
	public static void init(Context context) {
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (sAnswerPaid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}
}
