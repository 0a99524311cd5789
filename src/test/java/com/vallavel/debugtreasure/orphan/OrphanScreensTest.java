/*
 * Opens screens that are started directly, each built with Robolectric as a launcher command would
 * start it, and checks that they work. The test screen runs list items against the cloud and shows
 * each result in one text view, which `answer` reads. The hypertext screen renders HTML from its
 * intent extras. The video and template configuration screens only have to come up.
 */
package com.vallavel.debugtreasure.orphan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallavel.debugtreasure.ProjectTestBase;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.Template.TemplateConfigurationActivity;
import com.vallavel.debugtreasure.ui.personal.question.HypertextActivity;
import com.vallavel.debugtreasure.ui.personal.question.VideoIjkActivity;
import com.vallavel.debugtreasure.ui.test.HDLTestActivity;
import com.vallavel.debugtreasure.ui.test.LinkAndZigbeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app starts, opened as `am start` would, logged in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest extends ProjectTestBase {

    /**
     * Reads the text view where the test screen writes the result of whichever item ran last.
     */
    private static String answer(Activity test) {
        return ((TextView) test.findViewById(R.id.test_response_tv)).getText().toString();
    }

    @Test
    public void testScreenRunsItsItemsAgainstTheCloud() {
        HDLTestActivity test = Robolectric.buildActivity(HDLTestActivity.class).setup().get();
        // Item 0 asks for user info. The wait is on the success prefix the screen writes before
        // the JSON body, and that body must contain the seeded member phone field.
        row(test, R.id.test_function_rv, 0).performClick();
        idleUntil(() -> answer(test).startsWith("获取用户信息成功"));
        assertTrue(answer(test).contains("\"memberPhone\":\"13800000001\""));
        // A call the stand-in refuses shows its code and message.
        row(test, R.id.test_function_rv, 7).performClick();
        idleUntil(() -> answer(test).startsWith("获取失败"));
        // The answer is passed as the assertion message so a failure shows what the screen wrote;
        // item 7 must surface the refusal code 10404.
        assertTrue(answer(test), answer(test).contains("10404"));
        row(test, R.id.test_function_rv, 12).performClick();
        // Item 12 only starts another screen, so its started intent is checked instead of an
        // answer.
        assertEquals(LinkAndZigbeeActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hypertextShowsItsHtmlAndTheOthersOpen() {
        Intent intent = new Intent().putExtra("name", "Help").putExtra("content", "<p><b>Reset</b> the gateway.</p>");
        HypertextActivity text = Robolectric.buildActivity(HypertextActivity.class, intent).setup().get();
        // The bold tag is gone and only its text remains, which shows the content was rendered as
        // HTML rather than shown raw; trim allows for surrounding whitespace.
        assertEquals("Reset the gateway.", ((TextView) text.findViewById(R.id.hypertext_tv)).getText().toString().trim());
        assertNotNull(Robolectric.buildActivity(VideoIjkActivity.class).setup().get().findViewById(R.id.back_iv));
        Activity template = Robolectric.buildActivity(TemplateConfigurationActivity.class).setup().get();
        // A template screen that closed itself during setup would already be finishing here.
        assertFalse(template.isFinishing());
        assertNotNull(template.findViewById(R.id.template_configuration_rv));
    }
}
