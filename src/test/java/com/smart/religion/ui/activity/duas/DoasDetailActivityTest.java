package com.smart.religion.ui.activity.duas;

import static com.smart.religion.ContentServer.texts;
import static com.smart.religion.ContentServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smart.religion.ContentServer;
import com.smart.religion.model.DoasSceneItemInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dua opened from a scene's list (extra "data": the tapped dua), its text loaded from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoasDetailActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void showsTheDuasNameAndText() throws Exception {
        DoasSceneItemInfo item = new DoasSceneItemInfo();
        item.id = 111;
        item.name = "On waking up";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoasDetailActivity.class).putExtra("data", item);
        Activity detail = Robolectric.buildActivity(DoasDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        try {
            waitFor(() -> texts(root).contains("On waking up")
                    && texts(root).toString().contains("الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا"));
        } catch (AssertionError e) {
            throw new AssertionError(texts(root).toString());
        }
    }
}
