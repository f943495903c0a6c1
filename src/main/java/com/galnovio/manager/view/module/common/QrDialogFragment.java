/*
 * Full-screen dialog for typing a QR code by hand. The text of one edit field is mirrored
 * character by character into 18 placeholder cells shown in a two-row grid, and a submit button
 * passes the whole text to an IScanCallBack. onViewCreated fills the cell list before binding it,
 * the text watcher keeps the cells and the button state in step with the field, and the focus
 * listener keeps the field focused so typing reaches it. The callback must be set with
 * setIScanModuleCallBack before submit, or the text goes nowhere.
 */
package com.galnovio.manager.view.module.common;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentDialogQrBinding;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;

/**
 * 手动录入二维码信息
 */
public class QrDialogFragment extends DialogFragment {

    public FragmentDialogQrBinding mBind;

    /**
     * onViewCreated adds 18 empty cells; text2Qr only replaces cells with set, never adds or
     * removes them.
     */
    private ObservableArrayList<Qr> data = new ObservableArrayList<>();
    private IScanCallBack mCallBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_qr, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cells start as empty strings, not null, because text2Qr calls equals and isEmpty on each
        // cell's text.
        for (int i = 0; i < 18; i++)
            data.add(new Qr(""));
        mBind.setVariable(BR.item, data);
        // 18 占位文本显示框
        BaseBindingRecyclerViewAdapter<Qr> adapter = new BaseBindingRecyclerViewAdapter<>(new ItemBinderBase<>(BR.data, R.layout.item_qr_text), data);
        adapter.setClickHandler(new BaseBindingRecyclerViewAdapter.ClickHandler<Qr>() {
            @Override
            public void onClick(Qr viewModel, int index) {
                // Tapping any cell only raises the keyboard for the edit field; the cell and its
                // index are not used.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBind.edit, InputMethodManager.SHOW_FORCED);
            }
        });
        // Nine columns, so the 18 cells lay out as two rows of nine.
        mBind.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 9, GridLayoutManager.VERTICAL, false));
        mBind.recyclerView.setAdapter(adapter);

        // 提交录入的文字
        mBind.btnSubmit.setEnabled(false);
        mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full field text is passed, including any characters past the 18th that no
                // cell shows; the callback also receives this dialog.
                String result = mBind.edit.getText().toString();
                // 手动录入二维码信息
                if (mCallBack != null)
                    mCallBack.OnReceiveDecodeResult(QrDialogFragment.this, result);
            }
        });
        // 将录入的文字对应到占位的Qr中
        initEdit();
    }

    private void initEdit() {
        mBind.edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Asking for focus again 300 ms after losing it keeps keystrokes going to the
                // field even after another view takes focus.
                if (!hasFocus) {
                    // 失去焦点后延迟重新获取焦点
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mBind.edit.requestFocus();
                        }
                    }, 300);
                }
            }
        });
        // 手动录入二维码信息 监听器
        mBind.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only at 18 or more characters: 17 keeps it disabled, while 18
                // or 25 enables it.
                if (mBind.edit.getText().toString().length() < 18)
                    mBind.btnSubmit.setEnabled(false);
                else
                    mBind.btnSubmit.setEnabled(true);
                text2Qr(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setIScanModuleCallBack(IScanCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Mirrors the text into the cells: character i goes to cell i (characters past the last cell
     * have none), and every cell after the text is cleared. A cell is replaced only when its content differs, so unchanged cells send no
     * list change. Example: going from "AC" to "AB" replaces only cell 1. Going from "ABC" to "AB"
     * clears only cell 2.
     */
    private void text2Qr(CharSequence s) {
        for (int i = 0; i < s.length() && i < data.size(); i++) {
            if (!data.get(i).text.equals(String.valueOf(s.charAt(i)))) {
                data.set(i, new Qr(String.valueOf(s.charAt(i))));
            }
        }
        // This loop starts at the text length, so with 18 or more characters no cell is cleared.
        for (int i = s.length(); i < 18; i++) {
            if (!data.get(i).text.isEmpty()) {
                data.set(i, new Qr(""));
            }
        }
    }

    // 占位的Qr
    public class Qr implements BaseHRecyclerItem {
        /**
         * One character of the typed text, or an empty string for an unfilled cell.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Qr() {
        }

        public Qr(String text) {
            this.text = text;
        }

        @Override
        public int getResId() {
            return R.layout.item_qr_text;
        }

        @Override
        public int getBrId() {
            return BR.item;
        }
    }

    // 手动录入二维码信息
    // 回调
    public interface IScanCallBack {
        /**
         * Called on each submit tap with the field text at that moment.
         */
        void OnReceiveDecodeResult(QrDialogFragment dialog, String result);
    }
}
