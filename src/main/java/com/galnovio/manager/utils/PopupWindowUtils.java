/*
 * Shows anchored PopupWindows for choosing from a flat list of strings or from a tree of
 * TreeViewBean items, and reports choices through listener interfaces. Each window inflates its
 * layout and fills a RecyclerView. A background drawable lets outside touches and Back dismiss it,
 * and it is shown below or above the anchor with a vertical offset converted from dip. The tree
 * variant loads every level of children into its TreeAdapter after the window is shown, and
 * reports the clicked node's id with its full name path.
 */
package com.galnovio.manager.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kanade.treeadapter.Node;
import com.kanade.treeadapter.TreeAdapter;
import com.kanade.treeadapter.TreeItemClickListener;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.TreeViewBean;
import com.galnovio.manager.view.adapter.CommonRecyclerAdapter;
import com.galnovio.manager.view.adapter.CommonRecyclerViewHolder;

import java.util.List;

public class PopupWindowUtils {

    /**
     * Shortcut with zero vertical offset, dropped down below the anchor.
     */
    public static void showSelectPopupWindow(final Activity activity, View baseView,
                                             int dip_width, int h,
                                             List<String> strings,
                                             int select, final WindowsListener listener) {

        showSelectPopupWindow(activity, baseView, dip_width, h, strings, select, 0, listener);
    }

    /**
     * The width argument goes to PopupWindow as pixels without conversion, unlike yInDip, and the
     * height wraps content. The final true makes the window focusable.
     */
    public static void showSelectPopupWindow(final Activity activity, View baseView,
                                             int dip_width, final int windowHeight,
                                             List<String> strings,
                                             int select, int yInDip, boolean isDown, final WindowsListener listener) {

        View popupWindowView = LayoutInflater.from(activity).inflate(
                R.layout.view_popup_window_select, null);

        final PopupWindow popupWindow = new PopupWindow(popupWindowView,
                dip_width, WindowManager.LayoutParams.WRAP_CONTENT, true);


        // An out-of-range selection falls back to the first item, so select 5 with three strings
        // highlights item 0; a negative select highlights nothing.
        final int realSelect = select >= strings.size() ? 0 : select;

        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.rv_select_list);
        recyclerView.setAdapter(new CommonRecyclerAdapter<String>(activity, strings, R.layout.item_center_sample) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, int position, String s, @NonNull List<Object> payloads) {
                TextView textView = (TextView) holder.itemView.findViewById(R.id.text);
                textView.setText(s);
                // Every bind sets a background color on the row, because a recycled holder would
                // otherwise keep the highlight from its previous position.
                if (position == realSelect) {
                    holder.itemView.findViewById(R.id.layout).setBackgroundColor(activity.getResources().getColor(R.color.greenFont));
                } else {
                    holder.itemView.findViewById(R.id.layout).setBackgroundColor(activity.getResources().getColor(R.color.bgGray));
                }
            }

            @Override
            public void onItemClick(CommonRecyclerViewHolder holder, int position, String s) {
                // onClick receives the clicked row's position and text. The window is dismissed
                // right after it, and only when a listener is set.
                if (listener != null) {
                    listener.onClick(popupWindow,
                            position, strings.get(position));
                    popupWindow.dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity)); // 线性，还有Staggered和Grid两种布局
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        if (isDown) {
            // Places the window under the anchor, offset by yInDip converted to pixels.
            popupWindow.showAsDropDown(baseView, 0, DeviceUtils.dip2px(activity, yInDip));
        } else {
            // Otherwise it uses the gravity overload of showAsDropDown, which exists from API 19;
            // below that level nothing is shown.
            if (Build.VERSION.SDK_INT >= 19)
                popupWindow.showAsDropDown(baseView, 0, DeviceUtils.dip2px(activity, yInDip), Gravity.TOP);
        }

        // Registered after showing, which still covers every later dismissal, including the one
        // that follows a row click.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Drops the list down below the anchor.
     */
    public static void showSelectPopupWindow(final Activity activity, View baseView,
                                             int dip_width, final int windowHeight,
                                             List<String> strings,
                                             int select, int yInDip, final WindowsListener listener) {

        showSelectPopupWindow(activity, baseView, dip_width, windowHeight, strings, select, yInDip, true, listener);
    }


    /**
     * w is a pixel width and the height wraps content. Unlike the list window, listener is called
     * without a null check, so it must not be null.
     */
    public static void showTreePopupWindow(final Activity activity, View baseView,
                                           int w, int h, List<? extends TreeViewBean> data, final int yInDip,
                                           final TreeWindowsListener listener) {

        View popupWindowView = LayoutInflater.from(activity).inflate(
                R.layout.view_popup_window_tree, null);

        final PopupWindow popupWindow = new PopupWindow(popupWindowView,
                w, WindowManager.LayoutParams.WRAP_CONTENT, true);

        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.rv_select_list);
        TreeAdapter adapter = new TreeAdapter<>(activity, data);

        adapter.setListener(new TreeItemClickListener() {

            @Override
            public void OnClick(Node node) {
                // Walks up to the root, prefixing each ancestor's name, so node C under B under A
                // gives A-B-C. The window is not dismissed here; dismissing is left to onClick.
                Node temp = node;
                String name = node.getName();
                while (temp.getParent() != null) {
                    temp = temp.getParent();
                    name = temp.getName() + "-" + name;
                }
                listener.onClick(popupWindow,
                        (int) node.getId(), name);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity)); // 线性，还有Staggered和Grid两种布局
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        // 设置好参数之后再show

        popupWindow.showAsDropDown(baseView, 0, DeviceUtils.dip2px(activity, yInDip));

        // Runs after show: the adapter starts with data, and the deeper levels are added here.
        loadAllChildrenWithAdapter(data, adapter);

    }

    /**
     * Depth-first: for each bean, registers its children under its nid, then recurses into them
     * when the list is non-empty. A null child list is still passed to addChildrenById.
     */
    private static void loadAllChildrenWithAdapter(List<? extends TreeViewBean> treeViewBeans, TreeAdapter adapter) {
        for (TreeViewBean treeViewBean : treeViewBeans) {
            adapter.addChildrenById((int) treeViewBean.getNid(), treeViewBean.getTreeViewBeanChild());
            if (treeViewBean.getTreeViewBeanChild() != null
                    && treeViewBean.getTreeViewBeanChild().size() > 0)
                loadAllChildrenWithAdapter(treeViewBean.getTreeViewBeanChild(), adapter);
        }
    }

    /**
     * onDismiss fires on every dismissal, including the one that follows a click.
     */
    public interface WindowsListener {
        void onClick(PopupWindow popupWindow, int position, String text);

        void onDismiss();
    }

    /**
     * onDismiss runs on every dismissal of the tree window, whatever caused it.
     */
    public interface TreeWindowsListener {
        /**
         * id is the clicked node's id cast to int, and path is its dash-joined chain of ancestor
         * names.
         */
        void onClick(PopupWindow popupWindow, int id, String path);

        void onDismiss();
    }
}
