/*
 * Bridges a PaymentServer payment request to the Unipay SDK through its Utils singleton. The
 * constructor calls initSDK and creates one PaymentUnipayListener, and pay() attaches the request
 * to that listener before passing the pay point to Utils.pay. The listener posts the outcome to
 * PaymentView's handler. If starting the payment throws, pay() posts a failed PAYMENT_PAY_DONE
 * message itself.
 */
package mm.gc.snsgm.gogolink.yyh.payment.unipay;

import android.annotation.SuppressLint;
import android.os.Message;

import com.unicom.dcLoader.Utils;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentServer;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;

/*
 *   支付服务类 - PaymentServer的子类
 *   
 *   Unipay支付SDK
 */
@SuppressLint("HandlerLeak")
public class PaymentUnipay extends PaymentServer
{
	private static GoGoLink mActivity; //Activity
	
	private PaymentUnipayListener mListener; //支付回调监听
	
	public PaymentUnipay(Cocos2dxActivity activity) 
	{
		super(activity);
		System.err.println("PaymentUnipay 模块启动!!");
		
		//Activity
		mActivity = (GoGoLink)activity;
		
		//支付初始化
		Utils.getInstances().initSDK(activity, 0);
		
		//创建回调监听器
		mListener = new PaymentUnipayListener(activity);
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
		// Any exception from setPayMsg or Utils.pay lands in the catch below, so the view still
		// receives a failed result for this request.
		try
		{
			//设置当前请求的请求对象（支付点等关联信息）
			mListener.setPayMsg(payMsg);
			
			//启动支付
			Utils.getInstances().pay(mActivity, payMsg.getPayPointNum(), mListener);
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
