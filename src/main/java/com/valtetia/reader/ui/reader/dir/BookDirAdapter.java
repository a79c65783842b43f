/*
 * Supplies chapter rows to a list, one BookDirTable per position from the public items list, each
 * shown by a reused or newly created BookDirItemView.
 */
package com.valtetia.reader.ui.reader.dir;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtetia.reader.database.BookDirTable;

import java.util.ArrayList;
import java.util.List;

public class BookDirAdapter extends BaseAdapter {

    public List<BookDirTable> items = new ArrayList<BookDirTable>();
    BookDirActivity activity;

    public BookDirAdapter(BookDirActivity activity){
        super();
        this.activity = activity;
    }

    public int getCount() {
        return items.size();
    }

    public BookDirTable getItemAt(int position) {
        return items.get(position) ;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    /**
     * The position doubles as the id, so ids do not follow an item when the contents of items
     * change.
     */
    public long getItemId(int position) {
        return position ;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        BookDirItemView itemView;
        if (convertView == null) {
            itemView = BookDirItemView_.create(activity);
            // bind reads activity.sort, so a new view must get its activity before bind is called.
            itemView.activity = activity;
        } else {
            itemView = (BookDirItemView) convertView;
        }
        BookDirTable item = getItemAt(position);
        itemView.bind(item);
        return itemView;
    }

}
