/*
 * Tests profile editing end to end against the server. Each test logs in, launches the edit screen
 * and fills the EditTexts inside ASingleTextView fields. It drives popups through the shadow
 * application's latest PopupWindow and checks results by fetching the user from the server. For
 * the avatar tests the class plays the device. Media stands in for the media store under the
 * "media" authority and maps content URIs back to files. The answer method writes a solid-colour
 * JPEG where the camera or crop intent asks and returns RESULT_OK. Uploads are then checked by
 * colour with near.
 */
package com.belbero.activity.personalEdit;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.main.MainActivity;
import com.belbero.selectImage.activity.AlbumItemActivity;
import com.belbero.selectImage.activity.AlbumsActivity;
import com.elratro.db.dbInfo.Student;
import com.elratro.widget.aSingleTextView.ASingleTextView;
import com.elratro.widget.slidingmenu.app.SlidingFragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalEditActivityTest extends AppTest {
    /**
     * Every login in this class uses this number, so all tests edit the same server user.
     */
    private static final String PHONE = "13800000001";
    /**
     * Set by login in each test, either directly or through open; serverUser and the direct server
     * calls need it.
     */
    private String userId;
    /**
     * Set only by the avatar tests; answer needs it to resolve content URIs.
     */
    private Media media;

    /** Edit profile: nickname, intro and sex are saved through the title bar's 保存; the left menu shows the new nickname. */
    @Test
    public void profileIsSavedAndMenuShowsNickname() {
        userId = login(PHONE).userId;
        MainActivity main = device.launch(MainActivity.class);
        ((SlidingFragmentActivity) main).toggle();
        device.tap(R.id.frag_left_menu_edit);
        device.waitFor(PersonalEditActivity.class);
        edit(R.id.frag_personal_edit_name).setText("小明妈妈");
        edit(R.id.frag_personal_edit_info).setText("两个孩子的妈妈");
        device.tap(R.id.frag_personal_edit_woman);
        // The right text of the title bar is the save button.
        device.tap(R.id.web_title_bar_rightText);
        // The wait result is not asserted; the server values below are the real check.
        device.waitFor(() -> "用户信息更新成功！".equals(toast()), 10000);
        JsonObject user = serverUser();
        assertEquals("小明妈妈", user.get("nickName").getAsString());
        assertEquals("两个孩子的妈妈", user.get("intr").getAsString());
        // Tapping the woman option is stored as sexCode 2.
        assertEquals(2, user.get("sexCode").getAsInt());
        device.current().finish();
        device.waitFor(MainActivity.class);
        // MainActivity stays alive behind the edit screen, and its menu must show the new nickname
        // when it comes back.
        assertEquals("小明妈妈", ((TextView) main.findViewById(R.id.frag_left_menu_personal_name)).getText().toString());
    }

    /** An empty nickname, then an empty intro, is refused with a toast, and nothing is saved. */
    @Test
    public void emptyNicknameOrIntroIsRefused() {
        open();
        // A lone space is refused as an empty nickname, so whitespace alone counts as empty.
        edit(R.id.frag_personal_edit_name).setText(" ");
        edit(R.id.frag_personal_edit_info).setText("简介");
        device.tap(R.id.web_title_bar_rightText);
        assertEquals("昵称不能为空！", toast());
        edit(R.id.frag_personal_edit_name).setText("新昵称");
        edit(R.id.frag_personal_edit_info).setText("");
        device.tap(R.id.web_title_bar_rightText);
        assertEquals("简介不能为空！", toast());
        device.run(1000);
        // After a second for any stray request, the server still has the nickname it gave the new
        // user, so neither refused save reached it.
        assertEquals("用户0001", serverUser().get("nickName").getAsString());
    }

    /** Children: a child is added with name, sex and a grade turned on the wheel; the list reloads from the server. */
    @Test
    public void childIsAddedWithGradeFromWheel() {
        open();
        // The add button opens the child popup.
        device.tap(R.id.frag_personal_edit_ib_add);
        ((EditText) popupView(R.id.layout_personal_child_add_child_name)).setText("小明");
        tapPopup(R.id.layout_personal_child_add_child_woman);
        // Captured before the grade popup opens, because popupView then points at the grade popup
        // instead.
        View finish = popupView(R.id.layout_personal_child_add_tv_finish);
        tapPopup(R.id.layout_personal_child_add_child_grade);
        View stages = popupView(R.id.view_city_picker_province);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The DOWN is at y 90, then MOVE and UP at y 45: a 45-pixel upward drag on the stage
            // wheel.
            stages.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 90 : 45, 0));
        } // a finger turns the stages one row on: 小学 -> 初中
        // 50 ms lets the wheel settle on the new row before the grade is confirmed.
        device.run(50);
        tapPopup(R.id.popwindow_select_grade_tv_finish);
        finish.performClick();
        // The list reloads from the server, so the wait needs both the toast and one row.
        device.waitFor(() -> "添加成功！".equals(toast()) && children().getCount() == 1, 10000);
        JsonObject child = serverUser().getAsJsonArray("studentList").get(0).getAsJsonObject();
        assertEquals("小明", child.get("name").getAsString());
        // The grade is stored as stage and grade joined by " - ".
        assertEquals("初中 - 初二", child.get("stuGrade").getAsString());
        assertEquals(2, child.get("sexCode").getAsInt());
        device.screen("child_added");
    }

    /** Children: a child's row is edited in the popup, then deleted after the confirmation dialog. */
    @Test
    public void childIsEditedThenDeleted() {
        // Seeds one child named 小红, so the list has a row with edit and delete buttons.
        open("小红");
        device.tap(R.id.layout_personal_child_edit);
        // The add popup is reused for editing, with its own title.
        assertEquals("孩子资料修改", ((TextView) popupView(R.id.layout_personal_child_add_child_title)).getText().toString());
        ((EditText) popupView(R.id.layout_personal_child_add_child_name)).setText("小红红");
        tapPopup(R.id.layout_personal_child_add_tv_finish);
        // The list's items are Student objects, so the row's name is read straight from the
        // adapter.
        device.waitFor(() -> "修改成功！".equals(toast()) && "小红红".equals(((Student) children().getItemAtPosition(0)).name), 10000);
        assertEquals("小红红", serverUser().getAsJsonArray("studentList").get(0).getAsJsonObject().get("name").getAsString());
        device.tap(R.id.layout_personal_child_delete);
        // The confirm dialog is a plain Dialog, reached through ShadowDialog rather than the popup
        // helper.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok).performClick();
        device.waitFor(() -> "删除成功！".equals(toast()) && children().getCount() == 0, 10000);
        assertEquals(0, serverUser().getAsJsonArray("studentList").size());
    }

    /** The child popup refuses an empty name, then an empty grade; a child gone from the server shows the server's error. */
    @Test
    public void childErrors() {
        open("小红");
        device.tap(R.id.frag_personal_edit_ib_add);
        // Both fields are empty, and the name is reported first; the grade error appears only once
        // a name is filled in.
        tapPopup(R.id.layout_personal_child_add_tv_finish);
        assertEquals("姓名不能为空！", toast());
        ((EditText) popupView(R.id.layout_personal_child_add_child_name)).setText("小明");
        tapPopup(R.id.layout_personal_child_add_tv_finish);
        assertEquals("年级不能为空！", toast());
        tapPopup(R.id.layout_personal_child_add_child_close);
        // Marks the child deleted on the server only, so the app still lists it and its delete
        // request gets the server's error back as a toast.
        server("user/updateStudent", "userId", userId, "id", "" + ((Student) children().getItemAtPosition(0)).id, "deleted", "1");
        device.tap(R.id.layout_personal_child_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok).performClick();
        assertTrue(device.waitFor(() -> "孩子信息不存在".equals(toast()), 10000));
    }

    /** Avatar: 拍照 (a cancelled shot goes no further), then a photo taken and cropped is uploaded, saved and shown. */
    @Test
    public void avatarFromCamera() {
        // Declares a camera on the device before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registers the provider under the "media" authority that MediaStore URIs use, so the
        // app's queries and scans reach it.
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        open();
        device.tap(R.id.frag_personal_edit_header);
        tapPopup(R.id.layout_select_photo_tv_add);
        IntentForResult shot = shadowOf(device.current()).getNextStartedActivityForResult();
        shadowOf(device.current()).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertEquals("take photo canceled", toast());
        assertNull(shadowOf(device.current()).getNextStartedActivityForResult());
        device.tap(R.id.frag_personal_edit_header);
        tapPopup(R.id.layout_select_photo_tv_add);
        // The camera writes green and the crop writes red. A red avatar proves the crop's output,
        // not the raw shot, was uploaded.
        answer(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.EXTRA_OUTPUT, Color.GREEN);
        answer("com.android.camera.action.CROP", "output", Color.RED);
        assertAvatarSaved(Color.RED);
    }

    /** Avatar: 相册 lists the albums; in one, 确定 needs a pick and one pick is the limit; the pick is uploaded, saved and shown. */
    @Test
    public void avatarFromAlbum() {
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        picture("Camera", Color.GREEN);
        picture("Camera", Color.BLUE);
        // Three pictures in two buckets, Camera twice and Download once, give the two albums
        // asserted below.
        picture("Download", Color.RED);
        open();
        device.tap(R.id.frag_personal_edit_header);
        tapPopup(R.id.layout_select_photo_tv_select);
        device.waitFor(AlbumsActivity.class);
        device.screen("albums");
        GridView albums = (GridView) device.current().findViewById(R.id.activity_album_gridview);
        assertEquals(2, albums.getCount());
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        device.waitFor(AlbumItemActivity.class);
        // 确定 with nothing picked is refused with a toast.
        device.tap(R.id.web_title_bar_rightText);
        assertEquals("您还没有选择图片！", toast());
        GridView items = (GridView) device.current().findViewById(R.id.activity_album_item_album_item_gridv);
        pick(items, 0);
        pick(items, 1);
        // Picking a second item while one is picked hits the one-picture limit.
        assertEquals("已达上限！", toast());
        pick(items, 0); // let go
        // Picks item 1, which must be the blue picture for the final check to pass.
        pick(items, 1);
        device.tap(R.id.web_title_bar_rightText);
        device.waitFor(PersonalEditActivity.class);
        assertAvatarSaved(Color.BLUE);
    }

    private void open(String... children) {
        // Logs in, adds each child on the server, then logs in again after each insert, because
        // the login response carries the children the screen shows.
        userId = login(PHONE).userId;
        for (String name : children) {
            server("user/insertStudent", "userId", userId, "name", name, "stuGrade", "小学 - 一年级", "sexCode", "2");
            login(PHONE); // the login answers the user with the children
        }
        device.launch(PersonalEditActivity.class);
        // 300 ms lets the screen load the user before the test touches it.
        device.run(300);
    }

    private void assertAvatarSaved(int color) {
        // The upload can take longer than the other requests, so this wait allows 15 s.
        device.waitFor(() -> "用户信息更新成功！".equals(toast()), 15000);
        // The image URL must point into the server's files/up/ directory, and the file there must
        // decode to a picture of the expected colour.
        String url = serverUser().get("image").getAsString();
        assertTrue(url.startsWith(StandInServer.baseUrl() + "files/up/"));
        assertTrue("a JPEG of the picture", near(BitmapFactory.decodeStream(get(url)), color));
        View header = device.current().findViewById(R.id.frag_personal_edit_header);
        // Draws the header into a bitmap and samples its centre, so the check sees what is shown
        // rather than a stored drawable.
        assertTrue("the header shows it", device.waitFor(() -> {
            Bitmap shown = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
            header.draw(new Canvas(shown));
            return near(shown, color);
        }, 10000));
        device.screen("avatar");
    }

    private static boolean near(Bitmap bitmap, int color) {
        // Samples only the centre pixel and compares it with the sum of channel differences below
        // 60, which tolerates JPEG loss. For example, pure red against (250, 10, 5) gives 5 + 10 +
        // 5 = 20, which counts as near.
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                + Math.abs(Color.blue(c) - Color.blue(color)) < 60;
    }

    private void pick(GridView items, int position) {
        // The position doubles as the item id; 50 ms lets the pick's UI update run.
        items.performItemClick(items.getChildAt(position), position, position);
        device.run(50);
    }

    /** The device's part for the camera and the crop: a picture written where the intent asks, and RESULT_OK. */
    private void answer(String action, String outputExtra, int color) {
        IntentForResult asked;
        do {
            // Skips any other result requests until one carries the action. If none does, asked
            // becomes null and this throws.
            asked = shadowOf(device.current()).getNextStartedActivityForResult();
        } while (!action.equals(asked.intent.getAction()));
        Uri out = asked.intent.getParcelableExtra(outputExtra);
        // A content URI is mapped to its file through Media, and any other URI is used as a file
        // path.
        jpeg(new File("content".equals(out.getScheme()) ? media.path(out) : out.getPath()), color);
        shadowOf(device.current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        device.run(100);
    }

    /** The device's part for the albums: a picture saved and entered in the media store. */
    private static void picture(String album, int color) {
        // The file is named after the colour int in the app's external files directory for the
        // album.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(album), color + ".jpg");
        jpeg(file, color);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        // The bucket id is the album name's hashCode, so pictures of one album share a bucket.
        values.put(MediaStore.Images.Media.BUCKET_ID, album.hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void jpeg(File file, int color) {
        // Every picture is a 400x400 square of one colour, saved as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Creates the album or temp directory on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The device's media store: rows entered (or scanned, as the camera intent's file is), answered with the columns asked for. */
    public static class Media extends ContentProvider {
        /**
         * A URI's last segment is its row's 1-based index in this list.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, selection and order: every row is returned, with null for any column it
         * lacks.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The arg is the scanned file path; the file gets a new row, and that row's URI is
         * returned under EXTRA_STREAM.
         */
        public Bundle call(String method, String arg, Bundle extras) { // scan_file
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            return out;
        }

        String path(Uri uri) {
            // For example, a URI ending in /3 gives the DATA path of rows.get(2).
            return rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAsString(MediaStore.Images.Media.DATA);
        }

        public Uri insert(Uri uri, ContentValues values) {
            // The returned URI ends in the new row count, so the first row is /1.
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        /**
         * Every URI is reported as a JPEG, the only format this class writes.
         */
        public String getType(Uri uri) { return "image/jpeg"; }

        /**
         * Nothing is ever deleted, so delete reports 0 rows.
         */
        public int delete(Uri uri, String where, String[] args) { return 0; }

        /**
         * Update reports 0 rows and changes nothing.
         */
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private EditText edit(int id) {
        // The screen's fields are ASingleTextView widgets whose right EditText holds the value.
        return ((ASingleTextView) device.current().findViewById(id)).getRightEditText();
    }

    private ListView children() {
        return (ListView) device.current().findViewById(R.id.frag_personal_edit_listview);
    }

    private static View popupView(int id) {
        // Finds the view in the most recently shown popup only.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void tapPopup(int id) {
        popupView(id).performClick();
        // 50 ms lets work posted by the click run before the next step.
        device.run(50);
    }

    private JsonObject serverUser() {
        // The user record is the "data" object of the server's getUserInfo response, read fresh on
        // each call.
        return JsonParser.parseString(server("user/getUserInfo", "userId", userId)).getAsJsonObject().getAsJsonObject("data");
    }

    private static InputStream get(String url) {
        // Checked exceptions are rethrown unchecked so the helper can be used inside assertions.
        try {
            return new URL(url).openStream();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
