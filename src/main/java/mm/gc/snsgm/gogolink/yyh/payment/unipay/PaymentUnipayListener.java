/*
 * Turns the single Unipay PayResult callback into a PAYMENT_PAY_DONE message on PaymentView's
 * handler, carrying the request stored by setPayMsg with its success flag set. The request must be
 * set before the callback, since PayResult writes to mPaymentMsg; PaymentUnipay.pay() sets it
 * first.
 */
package mm.gc.snsgm.gogolink.yyh.payment.unipay;

import android.content.Context;
import android.os.Message;

import com.unicom.dcLoader.Utils;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentMessage;
import mm.gc.snsgm.gogolink.yyh.payment.PaymentView;

public class PaymentUnipayListener implements Utils.UnipayPayResultListener
{
	private GoGoLink context; //主Activity
	private PaymentMessage mPaymentMsg; //支付请求对象（支付点等关联信息）
	
	/**********************************************************
	 * 
	 * @param context - 主Activity
	 * 
	 *  构造函数
	 **********************************************************/
	public PaymentUnipayListener(Context context)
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
	 * @param paycode-表示购买的计费点，同pay函数传入参数；
	 * @param resultCode-表示支付的结果9/15:支付成功,其他失败；
	 * @param result-表示该支付结果提示语
	 * 
	 * 支付后的回调函数
	 **********************************************************/
	@Override
	public void PayResult(String paycode, int resultCode, String result)
	{
		String msg  = "";
		boolean retSucc = false;
		
		// Only result codes 9 and 15 count as success; for example, resultCode 2 leaves the flag
		// false.
		if (resultCode==9 || resultCode==15)
		{
			retSucc = true;
			msg = "订购结果：订购成功 ";
			msg = msg + result;
			// paycode is appended right after result with no separator, so result "ok" and paycode
			// "001" log as the success text followed by "ok001".
			msg = msg + paycode;
		}
		else
		{
			msg = "订购结果：订购失败 ";
			msg = msg + result;
			msg = msg + paycode;
		}
		System.err.println(msg);
		
		//更新支付后的返回结果
		mPaymentMsg.setIsSucc(retSucc);	
		
		//通知界面层支付结果
		Message viewMsg = new Message();
		viewMsg.what = PaymentMessage.PAYMENT_PAY_DONE;
		viewMsg.obj = mPaymentMsg;
		PaymentView.getPayHander().sendMessage(viewMsg);
	}
}
