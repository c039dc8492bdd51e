/*
 * Stand-in for the emoji2 views helper's per-EditText state: whether emoji processing is on, and
 * the EmojiCompat init callback waiting for it.
 */
package emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiState {
    public final EditText editText;
    public boolean enabled = true;
    public EmojiCompat.InitCallback initCallback;

    public EmojiState(EditText editText) {
        this.editText = editText;
    }

    /** Once EmojiCompat has loaded, the text is processed so its emoji show. */
    public static void processTextOnEnabled(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText.getText() != null) {
            EmojiCompat.get().process(editText.getText());
        }
    }
}
