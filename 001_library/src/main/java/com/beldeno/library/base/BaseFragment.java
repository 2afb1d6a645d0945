/*
 * Base fragment that inflates getLayoutId in onCreateView and runs initView, initData, initClick
 * and processLogic from onViewCreated. A chain of requestPermission overloads narrows to one that
 * may first show an AuthDialog with a rationale text, then asks through XXPermissions. The
 * listener's success runs only when every requested permission is granted. The rationale travels
 * in the content field, so a non-empty text replaces it for later requests too.
 */
package com.beldeno.library.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldeno.library.R;
import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.view.Animation;
import com.beldeno.library.view.AuthDialog;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; findViewBy_Id returns null until then.
     */
    private View root = null;

    /**
     * Default rationale text. It is overwritten by any non-empty text given to an overload, and
     * that text stays for later calls.
     */
    private String content = "当前操作需要您授权相应权限,否则可能无法正常使用此功能";

    /**
     * 当前Fragment布局Id
     *
     * @return 布局ID
     */
    @LayoutRes
    protected abstract int getLayoutId();


    /**
     * 页面控件初始化
     */
    protected abstract void initView();

    /**
     * 数据初始化
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 按钮点击事件
     */
    protected void initClick() {
    }

    ;

    /**
     * 业务逻辑
     */
    protected void processLogic() {
    }

    ;

    protected void animationStart() {
        Animation.startAnimation(requireActivity());
    }

    /**
     * Passes the current field value, which may be a message left by an earlier call rather than
     * the default.
     */
    protected void requestPermission(String[] per, Listener listener) {
        requestPermission(per, content, listener);
    }

    protected void requestPermission(String[] per, String content, Listener listener) {
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        // Always shows the rationale dialog and never opens the settings page on a permanent
        // denial.
        requestPermission(per, content, true, false, listener);
    }

    protected void requestPermission(String[] per, String content, boolean show_doNotAskAgain, Listener listener) {
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        requestPermission(per, content, true, show_doNotAskAgain, listener);
    }

    protected void requestPermission(String[] per, String content, boolean req_permission, boolean show_doNotAskAgain, Listener listener) {

        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }

        // The text is passed on only through the field, which the next overload reads when filling
        // the dialog. An empty text leaves the previous message in place.
        requestPermission(per, req_permission, show_doNotAskAgain, listener);
    }


    protected void requestPermission(String[] permission, boolean req_permission, boolean show_doNotAskAgain, Listener listener) {
        // With req_permission false the dialog is skipped and the system request starts at once.
        if (!req_permission) {
            requestPermission(permission, show_doNotAskAgain, listener);
        } else {
            // The actual request starts only when the dialog invokes callBack.
            AuthDialog dialog = new AuthDialog(getActivity(), BaseConstants.REQUEST_PER, new AuthDialog.Listener() {
                @Override
                public void callBack() {
                    requestPermission(permission, show_doNotAskAgain, listener);
                }
            });
            // Dialog builds its view on the first show(), so the text view is looked up after this
            // call.
            dialog.show();
            // The dialog's own text is fixed: it shows the rationale kept in content instead.
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText(content);
        }
    }


    private void requestPermission(String[] permission, boolean show_doNotAskAgain, Listener listener) {
        XXPermissions.with(getActivity())
                .permission(permission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A partial grant returns silently, so the listener hears nothing.
                        if (!allGranted) {
                            return;
                        }

                        listener.success();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Opens the permission settings page only when the caller opted in and the
                        // denial is permanent.
                        if (show_doNotAskAgain && doNotAskAgain) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resId = getLayoutId();
        root = inflater.inflate(resId, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化文件
        initView();
        // 初始化变量
        initData(savedInstanceState);
        // 按钮点击
        initClick();
        // 初始化其他逻辑处理
        processLogic();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public String getName() {
        return this.getClass().getName();
    }

    /**
     * An unchecked cast: asking for the wrong view type fails with ClassCastException at the
     * caller's assignment.
     */
    protected <VT> VT findViewBy_Id(int id) {
        if (root == null) return null;
        return (VT) root.findViewById(id);
    }

    public interface Listener {

        void success();
    }


}
