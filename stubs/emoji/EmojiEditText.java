/*
 * Stand-in for the emoji2 views helper around an EditText: it holds the EditText and its emoji
 * state.
 */
package emoji;

import android.widget.EditText;

public final class EmojiEditText {
    public final Helper helper;

    public EmojiEditText(EditText editText) {
        this.helper = new Helper(editText);
    }

    public static final class Helper {
        public final EditText editText;
        public final EmojiState emojiState;

        Helper(EditText editText) {
            this.editText = editText;
            this.emojiState = new EmojiState(editText);
        }
    }
}
