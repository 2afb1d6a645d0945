/*
 * Shows a confirmation dialog whose title, message and button actions are chosen by matching a
 * type string against BaseConstants values, with an optional listener for the confirm action. The
 * constructors only store the context, type and listener. The layout is built in onCreate, so both
 * must be set before the dialog is first shown. setViews picks one of three layouts from
 * BaseConstants.dialog_layout and sizes the window to the screen width. In every branch it wires
 * tv_left as the dismiss button and tv_right as the confirm button.
 */
package com.beldeno.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;

public class AuthDialog extends Dialog {
    private final Context mContext;
    private String type;
    private View contentView;
    private final LayoutInflater inflater;
    /**
     * Null when the type-only constructor is used, so each confirm handler checks it before
     * calling.
     */
    private Listener listener;

    public interface Listener {
        void callBack();
    }

    /**
     * Leaves type null. setViews calls equals on the constants, so a null type falls through to
     * the generic branch.
     */
    public AuthDialog(@NonNull Context context, @NonNull AuthDialog.Listener listener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    /**
     * There is no listener here. Confirm in the PRIVACY branch opens the system settings page for
     * this package, and in the other branches it only dismisses.
     */
    public AuthDialog(@NonNull Context context, String type) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
    }


    public AuthDialog(@NonNull Context context, String type, @NonNull AuthDialog.Listener listener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        Window window = getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.ZoomDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // The window is as wide as the screen.
        params.width = d.widthPixels;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Every branch below reassigns layout: 0 picks the first layout, 1 the second, and any
        // other value, negatives included, the third.
        int layout = R.layout.library_layout_dialog_auth;
        if (BaseConstants.dialog_layout == 0) {
            layout = R.layout.library_layout_dialog_auth;
        } else if (BaseConstants.dialog_layout == 1) {
            layout = R.layout.library_layout_dialog_auth2;
        } else {
            layout = R.layout.library_layout_dialog_auth3;
        }
        // Each of the three layouts must contain tv_left, tv_right, tv_content and tv_title,
        // because the branches below use them without null checks.
        contentView = inflater.inflate(layout, null);
        setContentView(contentView);
        TextView tv_left = contentView.findViewById(R.id.tv_left);
        TextView tv_right = contentView.findViewById(R.id.tv_right);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        // Privacy branch: with a listener, the confirm button defers to it. Without one, it opens
        // the application details settings for mContext's package so the user can change
        // permissions. Either way the dialog is dismissed afterwards.
        if (BaseConstants.PRIVACY.equals(type)) {
            tv_title.setText("隐私权限管理");
            tv_content.setText("请在本应用的详情页面的权限列表找到'权限'并打开进行设置。");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.callBack();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    }
                    dismiss();
                }
            });
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else if (BaseConstants.AUTHORIZATIO.equals(type)) {
            tv_title.setText("撤回隐私授权");
            tv_content.setText("若您撤回本App的隐私授权，我们将会停止收集您的个人信息,并且不再为您提供相应服务，谨慎进行此步操作。");
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.callBack();
                    }
                    dismiss();
                }
            });
        } else if (BaseConstants.PLAYURL.equals(type)) {
            // Invalid-link branch: only the right button remains. Back presses and outside touches
            // are disabled, so that button is the only way to close the dialog. It dismisses
            // before calling the listener.
            tv_title.setText("此链接无效");
            tv_content.setText("请输入正确地址");
            tv_content.setGravity(Gravity.CENTER);
            tv_left.setVisibility(View.GONE);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.callBack();
                    }
                }
            });
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else if (BaseConstants.REQUEST_PER.equals(type)) {
            tv_title.setText("权限申请");
            tv_content.setText("当前操作需要您授权相应权限,否则可能无法正常使用此功能");
            tv_content.setGravity(Gravity.CENTER);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.callBack();
                    }
                }
            });
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            // Generic branch for null or unmatched types: the title and message keep whatever the
            // layout defines. Confirm calls the listener and then dismisses, and the dialog stays
            // cancelable.
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.callBack();
                    }
                    dismiss();
                }
            });
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
