/*
 * Uploads an avatar image given by a local file path. It uses the inherited serverApi and maps the
 * JSON reply onto UploadAvatarResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.UploadAvatarResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UploadAvatarAsyncTask extends BaseAsyncTask<UploadAvatarResult> {
    private String token;

    private String filePath;

    public UploadAvatarAsyncTask(Context ctx, AsyncTaskResultListener<UploadAvatarResult> resultListener, String token, String filePath) {
        super(ctx, resultListener);
        this.token = token;
        this.filePath = filePath;
    }

    @Override
    protected UploadAvatarResult onExecute() throws Exception {
        // Only the path string is passed on. The file's existence is not checked here, so any
        // problem surfaces as a thrown exception or an error reply.
        String jsonResult = serverApi.uploadAvatar(token, filePath);
        UploadAvatarResult result = JSONUtils.fromJson(jsonResult, UploadAvatarResult.class);
        return result;
    }
}
