package com.smart.religion.ui.activity.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.smart.religion.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The greeting maker (opened from the Ramadan page's pictures): a made picture is saved and handed to the share chooser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MakerActivityTest {
    @Rule
    public ContentServer content = new ContentServer();

    @Test
    public void madePictureGoesToTheShareChooserAsAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.frescoOnJavaMemory();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MakerActivity maker = Robolectric.buildActivity(MakerActivity.class).setup().get();
        // The save button works once a template picture is shown.
        ContentServer.waitFor(() -> maker.saveButton.hasOnClickListeners());
        maker.saveButton.performClick();
        // (The how-to guide opened over the maker on its first start.)
        Intent[] chooser = new Intent[1];
        ContentServer.waitFor(() -> {
            Intent next = shadowOf(maker).getNextStartedActivity();
            chooser[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            return chooser[0] != null;
        });
        Uri picture = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // The app's FileProvider finds the saved picture behind it.
        try (Cursor file = app.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }
}
