/*
 * Shows finished delivery route rows in a list, lets the user tick rows that still owe money, and
 * pays the ticked total with a scanned QR code. The host activity pushes rows in through setData.
 * Pull-to-refresh, the reload button and a finished payment all go back to the host through
 * reloadData. Ticking a box calls refreshBySelected, which locks selection to one stock-out route
 * and hides boxes that would push the ticked total to the cap. A DeliveryPayEvent opens a confirm
 * dialog whose submit button starts the scanner, and the scanned string reaches pay, which charges
 * by route id or by sales order ids.
 */
package com.galnovio.manager.view.module.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScanProxy;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiLayout;
import com.galnovio.manager.databinding.DialogConfirmPayBinding;
import com.galnovio.manager.databinding.DialogSelectPayTypeBinding;
import com.galnovio.manager.databinding.ViewListBinding;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.StoreRejectQtyStdBean;
import com.galnovio.manager.entity.event.DeliveryPayEvent;
import com.galnovio.manager.entity.event.Dialog2PayEvent;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.delivery.DeliveryListLogic;
import com.galnovio.manager.logic.delivery.PayLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.ImageLoader;
import com.galnovio.manager.utils.MathUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.common.QrDialogFragment;
import com.galnovio.manager.view.module.common.QrScanActivity;
import com.galnovio.manager.view.module.user.OrderReceiptActivity;
import com.galnovio.manager.view.widget.ApiLayoutFrameLayout;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.galnovio.manager.view.widget.BottomDialogView;
import com.galnovio.manager.view.widget.HRecyclerView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ContentViewResId(R.layout.view_list)
public class DeliveryCompleteFragment extends BaseFragment<ViewListBinding> {

    // 选中线路单欠款合计的上限
    private static double MAX_RESIDUE_AMOUNT = 20000;
    /**
     * Rows of the list, each cast to DeliveryResult.Item wherever it is read. mBind.setData binds
     * this same observable list to the layout, so clearing and refilling it in setData updates the
     * screen.
     */
    private ObservableArrayList<BaseHRecyclerItem> data = new ObservableArrayList<>();
    private DeliveryListLogic deliveryListLogic;
    private PayLogic payLogic;
    /**
     * Set from the fragment arguments in onViewCreated. When true, pay and the confirm dialog may
     * use sales order ids instead of the route id, and the flag is forwarded to the detail screen.
     */
    private boolean isBdPay = false;
    /**
     * Stock-out route id of the rows that may be ticked, or -1 when no route is chosen. pay treats
     * a value above 0 as a route payment; in BD mode a value of 0 sends the ticked rows' sales
     * order ids instead.
     */
    private int mCurSelectedRouteId = -1;

    /**
     * The argument key must match the one read back in onViewCreated; a fragment made without
     * these arguments keeps isBdPay false.
     */
    public static DeliveryCompleteFragment newInstance(boolean isBdPay) {
        Bundle args = new Bundle();
        args.putBoolean("DeliveryCompleteFragment.BD", isBdPay);
        DeliveryCompleteFragment fragment = new DeliveryCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lasts until onDestroyView, so a view created again registers again.
        EventBus.getDefault().register(this);
        // Binds the row list before the listeners are set, so rows added earlier by setData are
        // shown at once.
        mBind.setData(data);
        if (getArguments() != null) {
            isBdPay = getArguments().getBoolean("DeliveryCompleteFragment.BD");
        }

        mBind.recyclerView.setOnItemEventListener(new HRecyclerView.OnItemEventListener() {
            @Override
            public void onBindItemEvent(final HRecyclerView.HViewHolder viewHolder, final int position, ViewDataBinding viewDataBinding, List payloads) {
                // Checked and box-visibility state live on this bean, so the checkbox and the
                // selection logic stay in step when row views are recycled.
                final DeliveryResult.Item bean = (DeliveryResult.Item) data.get(position);
                if (!TextUtils.isEmpty(bean.getIcon_url())) {
                    ImageLoader.setImage(bean.getIcon_url(), (ImageView) viewDataBinding.getRoot().findViewById(R.id.img_rank), new RequestOptions(), new DrawableTransitionOptions().crossFade(200));
                }
                if (!TextUtils.isEmpty(bean.getManager_mobile())) {
                    viewDataBinding.getRoot().findViewById(R.id.tv_manager).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + bean.getManager_mobile());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                } else {
                    // A recycled row view still carries the listener of the row it showed before.
                    viewDataBinding.getRoot().findViewById(R.id.tv_manager).setOnClickListener(null);
                }

                CheckBox checkBox = viewHolder.itemView.findViewById(R.id.checkbox);
                // The old listener is removed first, so restoring the box for this bean does not
                // fire the listener of the bean the recycled view showed before and change that
                // bean's selection.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(bean.isChecked());
                // INVISIBLE rather than GONE keeps the row layout the same whether or not a box is
                // shown.
                checkBox.setVisibility(bean.isShowCheckBox() ? View.VISIBLE : View.INVISIBLE);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        bean.setChecked(isChecked);
                        // Passes the row's route id and its residue, positive when ticked and
                        // negative when unticked, so a row owing 300 gives 300 or -300.
                        refreshBySelected(bean.getStock_out_route_id(), (isChecked ? 1 : -1) * bean.getResidue_amount());
                    }
                });

                viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Opens the detail screen for this row as a finished delivery rather than
                        // a waiting one, carrying the BD flag and the row's delivery date.
                        bundle.putSerializable(DeliveryDetailsActivity.KEY_ITEM, data.get(position));
                        bundle.putBoolean(DeliveryDetailsActivity.KEY_IS_WAIT, false);
                        bundle.putBoolean(DeliveryDetailsActivity.IS_BD, isBdPay);
                        bundle.putString(DeliveryDetailsActivity.DATE, bean.getDelivery_date());
                        ActivityUtils.startActivity(getActivity(), DeliveryDetailsActivity.class, bundle);
                    }
                });
            }
        });
        mBind.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore() {
                // Paging is not used, so this only clears the refreshing state.
                mBind.recyclerView.setRefreshing(false);
            }
        });
        // Data may have arrived through setData before the view existed, when the empty or content
        // state could not be set, so it is set here from the current list.
        if (data.isEmpty()) {
            mBind.apiLayout.setEmptyText("暂无线路");
            mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.EMPTY);
        } else {
            mBind.apiLayout.setEmptyText("暂无线路");
            mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.CONTENT);
        }
        mBind.apiLayout.setOnReloadListener(new ApiLayoutFrameLayout.OnReloadListener() {
            @Override
            public void onReload(ApiLayoutFrameLayout apiLayoutFrameLayout) {
                reloadData();
            }
        });
        // Turns off pull-up loading, which leaves pull-down refresh and the reload button as the
        // ways to fetch again.
        mBind.recyclerView.setPushRefreshEnable(false);
    }

    /**
     * Stops the refresh indicator and asks the host activity to fetch again; the two known hosts
     * use different methods. Under any other host only the indicator is stopped.
     */
    private void reloadData() {
        mBind.recyclerView.setRefreshing(false);
        mBind.recyclerView.setIsRefresh(false);
        if (getActivity() instanceof DeliveryListActivity) {
            DeliveryListActivity activity = (DeliveryListActivity) getActivity();
            activity.reload();
        } else if (getActivity() instanceof OrderReceiptActivity) {
            OrderReceiptActivity activity = (OrderReceiptActivity) getActivity();
            activity.loadOrder();
        }
    }

    /**
     * Recomputes which rows show a checkbox after a tick or untick, or clears the route lock when
     * route_id is -1. The first tick fixes mCurSelectedRouteId to that row's route. Later passes
     * show boxes only on unticked rows of that route that owe money and still fit under
     * MAX_RESIDUE_AMOUNT. When no ticked row is left, the method calls itself with -1, so every
     * row owing money shows its box again.
     */
    private void refreshBySelected(int route_id, double residue_amount) {
        if (mCurSelectedRouteId == -1 || route_id == -1) {
            mCurSelectedRouteId = route_id;
        } else if (mCurSelectedRouteId != route_id) {
            Log.e("DeliveryComplete", "DeliveryCompleteFragment.refreshBySelected: 不同线路单被选中");
            refreshBySelected(-1, -getSelectedTotalAmount());
        }
        double selectedTotalAmount = getSelectedTotalAmount();
        boolean isSelected = false;
        for (int i = 0; i < data.size(); i++) {
            DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
            // With no route chosen, every row that owes money shows its box, ticked or not.
            // Because this branch comes first, isSelected stays false for those rows.
            if (mCurSelectedRouteId == -1 && bean.getResidue_amount() > 0) {
                bean.setShowCheckBox(true);
            } else if (bean.isChecked()) {
                isSelected = true;
            } else if (bean.getResidue_amount() <= 0) {
                bean.setShowCheckBox(false);
            } else if (bean.getStock_out_route_id() == mCurSelectedRouteId
                    && !(MathUtils.addForDouble(selectedTotalAmount, bean.getResidue_amount()) >= MAX_RESIDUE_AMOUNT)) {
                // A further row of the chosen route stays selectable only while the selected total
                // plus that row's own residue is below the cap. With 15000 selected, a row owing
                // 6000 gives 21000, which reaches 20000, so it hides its box; a row owing 100 stays.
                bean.setShowCheckBox(true);
            } else {
                bean.setShowCheckBox(false);
            }
        }
        // Unticking the last ticked row leaves isSelected false. That releases the route lock
        // through a nested call, which sets mCurSelectedRouteId back to -1.
        if (!isSelected && mCurSelectedRouteId != -1) {
            refreshBySelected(-1, -selectedTotalAmount);
        }

        // The rebind is queued on the main thread instead of run at once, so it happens after the
        // checkbox callback that led here has returned. It passes a payload for every row so the
        // adapter can rebind partially.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mBind.recyclerView.getAdapter() != null) {
                    mBind.recyclerView.getAdapter().notifyItemRangeChanged(0, data.size(), "1001");
                }
            }
        });
    }


    private int getSelectedSize() {
        int size = 0;
        for (int i = 0; i < data.size(); i++) {
            DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
            if (bean.isChecked()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Sums the residue of ticked rows through MathUtils.addForDouble. It returns 0 for an empty
     * list or when nothing is ticked, and onEvent(DeliveryPayEvent) reads that as no selection.
     */
    private double getSelectedTotalAmount() {
        double total = 0;
        for (int i = 0; i < data.size(); i++) {
            DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
            if (bean.isChecked()) {
                total = MathUtils.addForDouble(total, bean.getResidue_amount());
            }
        }
        return total;
    }

    /**
     * Becomes false after the first setData, so only later calls reset the route lock.
     */
    boolean isInit = true;

    /**
     * Replaces all rows with the given list. From the second call on, it clears the route lock and
     * recomputes every checkbox against the new rows; the first call skips this. Ticked state
     * comes from the new beans themselves.
     */
    public void setData(List<DeliveryResult.Item> data) {
        this.data.clear();
        this.data.addAll(data);
        if (!isInit) {
            mCurSelectedRouteId = -1;
            refreshBySelected(-1, -getSelectedTotalAmount());
        }
        isInit = false;
        // The binding may not exist yet if the host calls this early; onViewCreated then sets the
        // same empty or content state.
        if (mBind != null && mBind.apiLayout != null) {
            if (data.isEmpty()) {
                mBind.apiLayout.setEmptyText("暂无线路");
                mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.EMPTY);
            } else {
                mBind.apiLayout.setEmptyText("暂无线路");
                mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.CONTENT);
            }
        }
    }


    /**
     * Arrives through the event bus while the view exists. A ticked total of 0 or less, including
     * nothing ticked, shows an error instead of the dialog.
     */
    @Subscribe
    public void onEvent(DeliveryPayEvent event) {
        if (getSelectedTotalAmount() <= 0) {
            ToastUtils.showError("请先选中线路单");
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Builds the bottom confirm dialog from the current ticks: store count, total owed, and a
     * reject-count line filled in later by a request. Submit hands the next QR scan result to pay.
     */
    private void showConfirmDialog() {
        // Created on the first dialog and reused for later ones.
        if (deliveryListLogic == null) {
            deliveryListLogic = new DeliveryListLogic(getActivity());
        }

        final DialogConfirmPayBinding bind = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_confirm_pay, null, false);
        final BottomDialogView dialogView = new BottomDialogView(getActivity(), bind.getRoot(), false, false);

        int size = 0;
        double total = 0;
        // Each ticked row's address id is followed by a comma, the last one included, so two rows
        // give "12,34,".
        StringBuffer addressIds = new StringBuffer("");
        for (int i = 0; i < data.size(); i++) {
            DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
            if (bean.isChecked()) {
                size++;
                total = MathUtils.addForDouble(total, bean.getResidue_amount());
                addressIds.append(String.valueOf(bean.getCustomer_address_id())).append(",");
            }
        }

        // Shown without a number until the reject standard request answers. Because the field is
        // observable, setting it later updates the open dialog.
        final ObservableField<String> totalSize = new ObservableField<>("总拒收件数: ");
        bind.setTotalSize(totalSize);

        bind.setSize("门店数: " + size);
        // The double total is concatenated as it is, so 1500 reads as "1500.0".
        bind.setTotalAmount("合计欠款: " + total + "元");
        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
        bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner reports through QrScanProxy. The callback closes the scanning
                // activity before paying with the decoded string.
                IScanModuleCallBack scanCallBack = new IScanModuleCallBack() {
                    @Override
                    public void OnReceiveDecodeResult(Context context, String result) {
                        ((Activity) context).finish();
                        pay(result);
                    }
                };
                QrScanProxy.getInstance().setCallBack(scanCallBack);
                Bundle bundle = new Bundle();
                // The request string is the class's toString, the same text
                // onEvent(Dialog2PayEvent) compares with event codes.
                bundle.putString("request", DeliveryCompleteFragment.class.toString());
                ActivityUtils.startActivity(getActivity(), QrScanActivity.class, bundle);
                dialogView.dismiss();
            }
        });

        StringBuilder sales_order_ids = new StringBuilder("");
        // Sales order ids are sent only in BD mode without a positive route id; otherwise an empty
        // string goes out. The trailing comma is removed, so two rows give "a,b".
        if (isBdPay && mCurSelectedRouteId <= 0) {
            for (int i = 0; i < data.size(); i++) {
                DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
                if (bean.isChecked()) {
                    sales_order_ids.append(bean.getSale_order_ids()).append(",");
                }
            }
            if (sales_order_ids.length() > 0) {
                sales_order_ids.deleteCharAt(sales_order_ids.length() - 1);
            }
        }

        // 网络请求获取拒收标准
        deliveryListLogic.getStoreRejectQtyStd(String.valueOf(mCurSelectedRouteId), addressIds.toString(), sales_order_ids.toString(), new LogicCallback<StoreRejectQtyStdBean>() {
            @Override
            public void call(StoreRejectQtyStdBean bean) {
                // Runs when the request returns, possibly after the dialog is already on screen.
                totalSize.set("总拒收件数: " + bean.getReject_qty_std());
            }
        });

        // The dialog appears at once, before the reject standard arrives.
        dialogView.show();
    }


    @SuppressWarnings("unused")
    private void showSelectPayTypeDialog() {
        final DialogSelectPayTypeBinding bind = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_select_pay_type, null, false);
        bind.setAmount(String.valueOf(getSelectedTotalAmount()));
        final BottomDialogView dialogView = new BottomDialogView(getActivity(), bind.getRoot(), false, false);
        bind.layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind.cbAlipay.setChecked(true);
            }
        });
        bind.layoutWechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind.cbWechart.setChecked(true);
            }
        });
        bind.layoutOther.setVisibility(View.GONE);

        bind.cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bind.cbOther.setChecked(false);
                    bind.cbWechart.setChecked(false);
                }
            }
        });
        bind.cbWechart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bind.cbOther.setChecked(false);
                    bind.cbAlipay.setChecked(false);
                }
            }
        });

        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogView.dismiss();
            }
        });
        bind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bind.cbWechart.isChecked() || bind.cbAlipay.isChecked()) {
                    dialogView.dismiss();
                    IScanModuleCallBack scanCallBack = new IScanModuleCallBack() {
                        @Override
                        public void OnReceiveDecodeResult(Context context, String result) {
                            ((Activity) context).finish();
                            // 支付处理。
                            pay(result);
                        }
                    };
                    QrScanProxy.getInstance().setCallBack(scanCallBack);
                    Bundle bundle = new Bundle();
                    bundle.putString("request", DeliveryCompleteFragment.class.toString());
                    ActivityUtils.startActivity(getActivity(), QrScanActivity.class, bundle);
                } else {
                    ToastUtils.showError("请选择支付方式");
                }
            }
        });
        dialogView.show();
    }

    /**
     * Pays for the ticked rows with the scanned code. It sends the int amount from
     * MathUtils.dollar2penny, the comma-joined address ids and the first ticked row's area. Which
     * payLogic method is used depends on isBdPay and mCurSelectedRouteId. Either way, a completed
     * call asks the host for the rows again.
     */
    private void pay(String result) {
        int total_amount = MathUtils.dollar2penny(getSelectedTotalAmount());
        // A new PayLogic is made on every call, even when the result turns out to be empty.
        payLogic = new PayLogic(getActivity());
        // An empty scan string stops here with an error, and nothing is paid.
        if (result.isEmpty()) {
            ToastUtils.showError("无法识别二维码");
        } else {
            StringBuffer address_id = new StringBuffer("");
            for (int i = 0; i < data.size(); i++) {
                DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
                if (bean.isChecked()) {
                    address_id.append(String.valueOf(bean.getCustomer_address_id())).append(",");
                }
            }
            if (address_id.length() > 0) {
                // Drops the trailing comma, so ticked addresses 12 and 34 become "12,34".
                address_id.deleteCharAt(address_id.length() - 1);
            }

            // Route payment runs for non-BD use or for any positive route id. In BD mode with
            // route 0 or -1, the sales order branch runs.
            if (!isBdPay || mCurSelectedRouteId > 0) {
                // 根据线路单id支付
                String areaText = "";
                for (int i = 0; i < data.size(); i++) {
                    DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
                    // Takes the area of the first ticked row only; the break ends the scan there.
                    if (bean.isChecked() && areaText.isEmpty()) {
                        areaText = bean.getArea_abbr();
                        break;
                    }
                }
                payLogic.payWithRouteId(getActivity(), result, mCurSelectedRouteId, total_amount, address_id.toString(), areaText, new PayLogic.PayCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void complete() {
                        // Asks the host to fetch the rows again once the payment call finishes.
                        reloadData();
                    }
                });
            } else {
                // 根据销售单id支付
                StringBuilder sales_order_ids = new StringBuilder("");
                String areaText = "";
                // Sales order ids are collected only for route 0; with -1 an empty id list is
                // sent.
                if (mCurSelectedRouteId == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        DeliveryResult.Item bean = (DeliveryResult.Item) data.get(i);
                        if (bean.isChecked()) {
                            sales_order_ids.append(bean.getSale_order_ids()).append(",");
                            if (areaText.isEmpty()) {
                                areaText = bean.getArea_abbr();
                            }
                        }
                    }
                    if (sales_order_ids.length() > 0) {
                        sales_order_ids.deleteCharAt(sales_order_ids.length() - 1);
                    }

                }

                // Carries the same amount, address ids and area as the route path, but identifies
                // the orders by sales order ids.
                payLogic.payWithSalesId(getActivity(), result, sales_order_ids.toString(), total_amount, address_id.toString(), areaText, new PayLogic.PayCallback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void complete() {
                        // As in the route path, the list is reloaded through the host when the
                        // call completes.
                        reloadData();
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEvent(Dialog2PayEvent event) {
        // Only a visible instance reacts, and only when the event code equals this class's string,
        // so hidden instances ignore the event.
        if (!isVisible() || !DeliveryCompleteFragment.class.toString().equals(event.getCode())) {
            return;
        }
        // This path scans inside a dialog fragment instead of the scanner activity. The decoded
        // string closes the dialog and goes to pay.
        final QrDialogFragment dialogFragment = new QrDialogFragment();
        dialogFragment.setIScanModuleCallBack(new QrDialogFragment.IScanCallBack() {
            @Override
            public void OnReceiveDecodeResult(QrDialogFragment dialogFragment, String result) {
                dialogFragment.dismiss();
                pay(result);
            }
        });
        // The dialog is shown 500 ms later on the main thread. If showing it throws, for example
        // because getActivity() returns null by then, the error is wrapped and reported through
        // UpgradeAndCrashUtils instead of crashing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "Qr");
                } catch (Exception e) {
                    UpgradeAndCrashUtils.sendCrashManually(new Exception("DeliveryCompleteFragment", e));
                }
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onViewCreated, so events stop reaching this fragment
        // while it has no view.
        EventBus.getDefault().unregister(this);
    }
}
