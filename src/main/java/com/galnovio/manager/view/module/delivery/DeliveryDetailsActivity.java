/*
 * Shows one delivery stop's product lines, lets the driver record a rejection on each line, then
 * completes the delivery and collects any remaining amount by QR scan. init reads the intent
 * extras and starts loading a DeliveryDetails through DeliveryDetailsLogic, and initProductLayout
 * then draws one row per line. Tapping a row fetches the return reasons once and opens
 * showReturnBottomDialogView, which writes the rejection into the line's data and into
 * deliveryReturnList. showCompleteDialog sends that list with completeDelivery and may then call
 * go2Scan, whose scanner result reaches pay and PayLogic.payWithOrder. Photos go through TakePhoto
 * capture, then takeSuccess, then an upload whose result goes to the callback of the last tapped
 * photo slot.
 */
package com.galnovio.manager.view.module.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScanProxy;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.DialogDeliveryCompleteBinding;
import com.galnovio.manager.databinding.DialogDeliveryDetailsReturnBinding;
import com.galnovio.manager.databinding.DialogPayHintBinding;
import com.galnovio.manager.databinding.DialogSelectPayTypeBinding;
import com.galnovio.manager.databinding.ItemDeliveryDetailsBinding;
import com.galnovio.manager.entity.bean.DeliveryDetails;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.DeliveryReturn;
import com.galnovio.manager.entity.bean.ReturnType;
import com.galnovio.manager.entity.event.DeliveryCompleteEvent;
import com.galnovio.manager.entity.event.Dialog2PayEvent;
import com.galnovio.manager.logic.base.CustomerServiceLogic;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.delivery.DeliveryDetailsLogic;
import com.galnovio.manager.logic.delivery.PayLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.FileUtil;
import com.galnovio.manager.utils.ImageLoader;
import com.galnovio.manager.utils.KeyboardUtils;
import com.galnovio.manager.utils.MathUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.common.BigImageActivity;
import com.galnovio.manager.view.module.common.QrDialogFragment;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.galnovio.manager.view.widget.BottomDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The TakePhoto and InvokeListener interfaces let this activity receive camera results
 * (takeSuccess, takeFail, takeCancel) and the library's permission checks (invoke).
 */
