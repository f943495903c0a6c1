/*
 * Signs a user in from an account and password form and opens the user main screen on success.
 * Both input fields share one text watcher, which turns the submit flag on only while neither
 * field is empty. Pressing login sends both texts to LoginLogic. Its callback reloads the shared
 * RightsLogic with the returned app rights, then asks LoginLogic to update the token with the
 * user's id and sign. UserMainActivity starts only when that second call returns a non-null
 * result.
 */
package com.galnovio.manager.view.module.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentUserLoginBinding;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.login.LoginLogic;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.user.UserMainActivity;

@ContentViewResId(R.layout.fragment_user_login)
public class UserLoginFragment extends BaseFragment<FragmentUserLoginBinding> implements TextWatcher{

	private LoginLogic mLogic;
	private RightsLogic mRightsLogic;
	/**
	 * Bound to the layout in initView. It starts false, so login stays disabled until both fields
	 * hold text.
	 */
	private ObservableBoolean canSubmit = new ObservableBoolean(false);

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Created before initView, so the login button's handler finds it set.
		mLogic = new LoginLogic(getActivity());
		initView();
	}

	private void initView() {
		mBind.setCanSubmit(canSubmit);

		mBind.tvForget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), FindPasswordActivity.class));
			}
		});

		mBind.btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		mBind.etAccount.addTextChangedListener(this);
		mBind.etPassword.addTextChangedListener(this);
	}

	private void login() {
		mLogic.userLogin(mBind.etAccount.getText().toString(),
				mBind.etPassword.getText().toString(), new LogicCallback<UserInfo>() {
					@Override
					public void call(UserInfo userLoginResult) {
						// Rights are reloaded before the token request, so they are already in
						// place when the main screen opens.
						mRightsLogic = RightsLogic.getRights();
						mRightsLogic.reload(userLoginResult.getApp_rights());
						getToken(userLoginResult.getId(), userLoginResult.getSign());
					}
				});
	}

	private void getToken(String staffId, String sign){
		mLogic.updateUserToken(staffId, sign, new LogicCallback<UserInfo>() {
			@Override
			public void call(UserInfo info) {
				// A null result leaves the user on this screen, and nothing here tells them why.
				if (info != null) {
					ActivityUtils.startActivity(getActivity(), UserMainActivity.class, true);
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads both fields instead of s because the same watcher serves both. For example,
		// account "a" with an empty password sets false, and adding any password character sets
		// true.
		if(mBind.etPassword.getText().toString().isEmpty() || mBind.etAccount.getText().toString().isEmpty()){
			canSubmit.set(false);
		}else {
			canSubmit.set(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
