package com.galnovio.manager.login;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galnovio.manager.AppTest;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.DatabaseUtils;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.Seed;

/** The login module's tests: a staff member's session made the way the two login steps leave it. */
abstract class LoginAppTest extends AppTest {

    /** Stores the seed staff member, a sign and a live token, as after a login. */
    static UserInfo staffSession(String id) {
        UserInfo u = new Gson().fromJson(Seed.find(server.seed.array("login", "staff"), "id", id), UserInfo.class);
        DatabaseUtils.getInstance().save(UserInfo.class, u, true);
        AppConfig.setSign(server.sessions.newSign("staff", id));
        Object[] token = server.sessions.newToken("staff", id);
        AppConfig.setUserToken((String) token[0]);
        AppConfig.setTokenExpiredTime((Long) token[1]);
        RightsLogic.getRights().reload(u.getApp_rights());
        return u;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return c.cast(found[0]);
    }

    /** The data binding of a screen's content view. */
    static <B extends ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <B extends ViewDataBinding> B binding(Fragment f) {
        return DataBindingUtil.getBinding(f.getView());
    }

    /** The text of the latest dialog once it has become an error (the server's message). */
    static String errorDialogText() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlerType() == SweetAlertDialog.ERROR_TYPE;
        });
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }
}
