package mm.gc.snsgm.gogolink.yyh;

import android.os.Bundle;

import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity; onCreate starts the payment module and keeps it here, since the
 * native side holds only a weak reference to it.
 */
public class GoGoLink extends Cocos2dxActivity {
	/**
	 * A strong reference; without this field the view could be collected and the native side's
	 * weak reference would empty.
	 */
	private PaymentView mPaymentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPaymentView = new PaymentView(this);
	}

}
