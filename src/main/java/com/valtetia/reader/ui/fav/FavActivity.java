/*
 * Favorite websites list. A ListView built in code shows favs through an anonymous adapter, and
 * tapping a row opens its URL in the web view activity. The single menu item flips the public
 * editMode flag and redraws the rows. Each row receives this activity, which exposes editMode and
 * refreshList; refreshList reloads favs from FavHelper.
 */
package com.valtetia.reader.ui.fav;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.database.WebSiteFav;
import com.valtetia.reader.database.WebSiteFavDao;
import com.valtetia.reader.helper.FavHelper;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.search.CrWebViewActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收藏的网站：点击打开，编辑模式下可改名和删除
 */
public class FavActivity extends BaseActionBarActivity {

    public boolean editMode;

    @Inject
    WebSiteFavDao favDao;
    @Inject
    FavHelper favHelper;

    /**
     * refreshList replaces the whole list. The adapter reads this field on every call, so it sees
     * the new list after notifyDataSetChanged.
     */
    List<WebSiteFav> favs = new ArrayList<WebSiteFav>();

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return favs.size();
        }

        @Override
        public Object getItem(int position) {
            return favs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are cast to FavListItem, the only row type this adapter creates.
            FavListItem item = convertView == null ? FavListItem_.build(FavActivity.this) : (FavListItem) convertView;
            item.activity = FavActivity.this;
            item.bind(favs.get(position));
            return item;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the list as it is at tap time, so it follows the latest refresh.
                CrWebViewActivity_.intent(FavActivity.this).setUrl(favs.get(position).getUrl()).start();
            }
        });
        setContentView(listView);
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.cr_fav_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection, not only the one added in onCreateOptionsMenu, is taken as the edit
        // toggle.
        editMode = !editMode;
        adapter.notifyDataSetChanged();
        return true;
    }

    public void refreshList() {
        favs = favHelper.getFavorites();
        adapter.notifyDataSetChanged();
    }
}
