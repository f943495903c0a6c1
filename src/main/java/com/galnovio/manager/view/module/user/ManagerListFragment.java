package com.galnovio.manager.view.module.user;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentManagerListBinding;
import com.galnovio.manager.entity.table.RightsBean;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.List;

import rx.functions.Action1;

/**
 * Home tab of the staff main screen: a grid of the functions the user's rights allow. Rights with
 * no icon (change password, unknown values) are left out; change password lives in the personal
 * centre.
 */
@ContentViewResId(R.layout.fragment_manager_list)
public class ManagerListFragment extends BaseFragment<FragmentManagerListBinding> {

    private ObservableArrayList<Analyse> list = new ObservableArrayList<>();

    RightsLogic mRightsLogic = RightsLogic.getRights();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRv();
        mRightsLogic.getManagerRights().subscribe(new Action1<List<RightsBean>>() {
            @Override
            public void call(List<RightsBean> rights) {
                list.clear();
                for (RightsBean bean : rights) {
                    int img = mRightsLogic.getDrawableWithValue(bean.getValue());
                    if (img != 0) {
                        list.add(new Analyse(img, bean.getName(), bean.getValue()));
                    }
                }
            }
        });
    }

    private void bindRv() {
        BaseBindingRecyclerViewAdapter<Analyse> adapter = new BaseBindingRecyclerViewAdapter<>(
                new ItemBinderBase<>(BR.data, R.layout.item_user_main_analyse),
                list);
        adapter.setClickHandler(new BaseBindingRecyclerViewAdapter.ClickHandler<Analyse>() {
            @Override
            public void onClick(Analyse analyse, int position) {
                startActivity(mRightsLogic.getIntentWithValue(getActivity(), analyse.getValue()));
            }
        });
        mBind.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mBind.recyclerView.setAdapter(adapter);
    }

    /**
     * One tile: its icon (a drawable resource id), its label and the right's value it opens.
     */
    public static class Analyse {
        private int imgUrl;
        private String text;
        private String value;

        public Analyse(int imgUrl, String text, String value) {
            this.imgUrl = imgUrl;
            this.text = text;
            this.value = value;
        }

        public int getImgUrl() {
            return imgUrl;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
