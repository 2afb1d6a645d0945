/*
 * Base activity that fixes the setup order for subclasses. It inflates getLayoutId, then runs
 * initView, initData, initClick and processLogic, then applies a transparent status bar style, and
 * finally calls the initImmersionBar hook. Launching, finishing and startActivityForResult each
 * run Animation.startAnimation after the framework call, and every pause closes the keyboard.
 */
package com.beldeno.library.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.library.app.BaseConstants;
import com.beldeno.library.utils.AppUtil;
import com.beldeno.library.view.Animation;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 布局的id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 沉浸式操作
     */
    protected void initImmersionBar() {
    }


    /**
     * 按钮的点击事件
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

    /**
     * The flag is read only once, during onCreate. It must be set before the bar style is applied,
     * for example in initView, or the change has no effect.
     */
    private boolean statusBarDarkFont = false;

    public void setStatusBarDarkFont(boolean statusBarDarkFont) {
        this.statusBarDarkFont = statusBarDarkFont;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData(savedInstanceState);
        initClick();
        processLogic();
        // Runs after the subclass hooks, so a navigationBarColor or dark-font value they set is
        // already in place here.
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(statusBarDarkFont)   //状态栏字体是深色，不写默认为亮色
                //底部导航栏颜色
                .navigationBarColor(BaseConstants.navigationBarColor)
                .init();  //必须调用方可应用以上所配置的参数
        // Called after the default bar setup, so settings a subclass applies here override the
        // defaults above.
        initImmersionBar();
    }

    /**
     * The transition animation is requested after the launch.
     */
    protected void startActivity(Class<? extends AppCompatActivity> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        Animation.startAnimation(this);
    }

    @Override
    public void finish() {
        super.finish();
        Animation.startAnimation(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        Animation.startAnimation(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeKeyBoard(this);
    }
}
