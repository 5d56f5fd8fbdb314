package com.belbero.activity.itemDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.about.AboutActivity;
import com.belbero.activity.bigImage.BigImageActivity;
import com.belbero.activity.main.MainActivity;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.widget.audio.AudioView;
import com.elratro.widget.gifImageView.GifImageView_Utils;
import com.elratro.widget.image.ZoomImageView;
import com.elratro.widget.video.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class ItemDetailActivityTest extends AppTest {

    /** Main screen → the strategy row "幼升小准备攻略" (201): its content rows are text, image, video, audio, GIF, text. */
    private ListView openStrategy() {
        device.launch(MainActivity.class);
        device.waitFor(() -> !device.withText("幼升小准备攻略").isEmpty(), 10000);
        device.withText("幼升小准备攻略").get(0).performClick();
        device.waitFor(ItemDetailActivity.class);
        device.waitFor(() -> device.view(R.id.layout_hot_header_list_strategy) != null
                && ((ListView) device.view(R.id.layout_hot_header_list_strategy)).getChildCount() == 6, 10000);
        return device.view(R.id.layout_hot_header_list_strategy);
    }

    private void click(View v) {
        v.performClick();
        device.run(100);
    }

    /** Strategy by id: a strategy row opens it by id (raiders/raidersInfo), shown with its content rows and no 换一换. */
    @Test
    public void strategyRowOpensStrategyWithContent() {
        MyPreference.getInstance().setYinDaoPAGE(true); // the first-visit guide already seen
        ListView content = openStrategy();
        assertEquals(6, content.getChildCount());
        // the GIF row: downloaded through HttpUtils and shown as a GifDrawable
        ImageView gif = content.getChildAt(4).findViewById(R.id.layout_strategy_content_list_gif);
        assertTrue(device.waitFor(() -> gif.getDrawable() instanceof GifDrawable, 10000));
        GifImageView_Utils.displayImage("", (GifImageView) gif); // no GIF address: the placeholder
        assertEquals(R.mipmap.gif_test, shadowOf(gif.getDrawable()).getCreatedFromResId());
        assertEquals("攻略详情", ((TextView) device.view(R.id.web_title_bar_title)).getText().toString());
        assertEquals("幼升小准备攻略", ((TextView) device.view(R.id.layout_hot_header_topic_name)).getText().toString());
        assertFalse(device.view(R.id.layout_hot_header_switch).isShown());
        assertFalse(device.view(R.id.layout_hot_header_zhichi).isShown()); // no vote on a strategy
        assertFalse(device.withText("入学前半年，重点培养孩子的作息习惯和专注力。").isEmpty());
        assertFalse(device.withText("每天陪孩子阅读二十分钟，效果胜过突击识字。").isEmpty());
        ((ListView) device.view(R.id.frag_hot_topic_detail_listview)).scrollListBy(400);
        device.run(500);
        device.screen("strategy_detail");
    }

    /** Strategy content: tapping the image row opens BigImageActivity, which shows that image in a ZoomImageView. */
    @Test
    public void imageRowOpensBigImage() {
        ListView content = openStrategy();
        click(content.getChildAt(1).findViewById(R.id.layout_strategy_content_list_iv_image));
        BigImageActivity big = device.waitFor(BigImageActivity.class);
        assertEquals(StandInServer.baseUrl() + "files/img/pic1.png", big.getIntent().getStringExtra("URL"));
        ZoomImageView zoom = (ZoomImageView) ((ViewGroup) device.view(android.R.id.content)).getChildAt(0);
        assertTrue(device.waitFor(() -> zoom.getDrawable() != null, 10000));
        device.screen("big_image");
    }

    /** Strategy content: on mobile data (a phone with no Wi-Fi radio) the audio bar asks first; "播放" plays the audio, a second tap stops it. */
    @Test
    public void audioRowPlaysAndStops() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        String url = StandInServer.baseUrl() + "files/audio/tone.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        View row = openStrategy().getChildAt(3);
        AudioView audio = row.findViewById(R.id.layout_audio_bar_video);
        View play = row.findViewById(R.id.layout_audio_bar_layout_play);
        click(row.findViewById(R.id.layout_audio_bar_ib_play));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok));
        assertTrue(device.waitFor(audio::isPlaying, 5000));
        assertEquals(View.INVISIBLE, play.getVisibility());
        click(row.findViewById(R.id.layout_audio_bar_bar));
        assertFalse(audio.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /** Strategy content: "暂不播放" leaves the video; "播放" plays it (cover gone) and is remembered; at its end the cover and play button return. */
    @Test
    public void videoRowAsksOnMobileDataThenPlays() {
        String url = StandInServer.baseUrl() + "files/video/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 100));
        View row = openStrategy().getChildAt(2);
        VideoView video = row.findViewById(R.id.layout_video_bar_video);
        View play = row.findViewById(R.id.layout_video_bar_ib_play);
        View cover = row.findViewById(R.id.layout_video_bar_iv_cover);
        click(play);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_1image_1text_2btn_btn_cancel));
        device.run(300);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());

        click(play);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok));
        assertTrue(device.waitFor(video::isPlaying, 5000));
        assertEquals(View.GONE, cover.getVisibility());
        device.run(2500);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());
        // remembered: the next play doesn't ask
        click(play);
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
        assertTrue(device.waitFor(video::isPlaying, 5000));
    }

    /** Left (another screen on top) before the strategy arrives: the reply waits, and the strategy shows on the way back. */
    @Test
    public void replyAfterLeavingShowsOnReturn() {
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add); // requests wait until the screen is left
        device.launch(ItemDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("raidersType", 1).putExtra("itemId", 201L));
        device.launch(AboutActivity.class);
        ShadowPausedAsyncTask.overrideExecutor(null);
        requests.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        device.run(1000);
        device.current().finish();
        device.waitFor(ItemDetailActivity.class);
        assertTrue(device.waitFor(() -> !device.withText("幼升小准备攻略").isEmpty(), 10000));
    }
}
