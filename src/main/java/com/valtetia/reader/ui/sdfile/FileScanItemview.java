/*
 * Shows one file or folder as a list row and opens it on click. bind fills the name, picks the
 * folder or default icon and, for directories, shows the number of direct entries. onItemClick
 * passes the bound file to the activity's openFolder. The view fields and activity must be set
 * before bind or a click; FileScanItemview_ sets the view fields and FileScanAdapter sets the
 * activity.
 */
package com.valtetia.reader.ui.sdfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.xs_file_scan_listview_item)
public class FileScanItemview extends LinearLayout {
    @ViewById
    TextView countView;
    @ViewById
    TextView nameView;
    @ViewById
    ImageView iconView;
    public FileScanActivity activity;

    public FileScanItemview(Context context) {
        super(context);
    }

    public FileScanItemview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileScanItemview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private File file;
    public void bind(File file){
        this.file = file;
        nameView.setText(this.file.getName());
        if(this.file.isDirectory()){
            countView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.xs_sdfile_folder_ic);

            // listFiles returns null when the directory cannot be read, which is shown as a count
            // of zero. For example, a folder with 3 entries shows 3 followed by the suffix.
            File[] files = this.file.listFiles();
            if(files != null){
                countView.setText(files.length+ "项");
            }else{
                countView.setText("0项");
            }
        }else{
            countView.setVisibility(GONE);
            iconView.setImageResource(R.drawable.xs_sdfile_default_ic);
        }

    }

    @Click
    void onItemClick(){
        activity.openFolder(file);
    }
}
