/*
 * Picks a carrier billing provider from the SIM's identity, and is the common type of the provider
 * objects that PaymentView creates. detectServerID only returns an ID: it loads nothing and leaves
 * mServerID unchanged, which only setServerID changes. The filter flags can switch a provider off
 * at compile time.
 */
package mm.gc.snsgm.gogolink.yyh.payment;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PaymentServer {
	/**
	 * PAY_SERVER_ID_INVALID (0) means no provider matched, and PaymentView then creates no server.
	 */
	public static final int PAY_SERVER_ID_INVALID = 0;
	public static final int PAY_SERVER_ID_SKY = 1;
	public static final int PAY_SERVER_ID_MMPAY = 2;
	public static final int PAY_SERVER_ID_UNIPAY = 3;
	public static final int PAY_SERVER_ID_EGAME = 4;

	/**
	 * A flag set to true makes both matching passes skip that provider, even when the code
	 * matches.
	 */
	public static final boolean PAY_SERVER_FILTER_MMPAY = false;
	public static final boolean PAY_SERVER_FILTER_UNIPAY = false;
	public static final boolean PAY_SERVER_FILTER_EGAME = false;


	private int mServerID;

	/**
	 * Each new server starts with PAY_SERVER_ID_INVALID until setServerID is called.
	 */
	public PaymentServer(Cocos2dxActivity activity)
	{
		this.mServerID = PAY_SERVER_ID_INVALID;
	}

	public int getServerID(){
		return mServerID;
	}

	public void setServerID(int id){
		this.mServerID = id;
	}
	
	/**
	* 检测支付商的ID，返回需要加载的ID。并未真正加载,ispCode：
	* 中国移动及其虚拟运营商编码 46000  46002  46007
	* 中国联通及其虚拟运营商编码 46001  46006
	* 中国电信及其虚拟运营商编码 46003  46005
	*/
	public static int detectServerID(Cocos2dxActivity activity)
	{

		int ret = PAY_SERVER_ID_INVALID;

		final String M_CHINAMOBILE_GSM = "46000";
		final String M_CHINAMOBILE_GSM2 = "46002";
		final String M_CHINAMOBILE_TDSCDMA = "46007";
		final String M_CHINAUNICOM_GSM = "46001";
		final String M_CHINAUNICOM_GSM2 = "46006";
		final String M_CHINATELECOM_CDMA = "46003";
		final String M_CHINATELECOM_CDMA2 = "46005";
		TelephonyManager telManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		if(imsi != null){
			// A subscriber ID begins with its network code, so a prefix test is used and the first
			// matching branch wins. For example, an ID starting "46001" yields
			// PAY_SERVER_ID_UNIPAY.
			if(PAY_SERVER_FILTER_MMPAY == false &&(imsi.startsWith(M_CHINAMOBILE_GSM)||imsi.startsWith(M_CHINAMOBILE_GSM2)||imsi.startsWith(M_CHINAMOBILE_TDSCDMA))){
				ret = PAY_SERVER_ID_MMPAY;
			}
			else if(PAY_SERVER_FILTER_UNIPAY == false &&(imsi.startsWith(M_CHINAUNICOM_GSM)||imsi.startsWith(M_CHINAUNICOM_GSM2))){
				ret = PAY_SERVER_ID_UNIPAY;
			}
			else if(PAY_SERVER_FILTER_EGAME == false &&(imsi.startsWith(M_CHINATELECOM_CDMA)||imsi.startsWith(M_CHINATELECOM_CDMA2))){
				ret = PAY_SERVER_ID_EGAME;
			}
		}

		if(ret == PAY_SERVER_ID_INVALID)
		{
			// This fallback runs when the subscriber ID is null or matched nothing. The SIM
			// operator value is the bare code, so it is compared with equals.
			imsi = telManager.getSimOperator();
			if(PAY_SERVER_FILTER_MMPAY == false &&(imsi.equals(M_CHINAMOBILE_GSM)||imsi.equals(M_CHINAMOBILE_GSM2)||imsi.equals(M_CHINAMOBILE_TDSCDMA))){
				ret = PAY_SERVER_ID_MMPAY;
			}
			else if(PAY_SERVER_FILTER_UNIPAY == false &&(imsi.equals(M_CHINAUNICOM_GSM)||imsi.equals(M_CHINAUNICOM_GSM2))){
				ret = PAY_SERVER_ID_UNIPAY;
			}
			else if(PAY_SERVER_FILTER_EGAME == false &&(imsi.equals(M_CHINATELECOM_CDMA)||imsi.equals(M_CHINATELECOM_CDMA2))){
				ret = PAY_SERVER_ID_EGAME;
			}
		}

		return ret;
	}

	public void pay(PaymentMessage payMsg) {
	}

}
