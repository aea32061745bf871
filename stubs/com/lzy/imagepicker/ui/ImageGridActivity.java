/*
 * Stand-in for the lzy image picker's picking screen (com.lzy.imagepicker, not served here): a plain
 * list of the image files in the device's pictures folder; a tap returns that one image, as the
 * library returns its result (RESULT_CODE_ITEMS, a list of ImageItem under EXTRA_RESULT_ITEMS).
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        final List<File> images = new ArrayList<>();
        // Only files directly in the public pictures folder are listed, chosen by name suffix; the
        // library queries the media store and draws thumbnails through the app's ImageLoader.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) images.add(file);
            }
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File image : images) {
            TextView row = new TextView(this);
            row.setText(image.getName());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(view -> {
                ImageItem item = new ImageItem();
                item.path = image.getAbsolutePath();
                ArrayList<ImageItem> picked = new ArrayList<>();
                picked.add(item);
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
                finish();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
