/*
 * One-shot layout listener that cuts a laid-out text view down to three lines once its line count
 * is known.
 */
package ad.engine;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class DescriptionTrimmer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;

    public DescriptionTrimmer(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so it runs only once; the setText below would otherwise cause another
        // layout and another trim.
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Cut the text after the third line and end it with an ellipsis
        if(this.textView.getLineCount() > 3) {
            // If the third line ends at index 120, this keeps 117 characters, and the "..." brings
            // the length back to 120.
            int trimIndex = this.textView.getLayout().getLineEnd(2) - 3;
            String trimmedString = this.textView.getText().subSequence(0, trimIndex) + "...";
            this.textView.setText(trimmedString);
        }


    }
}
