/*
 * Wraps the backend's public, feedback and settings endpoints in methods that each return the
 * response body as a string. Most calls build a string map of form fields and pass it to the
 * inherited get or post, and each form starts with the inherited equipment value. The feedback
 * overload that carries an image builds its own multipart HTTP/1.1 POST with a fresh
 * DefaultHttpClient. Callers parse the returned text themselves.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.droidparts.net.http.HTTPException;

public class PublicApi extends BaseApi {
    /**
     * The endpoint constants below are built by appending a suffix to one of these base paths, so
     * editing a base path moves every endpoint built from it.
     */
    public static final String PUBLIC_API_PATH = "https://api.service-host.example/commonApi.php/Common";
    public static final String GET_AREA_API = PUBLIC_API_PATH + "/getArea";
    public static final String FEEDBACK_PATH = "https://api.service-host.example/mainApi.php/feedback";
    public static final String FEEDBACK_API = FEEDBACK_PATH + "/submitFeedback";
    public static final String SETTING_PATH = "https://api.service-host.example/mainApi.php/setting";
    public static final String GET_BOOT_SCREEN = SETTING_PATH + "/getBootScreen";
    public static final String TRIGGER_SHARE_API=PUBLIC_API_PATH+"/triggerShare";

    public PublicApi(Context context) {
        super(context);
    }

    public String getAreas() throws HTTPException {
        // No parameters are sent, and the body of the inherited GET is returned as text without
        // changes.
        return super.get(GET_AREA_API).body.toString();
    }

    /**
     * Text-only feedback. The description goes under the form key content, and storeId is turned
     * into decimal text with String.valueOf, so 12 becomes "12".
     */
    public String feedback(String token, int storeId, String title, String description, String contact) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("title", title);
        params.put("content", description);
        params.put("contact", contact);
        return super.post(FEEDBACK_API, params).body.toString();
    }

    /**
     * Image variant. It sends the same six text fields as the form overload, each encoded as
     * UTF-8, and adds the file at imagePath as the image part.
     */
    public String feedback(String token, int storeId, String title, String description, String contact, String imagePath) throws HTTPException {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            HttpPost httppost = new HttpPost(FEEDBACK_API);
            MultipartEntity mpEntity = new MultipartEntity();
            // The file is only wrapped here, and a null imagePath fails at this point. Any
            // exception thrown in this block ends up wrapped by the catch below.
            ContentBody cbFile = new FileBody(new File(imagePath));
            mpEntity.addPart("equipment", new StringBody(equipment, Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("token", new StringBody(token, Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("storeId", new StringBody(String.valueOf(storeId), Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("title", new StringBody(title, Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("content", new StringBody(description, Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("contact", new StringBody(contact, Charset.forName(HTTP.UTF_8)));
            mpEntity.addPart("image", cbFile);
            httppost.setEntity(mpEntity);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            StatusLine sl = response.getStatusLine();
            String jsonResult = "";
            // Only status 200 produces a body. Any other code throws an HTTPException carrying
            // that status, and the catch below wraps that exception in a new HTTPException.
            if (sl.getStatusCode() == 200) {
                jsonResult = EntityUtils.toString(resEntity, "utf-8");
            } else {
                throw new HTTPException(response.getStatusLine().getStatusCode(), "请求服务器异常");
            }
            return jsonResult;
        } catch (Exception ex) {
            throw new HTTPException(ex);
        }

    }


    public String getBootScreen() throws HTTPException {
        return super.get(GET_BOOT_SCREEN).body.toString();
    }
    /**
     * Posts only equipment and token, and returns the body text from the triggerShare endpoint.
     */
    public String triggerShare(String token) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        return super.post(TRIGGER_SHARE_API, params).body.toString();
    }
}