@ContentViewResId(R.layout.activity_delivery_details)
public class DeliveryDetailsActivity extends BaseActivity<ActivityDeliveryDetailsBinding> implements InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Intent extra: when true (the default), the screen opens with the complete button; when
     * false, it opens with the pay or finish button, chosen by the item's residue amount.
     */
    public static final String KEY_IS_WAIT = "KEY_IS_WAIT";
    /**
     * Intent extra holding the Serializable DeliveryResult.Item this screen works on; init reads
     * it without a null check.
     */
    public static final String KEY_ITEM = "KEY_ITEM";
    /**
     * Intent extra read into isBd, which selects the BD loading path and makes the rejection
     * dialog view-only.
     */
    public static final String IS_BD ="DeliveryDetailsActivity.IS_BD";
    public static final String DATE = "DeliveryDetailsActivity.Delivery_date";
    /**
     * Does all loading and sending for this screen; every result comes back through a
     * LogicCallback.
     */
    private DeliveryDetailsLogic logic = new DeliveryDetailsLogic(this);
    /**
     * Supplies the ids for loading details, the phone number for the dial button, and the ids,
     * store name and area used when paying.
     */
    private DeliveryResult.Item item;
    /**
     * Stays null until the logic callback in init stores the loaded details, so the complete and
     * scan paths check it before use.
     */
    private DeliveryDetails deliveryDetails;
    /**
     * Empty until the first row tap fetches the reasons; the fetched list then replaces this one,
     * and the rejection dialog's spinners index into it.
     */
    private List<ReturnType> returnTypeList = new ArrayList<>();
    /**
     * Rejections gathered on this screen and handed to completeDelivery; the submit handler reuses
     * an equal entry, so each line keeps at most one entry as judged by DeliveryReturn.equals.
     */
    private List<DeliveryReturn> deliveryReturnList = new LinkedList<>();
    /**
     * Proxy built in onCreate; every capture, state save and activity result is routed through it.
     */
    private TakePhoto takePhoto;
    /**
     * Held only when invoke reports WAIT, so onRequestPermissionsResult can hand it back to
     * PermissionManager after the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Only one callback is held: each photo-slot tap replaces it, so the upload from takeSuccess
     * fills whichever slot was tapped last.
     */
    private ImageLoader.UploadCallback uploadCallback;
    /**
     * Directory on external storage where each capture gets a new file named by the current time
     * in milliseconds.
     */
    private String path =  Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mms";
    private boolean isWait = true;
    /**
     * Read from the IS_BD extra; when true, the return dialog hides its submit button and ignores
     * photo taps, and pay prefers sale order ids.
     */
    private boolean isBd =false;
    /**
     * Completion is refused when the residue is above this limit: 20000 passes, 20000.01 is
     * blocked with a toast.
     */
    private static double MAX_RESIDUE_AMOUNT = 20000;
    /**
     * Normalised to an empty string in init so the BD request never gets null.
     */
    private String mDeliveryDate = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The proxy is bound with this activity as its InvokeListener, so the library's permission
        // checks come back through invoke(); it is given the saved state before super.onCreate.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        takePhoto.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        // init must run first, because it loads item, which the click listeners set up in
        // addListener read.
        init();
        addListener();

        // Registration lets onEvent receive Dialog2PayEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_service, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own capture state in the bundle so a capture in progress survives
        // recreation.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // The process-wide scanner proxy must not call pay() on this screen once it is gone.
        QrScanProxy.getInstance().setCallBack(null);
    }

    private void addListener() {
        mBind.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCompleteDialog();
            }
        });

        // Dials the item's mobile number; any failure to start the dialer is caught and ignored.
        mBind.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }catch (Throwable e){

                }

            }
        });
        mBind.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                go2Scan();
            }
        });
    }

    /**
     * Asks the driver to confirm the delivery. On confirm it checks the residue limit, sends the
     * rejections through completeDelivery, and then either scans for payment or closes the screen.
     */
    private void showCompleteDialog(){

        // Without loaded details the dialog has nothing to bind, so only a toast is shown.
        if(deliveryDetails == null){
            ToastUtils.showShort("数据加载中，请稍等");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogDeliveryCompleteBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delivery_complete, null, false);
        bind.setData(deliveryDetails);
        builder.setView(bind.getRoot());

        final AlertDialog dialog = builder.create();
        dialog.show();

        // When checked, the submit button text says no payment is needed this time; when
        // unchecked, it says the driver will go on to collect payment. The callback below reads
        // the box to decide whether to scan.
        bind.checkIsPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    bind.btnSubmit.setText("确认（本次无需收款）");
                }else{
                    bind.btnSubmit.setText("确认，去收款");
                }
            }
        });
        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the limit check, so a refused completion leaves the
                // driver on the screen with a long toast.
                dialog.dismiss();

                // Example: a residue of 25000 is above 20000, so nothing is sent and the toast
                // shows the limit.
                if(deliveryDetails.getResidue_amount() > MAX_RESIDUE_AMOUNT){
                    ToastUtils.showLong("超出最大可支付限额："+ MAX_RESIDUE_AMOUNT);
                }else{
                    // Sends the item together with every rejection gathered in deliveryReturnList;
                    // the buttons change only when the callback runs.
                    logic.completeDelivery(item, deliveryReturnList, new LogicCallback<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // Once completed, only the pay button stays visible, so the driver can
                            // still collect later.
                            mBind.btnComplete.setVisibility(View.GONE);
                            mBind.btnPay.setVisibility(View.VISIBLE);
                            mBind.btnFinish.setVisibility(View.GONE);
                            // The rejections are sent now, so leaving no longer warns about them.
                            for (BaseHRecyclerItem bean : deliveryDetails.getDataBeanList()) ((DeliveryDetails.LinesBean.DataBean) bean).setChange(false);
                            EventBus.getDefault().post(new DeliveryCompleteEvent(getActivity()));
                            // Payment is scanned only when the details report a residue and the
                            // driver did not tick the no-payment box; otherwise the screen closes.
                            if(deliveryDetails.isResidue() && !bind.checkIsPay.isChecked()){
                                go2Scan();
                            }else{
                                getActivity().finish();
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Bottom dialog for choosing a payment method. The three checkboxes act as one radio group;
     * choosing the third option finishes without scanning, and either of the other two starts the
     * scanner.
     */
    private void showSelectPayTypeDialog(){

        if(deliveryDetails == null){
            ToastUtils.showShort("数据加载错误,请重试");
            return;
        }

        DialogSelectPayTypeBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select_pay_type,null,false);
        // The amount is shown as the raw double turned into a string.
        bind.setAmount(String.valueOf(deliveryDetails.getResidue_amount()));
        final BottomDialogView dialogView = new BottomDialogView(this,bind.getRoot(),false,false);

        // Tapping a whole row checks its box, and the box listeners below clear the other two
        // boxes.
        bind.layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.cbAlipay.setChecked(true);
            }
        });

        bind.layoutWechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.cbWechart.setChecked(true);
            }
        });
        bind.layoutOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.cbOther.setChecked(true);
            }
        });

        // The listeners act only when a box becomes checked, so clearing the other boxes does not
        // trigger a second round of clearing.
        bind.cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    bind.cbOther.setChecked(false);
                    bind.cbWechart.setChecked(false);
                }
            }
        });

        bind.cbWechart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    bind.cbOther.setChecked(false);
                    bind.cbAlipay.setChecked(false);
                }
            }
        });

        bind.cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    bind.cbAlipay.setChecked(false);
                    bind.cbWechart.setChecked(false);
                }
            }
        });

        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one box must be checked; the mutual clearing above keeps it to exactly
                // one.
                if(!bind.cbWechart.isChecked() && !bind.cbAlipay.isChecked() && !bind.cbOther.isChecked()){
                    ToastUtils.showError("请选择支付方式");
                }else {
                    dialogView.dismiss();
                    // cbAlipay and cbWechart both lead to the scanner, while cbOther posts the
                    // completion event and closes the screen without collecting payment.
                    if(!bind.cbOther.isChecked()) {
                        go2Scan();
                    }else{
                        EventBus.getDefault().post(new DeliveryCompleteEvent(getActivity()));
                        finish();
                    }
                }
            }
        });
        dialogView.show();

    }

    /**
     * Opens QrScanActivity and registers a callback on the shared QrScanProxy, so a decoded result
     * closes the scanner and goes straight to pay.
     */
    private void go2Scan(){

        // pay() charges the loaded details' residue, so scanning waits until they arrive.
        if(deliveryDetails == null){
            ToastUtils.showShort("数据加载中，请稍等");
            return;
        }

        IScanModuleCallBack callBack = new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {
                ((Activity) context).finish();
                pay(result);
            }
        };

        // The proxy holds a single callback, so this replaces any earlier one; onDestroy clears
        // it.
        QrScanProxy.getInstance().setCallBack(callBack);

        Bundle bundle = new Bundle();
        // The request extra is this class's toString; onEvent compares Dialog2PayEvent codes
        // against the same string.
        bundle.putString("request", DeliveryDetailsActivity.class.toString());
        ActivityUtils.startActivity(getActivity(),QrScanActivity.class,bundle);

    }

    /**
     * Replaced on every pay call; only the newest PayLogic is kept.
     */
    private PayLogic payLogic;
    private void pay(String result){

        // The amount is read from the loaded details at the moment of the call and converted by
        // MathUtils.dollar2penny into the int that payWithOrder takes.
        int total_amount = MathUtils.dollar2penny(deliveryDetails.getResidue_amount());

        payLogic = new PayLogic(getActivity());

        // An empty decode result shows a toast and sends nothing.
        if(result.isEmpty()){
            ToastUtils.showError("无法识别二维码");
        }else{
            int stock_out_route_id = item.getStock_out_route_id();
            int customer_address_id = item.getCustomer_address_id();
            int payAmount;
            // When AppConfig.IS_DEBUG is set, the amount sent is fixed at 1 whatever the residue
            // is.
            if(AppConfig.IS_DEBUG){
                payAmount = 1;
            }else{
                payAmount = total_amount;
            }

            // On success a hint dialog shows the amount. Dismissing it in any way posts
            // DeliveryCompleteEvent and closes the screen. complete() takes no action.
            PayLogic.PayCallback callback =new PayLogic.PayCallback() {
                @Override
                public void success() {
                    DialogPayHintBinding bind = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_pay_hint, null, false);
                    bind.setAmount(String.valueOf(deliveryDetails.getResidue_amount()));
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setView(bind.getRoot());
                    AlertDialog dialogView = builder.create();
                    // Touching outside does not close the hint dialog, so the driver must press
                    // the button or go back before the screen closes.
                    dialogView.setCanceledOnTouchOutside(false);
                    bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogView.dismiss();
                        }
                    });
                    dialogView.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(new DeliveryCompleteEvent(getActivity()));
                            finish();
                        }
                    });
                    dialogView.show();
                }

                @Override
                public void complete() {

                }
            };
            // In BD mode, when the item has sale order ids, payment uses them; in every other case
            // it uses the stock-out route id.
            if (isBd && item.getSale_order_ids() != null && !item.getSale_order_ids().isEmpty()) {
                payLogic.payWithOrder(getActivity(), result, item.getSale_order_ids(), payAmount, String.valueOf(customer_address_id), item.getStore_name(), item.getArea_abbr(), isBd, callback);
            }else {
                payLogic.payWithOrder(getActivity(), result, stock_out_route_id, payAmount, String.valueOf(customer_address_id), item.getStore_name(), item.getArea_abbr(), isBd, callback);
            }

        }

    }

    /**
     * Handles Dialog2PayEvent when its code equals this class's toString, which matches the
     * request extra set in go2Scan. It offers a QrDialogFragment whose decoded result also goes to
     * pay.
     */
    @Subscribe
    public void onEvent(Dialog2PayEvent event){
        if(DeliveryDetailsActivity.class.toString().equals(event.getCode())){

            final QrDialogFragment dialogFragment = new QrDialogFragment();
            dialogFragment
                    .setIScanModuleCallBack(new QrDialogFragment.IScanCallBack() {
                        @Override
                        public void OnReceiveDecodeResult(QrDialogFragment fragment, String scanResult) {
                            fragment.dismiss();
                            pay(scanResult);
                        }
                    });

            // The fragment is shown 500 ms later on the main thread; if showing it throws, the
            // error is wrapped and sent with sendCrashManually instead of crashing.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "Qr");
                    }catch (Exception e){
                        UpgradeAndCrashUtils.sendCrashManually(new Exception("DeliveryDetailsActivity", e));
                    }
                }
            },500);
        }
    }

    /**
     * Bottom dialog for rejecting part of one line. It preselects any saved reasons and photos,
     * checks quantities against stock and payment state on submit, and writes the totals into both
     * the line data and the matching deliveryReturnList entry.
     */
    private void showReturnBottomDialogView(final ItemDeliveryDetailsBinding itemDeliveryDetailsBinding){

        DialogDeliveryDetailsReturnBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delivery_details_return, null, false);

        bind.setData(itemDeliveryDetailsBinding.getData());
        final BottomDialogView dialogView = new BottomDialogView(this,bind.getRoot(),false,false);
        final Map<String,Object> returnTypeMap = new HashMap<>();
        final Map<String,String> imageMap = new HashMap<>();
        // Lines with is_std equal to 1 hide the second quantity field and its unit, so only the
        // std quantity is entered.
        if(itemDeliveryDetailsBinding.getData().getIs_std() == 1){
            bind.etReturnQty.setVisibility(View.INVISIBLE);
            bind.tvUom.setVisibility(View.INVISIBLE);
        }

        DeliveryDetails.LinesBean.DataBean.ReturnOrder returnOrder = itemDeliveryDetailsBinding.getData().getReturnOrder();
        int fatherTypeValue = -1;
        int subTypeV = -1;
        // A saved return order supplies the reason values to preselect. Without one, any claimed
        // amount above zero blocks a new rejection and the dialog never opens.
        if(returnOrder != null){
            fatherTypeValue = returnOrder.getReturn_reason();
            subTypeV = returnOrder.getReturn_reason_sub();
        }else if(deliveryDetails.getClaimed_amount() > 0){
            ToastUtils.showError("已收款的拒收数量不能改大");
            return;
        }


        // Builds the array the adapter needs and finds the saved reason: with values [3,5,7] and a
        // saved value of 5, selectedFatherIndex becomes 1. With no match it stays 0.
        ReturnType [] aryFather = new ReturnType[returnTypeList.size()];
        int selectedFatherIndex = 0;
        for(int i=0; i< returnTypeList.size(); i++){
            aryFather[i] = returnTypeList.get(i);
            if(fatherTypeValue != -1 && returnTypeList.get(i).getValue() == fatherTypeValue){
                selectedFatherIndex = i;
            }
        }

        bind.spFather.setAdapter(new ArrayAdapter(this,android.R.layout.simple_list_item_1,aryFather));
        final int subTypeValue = subTypeV;
        // Each reason selection rebuilds the sub-reason spinner from that reason's list and stores
        // the choice under the "father" key.
        bind.spFather.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean isFirst = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ReturnType father =returnTypeList.get(position);
                // Submit needs both the "father" and "sub" keys, so it checks that the map holds
                // two entries.
                returnTypeMap.put("father",father);

                ReturnType.SubBean[] arySub = new ReturnType.SubBean[father.getSub().size()];
                int selectedSubIndex = 0;
                for(int i=0; i< father.getSub().size(); i++){
                    arySub[i] = father.getSub().get(i);
                    // The saved sub-reason is preselected only when its value appears in the
                    // chosen reason's list; otherwise the first sub-reason is used.
                    if(isFirst && subTypeValue != -1 && father.getSub().get(i).getValue() == subTypeValue){
                        selectedSubIndex = i;
                    }
                }

                bind.spSon.setAdapter(new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,arySub));
                bind.spSon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the chosen sub-reason, which supplies both the sub value and the
                        // responsible department on submit.
                        returnTypeMap.put("sub",arySub[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                bind.spSon.setSelection(selectedSubIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selecting the reason lets the spinner report it to the listener above, which then fills
        // the sub-reason spinner.
        bind.spFather.setSelection(selectedFatherIndex);

        // By default only slot 1 is shown, and no slot has a close icon until it holds a photo.
        bind.layoutImage2.setVisibility(View.INVISIBLE);
        bind.layoutImage3.setVisibility(View.INVISIBLE);

        bind.ivClose1.setVisibility(View.INVISIBLE);
        bind.ivClose2.setVisibility(View.INVISIBLE);
        bind.ivClose3.setVisibility(View.INVISIBLE);

        if(returnOrder != null){
            // Saved images are a comma-separated list. For "a.jpg,b.jpg", slots 1 and 2 are filled
            // with close icons, and slot 3 is shown empty to take a new photo.
            String [] images = returnOrder.getImage().split(",");

            // Slot 1 is filled only when the first part is non-empty; each filled slot makes the
            // next slot visible.
            if(images.length>=1 && !images[0].equals("")){

                imageMap.put("1",images[0]);
                bind.layoutImage1.setVisibility(View.VISIBLE);
                bind.imageView1.setVisibility(View.VISIBLE);
                ImageLoader.setImage(bind.imageView1, ApiClient.getQiNiuUrl() + images[0]);

                bind.ivClose1.setVisibility(View.VISIBLE);
                bind.layoutImage2.setVisibility(View.VISIBLE);
            }

            if(images.length>=2){
                imageMap.put("2",images[1]);
                bind.layoutImage2.setVisibility(View.VISIBLE);
                bind.imageView2.setVisibility(View.VISIBLE);
                bind.ivClose2.setVisibility(View.VISIBLE);
                ImageLoader.setImage(bind.imageView2, ApiClient.getQiNiuUrl() + images[1]);
                bind.layoutImage3.setVisibility(View.VISIBLE);
            }

            if(images.length>=3){
                imageMap.put("3",images[2]);
                bind.layoutImage3.setVisibility(View.VISIBLE);
                bind.imageView3.setVisibility(View.VISIBLE);
                bind.ivClose3.setVisibility(View.VISIBLE);
                ImageLoader.setImage(bind.imageView3, ApiClient.getQiNiuUrl() + images[2]);
            }
        }

        // In BD mode the tap does nothing. Otherwise a slot that shows a photo opens it full size,
        // and an empty slot points uploadCallback at slot 1 and starts a camera capture into a new
        // file under path.
        bind.layoutImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isBd) {
                    if (bind.imageView1.getVisibility() == View.VISIBLE) {
                        Bundle bundle = new Bundle();
                        String[] ary = {ApiClient.getQiNiuUrl() + imageMap.get("1")};
                        bundle.putStringArray(BigImageActivity.KEY_IMAGE_LIST, ary);
                        ActivityUtils.startActivity(getActivity(), BigImageActivity.class, bundle);
                    } else {
                        uploadCallback = new ImageLoader.UploadCallback() {
                            @Override
                            public void call(boolean isSuccess, String url) {
                                // The upload finishes asynchronously, and the views are only
                                // touched while the activity is still alive. A failed upload
                                // has no url to keep.
                                if (isSuccess && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                    imageMap.put("1", url);
                                    ImageLoader.setImage(bind.imageView1, ApiClient.getQiNiuUrl() + url);
                                    bind.imageView1.setVisibility(View.VISIBLE);
                                    bind.layoutImage2.setVisibility(View.VISIBLE);
                                    bind.ivClose1.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        if (takePhoto != null) {
                            takePhoto.onPickFromCapture(Uri.fromFile(FileUtil.createNewFile(path, System.currentTimeMillis() + ".jpg")));
                        }
                    }
                }
            }
        });

        // Same as slot 1, for key "2"; a successful upload here makes slot 3 visible.
        bind.layoutImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isBd) {
                    if (bind.imageView2.getVisibility() == View.VISIBLE) {
                        Bundle bundle = new Bundle();
                        String[] ary = {ApiClient.getQiNiuUrl() + imageMap.get("2")};
                        bundle.putStringArray(BigImageActivity.KEY_IMAGE_LIST, ary);
                        ActivityUtils.startActivity(getActivity(), BigImageActivity.class, bundle);
                    } else {
                        uploadCallback = new ImageLoader.UploadCallback() {
                            @Override
                            public void call(boolean isSuccess, String url) {
                                if (isSuccess && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                    imageMap.put("2", url);
                                    ImageLoader.setImage(bind.imageView2, ApiClient.getQiNiuUrl() + url);
                                    bind.imageView2.setVisibility(View.VISIBLE);
                                    bind.layoutImage3.setVisibility(View.VISIBLE);
                                    bind.ivClose2.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        if (takePhoto != null) {
                            takePhoto.onPickFromCapture(Uri.fromFile(FileUtil.createNewFile(path, System.currentTimeMillis() + ".jpg")));
                        }
                    }
                }
            }
        });

        // Same as the other slots, for key "3"; there is no further slot to reveal.
        bind.layoutImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isBd) {
                    if (bind.imageView3.getVisibility() == View.VISIBLE) {
                        Bundle bundle = new Bundle();
                        String[] ary = {ApiClient.getQiNiuUrl() + imageMap.get("3")};
                        bundle.putStringArray(BigImageActivity.KEY_IMAGE_LIST, ary);
                        ActivityUtils.startActivity(getActivity(), BigImageActivity.class, bundle);
                    } else {
                        uploadCallback = new ImageLoader.UploadCallback() {
                            @Override
                            public void call(boolean isSuccess, String url) {
                                if (isSuccess && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                    imageMap.put("3", url);
                                    bind.imageView3.setVisibility(View.VISIBLE);
                                    ImageLoader.setImage(bind.imageView3, ApiClient.getQiNiuUrl() + url);
                                    bind.ivClose3.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        if (takePhoto != null) {
                            takePhoto.onPickFromCapture(Uri.fromFile(FileUtil.createNewFile(path, System.currentTimeMillis() + ".jpg")));
                        }
                    }
                }
            }
        });

        // Clearing a slot hides its photo and removes its key, so the next tap on that slot
        // captures a new photo; the next slot stays visible.
        bind.ivClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isBd) {
                    bind.imageView1.setVisibility(View.INVISIBLE);
                    imageMap.remove("1");
                    bind.ivClose1.setVisibility(View.INVISIBLE);
                }
            }
        });

        bind.ivClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isBd) {
                    bind.imageView2.setVisibility(View.INVISIBLE);
                    imageMap.remove("2");
                    bind.ivClose2.setVisibility(View.INVISIBLE);
                }
            }
        });

        bind.ivClose3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isBd) {

                    bind.imageView3.setVisibility(View.INVISIBLE);
                    imageMap.remove("3");
                    bind.ivClose3.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Cancel writes nothing, so the line data and deliveryReturnList stay as they were.
        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogView.dismiss();
            }
        });

        final DeliveryDetails.LinesBean.DataBean.ReturnOrder finalReturnOrder = returnOrder;
        bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the keyboard before the checks, so any error toast is not covered by it.
                KeyboardUtils.closeKeyboard(bind.etReturnQtyStd, getActivity());

                DeliveryDetails.LinesBean.DataBean data = itemDeliveryDetailsBinding.getData();
                // The std quantity is always required; lines with is_std not equal to 1 also need
                // the second quantity.
                if(TextUtils.isEmpty(bind.etReturnQtyStd) ||(data.getIs_std()!=1 && TextUtils.isEmpty(bind.etReturnQty))){

                    ToastUtils.showError("请输入拒收数量");
                }else if(returnTypeMap.size()<2){
                    ToastUtils.showError("请选择退货原因");
                }else{
                    try {
                        // Any parse failure in this block falls through to the catch, which shows
                        // a quantity-format toast and keeps the dialog open.
                        int enteredQtyStd = Integer.parseInt(bind.etReturnQtyStd.getText().toString());
                        // Limits apply to the running total. With admin_return_qty_std 2, an entry
                        // of 3 and stock_qty_std 4, the total of 5 is over 4 and is refused.
                        int countReturnQtyStd = data.getAdmin_return_qty_std() + enteredQtyStd;
                        if(data.getStock_qty_std()<countReturnQtyStd){
                            ToastUtils.showError("拒收数量不能大于出库数量");
                            return;
                        }else if(data.getIs_std()!=1 && data.getStock_qty()<MathUtils.addForDouble(data.getAdmin_return_qty(), Double.parseDouble(bind.etReturnQty.getText().toString()))){
                            ToastUtils.showError("拒收数量不能大于出库数量");
                            return;
                        }
                        // After payment has been claimed, a saved rejection that has not been
                        // stocked in may only keep or lower its std quantity: with a saved 3, an
                        // entry of 4 is refused.
                        boolean isReceipted = deliveryDetails.getClaimed_amount() > 0;
                        if(isReceipted && data.getReturnOrder() != null && data.getReturnOrder().getIs_stock_in() !=1 && enteredQtyStd >data.getReturnOrder().getReturn_qty_std()){
                            ToastUtils.showError("已收款的拒收数量不能改大");
                            return;
                        }
                        // A return order already stocked in cannot be changed at all.
                        if(data.getReturnOrder() != null && data.getReturnOrder().getIs_stock_in() ==1){
                            ToastUtils.showError("已入库,拒收数量不能改");
                            return;
                        }

                    }catch (Throwable e){
                        ToastUtils.showError("请输入正确的数量");
                        return;
                    }
                    // At least one photo slot must hold an uploaded image.
                    if(imageMap.isEmpty()){
                        ToastUtils.showError("请拍摄照片");
                        return;
                    }
                    // Edits the line's saved return order when there is one; otherwise a new one
                    // is built and attached to the line below.
                    DeliveryDetails.LinesBean.DataBean.ReturnOrder _returnOrder = finalReturnOrder;
                    if(_returnOrder == null){
                        _returnOrder = new DeliveryDetails.LinesBean.DataBean.ReturnOrder();
                    }

                    DeliveryReturn deliveryReturn = new DeliveryReturn(data);

                    // Looks for an entry equal to the new one so that a line rejected twice
                    // updates its single entry instead of adding a second.
                    boolean isHas = false;
                    for(int i=0; i<deliveryReturnList.size(); i++){
                        if(deliveryReturnList.get(i).equals(deliveryReturn)){
                            deliveryReturn = deliveryReturnList.get(i);
                            isHas =true;
                        }
                    }

                    if(!isHas){
                        deliveryReturnList.add(deliveryReturn);
                    }

                    int inputQtyStd = Integer.parseInt(bind.etReturnQtyStd.getText().toString());
                    // Stored quantities are totals that include admin_return_qty_std, and the line
                    // data and the list entry get the same values.
                    data.setReturn_qty_std(data.getAdmin_return_qty_std()+inputQtyStd);
                    deliveryReturn.setReturn_qty_std(data.getAdmin_return_qty_std()+inputQtyStd);
                    if(data.getIs_std() !=1){
                        double inputQty = Double.parseDouble(bind.etReturnQty.getText().toString());
                        data.setReturn_qty(MathUtils.addForDouble(inputQty, data.getAdmin_return_qty()));
                        deliveryReturn.setReturn_qty(MathUtils.addForDouble(inputQty, data.getAdmin_return_qty()));
                    }else {
                        data.setReturn_qty(data.getAdmin_return_qty_std()+inputQtyStd);
                        deliveryReturn.setReturn_qty(data.getAdmin_return_qty_std()+inputQtyStd);
                    }
                    deliveryReturn.setReturn_reason(((ReturnType)returnTypeMap.get("father")).getValue());
                    _returnOrder.setReturn_reason(((ReturnType)returnTypeMap.get("father")).getValue());
                    deliveryReturn.setReturn_reason_sub(((ReturnType.SubBean)returnTypeMap.get("sub")).getValue());
                    _returnOrder.setReturn_reason_sub(((ReturnType.SubBean)returnTypeMap.get("sub")).getValue());
                    // The responsible department comes from the chosen sub-reason.
                    deliveryReturn.setResponsible_department(((ReturnType.SubBean)returnTypeMap.get("sub")).getResponsible_department());

                    // Images are joined with commas in the map's iteration order, which HashMap
                    // does not tie to slot number.
                    StringBuilder stringBuilder = new StringBuilder();

                    Collection<String> values = imageMap.values();
                    for(String s : values){
                        stringBuilder.append(s).append(",");
                    }

                    // Removes the trailing comma; the map was checked non-empty above, so there is
                    // always at least one image.
                    if(stringBuilder.length() != 0){
                        deliveryReturn.setImage(stringBuilder.substring(0, stringBuilder.length() - 1));
                        _returnOrder.setImage(stringBuilder.substring(0, stringBuilder.length() - 1));
                    }


                    itemDeliveryDetailsBinding.getData().setReturnOrder(_returnOrder);
                    // The change flag is what onBackPressed checks to warn about unsent
                    // rejections; it is cleared after a successful completion.
                    itemDeliveryDetailsBinding.getData().setChange(true);
                    dialogView.dismiss();
                    itemDeliveryDetailsBinding.setData(data);

                    // Refreshes totals and brings back the complete button, since the rejections
                    // still need to be sent.
                    updateUI();
                }

            }
        });
        // In BD mode the dialog is view-only: there is no submit button, and the photo and close
        // taps are ignored.
        if(isBd){
            bind.btnSubmit.setVisibility(View.GONE);
        }

        dialogView.show();

        KeyboardUtils.openKeyboard(bind.etReturnQtyStd,this);
    }

    /**
     * Hands the edited details to the logic, then shows only the complete button. If that throws,
     * the stack trace is printed, the buttons stay as they were, and the binding is still
     * refreshed.
     */
    private void updateUI(){

        try {
            logic.updateDeliveryDetails(deliveryDetails);
            mBind.btnComplete.setVisibility(View.VISIBLE);
            mBind.btnPay.setVisibility(View.GONE);
            mBind.btnFinish.setVisibility(View.GONE);
        }catch (Throwable e){
            e.printStackTrace();
        }

        mBind.setDeliveryDetails(deliveryDetails);
    }

    /**
     * Reads the intent extras, starts loading the details, and sets the starting buttons. The
     * buttons are set at once from the item, before the details arrive.
     */
    private void init(){

        item = (DeliveryResult.Item) getIntent().getSerializableExtra(KEY_ITEM);
        isWait = getIntent().getBooleanExtra(KEY_IS_WAIT, true);
        isBd = getIntent().getBooleanExtra(IS_BD, false);
        mDeliveryDate = getIntent().getStringExtra(DATE);
        // A missing date extra becomes an empty string.
        mDeliveryDate = mDeliveryDate ==null ? "" : mDeliveryDate;


        // The BD path sends the date only when the item has no positive route id: route 15 sends
        // "" and route 0 sends mDeliveryDate.
        if(isBd){
            String date = mDeliveryDate;
            int stock_out_route_id = item.getStock_out_route_id();
            if (stock_out_route_id > 0){
                date = "";
            }

            logic.getBdDeliveryDetails(item.getCustomer_address_id(), date, stock_out_route_id, new LogicCallback<DeliveryDetails>() {
                @Override
                public void call(DeliveryDetails deliveryDetails) {
                    DeliveryDetailsActivity.this.deliveryDetails = deliveryDetails;
                    initProductLayout();
                    mBind.setDeliveryDetails(DeliveryDetailsActivity.this.deliveryDetails);
                }
            });
            // The manager area is hidden at once in BD mode, without waiting for the load.
            mBind.layoutManager.setVisibility(View.GONE);

        }else {
            logic.getDeliveryDetails(item.getCustomer_address_id(), item.getStock_out_route_id(), new LogicCallback<DeliveryDetails>() {
                @Override
                public void call(DeliveryDetails deliveryDetails) {
                    DeliveryDetailsActivity.this.deliveryDetails = deliveryDetails;
                    initProductLayout();
                    mBind.setDeliveryDetails(DeliveryDetailsActivity.this.deliveryDetails);

                    // Only when the details carry an icon URL is the manager image loaded with a
                    // 200 ms crossfade and the manager area made to dial the manager's mobile.
                    if (!TextUtils.isEmpty(DeliveryDetailsActivity.this.deliveryDetails.getIcon_url())) {
                        ImageLoader.setImage(DeliveryDetailsActivity.this.deliveryDetails.getIcon_url(), mBind.imgRank, new RequestOptions(), new DrawableTransitionOptions().crossFade(200));
                        mBind.layoutManager.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + DeliveryDetailsActivity.this.deliveryDetails.getManager_mobile());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        }

        // When the screen is not in waiting mode, the item's residue picks the button: 0 or less
        // shows finish, and 12.5 shows pay.
        if(isWait){
            mBind.btnComplete.setVisibility(View.VISIBLE);
            mBind.btnPay.setVisibility(View.GONE);
            mBind.btnFinish.setVisibility(View.GONE);
        }else{

            if(item.getResidue_amount() <=0){
                mBind.btnComplete.setVisibility(View.GONE);
                mBind.btnPay.setVisibility(View.GONE);
                mBind.btnFinish.setVisibility(View.VISIBLE);
            }else{
                mBind.btnComplete.setVisibility(View.GONE);
                mBind.btnPay.setVisibility(View.VISIBLE);
                mBind.btnFinish.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Home acts as back, so the unsent-rejection warning also applies to the toolbar arrow; the
     * customer-service item opens support for deliveries.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isConsumed;
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            isConsumed = true;
        }else  if(item.getItemId() == R.id.menu_customer_service){
            CustomerServiceLogic.startWithDelivery(getActivity());
            isConsumed = true;
        }else{
            isConsumed = super.onOptionsItemSelected(item);
        }
        return isConsumed;
    }

    /**
     * If any line carries the change flag, a warning asks for confirmation and finishes only on
     * confirm; otherwise, or before the details load, back works as usual.
     */
    @Override
    public void onBackPressed() {

        if(deliveryDetails != null) {

            List<BaseHRecyclerItem> beans =  deliveryDetails.getDataBeanList();
            boolean isChange =false;
            for(int i=0; i< beans.size(); i++){
                // Every item in the list is cast to DataBean, the type the rejection dialog stores
                // its flag on.
                DeliveryDetails.LinesBean.DataBean bean = (DeliveryDetails.LinesBean.DataBean) beans.get(i);
                if(bean.isChange()){
                    isChange = true;
                    break;
                }
            }

            if(isChange){
                DialogUtils.showWarning(getActivity(), "提示", "尚未点击“送货完成”，返回将不会保存本次拒收信息，是否确认返回？", "确认返回", "取消", new DialogUtils.DialogListener() {
                    @Override
                    public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                    @Override
                    public void onClickCancel(SweetAlertDialog sweetAlertDialog) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the product rows from the loaded details, and a tap on any row opens that row's
     * rejection dialog.
     */
    private void initProductLayout() {

        List<BaseHRecyclerItem> dataList = deliveryDetails.getDataBeanList();

        String sn = "";

        // Clearing first keeps a second load from doubling the rows.
        mBind.productLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {

            BaseHRecyclerItem data = dataList.get(i);

            // Each item supplies its own layout id and binding variable id, and the row binding is
            // used as an ItemDeliveryDetailsBinding.
            final ItemDeliveryDetailsBinding bind = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), data.getResId(), null, false);
            bind.setVariable(data.getBrId(), data);
            // The sn header shows only where sn differs from the row before: for A, A, B it shows
            // on the first and third rows.
            if(!bind.getData().getSn().equals(sn)){
                bind.tvSn.setVisibility(View.VISIBLE);
                sn = bind.getData().getSn();
            }else {
                bind.tvSn.setVisibility(View.GONE);
            }
            bind.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Return reasons are fetched on the first tap and kept; if the fetch returns
                    // an empty list, the next tap fetches again.
                    if(returnTypeList.isEmpty()) {
                        logic.getReturnTypeList(new LogicCallback<List<ReturnType>>() {
                            @Override
                            public void call(List<ReturnType> returnTypes) {

                                returnTypeList = returnTypes;
                                showReturnBottomDialogView(bind);
                            }
                        });
                    }else{
                        showReturnBottomDialogView(bind);
                    }
                }
            });

            mBind.productLayout.addView(bind.getRoot());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // TakePhoto gets the camera result first; any exception it throws is caught and
            // ignored before the normal handling runs.
            if (takePhoto != null) {
                takePhoto.onActivityResult(requestCode, resultCode, data);
            }
        }catch (Exception e){

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the invokeParam held since invoke returned WAIT, so the library can carry on with
        // the capture it had paused.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager whether the requested method may run now. Only a WAIT answer
        // stores the param for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {

        // Uploads the original capture file using whichever slot callback was set by the last slot
        // tap.
        ImageLoader.uploadByQiniu(this,result.getImage().getOriginalPath(),uploadCallback);
    }

    /**
     * A failed capture takes no action, so the slot stays empty.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Cancelling the camera leaves the tapped slot empty, and uploadCallback keeps pointing at it
     * until the next slot tap.
     */
    @Override
    public void takeCancel() {

    }
}
