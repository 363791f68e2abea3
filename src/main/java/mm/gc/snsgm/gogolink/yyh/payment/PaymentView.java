/*
 * Links native payment calls to a Java payment provider. The constructor passes a weak reference
 * to itself to native code through initJNI, picks a PaymentServer subclass from detectServerID,
 * and creates a Handler. nativePay and nativeDelete wrap their arguments in Messages and post them
 * to that Handler, whose handleMessage calls pay, onPayDone or closePayment. All state is static,
 * so the latest constructor call sets the activity, provider and handler for every later call.
 */
package mm.gc.snsgm.gogolink.yyh.payment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import mm.gc.snsgm.gogolink.yyh.GoGoLink;
import mm.gc.snsgm.gogolink.yyh.payment.egame.PaymentEGame;
import mm.gc.snsgm.gogolink.yyh.payment.mmpay2.PaymentMMPay2;
import mm.gc.snsgm.gogolink.yyh.payment.unipay.PaymentUnipay;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("HandlerLeak") 
public class PaymentView {
	/**
	 * nativePay and nativeDelete need the constructor to have finished, because mHandler is only
	 * assigned at its end.
	 */
	private static GoGoLink mActivity = null;
	private static Handler mHandler = null;
	private static PaymentServer mPayServer = null;
	
	//声明发消息代理Handler
	public static Handler getPayHander() {
		return mHandler;
	}
	
	/**
	 * 加载支付功能的模块
	 */
	public PaymentView(Cocos2dxActivity activity) {
		System.err.println("Payment 模块启动!!");
		mActivity = (GoGoLink)activity;
		initJNI(new WeakReference<PaymentView>(this));
		int serverID = PaymentServer.detectServerID(activity);
		// Any other ID leaves mPayServer as it was (null on the first construction), so later pay
		// calls do nothing.
		switch(serverID){
		case PaymentServer.PAY_SERVER_ID_MMPAY:
			//创建MM支付实例
			mPayServer = new PaymentMMPay2(activity);			
			break;
		case PaymentServer.PAY_SERVER_ID_UNIPAY:
			mPayServer = new PaymentUnipay(activity);
			break;
		case PaymentServer.PAY_SERVER_ID_EGAME:
			mPayServer = new PaymentEGame(activity);
			break;			
		default:
			System.err.println("Payment 判断支付平台错误!" + serverID);
			break;
		}
		// The no-argument Handler binds to the looper of the constructing thread, so every posted
		// message is handled there, in the order it was posted.
		mHandler = new Handler(){
			
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
				case PaymentMessage.PAYMENT_INIT_DONE:
					String initResult = (String) msg.obj;
					System.err.println("Payment 初始化："+initResult);
					break;
				case PaymentMessage.PAYMENT_PAY:
					pay((PaymentMessage) msg.obj);
					break;
				case PaymentMessage.PAYMENT_PAY_DONE:
					onPayDone((PaymentMessage) msg.obj);
					break;
				case PaymentMessage.PAYMENT_DELETE:
					closePayment();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
	
	//支付方法接口
	public void pay(PaymentMessage payMsg){
		// mPayServer is null when no provider was detected, and the request is then dropped
		// without a result.
		if(mPayServer != null){
			mPayServer.pay(payMsg);
		}
	}
	//删除Payment方法接口
	public void closePayment(){
		System.err.println("Payment 关闭");
	}
	
	public native void initJNI(Object weak);
	private native void onPayDone(PaymentMessage payMsg);
	
	/**
	 * Detection runs again on each call rather than reading mPayServer, so the result follows the
	 * current SIM.
	 */
	private int nativeGetPayServerID(){
		System.err.println("Payment nativeGetPayServerID " + PaymentServer.detectServerID(mActivity));
		return PaymentServer.detectServerID(mActivity);
	}
	
	private void nativePay(String payMethod, String merchantPasswd, String merchantID, String appID, String payPointNum, String version, String price, String systemID, String channelID, String payType, String gameType, String appName, boolean isSucc, int fromID) {
		Message msg = new Message();
		msg.what = PaymentMessage.PAYMENT_PAY;
		
		PaymentMessage payMsg = new PaymentMessage();
		payMsg.setPayMethod(payMethod);
		payMsg.setMerchantPasswd(merchantPasswd);
		payMsg.setMerchantID(merchantID);
		payMsg.setAppID(appID);
		payMsg.setPayPointNum(payPointNum);
		payMsg.setVersion(version);
		payMsg.setPrice(price);
		payMsg.setSystemID(systemID);
		payMsg.setChannelID(channelID);
		payMsg.setPayType(payType);
		payMsg.setGameType(gameType);
		payMsg.setAppName(appName);
		payMsg.setIsSucc(isSucc);
		payMsg.setFromID(fromID);
		
		System.err.println("获得渠道ID:" + channelID);
		
		// Posting the message instead of calling pay directly moves the payment work onto the
		// handler's thread.
		msg.obj = payMsg;
		//将收到的消息发送给Handler
		mHandler.sendMessage(msg);
	}
	
	private static void nativeDelete() {
		Message msg = new Message();
		msg.what = PaymentMessage.PAYMENT_DELETE;
		//将收到的消息发送给Handler
		mHandler.sendMessage(msg);
	}


}
