/*
 * Stand-in for Tencent TBS's document reader (com.tencent.smtt.sdk.TbsReaderView). The real view renders
 * office and PDF files with an X5 core that the SDK downloads at run time, which can't happen here. This
 * plain view shows the file it is given instead: the text of a plain-text file, or the name, type and size
 * of any other document. Only the members the app calls.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    // the document types the reader opens
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");
    private final TextView content;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        content = new TextView(context);
        content.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll, new LayoutParams(-1, -1));
    }

    /** Whether a file of this type (its extension) can be opened. */
    public boolean preOpen(String type, boolean download) {
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    /** Shows the file named by the "filePath" entry. */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String name = file.getName();
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        try {
            content.setText(type.equals("txt") ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : name + "\n" + type.toUpperCase(Locale.ROOT) + ", " + file.length() + " bytes");
        } catch (IOException e) {
            content.setText(name + ": " + e.getMessage());
        }
    }

    /** Closes the open file. */
    public void onStop() {
        content.setText("");
    }
}
