/*
 * Drives the dua editor on Robolectric with the ContentServer rule's server behind it. One test
 * fills the title, original and translation fields and then checks the single dua the server
 * holds. The other checks that a tap on the original-text field in the editor's default state
 * opens the ayah picker dialog. Each test builds the activity with a categoryId extra of 7 and
 * runs it through setup(), so create, start and resume have all run before any view is touched.
 */
package com.smart.religion.ui.activity.duas;

import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.garvalix.fragment.QuranTabTest;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A dua of one's own, added from a dua scene's "add" button (extra categoryId), typed by hand and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoasEditActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own ContentServer
     * rule; its server field exposes the members that saved duas land in.
     */
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void ownTextIsSavedOnTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoasEditActivity.class).putExtra("categoryId", 7);
        Activity edit = Robolectric.buildActivity(DoasEditActivity.class, intent).setup().get();
        // This option is clicked before the fields are filled; the second test shows that in the
        // default mode a tap on a text field opens the picker instead of taking input.
        edit.findViewById(R.id.femaleOption).performClick();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Before exams");
        ((EditText) edit.findViewById(R.id.et_original)).setText("رب زدني علما");
        ((EditText) edit.findViewById(R.id.et_translation)).setText("My Lord, increase me in knowledge");
        // Clicking the view with this id is what stores the dua here, because the assertions below
        // expect RESULT_OK and a saved entry afterwards.
        edit.findViewById(R.id.cancel_button).performClick();
        // Saving goes through the server, so the test waits until the activity is finishing before
        // it reads the result code.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
        List<JSONObject> duas = new ArrayList<>();
        // Duas are gathered from every member because the test does not fix which device key the
        // app registered under; exactly one across all of them also rules out a double save.
        for (StubServer.Member m : server.server.membersByDevice.values()) {
            duas.addAll(m.duas);
        }
        assertEquals(1, duas.size());
        assertEquals("Before exams", duas.get(0).getString("name"));
        // The 7 is carried through from the categoryId extra put on the intent when the editor was
        // opened.
        assertEquals(7, duas.get(0).getIntValue("categoryId"));
        assertEquals("My Lord, increase me in knowledge", duas.get(0).getJSONArray("items").getJSONObject(0).getString("translation"));
    }

    @Test
    public void ayahTextFieldOpensTheAyahPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoasEditActivity.class).putExtra("categoryId", 7);
        FragmentActivity edit = Robolectric.buildActivity(DoasEditActivity.class, intent).setup().get();
        // In ayah mode (the default) the text fields are not typed into: a tap on one picks the ayah.
        QuranTabTest.tap(edit.findViewById(R.id.et_original));
        // The assertion fails unless a fragment tagged DoasSelectDialog was added to the
        // activity's support fragment manager by the tap.
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("DoasSelectDialog"));
    }
}
