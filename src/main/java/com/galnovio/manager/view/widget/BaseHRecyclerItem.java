/*
 * Contract for list rows: each item gives its layout resource and binding variable id.
 */
package com.galnovio.manager.view.widget;

import java.io.Serializable;

public interface BaseHRecyclerItem extends Serializable{
    int layoutType = 0;
    /**
     * 获取DATABINDING的兼容模式ID
     */
    int getBrId();

    /**
     * 获取item布局id
     */
    int getResId();
}
