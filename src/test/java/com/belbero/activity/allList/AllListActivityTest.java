package com.belbero.activity.allList;

import com.belbero.AppTest;
import com.belbero.activity.main.MainActivityTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AllListActivityTest extends AppTest {

    /** AllListActivity shows the same three sections as the main screen. */
    @Test
    public void showsTheSameList() {
        device.launch(AllListActivity.class);
        assertEquals(MainActivityTest.ALL, MainActivityTest.rows(device));
    }
}
