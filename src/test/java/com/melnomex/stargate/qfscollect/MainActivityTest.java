package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeScreenWithHomeAndSetupInTheDrawer() {
        AppHost.prepare(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Home", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView items = activity.findViewById(R.id.recyclerView_menu_items);
        items.measure(0, 0);
        items.layout(0, 0, 800, 800);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Home", ((TextView) items.getChildAt(0).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Setup", ((TextView) items.getChildAt(1).findViewById(R.id.textView_name)).getText().toString());
    }

    @Test
    public void takesTheIvvFolderAndSensorLocationFromTheVendorService() throws Exception {
        AppHost host = AppHost.prepare(RuntimeEnvironment.getApplication(), AppHost.VENDOR_SERVICE_V2);
        QFingerprintServiceViewModel viewModel = startAndGetServiceViewModel();

        assertEquals(host.vendorService.getIvvDir(), viewModel.getIvvSourcePath().getValue());
        assertEquals("XY311,1300,511,1500", viewModel.getSensorLocation().getValue());
        host.device.touch(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.getBitmapMutableLiveData().getValue());
    }

    @Test
    public void usesTheExternalAndInternalServicesWhenTheVendorServiceIsMissing() throws Exception {
        AppHost host = AppHost.prepare(RuntimeEnvironment.getApplication(), AppHost.VENDOR_SERVICE_EXTERNAL);
        QFingerprintServiceViewModel viewModel = startAndGetServiceViewModel();

        assertEquals(host.vendorService.getIvvDir(), viewModel.getIvvSourcePath().getValue());
        host.device.touch(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.getBitmapMutableLiveData().getValue());
    }

    private static QFingerprintServiceViewModel startAndGetServiceViewModel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return new ViewModelProvider(activity).get(QFingerprintServiceViewModel.class);
    }
}
