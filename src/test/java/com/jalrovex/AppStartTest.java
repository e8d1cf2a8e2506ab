package com.jalrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrovex.activity.MainActivity;
import com.jalrovex.fragment.ForexNewsFragment;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartRegistersAndShowsForexNews() throws Exception {
        MainActivity activity = startApp();
        assertEquals(DEVICE_ID, prefs().getString("dev_id", ""));
        assertEquals("1", prefs().getString("reg_type", ""));
        assertTrue(screen(activity) instanceof ForexNewsFragment);
        assertEquals("Forex News", MainActivity.title.getText().toString());
    }
}
