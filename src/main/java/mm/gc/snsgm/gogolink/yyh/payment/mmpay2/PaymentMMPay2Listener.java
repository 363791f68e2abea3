/*
 * Receives SMSPurchase callbacks and reports both to PaymentView's handler. onInitFinish turns the
 * init flag into a readable string and posts it as PAYMENT_INIT_DONE. onBillingFinish decides
 * success for the current request and posts that PaymentMessage as PAYMENT_PAY_DONE. Because
 * onBillingFinish reads mPaymentMsg, setPayMsg must run before the order completes;
 * PaymentMMPay2.pay() calls it first.
 */
package mm.gc.snsgm.gogolink.yyh.payment.mmpay2;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;
import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class PaymentMMPay2Listener implements OnSMSPurchaseListener
{
	private GoGoLink context; //主Activity
	private PaymentMessage mPaymentMsg; //支付请求对象（支付点等关联信息）
	
	/**********************************************************
	 * 
	 * @param context - 主Activity
	 * 
	 *  构造函数
	 **********************************************************/
	public PaymentMMPay2Listener(Context context)
	{
		this.context = (GoGoLink) context;
	}
	
	/**********************************************************
	 * 
	 * @param payMsg - 支付请求对象（包含支付点等关联信息）
	 * 
	 * 设置当前请求的请求对象
	 **********************************************************/
	public void setPayMsg(PaymentMessage payMsg)
	{
		this.mPaymentMsg = payMsg;
	}

	/**********************************************************
	 * 
	 * @param flag-支付结果返回参数；
	 * 
	 * 支付部件的初始化的回调函数
	 **********************************************************/
	@Override
	public void onInitFinish(int flag) 
	{
		String result = "初始化结果：" + SMSPurchase.getReason(flag);
		
		Message msg = new Message();
		msg.what = PaymentMessage.PAYMENT_INIT_DONE;
		// Unlike the pay messages, obj here is a String, so the handler must check what before
		// casting obj.
		msg.obj = result;
		
		//通知UI层
		PaymentView.getPayHander().sendMessage(msg);
	}

	/**********************************************************
	 * 
	 * @param flag-支付结果返回参数；
	 * 
	 * 支付请求返回的回调函数
	 **********************************************************/
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onBillingFinish(int flag, HashMap orderInfo) 
	{
		String result = "订购结果：订购成功";
		// Starts false and becomes true only on the branch where flag is 1001 or 1214 and
		// orderInfo is non-null; result starts with the success text, which every other branch
		// overwrites.
		boolean retSucc = false;
		if (flag == 1001 || flag == 1214) 
		{
			if (orderInfo != null)
			{
				//获取Paycode
				String paycode = (String)orderInfo.get("Paycode");
				// Paycode and TradeID are appended only when present and not blank; for example,
				// {Paycode="P1"} with no TradeID yields the success text followed by ",Paycode:P1"
				// and then the price.
				if (paycode != null && paycode.trim().length() != 0) 
				{
					result = result + "," + "Paycode:" + paycode;
				}
				
				//获取交易ID
				String tradeID = (String)orderInfo.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) 
				{
					result = result + "," + "tradeid:" + tradeID;
				}

				result = result + "," + "价格:" + mPaymentMsg.getPrice();
				
				//支付成功
				retSucc = true;
			} 
			else
			{
				result = "订购失败：" + SMSPurchase.getReason(flag) + " 返回参数为空";
			}
		} 
		else 
		{
			result = "订购失败：" + SMSPurchase.getReason(flag);
		}
		
		System.err.println(result);
		
		//更新支付后的返回结果
		mPaymentMsg.setIsSucc(retSucc);	
		
		//通知界面层支付结果
		Message viewMsg = new Message();
		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
		viewMsg.obj = mPaymentMsg;
		PaymentView.getPayHander().sendMessage(viewMsg);
	}
}
