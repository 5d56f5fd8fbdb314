package com.belbero.activity.reportDetail;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.itemDetail.ItemDetailActivity;
import com.belbero.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w480dp-h800dp")
public class ReportActivityTest extends AppTest {

    /**
     * Passes only if, within 10000 ms, the WebView's last loaded URL equals the server base plus
     * page; the title is read after that, once the page has been set.
     */
    private void waitForPage(String page) {
        device.waitFor(ReportActivity.class);
        WebView web = device.view(R.id.frag_report_webview);
        assertTrue(device.waitFor(() -> (StandInServer.baseUrl() + page).equals(shadowOf(web).getLastLoadedUrl()), 10000));
        assertEquals("报告详情", ((TextView) device.view(R.id.web_title_bar_title)).getText().toString());
    }

    /** Report: a report row on the main screen opens ReportActivity, which loads report/reportInfo's reportUrl. */
    @Test
    public void reportRowLoadsReportPage() {
        device.launch(MainActivity.class);
        device.waitFor(() -> !device.withText("儿童视力筛查报告").isEmpty(), 10000);
        // The wait above is not asserted, so if the row never shows up, get(0) fails here instead.
        device.withText("儿童视力筛查报告").get(0).performClick();
        waitForPage("files/report/301.html");
    }

    /** Report: the "查看报告" link in a topic's header opens its linked report (topic 102 → report 301). */
    @Test
    public void topicHeaderLinkOpensItsReport() {
        device.launch(MainActivity.class);
        device.waitFor(() -> !device.withText("孩子近视要不要马上配眼镜？").isEmpty(), 10000);
        device.withText("孩子近视要不要马上配眼镜？").get(0).performClick();
        device.waitFor(ItemDetailActivity.class);
        // The null test comes first so that isShown is never called on a header view that does not
        // exist yet.
        device.waitFor(() -> device.view(R.id.layout_hot_header_report) != null && device.view(R.id.layout_hot_header_report).isShown(), 10000);
        device.tap(R.id.layout_hot_header_report);
        waitForPage("files/report/301.html");
    }

    /** No report id: "数据异常" and the screen closes; an id the server doesn't know: its message. */
    @Test
    public void missingOrUnknownReport() {
        ReportActivity none = device.launch(ReportActivity.class);
        assertEquals("数据异常", toast());
        assertTrue(none.isFinishing());

        device.launch(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("itemId", 999L));
        assertTrue(device.waitFor(() -> "内容不存在".equals(toast()), 10000));
        // A null last URL shows the WebView was never asked to load anything for the unknown id.
        assertEquals(null, shadowOf((WebView) device.view(R.id.frag_report_webview)).getLastLoadedUrl());
    }
}
