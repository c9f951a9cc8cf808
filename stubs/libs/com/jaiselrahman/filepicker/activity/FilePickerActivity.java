/*
 * Stand-in for com.jaiselrahman.filepicker.activity.FilePickerActivity (FilePicker library): lists
 * the files of the external storage Download folder that the CONFIGS extra lets it show; tapping
 * one returns it in MEDIA_FILES with RESULT_OK (one file per pick). With nothing to show, or
 * without the storage permission it was told to check, it returns RESULT_CANCELED. An intent that
 * already carries MEDIA_FILES gets those files back at once.
 */
package com.jaiselrahman.filepicker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private static final int REQUEST_PERMISSION = 1;

    private Configurations configs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MediaFile> given = getIntent().getParcelableArrayListExtra(MEDIA_FILES);
        if (given != null) {
            returnFiles(given);
            return;
        }
        configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }
        if (configs.isCheckPermission() && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        }
        showFiles();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showFiles();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showFiles() {
        final List<File> files = listFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getMaxSelection() and getSelectedMediaFiles() are never read, so a tap always
                // returns exactly one file and nothing starts preselected, unlike the library,
                // which lets the user pick several files up to the configured limit.
                File file = files.get(position);
                MediaFile mediaFile = new MediaFile();
                mediaFile.setPath(file.getAbsolutePath());
                mediaFile.setName(file.getName());
                mediaFile.setSize(file.length());
                ArrayList<MediaFile> picked = new ArrayList<>();
                picked.add(mediaFile);
                returnFiles(picked);
            }
        });
        setContentView(listView);
    }

    private List<File> listFiles(File dir) {
        List<File> shown = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return shown;
        }
        for (File file : files) {
            if (!file.isFile() || (configs.isSkipZeroSizeFiles() && file.length() == 0)) {
                continue;
            }
            String name = file.getName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            boolean image = mimeType != null && mimeType.startsWith("image/");
            if (image ? configs.isShowImages() : configs.isShowFiles()) {
                shown.add(file);
            }
        }
        return shown;
    }

    private void returnFiles(ArrayList<MediaFile> files) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, files));
        finish();
    }
}
