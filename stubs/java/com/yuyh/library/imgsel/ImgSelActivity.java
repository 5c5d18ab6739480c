package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for imgsel's ImgSelActivity (the library is not served by any registry): a picker built in code, without
 * resources. It lists the jpg, jpeg and png files of the pictures folder by name, each row a thumbnail and a check
 * box with the file name, the images of the config's image list ticked already. The user ticks up to maxNum (one
 * without multiSelect); the OK button ("确定") finishes with result code 2 and the ticked paths in the extra "result".
 */
public class ImgSelActivity extends Activity {

    /** The config of the picker being started; its loader cannot travel in an Intent. */
    private static ImgSelConfig config;
    private final ArrayList<String> result = new ArrayList<>();

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = config.multiSelect ? config.maxNum : 1;
        int thumbSize = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.title);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                final String path = file.getPath();
                if (!path.toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
                    continue;
                }
                LinearLayout row = new LinearLayout(this);
                ImageView thumb = new ImageView(this);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                config.loader.displayImage(this, path, thumb);
                CheckBox box = new CheckBox(this);
                box.setText(file.getName());
                if (config.imageList.contains(path)) {
                    box.setChecked(true);
                    result.add(path);
                }
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (!isChecked) {
                            result.remove(path);
                        } else if (result.size() < max) {
                            result.add(path);
                        } else {
                            button.setChecked(false);
                        }
                    }
                });
                row.addView(box);
                rows.addView(row);
            }
        }

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2, new Intent().putStringArrayListExtra("result", result));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
