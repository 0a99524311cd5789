package com.vallavel.debugtreasure.device;

import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The house's device jobs through its screens against the stand-in gateways and cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DeviceJobsTest extends DeviceTestBase {

    @Test
    public void j29DeviceTabListsGatewaysAndTheirZigBeeDevices() {
        signIn();
        HomeDetailsActivity house = open(bind());
        idleUntil(() -> texts(root(house), R.id.product_name_tv).size() == 4);
        List<String> names = texts(root(house), R.id.gateway_name_tv);
        assertEquals(List.of("Gateway 1", "Gateway 2"), names.stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals(View.VISIBLE, house.findViewById(R.id.tv_debug_mode_loacl).getVisibility());
    }
}
