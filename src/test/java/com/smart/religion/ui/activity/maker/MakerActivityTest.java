/*
 * Runs the greeting maker end to end. Push jump 116 is handed to PushJumpHelper from a bare host
 * activity, and the MakerActivity it starts is built from the recorded intent. The test then waits
 * for the template image, types a greeting, presses save, and pulls the share chooser out of the
 * started activities. Native graphics mode lets the drawing calls produce real bitmaps. The final
 * content-resolver query confirms that the shared Uri resolves to a file with data in it.
 */
package com.smart.religion.ui.activity.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.bb.aa.action.PushJumpHelper;
import com.smart.religion.ContentServer;
import com.smart.religion.model.PushConfigItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The greeting maker (push jump 116): it shows one of the server's template pictures (through
 * Fresco's pipeline), puts the typed greeting on it, and its save button hands the made picture
 * to the share chooser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MakerActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void showsTemplateTakesTypedGreetingAndSharesThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Write permission is granted before the page opens, so the save step runs with storage
        // access already in place.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain Activity serves only as the context that handlePushItem starts from; its shadow
        // then records the maker's intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushConfigItem item = new PushConfigItem();
        item.setJump("116");
        PushJumpHelper.handlePushItem(from, item);
        MakerActivity page = (MakerActivity) Robolectric.buildActivity(MakerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The template arrives asynchronously from the server, so nothing is typed until the
        // editor's source view holds a drawable.
        ContentServer.waitFor(() -> page.photoEditor.getSource().getDrawable() != null);

        page.inputField.setText("Eid Mubarak, dear friends");
        // The greeting must appear among the texts of the editor's view tree, which shows the
        // input field feeds the picture.
        assertTrue(ContentServer.texts(page.photoEditor).contains("Eid Mubarak, dear friends"));

        page.saveButton.performClick();
        // (The how-to guide opened over the maker on its first start.)
        Intent[] chooser = new Intent[1];
        ContentServer.waitFor(() -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            // getNextStartedActivity hands back intents one at a time in order, so non-chooser
            // intents such as the guide are skipped, and a chooser once found is kept when later
            // calls return null.
            chooser[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            return chooser[0] != null;
        });
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent carries the
        // picture's Uri in EXTRA_STREAM.
        Uri picture = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // The app's FileProvider finds the saved picture behind it.
        try (Cursor file = app.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            // A SIZE above zero shows that bytes were written behind the Uri, not just that a name
            // resolves.
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }
}
