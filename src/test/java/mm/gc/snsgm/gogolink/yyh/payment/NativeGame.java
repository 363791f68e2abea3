package mm.gc.snsgm.gogolink.yyh.payment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the native game's side of PaymentView: records what the game's C++ library would be
 * handed (initJNI, onPayDone) and calls the private methods as JNI does.
 */
@Implements(PaymentView.class)
public class NativeGame {
	/**
	 * Set only by initJNI, and launch never resets it, so it is null until the first PaymentView
	 * has called initJNI.
	 */
	static WeakReference<?> sView;
	static final List<PaymentMessage> sPayDone = new ArrayList<PaymentMessage>();

	@Implementation
	protected void initJNI(Object weak) {
		// Throws ClassCastException unless PaymentView hands over a WeakReference.
		sView = (WeakReference<?>) weak;
	}

	@Implementation
	protected void onPayDone(PaymentMessage payMsg) {
		sPayDone.add(payMsg);
	}

	static void sim(String imsi, String simOperator) {
		TelephonyManager telManager = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telManager).setSubscriberId(imsi);
		shadowOf(telManager).setSimOperator(simOperator);
	}

	/** Launches the game's activity on a SIM and returns the PaymentView that it handed over. */
	static PaymentView launch(String imsi, String simOperator) {
		// A fresh process: the module's static state starts empty.
		ReflectionHelpers.setStaticField(PaymentView.class, "mPayServer", null);
		// The list is static and shared by every test, so results from an earlier launch must not
		// leak in.
		sPayDone.clear();
		sim(imsi, simOperator);
		Robolectric.buildActivity(GoGoLink.class).setup();
		// Runs what was posted to the main looper during setup, such as the SDK's init answer,
		// before the view is read.
		idle();
		return (PaymentView) sView.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Object call(Object view, String name, Object... args) throws Exception {
		// Overloads are not told apart: the first declared method with a matching name is invoked,
		// whatever the arguments.
		for (Method method : PaymentView.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(view, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** A purchase as the game asks for it; returns what reached onPayDone, or null. */
	static PaymentMessage pay(PaymentView view, String payPointNum, String price) throws Exception {
		sPayDone.clear();
		call(view, "nativePay", "sms", "", "", "", payPointNum, "1.0", price, "", "channel", "", "",
				"", false, 1);
		idle();
		// Only the first onPayDone result counts; any later ones are ignored.
		return sPayDone.isEmpty() ? null : sPayDone.get(0);
	}

	/** Runs the job and returns what it printed to System.err, still showing it. */
	static String printed(Runnable job) {
		final PrintStream console = System.err;
		final ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setErr(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				// Single bytes go through the array write so they are recorded and still shown.
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				seen.write(b, off, len);
				console.write(b, off, len);
			}
		}, true, StandardCharsets.UTF_8));
		try {
			job.run();
		} finally {
			// Restored in finally so a throwing job still leaves System.err as it was.
			System.setErr(console);
		}
		return new String(seen.toByteArray(), StandardCharsets.UTF_8);
	}
}
