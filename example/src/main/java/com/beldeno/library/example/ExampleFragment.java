/*
 * Example fragment that shows a welcome toast when its data is set up. A tap on its text asks for
 * the camera permission through BaseFragment, passing a rationale for the request and a toast to
 * show once the permission is granted.
 */
package com.beldeno.library.example;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import com.beldeno.library.R;
import com.beldeno.library.base.BaseFragment;
import com.beldeno.library.utils.ToasterUtil;

public class ExampleFragment extends BaseFragment {
    private TextView text;

    @Override
    protected int getLayoutId() {
        return R.layout.example_fragment;
    }

    @Override
    protected void initView() {
        text = findViewBy_Id(R.id.example_text);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ToasterUtil.show("欢迎使用", 1);
    }

    @Override
    protected void initClick() {
        // ExampleTest expects this rationale text in the tv_content view of the dialog that
        // follows the tap.
        text.setOnClickListener(v -> requestPermission(new String[]{Manifest.permission.CAMERA}, "拍照需要相机权限",
                () -> ToasterUtil.show("可以拍照了", 1)));
    }
}
