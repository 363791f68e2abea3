package mm.gc.snsgm.gogolink.yyh.payment;

/**
 * Fields of one payment request or result passed from the native side to the payment code.
 * PaymentView.nativePay fills an instance through the setters and posts it as Message.obj. The
 * handler then passes it to the chosen PaymentServer or back through onPayDone. The object holds
 * no logic: each getter returns exactly what the last setter stored.
 */
public class PaymentMessage {
	//操作类型
	public static final int PAYMENT_INIT_DONE = 1;
	/**
	 * These codes are read from Message.what by PaymentView's handler. PAYMENT_INIT_DONE expects a
	 * String in msg.obj, PAY and PAY_DONE expect a PaymentMessage, and DELETE uses no object.
	 */
	public static final int PAYMENT_PAY = 2;
	public static final int PAYMENT_PAY_DONE = 3;
	public static final int PAYMENT_DELETE = 4;
	
    /**
     * Every String field starts as "" rather than null, so getters return non-null values until a
     * setter stores null; the setters do no checks.
     */
    private String m_payMethod = "";
    private String m_merchantPasswd = "";//cp密钥
    private String m_merchantID = "";
    private String m_appID = "";
    private String m_payPointNum = "";
    private String m_version = "";
    private String m_price = "";
    private String m_systemID = "";
    private String m_channelID = "";
    private String m_payType = "";
    private String m_gameType = "";
    private String m_appName = "";
    /**
     * m_isSucc stays false and m_fromID stays 0 until nativePay copies the caller's values in.
     */
    private boolean m_isSucc = false;
    private int m_fromID = 0;
    
    public void setPayMethod(String payMethod) {
    	this.m_payMethod = payMethod;
    }
    public String getPayMethod() {
    	return m_payMethod;
    }
    public void setMerchantPasswd(String merchantPasswd) {
    	this.m_merchantPasswd = merchantPasswd;
    }
    public String getMerchantPasswd() {
    	return m_merchantPasswd;
    }
    public void setMerchantID(String merchantID) {
    	this.m_merchantID = merchantID;
    }
    public String getMerchantID() {
    	return m_merchantID;
    }
    public void setAppID(String appID) {
    	this.m_appID = appID;
    }
    public String getAppID() {
    	return m_appID;
    }
    public void setPayPointNum(String payPointNum){
    	this.m_payPointNum = payPointNum;
    }
    public String getPayPointNum() {
    	return m_payPointNum;
    }
    public void setVersion(String version) {
    	this.m_version = version;
    }
    public String getVersion() {
    	return m_version;
    }
    public void setPrice(String price) {
    	this.m_price = price;
    }
    public String getPrice() {
    	return m_price;
    }
    public void setSystemID(String systemID) {
    	this.m_systemID = systemID;
    }
    public String getSystemID() {
    	return m_systemID;
    }
    public void setChannelID(String channelID) {
    	this.m_channelID = channelID;
    }
    public String getChannelID() {
    	return m_channelID;
    }
    public void setPayType(String payType) {
    	this.m_payType = payType;
    }
    public String getPayType() {
    	return m_payType;
    }
    public void setGameType(String gameType) {
    	this.m_gameType = gameType;
    }
    public String getGameType() {
    	return m_gameType;
    }
    public void setAppName(String appName){
    	this.m_appName = appName;
    }
    public String getAppName() {
    	return m_appName;
    }
    public void setIsSucc(boolean isSucc){
    	this.m_isSucc = isSucc;
    }
    public boolean getIsSucc() {
    	return m_isSucc;
    }
    public void setFromID(int fromID){
    	this.m_fromID = fromID;
    }
    public int getFromID() {
    	return m_fromID;
    }
}
