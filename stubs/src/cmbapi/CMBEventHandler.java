// Stand-in for the bank pay SDK's result handler (cmbapi, not served).
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
