/*
 * Step one of the millimeter device setup: the user confirms power-up with a single toggle, and
 * only then can move on to the Wi-Fi waiting step. onBindView fills the two instruction rows and
 * wires the toggle, the next button and the back button. The one piece of state is isSelected,
 * which the toggle keeps in step with the enabled state of the next button.
 */
package com.vallavel.debugtreasure.ui.device.millimeter;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityMillimeterDirection1FromBinding;

/**
 * 第1步:通电
 * */
public class ActivityMillimeterDirection1From extends BaseActivity {
    private ActivityMillimeterDirection1FromBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityMillimeterDirection1FromBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        initEvent();
    }

    /**
     * Tracks the toggle; it starts false, so the first tap selects.
     */
    private boolean isSelected = false;

    private void initEvent() {
        viewBinding.singleTv.setOnClickListener(v -> {
            // The assignment flips isSelected and the if tests the new value, so taps alternate:
            // the first tap makes it true and enables next, the second makes it false and disables
            // it again.
            if(isSelected = !isSelected){
                viewBinding.singleTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_multip_choose,null));
                viewBinding.nextBtn.setEnabled(true);
                viewBinding.nextBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_login_pressed,null));
            }else{
                viewBinding.singleTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_unchoose,null));
                viewBinding.nextBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_login_unpressed,null));
                viewBinding.nextBtn.setEnabled(false);
            }
        });

        // This screen is not finished here, so backing out of step two returns to it with the
        // toggle unchanged.
        viewBinding.nextBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(ActivityMillimeterDirection1From.this, ActivityMillimeterDirection2From.class);
            startActivity(intent);
        });

        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());

    }

    private void initView() {
        viewBinding.contentTip1.titleTv.setText(R.string.millimeter_powersupply);
        viewBinding.contentTip1.iconCellView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Only the second row gets its number text set here; the first row keeps whatever its
        // layout shows.
        viewBinding.contentTip2.iconTv.setText("2");
        viewBinding.contentTip2.titleTv.setText(R.string.millimeter_devicebutton_10seconds);
        viewBinding.contentTip2.iconCellView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void initTopBarView() {

    }
}
