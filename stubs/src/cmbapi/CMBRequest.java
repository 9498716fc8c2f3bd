// Stand-in for the bank pay SDK's request (cmbapi, not served): the fields PaymentActivity fills.
package cmbapi;

public class CMBRequest {
    public String mRequestData;
    public String mCMBJumpUrl;
    public String mH5Url;
    public String mMethod;
}
