/*
 * Maps layout resource ids and layout tag strings to the binding classes and ids of 55 layouts,
 * and maps integer property ids to property name strings. A caller can pass a root view's tag to
 * getLayoutId, which checks it against the "layout/<name>_0" form and returns the layout id, or 0
 * if none matches. That id can then go to getDataBinder, whose switch picks the binding class and
 * calls its static bind with the view and component. Both switches list the same 55 layouts, so a
 * layout added to one must also be added to the other. convertBrIdToString reads a fixed array in
 * which a name's position is its id; no method reads or changes any shared mutable state.
 */
package android.databinding;

import android.view.View;

import com.galnovio.manager.databinding.ActiviryFindPasswordBinding;
import com.galnovio.manager.databinding.ActivityBdSaleDailyBinding;
import com.galnovio.manager.databinding.ActivityBdSaleDailyFilterBinding;
import com.galnovio.manager.databinding.ActivityChangePasswordBinding;
import com.galnovio.manager.databinding.ActivityDeliveryDetailsBinding;
import com.galnovio.manager.databinding.ActivityDeliveryListBinding;
import com.galnovio.manager.databinding.ActivityLoginBinding;
import com.galnovio.manager.databinding.ActivityOrderReceiptBinding;
import com.galnovio.manager.databinding.ActivityOrderReceiptFilterBinding;
import com.galnovio.manager.databinding.ActivityQrScanBinding;
import com.galnovio.manager.databinding.ActivitySaleDailyBinding;
import com.galnovio.manager.databinding.ActivitySaleDailyFilterBinding;
import com.galnovio.manager.databinding.ActivityScanBinding;
import com.galnovio.manager.databinding.ActivityStoreDistributedBinding;
import com.galnovio.manager.databinding.ActivityStoreInfoBinding;
import com.galnovio.manager.databinding.ActivityStoreLocateBinding;
import com.galnovio.manager.databinding.ActivityStoreManagerListBinding;
import com.galnovio.manager.databinding.ActivityStoreManagerQueryBinding;
import com.galnovio.manager.databinding.ActivityUserMainBinding;
import com.galnovio.manager.databinding.ActivityUserSaleDailyBinding;
import com.galnovio.manager.databinding.ActivityUserSaleDailyInfoBinding;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.databinding.ActivityVisitInfoBinding;
import com.galnovio.manager.databinding.DialogConfirmPayBinding;
import com.galnovio.manager.databinding.DialogDeliveryCompleteBinding;
import com.galnovio.manager.databinding.DialogDeliveryDetailsReturnBinding;
import com.galnovio.manager.databinding.DialogPayHintBinding;
import com.galnovio.manager.databinding.DialogSelectPayTypeBinding;
import com.galnovio.manager.databinding.DialogVisitInfoBinding;
import com.galnovio.manager.databinding.FragmentDialogQrBinding;
import com.galnovio.manager.databinding.FragmentDriverLoginBinding;
import com.galnovio.manager.databinding.FragmentManagerListBinding;
import com.galnovio.manager.databinding.FragmentPersonalCenterBinding;
import com.galnovio.manager.databinding.FragmentRecyclerViewBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoBasisBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoBusinessBinding;
import com.galnovio.manager.databinding.FragmentStoreInfoDetailBinding;
import com.galnovio.manager.databinding.FragmentUserLoginBinding;
import com.galnovio.manager.databinding.ItemBdSaleDailyListBinding;
import com.galnovio.manager.databinding.ItemDeliveryBinding;
import com.galnovio.manager.databinding.ItemDeliveryDetailsBinding;
import com.galnovio.manager.databinding.ItemPersonalCenterBinding;
import com.galnovio.manager.databinding.ItemQrTextBinding;
import com.galnovio.manager.databinding.ItemReturnProductBinding;
import com.galnovio.manager.databinding.ItemStoreManagerListBinding;
import com.galnovio.manager.databinding.ItemUserMainAnalyseBinding;
import com.galnovio.manager.databinding.ItemUserSaleDailyOrderBinding;
import com.galnovio.manager.databinding.ItemUserSaleDailyProductBinding;
import com.galnovio.manager.databinding.ItemUserSaleProductBinding;
import com.galnovio.manager.databinding.ItemVisitHistoryBinding;
import com.galnovio.manager.databinding.LayoutApiBinding;
import com.galnovio.manager.databinding.ViewListBinding;
import com.galnovio.manager.databinding.ViewQrScanToolbarBinding;
import com.galnovio.manager.databinding.ViewStoreNameBinding;
import com.galnovio.manager.databinding.ViewVisitProductBinding;

