/*
 * Backs a list of File rows. getCount and getItem read the current list, and getView reuses or
 * creates a FileScanItemview, gives new rows the injected activity and binds the file at that
 * position.
 */
package com.valtetia.reader.ui.sdfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileScanAdapter extends BaseAdapter {

    /**
     * Starts empty, so the adapter shows no rows before setFiles is called.
     */
    private List<File> files = new ArrayList<File>();
    @Inject
    FileScanActivity activity;

    @Inject
    public FileScanAdapter(){
    }
    public void setFiles(List<File> files){
        // The given list is kept, not copied, and must not be null because getCount dereferences
        // it; notifyDataSetChanged is not called here.
        this.files = files;
    }
    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public File getFile(int position){
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileScanItemview scanItemview;
        if(convertView == null){
            // Only freshly built rows get the activity; a recycled convertView is assumed to be a
            // FileScanItemview that already has it.
            scanItemview = FileScanItemview_.build(activity);
            scanItemview.activity = activity;
        }else {
            scanItemview = (FileScanItemview)convertView;
        }
        scanItemview.bind(getFile(position));
        return scanItemview;
    }
}
