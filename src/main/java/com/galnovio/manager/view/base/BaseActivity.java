/*
 * Base activity that inflates a data-binding layout named by a ContentViewResId annotation on the
 * concrete class, gives the action bar an up arrow with no elevation, and locks portrait
 * orientation. It passes itself to ActivityUtils on create and on destroy, and clears any EventBus
 * registration on destroy.
 */
package com.galnovio.manager.view.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.galnovio.manager.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity<BIND extends ViewDataBinding> extends AppCompatActivity {

    protected BIND mBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of -1 means there is no annotation, so mBind stays null and the subclass must
        // set its own content view.
        int resId = getContentViewResId();
        if (resId != -1) {
            // intercept view inflater
            mBind = DataBindingUtil.setContentView(this, resId);
        }
        initSupportActionBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityUtils.addActivity(this);
    }

    public void initSupportActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0f);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // From API 21 the finish also plays any return transition; older versions finish
            // through ActivityUtils and still return the superclass result.
            if (Build.VERSION.SDK_INT >= 21) {
                finishAfterTransition();
                return true;
            }
            ActivityUtils.finishActivity(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing here registers, so this only unregisters a subclass that did.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ActivityUtils.removeActivity(this);
    }

    public BaseActivity getActivity() {
        return this;
    }

    private int getContentViewResId() {
        // ContentViewResId is not @Inherited, so only an annotation on the runtime class itself is
        // found.
        ContentViewResId ann = getClass().getAnnotation(ContentViewResId.class);
        return ann != null ? ann.value() : -1;
    }
}
