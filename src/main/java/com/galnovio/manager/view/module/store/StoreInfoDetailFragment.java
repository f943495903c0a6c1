/*
 * Edits a store's detail survey for a customer address: several single-choice fields picked from
 * popup lists, plus a multi-choice stocking-channel group built as checkboxes. On view creation it
 * reads the address and customer ids from its arguments. Through StoreLogic it then loads either
 * only the option lists, for a new record, or the saved record with its options, and binds the
 * result. Picker and checkbox callbacks write option values into the shared bean mInfo, which
 * check() validates and saveInfo() copies into a save bean. The isAdd flag decides whether fresh
 * or loaded ids are sent.
 */
package com.galnovio.manager.view.module.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.google.android.flexbox.FlexboxLayout;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentStoreInfoDetailBinding;
import com.galnovio.manager.entity.bean.InfoOptions;
import com.galnovio.manager.entity.bean.StoreCustomerSaveBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoOptionsBean;
import com.galnovio.manager.logic.store.StoreLogic;
import com.galnovio.manager.utils.PopupWindowUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link StoreInfoDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@ContentViewResId(R.layout.fragment_store_info_detail)
public class StoreInfoDetailFragment extends BaseFragment<FragmentStoreInfoDetailBinding> {
    /**
     * Argument key for the address id; initData reads it back under the same key.
     */
    private static final String ARG_PARAM1 = "StoreInfoDetailFragment.CUSTOMER_ADDRESS_ID";
    /**
     * Argument key for the customer id, paired with ARG_PARAM1 in newInstance and initData.
     */
    private static final String ARG_PARAM2 = "StoreInfoDetailFragment.CUSTOMER_CUSTOMER_ID";

    /**
     * Set to "" by initData when the argument is absent, so an empty string means "no existing
     * record to load".
     */
    private String mAddressId;
    private String mCustomerId;

    private OnFragmentInteractionListener mListener;

    /**
     * The single bean every picker and checkbox writes into; it is replaced wholesale when a load
     * answers, and listeners read it at click time, so they always see the current one.
     */
    private StoreDetailInfoBean mInfo;
    /**
     * Kept equal to mInfo.getOptions() at each point where initData assigns mInfo.
     */
    private StoreDetailInfoOptionsBean mOptions;

    /**
     * True means the record is new, so the save carries this fragment's ids and no record id.
     * Existing-record loads and a first successful save set it to false.
     */
    private boolean isAdd = true;

    private StoreLogic mLogic;

