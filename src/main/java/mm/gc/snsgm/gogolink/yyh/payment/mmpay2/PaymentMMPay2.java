/*
 * Bridges a PaymentServer payment request to the SMSPurchase SDK. The constructor creates one
 * PaymentMMPay2Listener, then configures the shared SMSPurchase instance and starts its
 * initialization, whose result arrives at the listener's onInitFinish. pay() attaches the request
 * to that listener and orders the pay point through smsOrder. If that call throws, pay() itself
 * posts a failed PAYMENT_PAY_DONE message to PaymentView's handler.
 */
package mm.gc.snsgm.gogolink.yyh.payment.mmpay2;

import android.annotation.SuppressLint;
import android.os.Message;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentServer;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

/*
 *   支付服务类 - PaymentServer的子类
 *   
 *   MMPay2支付SDK
 */
@SuppressLint("HandlerLeak")
public class PaymentMMPay2 extends PaymentServer
{
	private static GoGoLink mActivity; //Activity
	/**
	 * Public and static, so the one SDK instance can be reached from other classes and is
	 * reconfigured by each new PaymentMMPay2.
	 */
	public static SMSPurchase mPurchase; //MMPay2 支付操作对象
	
	private PaymentMMPay2Listener mListener; //支付回调监听
	
	public PaymentMMPay2(Cocos2dxActivity activity) 
	{
		super(activity);
		System.err.println("PaymentMMPay2 模块启动!!");
		
		//Activity
		mActivity = (GoGoLink)activity;
		
		//MMPay2 支付服务监听器
		mListener = new PaymentMMPay2Listener(activity);
		
		//支付服务初始化
		mPurchase = SMSPurchase.getInstance();
		mPurchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY", 1);
		// Passes the listener built above, so the init result reaches its onInitFinish.
		mPurchase.smsInit(activity, mListener);
	}

	/**********************************************************
	 * 
	 * @param payMsg - 支付请求对象
	 * 
	 * 具体的请求支付处理逻辑
	 * 
	 * 注意: 支付的具体逻辑在这里实现
	 **********************************************************/
	@Override
	public void pay(PaymentMessage payMsg) 
	{
		try
		{
			//设置当前请求的请求对象（支付点等关联信息）
			mListener.setPayMsg(payMsg);
			
			//启动支付
			mPurchase.smsOrder(mActivity, payMsg.getPayPointNum(), mListener);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			
			//支付失败
			payMsg.setIsSucc(false);
			
			//通知界面层支付结果
			Message viewMsg = new Message();
			viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
			viewMsg.obj = payMsg;
			PaymentView.getPayHander().sendMessage(viewMsg);
		}
	}
}
