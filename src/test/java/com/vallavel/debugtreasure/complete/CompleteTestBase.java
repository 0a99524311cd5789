package com.vallavel.debugtreasure.complete;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.gateway.HouseGatewayTestBase;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** J41-J43: the bound house's "..." menu (a class per test: the app keeps the house between tests of one JVM). */
public abstract class CompleteTestBase extends HouseGatewayTestBase {

    /** Opens the house's "..." menu and taps that entry. */
    protected static void menu(HomeDetailsActivity house, int entry) {
        house.findViewById(R.id.top_more_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The text of the last toast with an icon (ToastUtils' success and failure toasts), once the looper has shown it. */
    static String iconToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_mes_tv)).getText().toString();
    }
}
