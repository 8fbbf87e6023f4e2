/*
 * Checks that DescriptionTrimmer, added as a global layout listener, cuts a TextView whose text
 * runs past three lines to a prefix of the original ending in three dots. NATIVE graphics mode
 * gives real text measurement, so the line count after layout follows the 300 px width.
 */
package ad.engine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DescriptionTrimmerTest {

    @Test
    public void textLongerThanThreeLinesIsCutToEndInDots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView description = new TextView(activity);
        StringBuilder text = new StringBuilder();
        // Sixty words of five or six characters each are far more text than three lines at 300 px
        // can hold.
        for (int i = 0; i < 60; i++) {
            text.append("word").append(i).append(' ');
        }
        description.setText(text);
        description.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionTrimmer(description));
        // Making the view the content triggers a layout pass, which fires the listener once the
        // looper is idled.
        activity.setContentView(description, new android.view.ViewGroup.LayoutParams(300, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();

        String shown = description.getText().toString();
        assertTrue(shown, shown.endsWith("..."));
        // The text before the dots must be an unchanged prefix of the source text.
        assertTrue(shown, text.toString().startsWith(shown.substring(0, shown.length() - 3)));
        assertTrue(shown, shown.length() < text.length());
    }
}
