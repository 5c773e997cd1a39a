/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the emoji faces, and the rendering of the
 * face names in a text as their pictures.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final String[] NAMES = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[生气]", "[惊讶]", "[点赞]", "[爱心]"};
    private static final int[] COLORS = {0xFFFFC83D, 0xFFFF9F1C, 0xFFFF8FAB, 0xFF4FA3F7, 0xFFE5484D, 0xFF9B59B6, 0xFF2ECC71, 0xFFE91E63};
    private static final Pattern FACE_NAME = Pattern.compile("\\[[^\\[\\]]+]");
    private static final List<Emoji> emojiList = new ArrayList<>();

    static {
        for (int i = 0; i < NAMES.length; i++) {
            emojiList.add(new Emoji(NAMES[i], COLORS[i]));
        }
    }

    static List<Emoji> getEmojiList() {
        return emojiList;
    }

    private static Emoji find(String filter) {
        for (Emoji emoji : emojiList) {
            if (emoji.getFilter().equals(filter)) {
                return emoji;
            }
        }
        return null;
    }

    public static boolean isFaceChar(String faceChar) {
        return find(faceChar) != null;
    }

    /**
     * Shows content in the view with every face name drawn as its picture, at the text size. While typing into an
     * EditText the cursor stays where it was.
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        int size = (int) comment.getTextSize();
        Matcher matcher = FACE_NAME.matcher(content);
        while (matcher.find()) {
            Emoji emoji = find(matcher.group());
            if (emoji != null) {
                Drawable drawable = emoji.newDrawable();
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int selection = comment.getSelectionEnd();
        comment.setText(text);
        if (typing && comment instanceof EditText) {
            ((EditText) comment).setSelection(selection < 0 ? text.length() : Math.min(selection, text.length()));
        }
    }
}