/**
 * Holds no instance state and only reads constants, so one instance can serve any number of calls
 * in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class for a single-root layout by its resource id and binds it to the given
   * view, returning null for an id outside the 55 listed layouts.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires each case label to be a compile-time constant, so these switch arms compile
    // only while the layout ids are constant fields; two layouts with the same id value would also
    // stop compilation as duplicate labels.
    switch(layoutId) {
        // Each arm returns straight away, so no arm falls through to the next and the order of
        // arms has no effect on the result.
        case  com.galnovio.manager.R.layout.activiry_find_password: {
          // The layout name's spelling here matches both the imported binding class and the tag
          // string in getLayoutId, and all three must stay in step.
          return ActiviryFindPasswordBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_bd_sale_daily: {
          return ActivityBdSaleDailyBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_bd_sale_daily_filter: {
          return ActivityBdSaleDailyFilterBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_change_password: {
          return ActivityChangePasswordBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_delivery_details: {
          return ActivityDeliveryDetailsBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_delivery_list: {
          return ActivityDeliveryListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_order_receipt: {
          return ActivityOrderReceiptBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_order_receipt_filter: {
          return ActivityOrderReceiptFilterBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_qr_scan: {
          return ActivityQrScanBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_sale_daily: {
          return ActivitySaleDailyBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_sale_daily_filter: {
          return ActivitySaleDailyFilterBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_scan: {
          return ActivityScanBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_store_distributed: {
          return ActivityStoreDistributedBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_store_info: {
          return ActivityStoreInfoBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_store_locate: {
          return ActivityStoreLocateBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_store_manager_list: {
          return ActivityStoreManagerListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_store_manager_query: {
          return ActivityStoreManagerQueryBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_user_main: {
          return ActivityUserMainBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_user_sale_daily: {
          return ActivityUserSaleDailyBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_user_sale_daily_info: {
          return ActivityUserSaleDailyInfoBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_visit: {
          return ActivityVisitBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.activity_visit_info: {
          return ActivityVisitInfoBinding.bind(view, bindingComponent);
        }
        // Dialog, fragment, item and view layouts are handled exactly like the activity layouts
        // above: one arm per layout id, each calling that layout's bind with the view and
        // component unchanged.
        case  com.galnovio.manager.R.layout.dialog_confirm_pay: {
          return DialogConfirmPayBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.dialog_delivery_complete: {
          return DialogDeliveryCompleteBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.dialog_delivery_details_return: {
          return DialogDeliveryDetailsReturnBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.dialog_pay_hint: {
          return DialogPayHintBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.dialog_select_pay_type: {
          return DialogSelectPayTypeBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.dialog_visit_info: {
          return DialogVisitInfoBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_dialog_qr: {
          return FragmentDialogQrBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_driver_login: {
          return FragmentDriverLoginBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_manager_list: {
          return FragmentManagerListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_personal_center: {
          return FragmentPersonalCenterBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_recycler_view: {
          return FragmentRecyclerViewBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_store_info_basis: {
          return FragmentStoreInfoBasisBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_store_info_business: {
          return FragmentStoreInfoBusinessBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_store_info_detail: {
          return FragmentStoreInfoDetailBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.fragment_user_login: {
          return FragmentUserLoginBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_bd_sale_daily_list: {
          return ItemBdSaleDailyListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_delivery: {
          return ItemDeliveryBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_delivery_details: {
          return ItemDeliveryDetailsBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_personal_center: {
          return ItemPersonalCenterBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_qr_text: {
          return ItemQrTextBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_return_product: {
          return ItemReturnProductBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_store_manager_list: {
          return ItemStoreManagerListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_user_main_analyse: {
          return ItemUserMainAnalyseBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_user_sale_daily_order: {
          return ItemUserSaleDailyOrderBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_user_sale_daily_product: {
          return ItemUserSaleDailyProductBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_user_sale_product: {
          return ItemUserSaleProductBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.item_visit_history: {
          return ItemVisitHistoryBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.layout_api: {
          return LayoutApiBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.view_list: {
          return ViewListBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.view_qr_scan_toolbar: {
          return ViewQrScanToolbarBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.view_store_name: {
          return ViewStoreNameBinding.bind(view, bindingComponent);
        }
        case  com.galnovio.manager.R.layout.view_visit_product: {
          return ViewVisitProductBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when no arm matched, so the caller gets null rather than an exception for an
    // unknown or zero layout id.
    return null;
  }

  /**
   * Always returns null whatever ids or views are passed, so none of these layouts is bound
   * through a list of several root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a view tag into a layout resource id by switching on the tag's hash code and then
   * confirming with equals, so a match costs one hash and one string comparison instead of a scan
   * over all 55 names.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw a NullPointerException; a
    // null tag gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so the same tag text always lands on the
    // same case label from one run to the next.
    final int code = tag.hashCode();
    // Each case label is the hash of the one tag that case then compares with equals. Arms are in
    // ascending label order, but Java gives that order no meaning. If two tags ever shared a hash
    // they would need a single case holding both equals checks, because a repeated case label does
    // not compile.
    switch(code) {
      // Example: the tag "layout/view_store_name_0" hits this label, passes the equals check, and
      // returns the view_store_name layout id.
      case -2103594929: {
        // The equals check is what makes a match certain: another string with the same hash fails
        // here, breaks out of the switch and ends at return 0.
        if(tag.equals("layout/view_store_name_0")) {
          return  com.galnovio.manager.R.layout.view_store_name;
        }
        // Leaving the switch on a failed equals check sends control to the final return 0 rather
        // than into the next case.
        break;
      }
      case -2072412595: {
        if(tag.equals("layout/activity_order_receipt_0")) {
          return  com.galnovio.manager.R.layout.activity_order_receipt;
        }
        break;
      }
      case -1932262549: {
        if(tag.equals("layout/item_user_main_analyse_0")) {
          return  com.galnovio.manager.R.layout.item_user_main_analyse;
        }
        break;
      }
      case -1900576589: {
        if(tag.equals("layout/activity_delivery_details_0")) {
          return  com.galnovio.manager.R.layout.activity_delivery_details;
        }
        break;
      }
      case -1799974116: {
        if(tag.equals("layout/activity_sale_daily_filter_0")) {
          return  com.galnovio.manager.R.layout.activity_sale_daily_filter;
        }
        break;
      }
      case -1705246807: {
        if(tag.equals("layout/activiry_find_password_0")) {
          return  com.galnovio.manager.R.layout.activiry_find_password;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return  com.galnovio.manager.R.layout.activity_change_password;
        }
        break;
      }
      case -1627213716: {
        if(tag.equals("layout/activity_order_receipt_filter_0")) {
          return  com.galnovio.manager.R.layout.activity_order_receipt_filter;
        }
        break;
      }
      case -1472473683: {
        if(tag.equals("layout/fragment_driver_login_0")) {
          return  com.galnovio.manager.R.layout.fragment_driver_login;
        }
        break;
      }
      case -1195976277: {
        if(tag.equals("layout/fragment_store_info_detail_0")) {
          return  com.galnovio.manager.R.layout.fragment_store_info_detail;
        }
        break;
      }
      case -1117386018: {
        if(tag.equals("layout/activity_store_manager_query_0")) {
          return  com.galnovio.manager.R.layout.activity_store_manager_query;
        }
        break;
      }
      case -1035216977: {
        if(tag.equals("layout/item_delivery_details_0")) {
          return  com.galnovio.manager.R.layout.item_delivery_details;
        }
        break;
      }
      // Example: "layout/view_list_0" matches here and returns the view_list id.
      // "layout/view_list_1" fails every equals check whatever its hash, because each accepted tag
      // ends in "_0", so it returns 0.
      case -985308092: {
        if(tag.equals("layout/view_list_0")) {
          return  com.galnovio.manager.R.layout.view_list;
        }
        break;
      }
      case -649484811: {
        if(tag.equals("layout/item_user_sale_product_0")) {
          return  com.galnovio.manager.R.layout.item_user_sale_product;
        }
        break;
      }
      // Tags differ only by layout name between the fixed "layout/" prefix and "_0" suffix, so
      // adding a layout means adding its name here with the hash of the full tag string, not of
      // the bare name.
      case -446273349: {
        if(tag.equals("layout/layout_api_0")) {
          return  com.galnovio.manager.R.layout.layout_api;
        }
        break;
      }
      case -445319881: {
        if(tag.equals("layout/dialog_delivery_details_return_0")) {
          return  com.galnovio.manager.R.layout.dialog_delivery_details_return;
        }
        break;
      }
      case -401306539: {
        if(tag.equals("layout/activity_bd_sale_daily_filter_0")) {
          return  com.galnovio.manager.R.layout.activity_bd_sale_daily_filter;
        }
        break;
      }
      case -343278825: {
        if(tag.equals("layout/view_visit_product_0")) {
          return  com.galnovio.manager.R.layout.view_visit_product;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return  com.galnovio.manager.R.layout.activity_login;
        }
        break;
      }
      case -222783821: {
        if(tag.equals("layout/activity_user_main_0")) {
          return  com.galnovio.manager.R.layout.activity_user_main;
        }
        break;
      }
      case -191559912: {
        if(tag.equals("layout/item_return_product_0")) {
          return  com.galnovio.manager.R.layout.item_return_product;
        }
        break;
      }
      case -112816815: {
        if(tag.equals("layout/activity_visit_0")) {
          return  com.galnovio.manager.R.layout.activity_visit;
        }
        break;
      }
      case 123287765: {
        if(tag.equals("layout/item_qr_text_0")) {
          return  com.galnovio.manager.R.layout.item_qr_text;
        }
        break;
      }
      case 129003451: {
        if(tag.equals("layout/fragment_personal_center_0")) {
          return  com.galnovio.manager.R.layout.fragment_personal_center;
        }
        break;
      }
      case 136739782: {
        if(tag.equals("layout/item_store_manager_list_0")) {
          return  com.galnovio.manager.R.layout.item_store_manager_list;
        }
        break;
      }
      case 161188634: {
        if(tag.equals("layout/fragment_store_info_business_0")) {
          return  com.galnovio.manager.R.layout.fragment_store_info_business;
        }
        break;
      }
      case 223591432: {
        if(tag.equals("layout/activity_store_info_0")) {
          return  com.galnovio.manager.R.layout.activity_store_info;
        }
        break;
      }
      case 277254031: {
        if(tag.equals("layout/item_user_sale_daily_product_0")) {
          return  com.galnovio.manager.R.layout.item_user_sale_daily_product;
        }
        break;
      }
      case 286940780: {
        if(tag.equals("layout/item_delivery_0")) {
          return  com.galnovio.manager.R.layout.item_delivery;
        }
        break;
      }
      case 290583336: {
        if(tag.equals("layout/dialog_confirm_pay_0")) {
          return  com.galnovio.manager.R.layout.dialog_confirm_pay;
        }
        break;
      }
      case 338356107: {
        if(tag.equals("layout/fragment_manager_list_0")) {
          return  com.galnovio.manager.R.layout.fragment_manager_list;
        }
        break;
      }
      case 423052932: {
        if(tag.equals("layout/activity_bd_sale_daily_0")) {
          return  com.galnovio.manager.R.layout.activity_bd_sale_daily;
        }
        break;
      }
      case 437042303: {
        if(tag.equals("layout/fragment_dialog_qr_0")) {
          return  com.galnovio.manager.R.layout.fragment_dialog_qr;
        }
        break;
      }
      case 563027052: {
        if(tag.equals("layout/fragment_recycler_view_0")) {
          return  com.galnovio.manager.R.layout.fragment_recycler_view;
        }
        break;
      }
      case 597136697: {
        if(tag.equals("layout/activity_scan_0")) {
          return  com.galnovio.manager.R.layout.activity_scan;
        }
        break;
      }
      case 635750799: {
        if(tag.equals("layout/activity_delivery_list_0")) {
          return  com.galnovio.manager.R.layout.activity_delivery_list;
        }
        break;
      }
      case 659702173: {
        if(tag.equals("layout/activity_sale_daily_0")) {
          return  com.galnovio.manager.R.layout.activity_sale_daily;
        }
        break;
      }
      case 703619430: {
        if(tag.equals("layout/fragment_store_info_basis_0")) {
          return  com.galnovio.manager.R.layout.fragment_store_info_basis;
        }
        break;
      }
      case 726563931: {
        if(tag.equals("layout/activity_user_sale_daily_0")) {
          return  com.galnovio.manager.R.layout.activity_user_sale_daily;
        }
        break;
      }
      case 836900427: {
        if(tag.equals("layout/activity_store_distributed_0")) {
          return  com.galnovio.manager.R.layout.activity_store_distributed;
        }
        break;
      }
      case 1062905761: {
        if(tag.equals("layout/dialog_pay_hint_0")) {
          return  com.galnovio.manager.R.layout.dialog_pay_hint;
        }
        break;
      }
      // The info layout's tag differs from the activity_user_sale_daily tag only by its "_info"
      // part, and the two get separate case labels and equals checks, so neither can return the
      // other's id.
      case 1361732500: {
        if(tag.equals("layout/activity_user_sale_daily_info_0")) {
          return  com.galnovio.manager.R.layout.activity_user_sale_daily_info;
        }
        break;
      }
      case 1553680446: {
        if(tag.equals("layout/item_personal_center_0")) {
          return  com.galnovio.manager.R.layout.item_personal_center;
        }
        break;
      }
      case 1749808074: {
        if(tag.equals("layout/activity_store_manager_list_0")) {
          return  com.galnovio.manager.R.layout.activity_store_manager_list;
        }
        break;
      }
      case 1797336851: {
        if(tag.equals("layout/dialog_select_pay_type_0")) {
          return  com.galnovio.manager.R.layout.dialog_select_pay_type;
        }
        break;
      }
      case 1798260944: {
        if(tag.equals("layout/fragment_user_login_0")) {
          return  com.galnovio.manager.R.layout.fragment_user_login;
        }
        break;
      }
      case 1799639139: {
        if(tag.equals("layout/dialog_delivery_complete_0")) {
          return  com.galnovio.manager.R.layout.dialog_delivery_complete;
        }
        break;
      }
      case 1845831532: {
        if(tag.equals("layout/activity_store_locate_0")) {
          return  com.galnovio.manager.R.layout.activity_store_locate;
        }
        break;
      }
      case 1870953566: {
        if(tag.equals("layout/activity_visit_info_0")) {
          return  com.galnovio.manager.R.layout.activity_visit_info;
        }
        break;
      }
      case 1878068718: {
        if(tag.equals("layout/item_user_sale_daily_order_0")) {
          return  com.galnovio.manager.R.layout.item_user_sale_daily_order;
        }
        break;
      }
      case 1905461409: {
        if(tag.equals("layout/activity_qr_scan_0")) {
          return  com.galnovio.manager.R.layout.activity_qr_scan;
        }
        break;
      }
      case 1910448887: {
        if(tag.equals("layout/item_bd_sale_daily_list_0")) {
          return  com.galnovio.manager.R.layout.item_bd_sale_daily_list;
        }
        break;
      }
      case 1941783667: {
        if(tag.equals("layout/view_qr_scan_toolbar_0")) {
          return  com.galnovio.manager.R.layout.view_qr_scan_toolbar;
        }
        break;
      }
      case 2106352106: {
        if(tag.equals("layout/item_visit_history_0")) {
          return  com.galnovio.manager.R.layout.item_visit_history;
        }
        break;
      }
      case 2118750597: {
        if(tag.equals("layout/dialog_visit_info_0")) {
          return  com.galnovio.manager.R.layout.dialog_visit_info;
        }
        break;
      }
    }
    // Reached for any tag that matched no case, including an empty string; 0 is not a valid
    // Android resource id, so callers can test for 0 to mean no layout.
    return 0;
  }

  /**
   * Returns the property name stored at position id in the lookup array, so ids run from 0 to one
   * less than the array length.
   */
  String convertBrIdToString(int id) {
    // Both ends are guarded: a negative id or one at or past the array length returns null instead
    // of throwing ArrayIndexOutOfBoundsException. With the 82 names listed, ids 0 to 81 are
    // accepted and 82 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Example: id 0 returns "_all", id 2 returns "address_id", and id 81 returns "typeText", the
    // last entry.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static class so the name array is built only when this class is first initialised,
   * which happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A name's position is its id, so inserting, removing or reordering a name shifts the id of
     * every name after it. The names stand in code-point order: "_all" comes before the lowercase
     * names, and an uppercase letter sorts before "_", which puts "groupOption" before "group_id"
     * and "storeLevelText" before "store_level". The field is neither final nor private, so code
     * in this file can still replace the array or its elements, and the bounds check reads the
     * current length on each call.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"address"
        ,"address_id"
        ,"address_mobile"
        ,"amount"
        ,"approvalText"
        ,"areaText"
        ,"attitudeText"
        ,"canSubmit"
        ,"chainText"
        ,"city"
        ,"clearText"
        ,"coordinate"
        ,"customer_id"
        ,"customer_in_service"
        ,"customer_mobile"
        ,"customer_name"
        ,"customer_status"
        ,"dailySalesText"
        ,"data"
        ,"dataadapter"
        ,"date"
        ,"deliveryDetails"
        ,"delivery_end_ts"
        ,"delivery_start_ts"
        ,"department"
        ,"department_id"
        ,"department_name"
        ,"district"
        ,"end_time"
        ,"fK_city_id"
        ,"fK_district_id"
        ,"fK_province_id"
        ,"goodsDisplayText"
        ,"group"
        ,"groupOption"
        ,"groupOptionText"
        ,"group_id"
        ,"images"
        ,"inServiceText"
        ,"in_service"
        ,"info"
        ,"isOpenText"
        ,"isSave"
        ,"isVerify"
        ,"is_open"
        ,"item"
        ,"latitude"
        ,"longitude"
        ,"mainGoodsText"
        ,"manager"
        ,"managerNameText"
        ,"manager_id"
        ,"manager_name"
        ,"max_sale_count"
        ,"min_sale_count"
        ,"mobile"
        ,"options"
        ,"ownerAgeText"
        ,"productCountText"
        ,"province"
        ,"receive_mobile"
        ,"receive_name"
        ,"receiver"
        ,"search_days"
        ,"sectionText"
        ,"selectTab"
        ,"selectedDepartmentOption"
        ,"selectedManagerOption"
        ,"size"
        ,"sortingType"
        ,"start_time"
        ,"status"
        ,"stockingChannelText"
        ,"storeLevelText"
        ,"store_level"
        ,"store_name"
        ,"text"
        ,"time"
        ,"totalAmount"
        ,"totalSize"
        ,"typeText"
    };
  }
}
