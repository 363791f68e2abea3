/*
 * Buys through each of the three carrier SDKs end to end, and also feeds each carrier's listener
 * raw answer codes directly, checking what lands in onPayDone. The SDK classes keep their paid
 * flag in static fields, so a flag set in one test would carry into the next unless it is reset
 * after each test.
 */
package mm.gc.snsgm.gogolink.yyh.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;

import mm.gc.snsgm.gogolink.yyh.payment.egame.PaymentEGameListener;
import mm.gc.snsgm.gogolink.yyh.payment.mmpay2.PaymentMMPay2Listener;
import mm.gc.snsgm.gogolink.yyh.payment.unipay.PaymentUnipayListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class PurchaseTest {
	private static final String PAY_POINT = "30000812345601";

	@After
	public void answerUnpaidAgain() {
		SMSPurchase.setAnswerPaid(false);
		Utils.setAnswerPaid(false);
		EgamePay.setAnswerPaid(false);
	}

	/** Buys once unpaid, then once after setPaid; each result reaches onPayDone. */
	private void buyUnpaidThenPaid(String imsi, Runnable setPaid) throws Exception {
		// An empty SIM operator leaves the IMSI prefix alone to pick the carrier, and the same
		// view serves both purchases.
		PaymentView view = NativeGame.launch(imsi, "");
		PaymentMessage unpaid = NativeGame.pay(view, PAY_POINT, "2");
		assertEquals(PAY_POINT, unpaid.getPayPointNum());
		assertFalse(unpaid.getIsSucc());
		setPaid.run();
		PaymentMessage paid = NativeGame.pay(view, PAY_POINT, "2");
		assertEquals(PAY_POINT, paid.getPayPointNum());
		assertTrue(paid.getIsSucc());
	}

	@Test
	public void purchaseThroughChinaMobileMM() throws Exception {
		buyUnpaidThenPaid("460071234567890", () -> SMSPurchase.setAnswerPaid(true));
	}

	@Test
	public void purchaseThroughChinaUnicomUnipay() throws Exception {
		buyUnpaidThenPaid("460061234567890", () -> Utils.setAnswerPaid(true));
	}

	@Test
	public void purchaseThroughChinaTelecomEGame() throws Exception {
		buyUnpaidThenPaid("460031234567890", () -> EgamePay.setAnswerPaid(true));
	}

	/** True when payMsg reached onPayDone as succeeded. */
	private static boolean answered(PaymentMessage payMsg) {
		NativeGame.idle();
		// remove(0) both consumes the answer and fails the test with an IndexOutOfBoundsException
		// if the listener sent nothing. The identity check proves the listener forwarded the very
		// message it was given.
		return NativeGame.sPayDone.remove(0) == payMsg && payMsg.getIsSucc();
	}

	@Test
	public void listenersSucceedOnlyOnTheirSuccessAnswers() {
		NativeGame.launch("460001234567890", "46000");
		Activity game = ReflectionHelpers.getStaticField(PaymentView.class, "mActivity");
		PaymentMessage payMsg = new PaymentMessage();
		HashMap<String, String> result = new HashMap<String, String>();

		PaymentMMPay2Listener mm = new PaymentMMPay2Listener(game);
		mm.setPayMsg(payMsg);
		// Success here depends on code 1214 with a result map. Code 1001 with a null map and code
		// 1002 with a map both come back unsucceeded.
		mm.onBillingFinish(1214, result);
		assertTrue(answered(payMsg));
		mm.onBillingFinish(1001, null);
		assertFalse(answered(payMsg));
		mm.onBillingFinish(1002, result);
		assertFalse(answered(payMsg));

		PaymentUnipayListener unipay = new PaymentUnipayListener(game);
		unipay.setPayMsg(payMsg);
		// For Unipay, code 15 counts as success and code 10 does not.
		unipay.PayResult(PAY_POINT, 15, "");
		assertTrue(answered(payMsg));
		unipay.PayResult(PAY_POINT, 10, "");
		assertFalse(answered(payMsg));

		PaymentEGameListener egame = new PaymentEGameListener(game);
		egame.setPayMsg(payMsg);
		// The flag is set true first so that the assertFalse shows payCancel clears it, rather
		// than merely leaving a false flag in place.
		payMsg.setIsSucc(true);
		egame.payCancel(result);
		assertFalse(answered(payMsg));
	}
}
