/*
 * Shows and edits the basic record of one store, or creates a new store when no address id is
 * passed, and binds a StoreBasisInfoBean to the layout. onViewCreated starts up to three requests
 * through StoreLogic: the store record, the department tree and the area tree. Each success calls
 * onLoadSuccess, which waits until everything it needs has arrived, then resolves the saved area,
 * department, manager and group ids into option objects and binds the bean. Choosing a department
 * reloads its managers, and that in turn reloads the manager's groups, all through mData and the
 * shared option lists. Six photo slots are filled by capture and upload, and a map screen supplies
 * coordinates. The host calls try2SaveInfo, which validates the bean, then edits or adds it and
 * reports back through OnFragmentInteractionListener.
 */
package com.galnovio.manager.view.module.store;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.databinding.FragmentStoreInfoBasisBinding;
import com.galnovio.manager.entity.bean.AddStoreResult;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.GroupOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.StoreBasisInfoBean;
import com.galnovio.manager.entity.bean.StoreBasisInfoSaveBean;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.store.StoreLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DeviceUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.FileUtil;
import com.galnovio.manager.utils.ImageLoader;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.PopupWindowUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.common.BigImageActivity;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 门店信息-基础信息
 */
@ContentViewResId(R.layout.fragment_store_info_basis)
public class StoreInfoBasisFragment extends BaseFragment<FragmentStoreInfoBasisBinding> implements InvokeListener, TakePhoto.TakeResultListener {


    /**
     * Bundle key for the address id; when it is absent or empty the fragment works in create mode.
     */
    private static final String ARG_PARAM1 = "StoreInfoBasisFragment.CUSTOMER_ADDRESS_ID";

    /**
     * Created lazily in initData with the host activity; every network request and the department
     * lookup go through it.
     */
    private StoreLogic mLogic;

    /**
     * A non-empty value means an existing address is being edited; onAddSuccess fills it in after
     * a create, so later saves go through editInfo instead of addInfo.
     */
    private String mAddressId;

    /**
     * Request code for StoreLocateActivity; onActivityResult uses it to tell map results apart
     * from the photo results it hands to takePhoto.
     */
    private static final int LOCATION_CODE = 3001;

    /**
     * The bean bound to the layout and read by every listener; it stays null until the store
     * record loads or, in create mode, until onLoadSuccess builds an empty one, so the click
     * handlers assume loading has finished.
     */
    private StoreBasisInfoBean mData;

    private OnFragmentInteractionListener mListener;

    /**
     * The option lists are refilled in place with clear and addAll, so the references held here
     * stay valid across reloads; onLoadSuccess checks the sizes of the department and area lists
     * to decide whether loading is done.
     */
    private List<DepartmentOption> mDepartmentOptionList = new ArrayList<>();
    private List<AreaOption> mAreaOptions = new ArrayList<>();
    /**
     * Filled by loadManagerWithDepartmentId for the currently chosen department; when it is empty
     * the manager picker shows a toast instead of opening.
     */
    private List<ManagerOption> mManagerOptions = new ArrayList<>();

    /**
     * Groups of the currently selected manager, refilled by loadGroupWithManagerId each time a
     * manager is chosen or resolved.
     */
    private List<GroupOption> mGroupOptions = new ArrayList<>();

    //销售故状态锁定
    private ObservableBoolean isVerify = new ObservableBoolean(false);



    /**
     * Set to true once an existing store finishes loading or a new store is added, and passed to
     * the layout through setIsSave.
     */
    private ObservableBoolean isSave = new ObservableBoolean(false);


    /**
     * Arguments are attached only for a non-empty id, so getArguments() is null in create mode;
     * address_id must be non-null because isEmpty is called on it.
     */
    public static StoreInfoBasisFragment newInstance(String address_id) {
        StoreInfoBasisFragment fragment = new StoreInfoBasisFragment();
        if (!address_id.isEmpty()) {
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, address_id);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so its requests are in flight while initView wires the listeners;
        // the views are bound again in onInitDataSuccess once the data is ready.
        initData();
        initView();
    }

    private void initView() {
        // mData may still be null at this point; the binding that matters is repeated in
        // onInitDataSuccess.
        mBind.setInfo(mData);
        mBind.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mBind.scrollView.setFocusable(true);
        mBind.scrollView.setFocusableInTouchMode(true);
        // FOCUS_BEFORE_DESCENDANTS plus requestFocusFromTouch moves focus onto the ScrollView when
        // the user touches it, taking focus off any edit field; returning false lets the touch
        // still scroll normally.
        mBind.scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        addListener();
    }

