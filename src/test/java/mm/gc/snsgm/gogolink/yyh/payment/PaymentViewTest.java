/*
 * Drives PaymentView through the launch helper and reflective calls, the way the game's library
 * would, checking which payment server is picked from the SIM and that startup and shutdown reach
 * their log lines. Each test begins with a fresh launch, which resets the static server field and
 * the recorded results.
 */
package mm.gc.snsgm.gogolink.yyh.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import mm.gc.snsgm.gogolink.yyh.payment.mmpay2.PaymentMMPay2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class PaymentViewTest {

	@Test
	public void startsWithChinaMobileSim() {
		String out = NativeGame.printed(() -> NativeGame.launch("460001234567890", "46000"));
		assertTrue(NativeGame.sView.get() instanceof PaymentView);
		assertTrue(ReflectionHelpers.getStaticField(PaymentView.class, "mPayServer") instanceof PaymentMMPay2);
		assertTrue(out, out.contains("Payment 初始化：初始化结果："));
	}

	@Test
	public void detectsCarrierByImsiPrefixThenSimOperator() throws Exception {
		// An IMSI prefix takes precedence over a differing SIM operator. With the IMSI null or
		// from another country, the operator decides. The answer follows the SIM as it is at the
		// moment of the call, with no relaunch.
		PaymentView view = NativeGame.launch("460011234567890", "46000");
		assertEquals(PaymentServer.PAY_SERVER_ID_UNIPAY, NativeGame.call(view, "nativeGetPayServerID"));

		NativeGame.sim(null, "46005");
		assertEquals(PaymentServer.PAY_SERVER_ID_EGAME, NativeGame.call(view, "nativeGetPayServerID"));

		NativeGame.sim("310260123456789", "46002");
		assertEquals(PaymentServer.PAY_SERVER_ID_MMPAY, NativeGame.call(view, "nativeGetPayServerID"));
	}

	@Test
	public void unknownCarrierIsInvalidAndDropsThePurchase() throws Exception {
		PaymentView view = NativeGame.launch("310260123456789", "31026");
		assertEquals(PaymentServer.PAY_SERVER_ID_INVALID, NativeGame.call(view, "nativeGetPayServerID"));
		// Null from pay means nothing reached onPayDone at all, not even a failed result.
		assertNull(NativeGame.pay(view, "30000000000001", "2"));
	}

	@Test
	public void nativeDeleteReachesClosePayment() {
		NativeGame.launch("460001234567890", "46000");
		String out = NativeGame.printed(() -> {
			ReflectionHelpers.callStaticMethod(PaymentView.class, "nativeDelete");
			NativeGame.idle();
		});
		assertTrue(out, out.contains("Payment 关闭"));
	}
}