    public StoreInfoDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param address_id  CUSTOMER_ADDRESS_ID.
     * @param customer_id CUSTOMER_CUSTOMER_ID.
     * @return A new instance of fragment StoreInfoDetailFragment.
     */
    public static StoreInfoDetailFragment newInstance(String address_id, String customer_id) {
        // Ids travel as fragment arguments rather than constructor parameters, because the
        // required empty constructor is the one used to build the fragment.
        StoreInfoDetailFragment fragment = new StoreInfoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, address_id);
        args.putString(ARG_PARAM2, customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initView: the click listeners dereference mInfo.getOptions(),
        // and initData is what sets mInfo to a non-null bean.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {


        mBind.etType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker passes its option list and the bean's current value, so the popup
                // opens with the saved choice highlighted.
                showPopupWindow2Select(v, mInfo.getOptions().getType(), mInfo.getType());
            }
        });
        mBind.etSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getSection(), mInfo.getSection());
            }
        });
        mBind.etArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getArea(), mInfo.getArea());
            }
        });
        mBind.etClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getClear(), mInfo.getClear());
            }
        });
        mBind.etGoodsDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getGoods_display(), mInfo.getGoods_display());
            }
        });
        mBind.etProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getProduct_count(), mInfo.getProduct_count());
            }
        });
        mBind.etMainGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getMain_goods(), mInfo.getMain_goods());
            }
        });
        mBind.etOwnerAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getOwner_age(), mInfo.getOwner_age());
            }
        });
        mBind.etApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getApproval(), mInfo.getApproval());
            }
        });
        mBind.etChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getChain(), mInfo.getChain());
            }
        });
        mBind.etDailySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2Select(v, mInfo.getOptions().getDaily_sales(), mInfo.getDaily_sales());
            }
        });
        mBind.etAttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<InfoOptions> attitude = mInfo.getOptions().getAttitude();
                // Unlike the other pickers, this one opens with isDown false and an offset of
                // minus 30 per option. Four options give an offsetY of -120; an absent list gives
                // 0, and the null list is then caught by the emptiness check in
                // showPopupWindow2Select.
                showPopupWindow2Select(v, attitude, mInfo.getAttitude(), attitude == null ? 0 : -attitude.size() * 30, false);
            }
        });

    }

    /**
     * Default form: no vertical offset, opening downward.
     */
    public void showPopupWindow2Select(View v, List<InfoOptions> list, String selectedId) {
        showPopupWindow2Select(v, list, selectedId, 0, true);
    }

    public void showPopupWindow2Select(View v, List<InfoOptions> list, String selectedId, int offsetY, boolean isDown) {
        // An absent or empty list means options have not loaded yet or the load failed; the user
        // gets a retry toast and no popup.
        if (list != null && list.size() > 0) {
            List<String> strings = new ArrayList<>();
            int index = 0;
            for (InfoOptions bean : list) {
                strings.add(bean.getName());
                // Finds the position of the currently stored value so the popup can mark it. If
                // nothing matches, including a null selectedId, index stays 0 and the first entry
                // is marked. Example: values "a","b","c" with selectedId "c" gives index 2.
                if (bean.getValue().equals(selectedId)) index = list.indexOf(bean);
            }
            PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index, offsetY, isDown, new PopupWindowUtils.WindowsListener() {
                @Override
                public void onClick(PopupWindow view, int index, String value) {
                    // The popup returns only a position; the clicked view's id tells
                    // onSelectOption which field and which option list the position belongs to.
                    onSelectOption(v.getId(), index);
                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            ToastUtils.showShort("数据加载错误，请稍后重试");
        }
    }

    /**
     * Maps a popup position back to an option value. The option list is fetched again from mInfo,
     * so the position is valid only while the list matches the one the popup was built from.
     * Example: choosing position 1 on et_type stores options.getType().get(1).getValue() into
     * mInfo's type field.
     */
    private void onSelectOption(int viewId, int index) {
        StoreDetailInfoOptionsBean options = mInfo.getOptions();
        switch (viewId) {
            case R.id.et_type:
                mInfo.setType(options.getType().get(index).getValue());
                break;
            case R.id.et_section:
                mInfo.setSection(options.getSection().get(index).getValue());
                break;
            case R.id.et_area:
                mInfo.setArea(options.getArea().get(index).getValue());
                break;
            case R.id.et_clear:
                mInfo.setClear(options.getClear().get(index).getValue());
                break;
            case R.id.et_goods_display:
                mInfo.setGoods_display(options.getGoods_display().get(index).getValue());
                break;
            case R.id.et_product_count:
                mInfo.setProduct_count(options.getProduct_count().get(index).getValue());
                break;
            case R.id.et_main_goods:
                mInfo.setMain_goods(options.getMain_goods().get(index).getValue());
                break;
            case R.id.et_owner_age:
                mInfo.setOwner_age(options.getOwner_age().get(index).getValue());
                break;
            case R.id.et_approval:
                mInfo.setApproval(options.getApproval().get(index).getValue());
                break;
            case R.id.et_chain:
                mInfo.setChain(options.getChain().get(index).getValue());
                break;
            case R.id.et_daily_sales:
                mInfo.setDaily_sales(options.getDaily_sales().get(index).getValue());
                break;
            case R.id.et_attitude:
                mInfo.setAttitude(options.getAttitude().get(index).getValue());
                break;
            // Ids without a case, including ones not wired in initView, leave the bean unchanged.
            default:
                break;
        }
    }

    private void initData() {
        if (getArguments() != null) {
            mAddressId = getArguments().getString(ARG_PARAM1);
            if (mAddressId == null) {
                mAddressId = "";
            }
            mCustomerId = getArguments().getString(ARG_PARAM2);
            if (mCustomerId == null) {
                mCustomerId = "";
            }
        }

        // StoreLogic is created once and reused if initData runs again for the same instance.
        if (mLogic == null) {
            mLogic = new StoreLogic(getActivity());
        }
        // Until the load below answers, the pickers find an empty bean with no option lists.
        mInfo = new StoreDetailInfoBean();
        mOptions = new StoreDetailInfoOptionsBean();
        mInfo.setOptions(mOptions);
        // If either id is missing, the screen is treated as a new entry and only option lists are
        // fetched. If both are present, the saved record is loaded instead, and it carries its own
        // options.
        if (mAddressId.isEmpty() || mCustomerId.isEmpty()) {
            mLogic.getStoreDetailInfoOptions().subscribe(new Action1<StoreDetailInfoOptionsBean>() {
                @Override
                public void call(StoreDetailInfoOptionsBean storeDetailInfoOptionsBean) {
                    if (storeDetailInfoOptionsBean != null) {
                        mOptions = storeDetailInfoOptionsBean;
                        // A fresh bean is built around the loaded options, so every field starts
                        // empty and check() will reject the form until each is chosen.
                        mInfo = new StoreDetailInfoBean();
                        mInfo.setOptions(mOptions);
                        initCheckBoxWithInfo(mInfo);
                        mBind.setData(mInfo);
                    } else {
                        // On a null response, an empty bean and an empty options object keep later
                        // listeners from hitting a null mInfo, and the pickers then show the retry
                        // toast.
                        mInfo = new StoreDetailInfoBean();
                        mOptions = new StoreDetailInfoOptionsBean();
                        mInfo.setOptions(mOptions);
                        ToastUtils.showShort("数据加载错误,请退出重试");
                    }
                }
            });

        } else {
            // Set before the load so that initCheckBoxWithInfo, which runs inside the callback,
            // sees false and preselects the saved channels.
            isAdd = false;

            mLogic.getStoreDetailInfo(mAddressId, mCustomerId).subscribe(new Action1<StoreDetailInfoBean>() {
                @Override
                public void call(StoreDetailInfoBean storeDetailInfoBean) {
                    if (storeDetailInfoBean != null) {
                        mInfo = storeDetailInfoBean;
                        mOptions = mInfo.getOptions();
                        // Runs while isAdd is still false, so saved channels are ticked. isAdd is
                        // only reassigned afterwards: a loaded bean without an id is treated as a
                        // new record for saving.
                        initCheckBoxWithInfo(mInfo);
                        mBind.setData(mInfo);
                        isAdd = mInfo.getId() == null;
                    } else {
                        mInfo = new StoreDetailInfoBean();
                        mOptions = new StoreDetailInfoOptionsBean();
                        mInfo.setOptions(mOptions);
                        ToastUtils.showShort("数据加载错误,请退出重试");
                    }
                }
            });
        }
    }

    /**
     * Builds one checkbox per stocking-channel option and ticks those found in the bean's
     * comma-separated value. Example: a stored "1,3" ticks the options with values "1" and "3". If
     * options are missing, it shows an error toast and adds no boxes.
     */
    private void initCheckBoxWithInfo(StoreDetailInfoBean info) {
        if (info != null && info.getOptions() != null && info.getOptions().getStocking_channel() != null) {
            List<String> selected = new ArrayList<>();
            // For a new record nothing is preselected, even if the bean carries a value.
            if (!isAdd && info.getStocking_channel() != null && !info.getStocking_channel().isEmpty()) {
                String[] select = info.getStocking_channel().split(",");
                selected.addAll(Arrays.asList(select));
            }
            // Rewrites the stored channel field as a list string; two selections give "[1, 3]" and
            // none gives "[]". This writes to mInfo, which each caller passes in as info.
            mInfo.setStocking_channel(String.valueOf(selected));
            List<InfoOptions> options = info.getOptions().getStocking_channel();
            for (InfoOptions option : options) {
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setText(option.getName());
                // The option value is used as the view tag, so onCheckBoxChanged can find each box
                // again by its value.
                checkBox.setTag(option.getValue());
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 8, 16, 4);
                checkBox.setLayoutParams(layoutParams);
                if (selected.indexOf(option.getValue()) != -1) {
                    checkBox.setChecked(true);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Any toggle rebuilds the whole channel value from every box rather than
                        // applying just the one change.
                        onCheckBoxChanged();
                    }
                });
                mBind.layoutCheckbox.addView(checkBox);
            }
        } else {
            ToastUtils.showError("数据加载错误，请重试");
        }

    }

    /**
     * Collects the values of ticked boxes in option order, not click order, and stores them as a
     * list string; unticking everything stores "[]".
     */
    private void onCheckBoxChanged() {
        if (mInfo != null && mInfo.getOptions() != null && mInfo.getOptions().getStocking_channel() != null) {
            List<String> strings = new ArrayList<>();
            List<InfoOptions> options = mInfo.getOptions().getStocking_channel();
            for (InfoOptions option : options) {
                CheckBox checkBox = (CheckBox) mBind.layoutCheckbox.findViewWithTag(option.getValue());
                if (checkBox != null && checkBox.isChecked()) {
                    strings.add(option.getValue());
                }
            }
            mInfo.setStocking_channel(String.valueOf(strings));
        }
    }

    /**
     * Public entry point for saving from the host. It saves only when validation passes, and
     * check() shows a toast naming the first missing field otherwise.
     */
    public void try2SaveInfo() {
        boolean canSubmit = check();
        if (canSubmit) {
            saveInfo();
        }
    }

    /**
     * Replaces the ids that saveInfo checks and sends on the new-record path; it does not reload
     * data. The argument order is customer first, the reverse of newInstance.
     */
    public void loadCustomerId(String customer_id, String address_id) {
        mCustomerId = customer_id;
        mAddressId = address_id;
    }

    /**
     * Checks the listed fields in a fixed order and stops at the first empty one with a toast, so
     * only one problem is reported per attempt. It returns false while mInfo is null.
     */
    public boolean check() {
        boolean result = false;
        if (mInfo != null) {

            if (mInfo.getType() == null || mInfo.getType().isEmpty()) {
                ToastUtils.showShort("请选择门店类型");
            } else if (mInfo.getSection() == null || mInfo.getSection().isEmpty()) {
                ToastUtils.showShort("请选择门店面积");
            } else if (mInfo.getClear() == null || mInfo.getClear().isEmpty()) {
                ToastUtils.showShort("请选择门头清晰选项");
            } else if (mInfo.getGoods_display() == null || mInfo.getGoods_display().isEmpty()) {
                ToastUtils.showShort("请选择货架陈列选项");
            } else if (mInfo.getProduct_count() == null || mInfo.getProduct_count().isEmpty()) {
                ToastUtils.showShort("请选择陈列货品选项");
            } else if (mInfo.getMain_goods() == null || mInfo.getMain_goods().isEmpty()) {
                ToastUtils.showShort("请选择主打货品选项");
            } else if (mInfo.getOwner_age() == null || mInfo.getOwner_age().isEmpty()) {
                ToastUtils.showShort("请选择老板年龄选项");
            } else if (mInfo.getApproval() == null || mInfo.getApproval().isEmpty()) {
                ToastUtils.showShort("请选择认可度选项");
            } else if (mInfo.getChain() == null || mInfo.getChain().isEmpty()) {
                ToastUtils.showShort("请选择连锁属性");
            } else if (mInfo.getDaily_sales() == null || mInfo.getDaily_sales().isEmpty()) {
                ToastUtils.showShort("请选择日销额度");
            } else if (mInfo.getAttitude() == null || mInfo.getAttitude().isEmpty()) {
                ToastUtils.showShort("请选择合作态度选项");
            } else if (TextUtils.isEmpty(mInfo.getStocking_channel()) || mInfo.getStocking_channel().equals("[]")) {
                ToastUtils.showShort("请选择进货渠道");
            } else {
                result = true;
            }

        }

        return result;
    }

    private void saveInfo() {
        // Validation repeats here because saveInfo can be reached without try2SaveInfo; after a
        // passed check it shows no toast.
        if (check()) {
            // Without both ids nothing is sent, and the method returns without any message.
            if (mAddressId != null && !mAddressId.isEmpty() && mCustomerId != null && !mCustomerId.isEmpty()) {
                StoreCustomerSaveBean bean = new StoreCustomerSaveBean();
                bean.setApproval(mInfo.getApproval());
                bean.setArea(mInfo.getArea());
                bean.setAttitude(mInfo.getAttitude());
                bean.setChain(mInfo.getChain());
                bean.setClear(mInfo.getClear());
                bean.setDaily_sales(mInfo.getDaily_sales());
                bean.setGoods_display(mInfo.getGoods_display());
                bean.setMain_goods(mInfo.getMain_goods());
                bean.setOwner_age(mInfo.getOwner_age());
                bean.setProduct_count(mInfo.getProduct_count());
                bean.setSection(mInfo.getSection());
                bean.setType(mInfo.getType());
                bean.setStocking_channel(mInfo.getStocking_channel());
                // An existing record is identified by the id and linkage from the loaded bean; a
                // new one is linked only through this fragment's ids.
                if (!isAdd) {
                    bean.setId(mInfo.getId());
                    bean.setCustomer_address_id(mInfo.getCustomer_address_id());
                    bean.setCustomer_id(mInfo.getCustomer_id());
                } else {
                    bean.setCustomer_address_id(mAddressId);
                    bean.setCustomer_id(mCustomerId);
                }

                mLogic.saveStoreDetailInfo(bean).subscribe(new Action1<StoreDetailInfoBean>() {
                    @Override
                    public void call(StoreDetailInfoBean bean) {
                        // After the first successful add, the returned id is stored and isAdd
                        // turns false, so a later save goes out with the id as an update of the
                        // same record. Null responses change nothing.
                        if (bean != null && isAdd) {
                            isAdd = false;
                            mInfo.setId(bean.getId());
                            mInfo.setCustomer_address_id(mAddressId);
                            mInfo.setCustomer_id(mCustomerId);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, or attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the activity it left.
        mListener = null;
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnFragmentInteractionListener {
    }

}