    private void addListener() {
        // The province picker lists the names of all loaded areas with the current province
        // preselected; choosing one clears city and district, because those were children of the
        // old province.
        mBind.etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mAreaOptions == null) {
                    ToastUtils.showError("地区数据加载异常，请重试");
                } else {
                    List<String> strings = new ArrayList<>();
                    for (AreaOption bean : mAreaOptions) {
                        strings.add(bean.getName());
                    }
                    // When the province is one of the mAreaOptions objects, as onLoadSuccess and
                    // this picker set it, indexOf finds its position; an unset province preselects
                    // the first entry.
                    int i = mData.getProvince() == null ? 0 : mAreaOptions.indexOf(mData.getProvince());
                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, i, new PopupWindowUtils.WindowsListener() {

                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            mData.setProvince(mAreaOptions.get(index));
                            mData.setCity(null);
                            mData.setDistrict(null);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        // Cities come from the chosen province's children; picking a city resets only the
        // district.
        mBind.etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mData.getProvince() == null) {
                    ToastUtils.showError("数据加载错误，请重试");
                    return;
                } else {
                    List<String> strings = new ArrayList<>();
                    for (AreaOption bean : mData.getProvince().getChildren()) {
                        strings.add(bean.getName());
                    }
                    int i = mData.getCity() == null ? 0 : mData.getProvince().getChildren().indexOf(mData.getCity());

                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, i, new PopupWindowUtils.WindowsListener() {

                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            mData.setCity(mData.getProvince().getChildren().get(index));
                            mData.setDistrict(null);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        // A city must be chosen first, because the district list is that city's children.
        mBind.etDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mData.getCity() == null) {
                    ToastUtils.showError("请先选择市");
                    return;
                } else {
                    List<String> strings = new ArrayList<>();
                    for (AreaOption option : mData.getCity().getChildren()) {
                        strings.add(option.getName());
                    }
                    int i = mData.getDistrict() == null ? 0 : mData.getCity().getChildren().indexOf(mData.getDistrict());

                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, i, new PopupWindowUtils.WindowsListener() {

                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            mData.setDistrict(mData.getCity().getChildren().get(index));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        // Store levels come from the options sent with the store record. The entry whose string
        // value equals the current integer level is preselected, so level 2 matches value "2";
        // with no match the first entry is shown.
        mBind.etStoreLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mData.getOptions() == null || mData.getOptions().getAddress_level() == null
                        || mData.getOptions().getAddress_level().size() <= 0) {
                    ToastUtils.showError("会员等级加载错误");
                    return;
                } else {
                    List<String> strings = new ArrayList<>();
                    int index = 0;
                    for (StoreBasisInfoBean.OptionsBean.AddressLevelBean bean : mData.getOptions().getAddress_level()) {
                        strings.add(bean.getName());
                        if (String.valueOf(mData.getStore_level()).equals(bean.getValue())) {
                            index = mData.getOptions().getAddress_level().indexOf(bean);
                        }
                    }

                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index, new PopupWindowUtils.WindowsListener() {

                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            // The chosen option's value must parse as an integer, because
                            // store_level is kept as an int.
                            mData.setStore_level(Integer.parseInt(mData.getOptions().getAddress_level().get(index).getValue()));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        // Departments appear as a tree. The tree listener hands back the node id and text, which
        // are stored on the bean before the manager list for that department is reloaded.
        mBind.etDepartmentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mDepartmentOptionList == null || mDepartmentOptionList.size() == 0) {
                    ToastUtils.showError("业务部门数据加载错误，请重试");
                } else {
                    PopupWindowUtils.showTreePopupWindow(getActivity(), v, v.getWidth(), 150, mDepartmentOptionList, 0, new PopupWindowUtils.TreeWindowsListener() {
                        @Override
                        public void onClick(PopupWindow view, int id, String value) {
                            mData.setSelectedDepartmentOption(mLogic.findDepartmentOptionById(id, mDepartmentOptionList));
                            mData.setDepartment_id(id);
                            mData.setDepartment_name(value);

                            // Reloading managers also reselects a manager, and in its onCompleted
                            // reloads that manager's groups.
                            loadManagerWithDepartmentId(String.valueOf(mData.getDepartment_id()));

                            // The tree popup is dismissed explicitly once a department is chosen.
                            view.dismiss();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        mBind.etManagerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mManagerOptions == null) {
                    ToastUtils.showError("请先选择业务部门");
                    return;
                } else if (mManagerOptions.size() == 0) {
                    ToastUtils.showError("该业务部门暂无客户经理");
                    return;
                } else {
                    // The manager saved on the bean is preselected by comparing ids as strings, so
                    // manager_id 15 matches an option id "15"; with no match the first entry is
                    // shown.
                    List<String> strings = new ArrayList<>();
                    int index = 0;
                    for (ManagerOption bean : mManagerOptions) {
                        strings.add(bean.getName());
                        if (bean.getId().equals(String.valueOf(mData.getManager_id()))) {
                            index = mManagerOptions.indexOf(bean);
                        }
                    }

                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index, new PopupWindowUtils.WindowsListener() {

                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            ManagerOption bean = mManagerOptions.get(index);
                            // Option ids are strings but manager_id is an int, so the id must be
                            // numeric; picking a manager then reloads that manager's groups.
                            mData.setManager_id(Integer.parseInt(bean.getId()));
                            mData.setManager_name(bean.getName());
                            mData.setSelectedManagerOption(bean);
                            loadGroupWithManagerId(String.valueOf(mData.getManager_id()));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }
        });
        // Preselects the group whose value equals group_id. Choosing one stores both the value and
        // the option, and check() tests the option.
        mBind.etGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mGroupOptions == null) {
                    ToastUtils.showError("请先选择客户经理");
                    return;
                } else if (mGroupOptions.size() == 0) {
                    ToastUtils.showError("该客户经理暂无销售分组");
                    return;
                } else {
                    List<String> strings = new ArrayList<>();
                    int index = 0;
                    for (GroupOption bean : mGroupOptions) {
                        strings.add(bean.getName());
                        if (bean.getValue().equals(String.valueOf(mData.getGroup_id()))) {
                            index = mGroupOptions.indexOf(bean);
                        }
                    }

                    PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index, new PopupWindowUtils.WindowsListener() {
                        @Override
                        public void onClick(PopupWindow view, int index, String value) {
                            GroupOption bean = mGroupOptions.get(index);
                            mData.setGroup_id(bean.getValue());
                            mData.setGroupOption(bean);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }

            }
        });

        mBind.etInService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Status cannot be changed while customer_in_service and in_service both equal 2.
                // Otherwise the picker opens with the current text preselected, or with the first
                // entry when that text is not in the list.
                if (mData.getCustomer_in_service() == 2 && mData.getIn_service() == 2) {
                    ToastUtils.showShort("待审核时，不能修改失效状态");
                    return;
                }

                List<String> strings = mData.getInServiceListText();
                int index = strings.indexOf(mData.getInServiceText());
                PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index == -1 ? 0 : index, new PopupWindowUtils.WindowsListener() {
                    @Override
                    public void onClick(PopupWindow view, int index, String value) {
                        // For a store whose customer_in_service and in_service are both 1,
                        // choosing "失效" is refused with a toast and the bean is left unchanged;
                        // any other choice is passed to setInServiceByValue.
                        if (mData.getCustomer_in_service() == 1 && mData.getIn_service() == 1 && value.equals("失效")) {
                            ToastUtils.showShort("已审核通过的门店,可将其失效修改为有效,但不能将有效改为失效");
                            return;
                        } else {
                            mData.setInServiceByValue(value);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        mBind.etIsOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                List<String> strings = mData.getIsOpenListText();
                int index = strings.indexOf(mData.getIsOpenText());
                // If the current business-status text is not among the labels, indexOf returns -1
                // and the first entry is preselected.
                PopupWindowUtils.showSelectPopupWindow(getActivity(), v, v.getWidth(), 100, strings, index == -1 ? 0 : index, new PopupWindowUtils.WindowsListener() {
                    @Override
                    public void onClick(PopupWindow view, int index, String value) {
                        mData.setIsOpenByValue(value);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        mBind.btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLocateEnable reports through a callback whether location can be used. When it
                // cannot, coarse location permission is requested with request code 0x79 instead
                // of opening the map.
                MapUtils.isLocateEnable(getActivity()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        if (!result) {
                            ToastUtils.showLong("请先开启app获取手机定位的权限");
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0x79);
                        } else {
                            // With saved coordinates the map opens at them. If they fail to parse
                            // as doubles, the catch opens the map with no starting point, the same
                            // as when nothing is saved.
                            if (mData.getLatitude() == null || mData.getLatitude().isEmpty() || mData.getLongitude()
                                    == null || mData.getLongitude().isEmpty()) {
                                startActivityForResult(new Intent(getContext(), StoreLocateActivity.class), LOCATION_CODE);
                            } else {
                                try {
                                    Intent intent = new Intent(getContext(), StoreLocateActivity.class);
                                    intent.putExtra("LOCATION_LAT", Double.parseDouble(mData.getLatitude()));
                                    intent.putExtra("LOCATION_LNG", Double.parseDouble(mData.getLongitude()));
                                    startActivityForResult(intent, LOCATION_CODE);
                                } catch (Exception e) {
                                    startActivityForResult(new Intent(getContext(), StoreLocateActivity
                                            .class), LOCATION_CODE);
                                }
                            }
                        }
                    }
                });

            }
        });
        // These three lists are indexed by image slot, 0 to 5: slot i's picture, close button and
        // container sit at the same index. loadStoreImages depends on them being filled before it
        // runs.
        mStoreImagesList.add(mBind.imageView1);
        mStoreImagesList.add(mBind.imageView2);
        mStoreImagesList.add(mBind.imageView3);
        mStoreImagesList.add(mBind.imageView4);
        mStoreImagesList.add(mBind.imageView5);
        mStoreImagesList.add(mBind.imageView6);

        mCloseBtnList.add(mBind.ivClose1);
        mCloseBtnList.add(mBind.ivClose2);
        mCloseBtnList.add(mBind.ivClose3);
        mCloseBtnList.add(mBind.ivClose4);
        mCloseBtnList.add(mBind.ivClose5);
        mCloseBtnList.add(mBind.ivClose6);

        mStoreImagesLayoutList.add(mBind.layoutImage1);
        mStoreImagesLayoutList.add(mBind.layoutImage2);
        mStoreImagesLayoutList.add(mBind.layoutImage3);
        mStoreImagesLayoutList.add(mBind.layoutImage4);
        mStoreImagesLayoutList.add(mBind.layoutImage5);
        mStoreImagesLayoutList.add(mBind.layoutImage6);
    }

    /**
     * Parallel per-slot view lists, filled at the end of addListener.
     */
    private List<ImageView> mStoreImagesList = new ArrayList<>();
    private List<ImageView> mCloseBtnList = new ArrayList<>();
    private List<RelativeLayout> mStoreImagesLayoutList = new ArrayList<>();

    /**
     * Creates the TakePhoto instance and pads an empty image list to six blank slots. For each
     * slot it then sets visibility, loads any picture and attaches the close and tap handlers; a
     * slot counts as empty when its string is blank.
     */
    private void loadStoreImages() {
        // Wrapping TakePhotoImpl in TakePhotoInvocationHandler routes its permission checks
        // through invoke() below, and onRequestPermissionsResult resumes any call that had to
        // wait.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                .bind(new TakePhotoImpl(this, this));
        if (mData.getImages() == null || mData.getImages().size() == 0) {
            // Arrays.asList gives a fixed-size list. The close button and upload callback replace
            // entries with set, but the list never grows or shrinks, which keeps six slots for the
            // comma-joined string built on save.
            mData.setImages(Arrays.asList("", "", "", "", "", ""));
        }
        List<String> imgUrls = mData.getImages();
        for (int i = 0; i < imgUrls.size(); i++) {
            final int finalI = i;
            if (imgUrls.get(i).isEmpty() || imgUrls.get(i).trim().isEmpty()) { //如果没有图片，则隐藏关闭按钮和图片展示框
                mStoreImagesList.get(i).setVisibility(View.GONE);
                mCloseBtnList.get(i).setVisibility(View.INVISIBLE);
            } else {
                mCloseBtnList.get(finalI).setVisibility(View.VISIBLE);
                mStoreImagesList.get(i).setVisibility(View.VISIBLE);
                String realUrl;
                if (imgUrls.get(i).contains(ApiClient.getQiNiuUrl())) { //已经是拼接好的七牛链接，不要重复拼接
                    realUrl = imgUrls.get(i);
                } else {
                    realUrl = ApiClient.getQiNiuUrl() + imgUrls.get(i);
                }

                ImageLoader.setCornerImage(mStoreImagesList.get(i), realUrl, 5);
            }
            // Clearing a slot writes an empty string instead of removing it, so slot positions and
            // the number of entries sent on save stay intact.
            mCloseBtnList.get(finalI).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //点击关闭按钮
                    mData.getImages().set(finalI, "");
                    mStoreImagesList.get(finalI).setVisibility(View.GONE);
                    v.setVisibility(View.INVISIBLE);
                }
            });
            mStoreImagesLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mData.getImages().get(finalI).isEmpty()) { //还没有图片，点击后进入拍照框,上传

                        // uploadCallback is a single shared field, so the slot tapped most
                        // recently is the one that receives the next upload result from
                        // takeSuccess.
                        uploadCallback = new ImageLoader.UploadCallback() {
                            @Override
                            public void call(boolean isSuccess, String url) {
                                // The upload finishes asynchronously, and views are updated only
                                // for a successful upload while the host activity is still alive.
                                if (isSuccess && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                    mData.getImages().set(finalI, url);
                                    mStoreImagesList.get(finalI).setVisibility(View.VISIBLE);
                                    // The uploaded url is stored without the prefix and displayed
                                    // with getQiNiuUrl() prepended.
                                    ImageLoader.setImage(mStoreImagesList.get(finalI), ApiClient.getQiNiuUrl() +
                                            url);
                                    mCloseBtnList.get(finalI).setVisibility(View.VISIBLE);
                                }
                            }
                        };

                        // takePhoto is set at the top of loadStoreImages; the capture target is a
                        // new file named from the current time in milliseconds with a .jpg ending,
                        // created under path.
                        if (takePhoto != null) {
                            takePhoto.onPickFromCapture(Uri.fromFile(FileUtil.createNewFile(path, System
                                    .currentTimeMillis() + ".jpg")));
                        }
                    } else {
                        // A filled slot opens BigImageActivity with a one-element array holding
                        // the prefix followed by the stored value.
                        Bundle bundle = new Bundle();
                        String[] ary = new String[1];
                        ary[0] = ApiClient.getQiNiuUrl() + mData.getImages().get(finalI);
                        bundle.putStringArray(BigImageActivity.KEY_IMAGE_LIST, ary);
                        ActivityUtils.startActivity(getActivity(), BigImageActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Set in loadStoreImages and null until then, which is why both of its uses check it.
     */
    private TakePhoto takePhoto;

    //加载数据时的dialog，数据全部加载完成后dismiss
    private void initData() {
        // StoreLogic is created once and reused if initData runs again.
        if (mLogic == null)
            mLogic = new StoreLogic(getActivity());
        // One progress dialog is shared by all three requests. Any failure turns it into an error
        // dialog, and onLoadSuccess dismisses it only when the data it needs has all arrived;
        // setCancelable(true) lets the user close it with back.
        final BaseSweetAlertDialog mDialog = DialogUtils.showProgress(getActivity(), "正在加载数据");
        mDialog.setCancelable(true);


        // The store record is fetched only in edit mode; in create mode mData stays null until
        // onLoadSuccess builds a new bean.
        if (getArguments() != null) {
            mAddressId = getArguments().getString(ARG_PARAM1);

            if (mAddressId != null && !mAddressId.isEmpty()) {
                mLogic.getStoreBasisInfo(mAddressId).subscribe(new Subscriber<StoreBasisInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // Completing without any onNext leaves mData null, which is reported as a
                        // load failure.
                        if (mData == null) {
                            //加载数据失败
                            DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
                    }

                    @Override
                    public void onNext(StoreBasisInfoBean storeBasisInfoBean) {
                        // onLoadSuccess may still return early if the department or area list has
                        // not arrived yet; the listener hears about the loaded record, with isEdit
                        // false, either way.
                        mData = storeBasisInfoBean;
                        onLoadSuccess(mDialog);
                        if (mListener != null) {
                            mListener.onLoadInfoResult(String.valueOf(mData.getCustomer_id()), String
                                    .valueOf(mData.getAddress_id()), mData, false);
                        }
                    }
                });
            }
        }

        // The department and area trees are needed in both modes, so these two requests always
        // run.
        mLogic.getStoreBasisDepartmentOption().subscribe(new Subscriber<List<DepartmentOption>>() {
            @Override
            public void onCompleted() {
                // An empty result counts as a failure, because onLoadSuccess also refuses to
                // continue with an empty list.
                if (mDepartmentOptionList.size() == 0) {
                    //加载失败
                    DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
            }

            @Override
            public void onNext(List<DepartmentOption> options) {
                mDepartmentOptionList.clear();
                mDepartmentOptionList.addAll(options);


                onLoadSuccess(mDialog);
            }
        });

        mLogic.getStoreBasisAreaOption().subscribe(new Subscriber<List<AreaOption>>() {
            @Override
            public void onCompleted() {
                if (mAreaOptions.size() == 0) {
                    //加载失败
                    DialogUtils.changeToApiError(mDialog, "加载地区数据失败,请退出重试");
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.changeToApiError(mDialog, "加载地区数据失败,请退出重试");
            }

            @Override
            public void onNext(List<AreaOption> options) {
                mAreaOptions.clear();
                mAreaOptions.addAll(options);

                onLoadSuccess(mDialog);
            }
        });


    }

    /**
     * Called from each onNext handler, so it can run up to three times; the early returns let only
     * a call that finds every required piece present do the setup. Edit mode needs mData and both
     * option lists, while create mode needs only the two lists.
     */
    private void onLoadSuccess(BaseSweetAlertDialog dialog) {
        if (mAddressId != null && !mAddressId.isEmpty()) {
            if (mData == null) {
                return;
            }
            if (mDepartmentOptionList.size() <= 0 || mAreaOptions.size() <= 0) {
                return;
            }

            dialog.dismiss();

            isVerify.set(mData.getCustomer_in_service() == 1); //审核通过的不允许修改客户分组/业务部门/客户经理
            isSave.set(true);

            if (isVerify.get() == true) { //审核通过的不允许修改客户分组
                mBind.etGroup.setEnabled(false);
            }
            if (isVerify.get() == true || UserInfo.getCurUserInfo().getRole_name().equals("销售员"))
            { //审核通过的不允许修改部门/客户经理//销售员
                mBind.etDepartmentName.setEnabled(false);
                mBind.etManagerName.setEnabled(false);
            }
            //客户不维护分组,直接拿销售分组赋值给客户分组即可
            if (!TextUtils.isEmpty(mData.getSale_group_id()) && !TextUtils.isEmpty(mData.getSale_group_name())) {
                mData.setGroup_id(mData.getSale_group_id());
            }

            // The saved department id is resolved into an option; when it is not in the tree the
            // first department is used. Either way, that department's managers are loaded.
            DepartmentOption departmentOption = mLogic.findDepartmentOptionById(mData.getDepartment_id(),
                    mDepartmentOptionList);
            if (departmentOption != null) {
                mData.setSelectedDepartmentOption(departmentOption);
                loadManagerWithDepartmentId(String.valueOf(departmentOption.getId()));
            } else {
                mData.setSelectedDepartmentOption(mDepartmentOptionList.get(0));
                loadManagerWithDepartmentId(String.valueOf(mDepartmentOptionList.get(0).getId()));
            }

            // -1 marks an unset province, and it falls back to the first area. A set id that
            // matches no area leaves the province unchanged.
            if (mData.getFK_province_id() != -1) {
                for (AreaOption areaOption : mAreaOptions) {
                    if (areaOption.getId() == mData.getFK_province_id()) {
                        mData.setProvince(areaOption);
                        break;
                    }
                }
            } else {
                mData.setProvince(mAreaOptions.get(0));
            }

            // An unset city or district falls back to the first child of its parent, when the
            // parent exists and has children. A set id with no match leaves the field unchanged.
            if (mData.getFK_city_id() != -1 && mData.getProvince() != null && mData.getProvince().getChildren() != null && mData.getProvince().getChildren().size() > 0) {
                for (AreaOption areaOption : mData.getProvince().getChildren()) {
                    if (areaOption.getId() == mData.getFK_city_id()) {
                        mData.setCity(areaOption);
                        break;
                    }
                }
            } else {
                if (mData.getProvince() != null && mData.getProvince().getChildren() != null && mData.getProvince().getChildren().size() > 0) {
                    mData.setCity(mData.getProvince().getChildren().get(0));
                }
            }
            if (mData.getFK_district_id() != -1 && mData.getCity() != null && mData.getCity().getChildren() != null && mData.getCity().getChildren().size() > 0) {
                for (AreaOption areaOption : mData.getCity().getChildren()) {
                    if (areaOption.getId() == mData.getFK_district_id()) {
                        mData.setDistrict(areaOption);
                        break;
                    }
                }
            } else {
                if (mData.getCity() != null && mData.getCity().getChildren() != null && mData.getCity().getChildren().size() > 0) {
                    mData.setDistrict(mData.getCity().getChildren().get(0));
                }
            }


            // Binding waits until this point so that the layout sees the resolved area and
            // department objects.
            onInitDataSuccess();
        } else {
            if (mDepartmentOptionList.size() <= 0 || mAreaOptions.size() <= 0) {
                return;
            }
            // Create mode starts from a blank bean with the first province selected and
            // placeholder texts on the pickers that have no value yet.
            mData = new StoreBasisInfoBean();
            mData.setProvince(mAreaOptions.get(0));
            mBind.etCity.setText("请选择");
            mBind.etDistrict.setText("请选择");
            mBind.etDepartmentName.setText("请选择业务部门");
            mBind.etManagerName.setText("请选择客户经理");

            // When the current user's department is in the tree, the new store defaults to that
            // department with the user as manager; the user id must be numeric because manager_id
            // is an int.
            UserInfo userInfo = UserInfo.getCurUserInfo();
            if (userInfo != null) {
                DepartmentOption bean = mLogic.findDepartmentOptionById(userInfo.getDepartment_id(),
                        mDepartmentOptionList);
                if (bean != null) {
                    mData.setDepartment_id(userInfo.getDepartment_id());
                    mData.setDepartment_name(userInfo.getDepartment_name());
                    mData.setSelectedDepartmentOption(bean);
                    mData.setManager_id(Integer.parseInt(userInfo.getId()));
                    mData.setManager_name(userInfo.getName());
                    loadManagerWithDepartmentId(String.valueOf(userInfo.getDepartment_id()));
                }
            }

            // New stores get their business status from "在营" and their in-service status from
            // "失效", and the in-service picker is disabled in this mode.
            mData.setIsOpenByValue("在营");

            mBind.etInService.setEnabled(false);
            mData.setInServiceByValue("失效");


            mBind.etCustomerMobile.addTextChangedListener(new TextWatcher() { //默认用客户手机号登陆，就等于收货人手机号
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // It reads the customer mobile from the bean, not from s. An 11-character
                    // value starting with 1 is copied into the address mobile, overwriting
                    // whatever was there.
                    if (mData.getCustomer_mobile() != null && !mData.getCustomer_mobile().isEmpty()) {
                        if (mData.getCustomer_mobile().length() == 11 && mData.getCustomer_mobile().charAt(0) ==
                                '1') {
                            mData.setAddress_mobile(mData.getCustomer_mobile());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Create mode fetches no record, so this path finishes as soon as both option lists
            // are present.
            onInitDataSuccess();
            dialog.dismiss();
        }
    }


    /**
     * Sets up the image slots, then binds the bean and the two flags. loadStoreImages goes first
     * because it may replace an empty image list with six blanks that the layout and the save code
     * read.
     */
    private void onInitDataSuccess() {
        this.loadStoreImages();//此操作初始化界面+赋值
        mBind.setInfo(mData);
        mBind.setIsVerify(isVerify);
        mBind.setIsSave(isSave);
    }


    /**
     * Fetches the managers of a department whose id is given as a string. onNext resolves the
     * selected manager and onCompleted chains into loadGroupWithManagerId, so a department change
     * cascades down to the groups.
     */
    private void loadManagerWithDepartmentId(String id) {
        mLogic.getStoreBasisManagerOption(id).subscribe(new Subscriber<List<ManagerOption>>() {
            @Override
            public void onCompleted() {
                // An empty manager list takes no action here; the manager picker reports it when
                // tapped.
                if (mManagerOptions.size() == 0) {
                    //加载失败
                }

                if (mData.getSelectedManagerOption() != null) {
                    loadGroupWithManagerId(mData.getSelectedManagerOption().getId());
                }
            }

            // A failed request emits null, whose addAll throws into here. The previous
            // department's manager and group are dropped, so they cannot be saved with the new
            // department.
            @Override
            public void onError(Throwable e) {
                mData.setSelectedManagerOption(null);
                mData.setGroupOption(null);
                ToastUtils.showError("客户经理加载失败，请重试");
            }

            // The manager list is replaced in place and the selection is rebuilt from manager_id.
            // If nothing matches, or manager_id is -1, the first manager, if any, is selected.
            // onCompleted then loads that manager's groups, so department, manager and group always
            // refresh in that order.
            @Override
            public void onNext(List<ManagerOption> options) {
                mManagerOptions.clear();
                mManagerOptions.addAll(options);

                //初始化选中的客服经理
                mData.setSelectedManagerOption(null);
                if (mData.getManager_id() != -1) {
                    for (ManagerOption managerOption : mManagerOptions) {
                        if (managerOption.getId().equals(String.valueOf(mData.getManager_id()))) {
                            mData.setSelectedManagerOption(managerOption);
                            break;
                        }
                    }
                }

                if (mData.getSelectedManagerOption() == null && mManagerOptions.size() > 0) {
                    mData.setSelectedManagerOption(mManagerOptions.get(0));
                }
            }
        });
    }

    /**
     * Fetches the groups of a manager and tries to resolve the bean's group_id against them.
     */
    private void loadGroupWithManagerId(String id) {
        mLogic.getStoreBasisGroupOption(id).subscribe(new Subscriber<List<GroupOption>>() {
            @Override
            public void onCompleted() {
                if (mManagerOptions.size() == 0) {
                    //加载失败
                }
            }

            // A failed request emits null, whose addAll throws into here. The previous manager's
            // group is dropped, so it cannot be saved with the new manager.
            @Override
            public void onError(Throwable e) {
                mData.setGroupOption(null);
                ToastUtils.showError("销售分组加载失败，请重试");
            }

            @Override
            public void onNext(List<GroupOption> options) {
                mGroupOptions.clear();
                mGroupOptions.addAll(options);

                // The selection is cleared before matching, so a group from the previous manager
                // does not carry over. group_id is compared as a string, and an empty id skips
                // matching.
                mData.setGroupOption(null);
                if (!mData.getGroup_id().equals("")) {
                    for (GroupOption groupOption : mGroupOptions) {
                        if (groupOption.getValue().equals(String.valueOf(mData.getGroup_id()))) {
                            mData.setGroupOption(groupOption);
                            break;
                        }
                    }
                }

                if (mData.getGroupOption() == null) {//如果所属客户经理只有一个分组,或者是审核过后的情况，则默认使用第一个
                    // When no group matched: with exactly one group, that group is chosen. With,
                    // say, three groups, the first is chosen only for a verified store; otherwise
                    // the option stays null and check() asks for a group.
                    if (mGroupOptions.size() == 1 || (isVerify.get() && mGroupOptions.size() > 0)) {
                        mData.setGroupOption(mGroupOptions.get(0));
                        mData.setGroup_id(mGroupOptions.get(0).getValue());
                    }
                }


            }
        });

    }

    /**
     * Sends the full record of an existing address, including department name and store level,
     * taking manager and department from the selected options rather than the raw id fields. It
     * expects check() to have passed, since province, city, district and the selected options are
     * dereferenced.
     */
    private void editInfo() {
        StoreBasisInfoSaveBean bean = new StoreBasisInfoSaveBean();
        bean.setAddress_id(String.valueOf(mData.getAddress_id()));
        bean.setCustomer_id(String.valueOf(mData.getCustomer_id()));

        bean.setFK_province_id(String.valueOf(mData.getProvince().getId()));
        bean.setFK_city_id(String.valueOf(mData.getCity().getId()));
        bean.setFK_district_id(String.valueOf(mData.getDistrict().getId()));

        bean.setManager_id(String.valueOf(mData.getSelectedManagerOption().getId()));
        bean.setManager_name(mData.getSelectedManagerOption().getName());
        bean.setDepartment_id(String.valueOf(mData.getSelectedDepartmentOption().getId()));
        bean.setDepartment_name(mData.getSelectedDepartmentOption().getName());

        bean.setIn_service(String.valueOf(mData.getIn_service()));
        bean.setIs_open(String.valueOf(mData.getIs_open()));
        bean.setSale_group_id(mData.getGroup_id());
        bean.setStore_level(String.valueOf(mData.getStore_level()));

        bean.setCustomer_mobile(mData.getCustomer_mobile());
        bean.setCustomer_name(mData.getCustomer_name());
        bean.setStore_name(mData.getStore_name());
        bean.setReceiver(mData.getReceiver());
        bean.setAddress_mobile(mData.getAddress_mobile());
        bean.setAddress(mData.getAddress());
        bean.setLatitude(mData.getLatitude());
        bean.setLongitude(mData.getLongitude());
        // Slots are joined with commas and empty strings are kept, so ["a","","b","","",""]
        // becomes "a,,b,,,". deleteCharAt removes the trailing comma and needs at least one entry,
        // which the six-slot padding provides.
        StringBuffer images = new StringBuffer("");
        for (String s : mData.getImages()) {
            images.append(s).append(",");
        }
        images.deleteCharAt(images.length() - 1);
        bean.setImages(images.toString());
        // Only a true result notifies the host, with isEdit true; a false result produces no
        // message here.
        mLogic.editBasisInfo(bean)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (mListener != null) {
                                mListener.onLoadInfoResult(String.valueOf(mData.getCustomer_id()), String.valueOf(mData
                                        .getAddress_id()), mData, true);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the record for a new store. Unlike editInfo, it sends no address id, customer id,
     * department name or store level, and it adds the device id and MAC address.
     */
    private void addInfo() {
        final StoreBasisInfoSaveBean bean = new StoreBasisInfoSaveBean();
        bean.setCustomer_mobile(mData.getCustomer_mobile());
        bean.setCustomer_name(mData.getCustomer_name());
        bean.setStore_name(mData.getStore_name());
        bean.setReceiver(mData.getReceiver());
        bean.setAddress_mobile(mData.getAddress_mobile());
        bean.setAddress(mData.getAddress());
        bean.setFK_province_id(String.valueOf(mData.getProvince().getId()));
        bean.setFK_city_id(String.valueOf(mData.getCity().getId()));
        bean.setFK_district_id(String.valueOf(mData.getDistrict().getId()));
        bean.setManager_id(mData.getSelectedManagerOption().getId());
        bean.setManager_name(mData.getSelectedManagerOption().getName());
        bean.setDepartment_id(String.valueOf(mData.getSelectedDepartmentOption().getId()));
        bean.setIs_open(String.valueOf(mData.getIs_open()));
        bean.setIn_service(String.valueOf(mData.getIn_service()));
        bean.setSale_group_id(mData.getGroup_id());

        bean.setLatitude(mData.getLatitude());
        bean.setLongitude(mData.getLongitude());
        // Only new stores send the device id and MAC address.
        bean.setDevice_id(DeviceUtils.GetDeviceID(getActivity()));
        bean.setMac(DeviceUtils.getMacAddress());


        StringBuffer images = new StringBuffer("");
        for (String s : mData.getImages()) {
            images.append(s).append(",");
        }
        images.deleteCharAt(images.length() - 1);
        bean.setImages(images.toString());

        mLogic.addBasisInfo(bean).subscribe(new Action1<AddStoreResult>() {
            @Override
            public void call(final AddStoreResult result) {
                // When the result's address equals "add_address", onAddSuccess is not called. A
                // confirmation dialog instead offers to send the same bean through
                // addAnotherBasisInfo, and only that second result completes the add.
                if (result != null && result.getAddress().equals("add_address")) {
                    DialogUtils.showNormal(getActivity(), "确认新增", "客户已存在，是否增加一个地址？", "确认", "取消", new
                            DialogUtils
                                    .DialogListener
                                    () {
                        @Override
                        public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                            mLogic.addAnotherBasisInfo(bean).subscribe(new Action1<AddStoreResult>() {
                                @Override
                                public void call(AddStoreResult result) {
                                    if (result != null) {
                                        // On this path the local bean's in-service value is also
                                        // set from "有效" before the add is recorded.
                                        mData.setInServiceByValue("有效");
                                        onAddSuccess(result);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onClickCancel(SweetAlertDialog sweetAlertDialog) {

                        }

                        @Override
                        public void onDismiss() {

                        }

                    });
                } else if (result != null) {
                    onAddSuccess(result);
                }
            }
        });
    }

    /**
     * Switches the fragment into edit mode: storing the new customer and address ids and setting
     * mAddressId makes the next try2SaveInfo call editInfo. Both ids in the result must be numeric
     * strings for parseInt.
     */
    public void onAddSuccess(AddStoreResult result) {
        isSave.set(true);

        mData.setCustomer_id(Integer.parseInt(result.getFK_customer_id())); //新增成功之后，将结果写入地址与客户id，此后修改以编辑处理
        mData.setAddress_id(Integer.parseInt(result.getId()));
        mAddressId = result.getId();
        if (mListener != null) {
            mListener.onLoadInfoResult(result.getFK_customer_id(), result.getId(), mData, true);
        }
    }

    /**
     * Entry point for saving, called from outside the fragment. Nothing is sent unless check()
     * passes, and mAddressId chooses between update and create.
     */
    public void try2SaveInfo() {
        boolean canSubmit = check();
        if (canSubmit) {
            if (mAddressId != null && !mAddressId.isEmpty()) {
                editInfo();
            } else {
                addInfo();
            }
        }
    }

    /**
     * Each failed rule overwrites msg, so only the last failing rule in this order is shown; with
     * no district and no receiver, for example, the receiver message appears. Returns true only
     * when no rule failed.
     */
    public boolean check() {
        boolean result = false;
        if (mData == null) {
            ToastUtils.showShort("数据加载异常，请稍等");
            return false;
        }

        String msg = "";

        if (mData.getDistrict() == null) {
            msg = "请选中区";
        }

        if (mData.getCity() == null) {
            msg = "请选中市";
        }

        if (mData.getProvince() == null) {
            msg = "请选中省";
        }

        if (mData.getSelectedManagerOption() == null) {
            msg = "请选择客户经理";
        }

        if (mData.getSelectedDepartmentOption() == null) {
            msg = "请选择业务部门";
        }

        if (mData.getGroupOption() == null) {
            msg = "请选择销售分组";
        }

        // A status text equal to the placeholder "请选择" counts as unselected; the same applies to
        // the business status below.
        if (mData.getInServiceText().equals("请选择")) {
            msg = "请选择状态";
        }

        if (mData.getIsOpenText().equals("请选择")) {
            msg = "请选择营业状态";
        }

        // The customer mobile is optional, but a non-empty value must be 11 characters long and
        // start with '1'; only the first character is checked, not whether the rest are digits.
        if (mData.getCustomer_mobile() != null && !mData.getCustomer_mobile().isEmpty()) {
            if (mData.getCustomer_mobile().length() != 11 || mData.getCustomer_mobile().charAt(0) != '1') {
                msg = "客户账号应为1开头的11位数字";
            }
        }

        if (mData.getCustomer_name() == null || mData.getCustomer_name().isEmpty()) {
            msg = "请填写客户名称";
        }

        if (mData.getStore_name() == null || mData.getStore_name().isEmpty()) {
            msg = "请填写门店名称";
        }

        if (mData.getReceiver() == null || mData.getReceiver().isEmpty()) {
            msg = "请填写收货人";
        }

        if (mData.getAddress_mobile() != null && mData.getAddress_mobile().isEmpty()) {
            //收货人手机号非必填
        }

        if (mData.getAddress() == null || mData.getAddress().isEmpty()) {
            msg = "请填写详细地址";
        }

        // Coordinates come from the loaded record or from StoreLocateActivity through
        // onActivityResult, so a store cannot be saved before it has a location.
        if (mData.getLongitude() == null || mData.getLongitude().isEmpty() || mData.getLatitude() == null || mData
                .getLatitude().isEmpty()) {
            msg = "请选择门店的地图定位";
        }

        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attach fail with a RuntimeException.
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
        // Callbacks that may arrive after detach check mListener for null before using it.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //从地图获取经纬度
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Double lat = data.getDoubleExtra("LOCATION_LAT", 0);
                Double lng = data.getDoubleExtra("LOCATION_LNG", 0);
                // Both extras default to 0, so a missing value is rejected here. Only positive
                // values are taken: 30.5 and 114.3 are saved as "30.5" and "114.3", while any zero
                // or negative value is ignored with no message.
                if (lat > 0 && lng > 0) {
                    mData.setLatitude(String.valueOf(lat));
                    mData.setLongitude(String.valueOf(lng));
                    ToastUtils.showShort("定位成功");
                }
            }
        } else {
            // Other request codes belong to the TakePhoto capture flow. Any exception it throws is
            // caught and ignored, then the normal fragment handling runs.
            try {
                if (takePhoto != null) {
                    takePhoto.onActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The call TakePhoto paused while waiting for a permission; invoke stores it and
     * onRequestPermissionsResult hands it back.
     */
    private InvokeParam invokeParam;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the raw grant results into a type, then handlePermissionsResult
        // resumes or drops the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission prompt is pending, so the parameters are kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the captured file's original path and hands the result to whichever slot set
        // uploadCallback last.
        ImageLoader.uploadByQiniu(getActivity(), result.getImage().getOriginalPath(), uploadCallback);
    }


    /**
     * Failed and cancelled captures change nothing, so the tapped slot stays empty and no message
     * is shown.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Replaced each time an empty slot is tapped; takeSuccess passes it to the uploader.
     */
    private ImageLoader.UploadCallback uploadCallback;
    /**
     * Folder for captured photos under external storage; each capture started in loadStoreImages
     * creates a new file here.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File
            .separator + "mms";

    /**
     * Implemented by the host activity. It is called with isEdit false after an existing record
     * loads, and with true after a successful edit or add, receiving the customer and address ids
     * as strings.
     */
    public interface OnFragmentInteractionListener {
        void onLoadInfoResult(String customer_id, String address_id, StoreBasisInfoBean bean,
                              boolean isEdit);
    }
}
