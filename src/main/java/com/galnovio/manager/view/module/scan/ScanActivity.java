/*
 * Shows the layout named by its annotation and adds no behaviour of its own beyond the base
 * activity's creation.
 */
package com.galnovio.manager.view.module.scan;

import android.os.Bundle;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityScanBinding;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

@ContentViewResId(R.layout.activity_scan)
public class ScanActivity extends BaseActivity<ActivityScanBinding> {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
