/*
 * Shows the user's personal menu: a vertical list of RightsBean entries taken from RightsLogic,
 * each opening the screen RightsLogic maps to its value, plus a logout button. onViewCreated runs
 * bindRv before the list is filled, so the adapter is already attached to the list the items are
 * added to. Logout asks for confirmation first, then clears the session and returns to
 * LoginActivity.
 */
package com.galnovio.manager.view.module.user;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.FragmentPersonalCenterBinding;
import com.galnovio.manager.entity.table.RightsBean;
import com.galnovio.manager.logic.base.CustomerServiceLogic;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.login.LoginActivity;

@ContentViewResId(R.layout.fragment_personal_center)
public class PersonalCenterFragment extends BaseFragment<FragmentPersonalCenterBinding> {

    /**
     * Belongs to the fragment, not its view, so it outlives view re-creation while the fragment
     * instance lives. Being observable, it can report later additions to any listeners registered
     * on it.
     */
    private ObservableArrayList<RightsBean> list = new ObservableArrayList<>();

    RightsLogic mRightsLogic = RightsLogic.getRights();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        bindRv();
        // onViewCreated can run again for the same fragment instance, for example when its view is
        // recreated. This size check stops a second addAll from duplicating every entry.
        if (list.size() <= 0) {
            list.addAll(mRightsLogic.getPersonalRights());
        }
    }

    private void bindRv() {
        BaseBindingRecyclerViewAdapter<RightsBean> adapter = new BaseBindingRecyclerViewAdapter<>(
                new ItemBinderBase<>(BR.data, R.layout.item_personal_center),
                list);
        adapter.setClickHandler(new BaseBindingRecyclerViewAdapter.ClickHandler<RightsBean>() {
            @Override
            public void onClick(RightsBean bean, int position) {
                // The clicked item's value chooses the Intent, which is built with the host
                // activity as context. getActivity() is expected to be non-null here, so the
                // fragment must still be attached.
                getActivity().startActivity(mRightsLogic.getIntentWithValue(getActivity(), bean.getValue()));
            }
        });
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBind.recyclerView.setAdapter(adapter);

        mBind.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the user confirms. Cancel only dismisses the dialog.
                DialogUtils.showNormal(getActivity(), "提示", "确定退出登录？", "确定", "取消", new DialogUtils.DialogListener() {
                    @Override
                    public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                        // Order matters here. The customer-service session is unregistered, the
                        // stored token is blanked and its expiry set to now, and only then does
                        // LoginActivity open, so the login screen starts without a live session.
                        // Finishing the host activity keeps Back from returning to it.
                        CustomerServiceLogic.unregister(getActivity());
                        AppConfig.setUserToken("");
                        AppConfig.setTokenExpiredTime(System.currentTimeMillis());
                        ActivityUtils.startActivity(getActivity(), LoginActivity.class, true);
                        getActivity().finish();

                        sweetAlertDialog.dismiss();
                    }

                    @Override
                    public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
    }
}
