/*
 * Stand-in for Tencent TBS's document reader (com.tencent.smtt.sdk.TbsReaderView), which renders
 * with an X5 core downloaded at run time that can't be had here. It shows the file it is given:
 * its name and size, and the text itself for plain-text files. Only the members the app calls.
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

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }

    private final TextView textView;

    /**
     * The callback is dropped and never called, whereas TBS reports reader actions through it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        textView = new TextView(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(textView);
        addView(scroll);
    }

    /** Whether the reader opens files of this type. */
    public boolean preOpen(String type, boolean download) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt").contains(type.toLowerCase());
    }

    /** Shows the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        StringBuilder text = new StringBuilder(file.getName()).append(" (").append(file.length()).append(" bytes)");
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                text.append("\n\n").append(e.getMessage());
            }
        }
        textView.setText(text);
    }

    public void onStop() {
    }
}
