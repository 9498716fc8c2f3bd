// Stand-in for the bank pay SDK's response (cmbapi, not served). mRespCode 0 means paid.
package cmbapi;

public class CMBResponse {
    public int mRespCode;
}
