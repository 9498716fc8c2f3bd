/*
 * Submits a feedback entry through PublicApi.feedback and picks one of two overloads depending on
 * whether an image path was given. The token, store id, title, description and contact are sent in
 * both cases, and the image path is added only when it is non-empty. Either way the reply is
 * parsed as BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PublicApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

/**
 * 问题反馈
 */
public class FeedbackAsyncTask extends BaseAsyncTask<BaseResult> {
    private PublicApi api;

    private String token;
    private int storeId;
    private String title;
    private String description;
    private String contact;
    /**
     * May be empty, and an empty value selects the request without an image in onExecute.
     */
    private String imagePath;

    public FeedbackAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            int storeId,
            String title,
            String description,
            String contact,
            String imagePath) {
        super(ctx, resultListener);
        this.api = new PublicApi(ctx);

        this.token = token;
        this.storeId = storeId;
        this.title = title;
        this.description = description;
        this.contact = contact;
        this.imagePath = imagePath;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        String jsonResult;
        // An empty path sends the five-argument request. Otherwise the six-argument overload also
        // receives the path.
        if (Strings.isEmpty(imagePath)) {
            jsonResult = api.feedback(token, storeId, title, description, contact);
        } else {
            // Only this branch sends imagePath. Both branches share the same first five arguments
            // in the same order.
            jsonResult = api.feedback(token, storeId, title, description, contact, imagePath);
        }

        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
