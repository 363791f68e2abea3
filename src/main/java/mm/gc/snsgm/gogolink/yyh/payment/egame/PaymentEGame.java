/*
 * Bridges a PaymentServer payment request to the EgamePay SDK. The constructor initializes the SDK
 * and builds one PaymentEGameListener, and pay() passes the request's pay point to EgamePay.pay
 * along with that listener. The listener later posts the result to PaymentView's handler. If
 * starting the payment throws, pay() posts a failed PAYMENT_PAY_DONE message on the same handler
 * itself, so the view gets a result either way.
 */
package mm.gc.snsgm.gogolink.yyh.payment.egame;

import android.annotation.SuppressLint;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentServer;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;

import org.cocos2dx.lib.Cocos2dxActivity;

/*
 *   支付服务类 - PaymentServer的子类
 *   
 *   EgamePay支付SDK
 */
@SuppressLint("HandlerLeak")
public class PaymentEGame extends PaymentServer
{
	/**
	 * Static, so every instance shares it and the latest constructor replaces it; the cast fails
	 * if the activity is not a GoGoLink.
	 */
	private static GoGoLink mActivity; //Activity
	
	private PaymentEGameListener mListener; //支付回调监听
	
	public PaymentEGame(Cocos2dxActivity activity) 
	{
		super(activity);
		System.err.println("PaymentEGame 模块启动!!");
		
		//Activity
		mActivity = (GoGoLink)activity;
		
		//支付初始化
		EgamePay.init(mActivity);
		
		//创建回调监听器
		mListener = new PaymentEGameListener(activity);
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
		// The request is attached to the listener before EgamePay.pay starts, so the callback
		// reports on this request.
		try
		{
			//设置当前请求的请求对象（支付点等关联信息）
			mListener.setPayMsg(payMsg);
			
			//获取支付参数
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", payMsg.getPayPointNum());	
			
			//启动支付
			EgamePay.pay(mActivity, payParams, mListener);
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
