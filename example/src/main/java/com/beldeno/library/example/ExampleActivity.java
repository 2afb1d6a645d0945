/*
 * Example screen that inflates example_activity, finds the SlideDownView banner, places one
 * ExampleFragment in fragment_container and shows the banner's function bar, all through
 * BaseActivity's hooks.
 */
package com.beldeno.library.example;

import android.os.Bundle;

import com.beldeno.library.R;
import com.beldeno.library.base.BaseActivity;
import com.beldeno.library.view.SlideDownView;

public class ExampleActivity extends BaseActivity {
    private SlideDownView banner;

    @Override
    protected int getLayoutId() {
        return R.layout.example_activity;
    }

    @Override
    protected void initView() {
        banner = findViewById(R.id.banner);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ExampleFragment()).commit();
        }
    }

    @Override
    protected void processLogic() {
        banner.showFunctionBar();
    }
}
