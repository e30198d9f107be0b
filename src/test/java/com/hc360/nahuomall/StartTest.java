package com.hc360.nahuomall;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void appStartsOnHomeWithTheBackendsGoods() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "人付款"));
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
