/*
 * Supplies the fragment side of the base screens. onAttach stores the host activity, onCreateView
 * inflates the layout and binds its views, and onViewCreated then runs the subclass's initView
 * followed by initData. onDestroyView releases the bindings, so the fragment instance can outlive
 * its views and be bound again later.
 */
package com.raldavel.mollyfantasy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.raldavel.mollyfantasy.hepler.DialogHelper;

/**
 * Base of the current fragments: inflates getLayout(), binds the views, then calls initView and
 * initData. mContext is the host activity.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Null until onAttach runs, so showMessageDialog and subclass code that use it must wait until
     * the fragment is attached.
     */
    protected FragmentActivity mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() already returns the host here, because super.onAttach has attached the
        // fragment first.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; a later onCreateView
        // binds again and replaces it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls run after binding, so subclasses can use their bound fields in either one.
        initView(view, savedInstanceState);
        initData();
    }

    protected abstract int getLayout();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Shows a message with a single confirm button.
     */
    public void showMessageDialog(String message) {
        DialogHelper.showAlertDialog(mContext, message, "确定", (dialog, status) -> {
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never bound. Unbinding clears the fields while the fragment
        // itself may be kept for reuse.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
