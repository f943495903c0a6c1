/*
 * Shows the stores waiting for delivery as labelled markers on an AMap 2D map. One marker is drawn
 * red as the selection, and that item's details go into the layout binding. initData reads the
 * DeliveryResult from the intent, draws every marker with the first one selected, and zooms the
 * camera to fit them all. Each marker carries its list index, and a marker click reads it to
 * redraw the map around that index. The phone icon dials the shown mobile number, and the send
 * button passes the selected item on to DeliveryDetailsActivity.
 */
package com.galnovio.manager.view.module.delivery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreDistributedBinding;
import com.galnovio.manager.databinding.ViewStoreNameBinding;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.LinkedList;
import java.util.List;

@ContentViewResId(R.layout.activity_store_distributed)
public class StoreDistributedActivity extends BaseActivity<ActivityStoreDistributedBinding> {
  /**
   * Intent extra key under which the caller puts the serializable DeliveryResult that initData
   * reads.
   */
  public static final String KEY_DATA = "KEY_DATA";

  private AMap aMap;
  private DeliveryResult deliveryResult;
  /**
   * Item whose marker is red and whose details are bound to the layout. It stays null until
   * initData finds a non-empty list, and it is what the send button forwards.
   */
  private DeliveryResult.Item selectedItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The MapView must get its own onCreate before getMap is used; the later lifecycle methods
    // forward the remaining calls.
    mBind.mapView.onCreate(savedInstanceState);
    aMap = mBind.mapView.getMap();
    // initData runs before addListener because the marker listener reads deliveryResult.
    initData();
    addListener();
  }

  private void addListener() {

    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        // Index that was stored with setObject when the marker was drawn, so it matches a position
        // in getWait_delivery.
        int position = (int) marker.getObject();
        List<Marker> markers = new LinkedList<>();
        // The selected colour is baked into each icon bitmap, so every marker is cleared and
        // redrawn. For example, clicking marker 2 of 4 redraws markers 0, 1 and 3 green and marker
        // 2 red.
        aMap.clear();
        for (int i = 0; i < deliveryResult.getWait_delivery().size(); i++) {
          Marker m = drawMarkers(deliveryResult.getWait_delivery().get(i), i == position);
          m.setObject(i);
          markers.add(m);
        }
        // The camera fits the bounds of all markers, with 15 pixels of padding.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int i = 0; i < markers.size(); i++) {
          b.include(markers.get(i).getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 15));
        selectedItem = deliveryResult.getWait_delivery().get(position);
        mBind.setItem(selectedItem);
        aMap.setOnMarkerClickListener(this);
        // Returning false leaves the map's default marker-click handling in place.
        return false;
      }
    });

    mBind.ivPhone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uses the number currently shown in tvMobile, which comes from the bound selectedItem.
        // ACTION_DIAL only opens the dialer and does not place the call.
        Uri data = Uri.parse("tel:" + mBind.tvMobile.getText().toString());
        intent.setData(data);
        startActivity(intent);
      }
    });

    mBind.btnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeliveryDetailsActivity.KEY_ITEM, selectedItem);
        ActivityUtils.startActivity(getActivity(), DeliveryDetailsActivity.class,bundle);
      }
    });

  }

  private void initData() {
    deliveryResult = (DeliveryResult) getIntent().getSerializableExtra(KEY_DATA);
    List<Marker> markers = new LinkedList<>();
    aMap.clear();
    for (int i = 0; i < deliveryResult.getWait_delivery().size(); i++) {
      // Item 0 starts selected, matching the selectedItem set below.
      Marker m = drawMarkers(deliveryResult.getWait_delivery().get(i), i == 0);
      m.setObject(i);
      markers.add(m);
    }
    LatLngBounds.Builder b = new LatLngBounds.Builder();
    for (int i = 0; i < markers.size(); i++) {
      b.include(markers.get(i).getPosition());
    }
    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 15));
    // The emptiness check guards only the selection; with no items nothing is bound.
    if (!deliveryResult.getWait_delivery().isEmpty()) {
      selectedItem = deliveryResult.getWait_delivery().get(0);
      mBind.setItem(selectedItem);
    }
  }

  private Marker drawMarkers(DeliveryResult.Item item, boolean isSelected) {
    // The view is inflated without a parent only as a source for the icon. fromView renders it
    // into a bitmap, so later changes to the view don't alter the marker.
    ViewStoreNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_store_name, null, false);
    ((TextView)binding.getRoot()).setText(item.getStore_name());
    // Red marks the selected store and green marks every other one.
    if (isSelected) {
      binding.getRoot().setBackgroundResource(R.drawable.red_store_name);
    } else {
      binding.getRoot().setBackgroundResource(R.drawable.green_store_name);
    }
    LatLng latlng = new LatLng(item.getLat(), item.getLng());
    return aMap.addMarker(new MarkerOptions().position(latlng)
      .icon(BitmapDescriptorFactory.fromView(binding.getRoot())).draggable(true));
  }

  @Override
  protected void onResume() {
    super.onResume();
    mBind.mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mBind.mapView.onPause();
  }

  /**
   * Forwards destruction so the MapView can release its map resources along with the activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mBind.mapView.onDestroy();
  }
}
