/*
 * Receives the EgamePay outcome for the current request and turns it into a PAYMENT_PAY_DONE
 * message for PaymentView's handler, carrying the same PaymentMessage with its success flag set.
 * setPayMsg must run before any callback fires, because each callback reads mPaymentMsg;
 * PaymentEGame calls it at the start of every pay(). Success sets the flag true, while failure and
 * cancellation both set it false, so the view cannot tell those two apart from the message alone.
 */
package mm.gc.snsgm.gogolink.yyh.payment.egame;

import android.content.Context;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;

public class PaymentEGameListener implements EgamePayListener
{
	private GoGoLink context; //主Activity
	/**
	 * Holds only the latest request; each setPayMsg replaces it, so a callback that arrives after
	 * a newer pay() reports against the newer request.
	 */
	private PaymentMessage mPaymentMsg; //支付请求对象（支付点等关联信息）
	
	/**********************************************************
	 * 
	 * @param context - 主Activity
	 * 
	 *  构造函数
	 **********************************************************/
	public PaymentEGameListener(Context context)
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
	 * @param result-支付结果返回参数；
	 * 
	 * 支付成功的回调函数
	 **********************************************************/
	@Override
	public void paySuccess(Map<String, String> result) 
	{
		String msg = "支付成功 支付点:";
		msg = msg + mPaymentMsg.getPayPointNum();
		System.err.println(msg);
		
		//支付成功
		mPaymentMsg.setIsSucc(true);
		
		//通知界面层支付结果
		Message viewMsg = new Message();
		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
		viewMsg.obj = mPaymentMsg;
		// The handler receives this PaymentMessage object itself, with the flag already updated by
		// the line above.
		PaymentView.getPayHander().sendMessage(viewMsg);
	}

	/**********************************************************
	 * 
	 * @param result-支付结果返回参数；
	 * @param errorInt-错误码
	 * 
	 * 支付失败的回调函数
	 **********************************************************/
	@Override
	public void payFailed(Map<String, String> result, int errorInt) 
	{	
		String msg = "支付失败 支付点:";
		msg = msg + mPaymentMsg.getPayPointNum();
		msg = msg + " 错误代码:";
		msg = msg + errorInt;
		// The error code only reaches the log; the message sent to the view carries just the false
		// flag.
		System.err.println(msg);
		
		//支付失败
		mPaymentMsg.setIsSucc(false);
		
		//通知界面层支付结果
		Message viewMsg = new Message();
		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
		viewMsg.obj = mPaymentMsg;
		PaymentView.getPayHander().sendMessage(viewMsg);
	}

	/**********************************************************
	 * 
	 * @param result-支付结果返回参数；
	 * 
	 * 支付取消的回调函数
	 **********************************************************/
	@Override
	public void payCancel(Map<String, String> result) 
	{
		String msg = "支付已取消 支付点:";
		msg = msg + mPaymentMsg.getPayPointNum();
		System.err.println(msg);
		
		//支付失败
		mPaymentMsg.setIsSucc(false);
		
		//通知界面层支付结果
		Message viewMsg = new Message();
		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
		viewMsg.obj = mPaymentMsg;
		PaymentView.getPayHander().sendMessage(viewMsg);
	}
	
}
