package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
}
