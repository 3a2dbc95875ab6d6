package com.smart.religion.ui.activity.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.util.StorageUtil;
import com.smart.religion.ContentServer;
import com.smart.religion.model.PushConfigItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The greeting maker (push jump 116): it shows one of the server's template pictures (through
 * Fresco's pipeline), puts the typed greeting on it, and its save button writes the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MakerActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void showsTemplateTakesTypedGreetingAndSavesThePicture() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushConfigItem item = new PushConfigItem();
        item.setJump("116");
        PushJumpHelper.handlePushItem(from, item);
        MakerActivity page = (MakerActivity) Robolectric.buildActivity(MakerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ContentServer.waitFor(() -> page.photoEditor.getSource().getDrawable() != null);

        page.inputField.setText("Eid Mubarak, dear friends");
        assertTrue(ContentServer.texts(page.photoEditor).contains("Eid Mubarak, dear friends"));

        page.saveButton.performClick();
        // Written off the main thread; the share that follows is the share path's own job.
        File folder = new File(StorageUtil.getMakeImgPath(page));
        Bitmap saved = null;
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(50);
            File[] files = folder.listFiles();
            byte[] png = files != null && files.length == 1 ? Files.readAllBytes(files[0].toPath()) : new byte[0];
            saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        }
        assertNotNull(saved);
        assertEquals(page.photoEditor.getWidth(), saved.getWidth());
    }
}
